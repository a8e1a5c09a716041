package com.obdator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.startup.InitializationProvider;

import com.obdator.sdk.data.WebrootConfig;
import com.obdator.sdk.event.Event;
import com.obdator.sdk.event.InitializationEvent;
import com.obdator.sdk.event.InitializationFail;
import com.obdator.sdk.event.InitializationSuccess;
import com.obdator.sdk.event.ProtectionAlert;
import com.obdator.sdk.event.ProtectionEvent;
import com.obdator.sdk.event.ProtectionFail;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.SdkApiServer;

/**
 * The SDK's initialization as the application starts it: Webroot.initialize with the app's key.
 * The licence check stays in force: when the licensing service refuses the key, or cannot be
 * reached, InitializationFail reaches the caller's listener and the SDK turns later calls away.
 */
@RunWith(RobolectricTestRunner.class)
public class WebrootInitializationTest {

    private SdkApiServer server;

    @Before
    public void setUp() throws Exception {
        // the platform starts the manifest's startup provider (WorkManager) before the application
        Robolectric.setupContentProvider(InitializationProvider.class);
        server = new SdkApiServer(0).start();
        server.applySettings();
    }

    @After
    public void tearDown() {
        Webroot.stop();
        server.stop();
    }

    @Test
    public void applicationStart_licensingRefusesAndTheAppsCallbackHearsIt() {
        // WebrootApplication initialised the SDK with its key as it started, against the stand-in
        assertFalse(Webroot.isInitialized());
        boolean heard = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            heard |= item.type == Log.DEBUG && item.msg != null && item.msg.contains("Event:" + Event.Fail.ERROR.CODE_458.name());
        }
        assertTrue(heard);
    }

    @Test
    public void licensingRefusesAppKey_failReachesListenerAndScansAreTurnedAway() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Outcome outcome = initialize(context.getString(R.string.webroot_key));

        assertNull(outcome.success.get());
        assertEquals(Event.Fail.ERROR.CODE_458, outcome.fail.get().getCode());
        assertFalse(Webroot.isInitialized());

        AtomicReference<ProtectionFail> scanFail = new AtomicReference<>();
        Webroot.startProtectionScan(new ProtectionEvent() {
            @Override
            public void onSuccess(ProtectionAlert result) {
                throw new AssertionError("scan ran without a licence");
            }

            @Override
            public void onFail(ProtectionFail result) {
                scanFail.set(result);
            }
        });
        assertEquals(Event.Fail.ERROR.CODE_458, scanFail.get().getCode());
    }

    @Test
    public void licensingUnreachable_failStillReachesListener() throws Exception {
        server.stop();
        Context context = RuntimeEnvironment.getApplication();
        Outcome outcome = initialize(context.getString(R.string.webroot_key));

        assertNull(outcome.success.get());
        assertEquals(Event.Fail.ERROR.CODE_1010, outcome.fail.get().getCode());
        assertFalse(Webroot.isInitialized());
    }

    @Test
    public void bootAfterTheRefusal_asksForTheLicenceAgainWithoutThrowing() throws Exception {
        assertFalse(Webroot.isInitialized());
        // the manifest's boot receiver gets a receiver context, not the Application
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 20000;
        while (Webroot.isInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, server.calls("/licensing/v1/Auth"));
        assertFalse(Webroot.isInitialized());
    }

    private static class Outcome {
        final AtomicReference<InitializationSuccess> success = new AtomicReference<>();
        final AtomicReference<InitializationFail> fail = new AtomicReference<>();
    }

    private Outcome initialize(String key) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Outcome outcome = new Outcome();
        Webroot.initialize(new WebrootConfig.Builder(context).withApiKey(key).build(), new InitializationEvent() {
            @Override
            public void onSuccess(InitializationSuccess result) {
                outcome.success.set(result);
            }

            @Override
            public void onFail(InitializationFail result) {
                outcome.fail.set(result);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (outcome.fail.get() == null && outcome.success.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no answer from the SDK's initialization", outcome.fail.get());
        return outcome;
    }
}
