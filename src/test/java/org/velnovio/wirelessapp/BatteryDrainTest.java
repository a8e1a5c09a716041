package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velnovio.mobilediagnostics.R;

/**
 * The battery drain test (BatteryFlashActivity). It shows the level and refuses to run on a charging or
 * low battery or without leave to change the screen settings, returning a failed TestResult with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryDrainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The sticky battery broadcast as this build reads it: level, status and plug state sit under hidden names,
     * all "" here, so one number stands for them all. */
    private void battery(int value) {
        app.sendStickyBroadcast(new Intent(StringDecryptor.indexOf("", 220)).putExtra(StringDecoder.startsWith(-10, ""), value));
    }

    /** The intent WirelessController2.launchSetupForResult sends. */
    private ActivityController<BatteryFlashActivity> drainTest() {
        return Robolectric.buildActivity(BatteryFlashActivity.class, new Intent(app, BatteryFlashActivity.class));
    }

    @Test
    public void drainTestRefusesAChargingOrLowBatteryOrMissingSettingsLeave() {
        // no leave to change the screen settings (the third case)
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        int[][] cases = {{BatteryManager.BATTERY_STATUS_FULL, 0}, {20, 1}, {80, 2}};
        for (int[] c : cases) {
            battery(c[0]);
            BatteryFlashActivity screen = drainTest().create().get();
            assertEquals(String.valueOf(c[0]), ((TextView) screen.findViewById(R.id.battery_status)).getText().toString());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            TestResult result = (TestResult) shadowOf(screen).getResultIntent().getSerializableExtra("");
            assertEquals("3", result.getStatus());
            assertEquals(c[1], result.getReason());
        }
    }

    @Test
    public void theCameraLightIsOnAgainWhenTheUserComesBackToTheDrainTest() {
        battery(80);
        // a camera with a flash (the feature and the flash mode are hidden names, "" here)
        shadowOf(app.getPackageManager()).setSystemFeature("", true);
        Camera camera = Camera.open();
        shadowOf(camera.getParameters()).setSupportedFlashModes("", "torch");
        camera.release();

        ActivityController<BatteryFlashActivity> controller = drainTest();
        // Robolectric hands the sticky battery broadcast over inside onCreate, a device only after onResume has
        // started the test: the level it starts from is set here as the test would set it
        controller.get().startBatteryLevel = 80;
        controller.setup();
        assertNotNull(controller.get().camera);
        controller.pause().stop();
        assertNull(controller.get().camera);
        controller.restart().resume();
        assertNotNull(controller.get().camera);
    }
}
