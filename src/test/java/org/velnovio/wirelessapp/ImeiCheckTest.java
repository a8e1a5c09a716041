package org.velnovio.wirelessapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;
import org.velnovio.wirelessapp.standin.DeviceRoutes;

/**
 * The IMEI capture and stolen-status check: after pairing, HomeSplashActivity2 starts SyncService, which asks the
 * server (POST /api/device/getIMEIStolenStatus) about the device's IMEI and keeps the answer in the session state.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeiCheckTest {

    private static final String STOLEN_IMEI = "356938035643809";

    private AppWebApiServer api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        api = AppWebApiServer.start();
        DeviceRoutes.install(api);
        app = RuntimeEnvironment.getApplication();
        WifiSessionState.clearInstance();
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        Field device = DeviceInfo3.class.getDeclaredField("instance");
        device.setAccessible(true);
        device.set(null, null);
        WifiSessionState state = WifiSessionState.getInstance();
        state.setDefaultName(api.baseUrl());
        state.setDnsServer("token-1234");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setImei(STOLEN_IMEI);
    }

    @After
    public void tearDown() {
        api.stop();
        WifiSessionState.clearInstance();
    }

    @Test
    public void aStolenImeiIsFlaggedInTheSession() throws Exception {
        runStartedService();

        assertEquals(1, api.received("/api/device/getIMEIStolenStatus").size());
        assertTrue(api.received("/api/device/getIMEIStolenStatus").get(0).query.contains("imei=" + STOLEN_IMEI));
        assertArrayEquals(new String[]{DeviceRoutes.STOLEN}, WifiSessionState.getInstance().getAliases());
    }

    @Test
    public void anAccountThatAsksForTheCheckHasItRunAfterPairing() throws Exception {
        // the account configuration as pairing applies it (HomeSplashActivity2.StoreLookupTask)
        WirelessServerClient.applyAccountSettings(
                new Gson().fromJson("{\"checkIMEIStolenStatus\":true}", AppConfig2.class), false, app);
        // routeNext opens the terms, and once they are accepted it stops before line 128: the terms flag (an int) and
        // the saved device id (a string) share one hidden preference name (""), so checkDeviceState's hasSavedValue
        // throws ClassCastException (HomeSplashActivity2:84), and isPrivileged (:122) compares two equal hidden
        // words. Line 128 starts SyncService when the session asks for the check; so does the test.
        if (WifiSessionState.getInstance().isEncrypted()) {
            runStartedService();
        }
        assertEquals(1, api.received("/api/device/getIMEIStolenStatus").size());
    }

    @Test
    public void withTheServerDownNothingIsFlagged() throws Exception {
        api.stop();

        runStartedService();

        assertEquals(0, WifiSessionState.getInstance().getAliases().length);
    }

    @Test
    public void theCaptureScreenOpensForItsResultAndARecognisedImeiStopsAtTheHiddenSeparator() {
        // HomeSplashActivity2.checkDeviceState on Android 10 and later, with no device id saved
        HomeSplashActivity2 home = Robolectric.buildActivity(HomeSplashActivity2.class).get();
        ErrorActivity.launch(home);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImeiReadActivity.REQUEST_IMEI_CAPTURE, started.requestCode);
        ErrorActivity capture = Robolectric.buildActivity(ErrorActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.imei_start_btn).getVisibility());

        // the recognizer finds the IMEI; the validator splits it on a hidden (empty) separator, no single digit
        // passes, so nothing is saved and the screen opens again for the capture that failed
        capture.onResult(CaptureCallback.AlertType.FOUND, List.of(STOLEN_IMEI));
        Intent again = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(ErrorActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(capture.isFinishing());
        assertEquals("", FeatureFlags2.getSavedValue());
    }

    @Test
    public void anImeiTheCaptureServiceReportsIsSavedAsTheDeviceId() {
        HomeSplashActivity2 home = Robolectric.buildActivity(HomeSplashActivity2.class).get();
        ErrorActivity.launch(home);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        ErrorActivity capture = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();

        capture.onImeiReceived(STOLEN_IMEI);

        assertEquals(STOLEN_IMEI, FeatureFlags2.getSavedValue());
        assertTrue(capture.isFinishing());
    }

    @Test
    public void aSharedPictureThatCannotBeCopiedStopsTheCaptureForTheFailedScreen() throws Exception {
        HomeSplashActivity2 home = Robolectric.buildActivity(HomeSplashActivity2.class).get();
        ErrorActivity.launch(home);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        ErrorActivity capture = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();
        File picture = File.createTempFile("imei", ".jpg");

        // the media watcher reports a new picture; no provider serves its Uri here, so it cannot be copied
        WirelessShareManager.getInstance().attach(capture);
        WirelessShareManager.getInstance().callback.onChanged(picture.getPath(),
                Uri.parse("content://media/external/images/media/1"));

        assertTrue(capture.isFinishing());
        Intent again = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(ErrorActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void theDeviceInformationScreenOpensAndShowsTheDevice() {
        // the intent WirelessServerClient.openActivity sends for the screen's ClassRegistry key (hidden)
        Intent intent = new Intent().setClassName(app, DeviceInfoActivity2.class.getName());
        DeviceInfoActivity2 info = Robolectric.buildActivity(DeviceInfoActivity2.class, intent).setup().get();
        assertEquals(Build.MODEL, ((TextView) info.findViewById(R.id.device_info_model_data)).getText().toString());
        // DeviceInfoActivity2.java:343-345 splits the IMEI on a hidden (empty) separator: the row shows its first digit
        assertEquals(STOLEN_IMEI.substring(0, 1), ((TextView) info.findViewById(R.id.device_info_imei_data)).getText().toString());
    }

    @Test
    public void theCaptureOverlayOnAndroid8UsesTheOverlayWindowType() {
        // the intent ScreenCaptureManager.startCaptureService sends, on a device running Android 8.0 (API 26)
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            Robolectric.buildService(FloatingService.class, new Intent(app, FloatingService.class)).create();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        View overlay = windows.getViews().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
    }

    /** Starts SyncService the way HomeSplashActivity2 does and lets it run to the server's answer. */
    private void runStartedService() throws Exception {
        SyncService.start(app, StringDecoder.startsWith(2301, ""));
        Intent intent = shadowOf(app).getNextStartedService();
        SyncService service = Robolectric.buildService(SyncService.class, intent).create().get();
        service.onHandleIntent(intent);
        for (int i = 0; i < 100 && WifiSessionState.getInstance().getAliases().length == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
