package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's threat scan: the session start sends AppScanService, which measures the installed
 * apps, asks the security SDK for a protection scan and reports what it found. The SDK's licence
 * check has refused the app's key, so the SDK turns the scan away and the service reports from its
 * fail path. The app records it keeps stay empty here: their category names are hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppThreatScanTest {

    @Test
    public void sessionStartRunsTheThreatScanToItsReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsHolder.reset();
        ServiceLocator.getInstance(true).startSession();

        assertEquals(WirelessUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(AppScanService.class.getName(), scan.getComponent().getClassName());

        AppScanService service = Robolectric.buildIntentService(AppScanService.class, scan).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(scan));
        worker.start();
        worker.join(30000);
        boolean stuck = worker.isAlive();
        worker.interrupt();
        assertFalse("the scan still waits for the package sizes", stuck);
        assertTrue(SettingsHolder.getInstance().isActive());
        assertTrue(SettingsHolder.getInstance().getServiceItems().isEmpty());
    }
}
