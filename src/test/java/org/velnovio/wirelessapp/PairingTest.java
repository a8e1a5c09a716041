package org.velnovio.wirelessapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing with a store against the web API stand-in.
 * Retrofit hands its callbacks to the main thread, as on a device, only when the VM calls itself Dalvik, and it
 * decides that once per class loader. Naming retrofit2 for instrumentation gives this class a Robolectric sandbox
 * (and so a Retrofit and an OkHttp) of its own; the VM's name is put back after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class PairingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppWebApiServer api;
    private String vmName;

    @Before
    public void setUp() throws Exception {
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        api = AppWebApiServer.start();
        ServiceLocator.getInstance(true);
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        Field device = DeviceInfo3.class.getDeclaredField("instance");
        device.setAccessible(true);
        device.set(null, null);
    }

    @After
    public void tearDown() {
        api.stop();
        System.setProperty("java.vm.name", vmName);
    }

    /** The pairing screen as the welcome screen opens it. */
    private HomeSplashActivity openPairing() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity redirect = Robolectric.buildActivity(LaunchRedirectActivity.class, launch).setup().get();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class,
                shadowOf(redirect).getNextStartedActivity()).setup().get();
        // the welcome screen starts a fresh session state; the pairing service's base URL is its hostname setting
        WifiSessionState.getInstance().setHostname(api.baseUrl());
        splash.findViewById(R.id.letsgetstarted).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeSplashActivity.class, next).setup().get();
    }

    private static void submitCode(String code) {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.store_id)).setText(code);
        popup.findViewById(R.id.pin_alert_ok).performClick();
    }

    /** Lets the main looper run until the condition holds (the HTTP call runs on its own thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    private static void assertShows(Dialog dialog, String text) {
        List<String> texts = Screens.visibleTexts(dialog.getWindow().getDecorView());
        for (String line : texts) if (line.contains("\"" + text + "\"")) return;
        fail(text + " not in " + texts);
    }

    @Test
    public void aKnownCodeLeadsPastPairingWithTheConfigurationSaved() throws Exception {
        HomeSplashActivity pairing = openPairing();
        submitCode("1234");
        await(() -> shadowOf(pairing).peekNextStartedActivity() != null);

        assertEquals(1, api.received("/appservices/api/data/getStoreInfo/1234").size());
        WifiSessionState state = WifiSessionState.getInstance();
        assertEquals("NS-1234", state.getNote());
        assertEquals(api.baseUrl(), state.getDisplayName());
        assertEquals("North Street Mobile", state.getSessionKey());
        assertEquals("pw-1234", state.getDnsServer());
        assertEquals(HomeSplashActivity2.class.getName(),
                shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoreConfigurationReadsItsEnabledFlag() {
        // the store's configuration as Retrofit's Gson converter reads it
        ApiResponse2 response = new Gson().fromJson("{\"resultData\":{\"enabled\":true}}", ApiResponse2.class);
        assertTrue(response.getResultData().isEnabled());
    }

    @Test
    public void anUnknownCodeBringsThePopupBackAndCancelEndsTheSession() throws Exception {
        HomeSplashActivity pairing = openPairing();
        Dialog first = ShadowDialog.getLatestDialog();
        submitCode("999");
        await(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.store_id) != null);

        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertShows(again, app.getString(R.string.enter_valid_code));
        assertEquals(app.getString(R.string.invalid_storeid), ShadowToast.getTextOfLatestToast());
        assertFalse(pairing.isFinishing());
        // Cancel ends the session
        again.findViewById(R.id.pin_alert_cancel).performClick();
        assertEquals(EndSessionActivity.class.getName(),
                shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedCodeDoesWhatATypedOneDoes() throws Exception {
        HomeSplashActivity pairing = openPairing();
        ShadowDialog.getLatestDialog().findViewById(R.id.pin_alert_scan).performClick();
        // the system's permission screen answers the camera request: granted; the pairing screen opens the
        // scanner, which hands back the code it read
        shadowOf(pairing).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(pairing).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        pairing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scanner = shadowOf(pairing).getNextStartedActivity();
        assertEquals(QrScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // the result as QrScannerActivity builds it (the extra's name is hidden in both screens)
        Intent scanned = new Intent().putExtra(StringCipher.decode("", 2205), "5678");
        shadowOf(pairing).receiveResult(scanner, Activity.RESULT_OK, scanned);
        await(() -> shadowOf(pairing).peekNextStartedActivity() != null);

        assertEquals(1, api.received("/appservices/api/data/getStoreInfo/5678").size());
        assertEquals("HP-5678", WifiSessionState.getInstance().getNote());
    }

    @Test
    public void theStoreLookupOfHomeSplashActivity2ReachesTheStandInAndRoutesOn() throws Exception {
        // the session as pairing leaves it, and the screen as navigateToNextScreen opens it
        WifiSessionState state = WifiSessionState.getInstance();
        state.setNote("NS-1234");
        state.setDefaultName(api.baseUrl());
        state.setDnsServer("pw-1234");
        HomeSplashActivity2 lookup = openStoreChoice();
        shadowOf(lookup.storeIdDialog).clickOnItem(0);
        lookup.storeIdDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(lookup).peekNextStartedActivity() != null);

        assertEquals(1, api.received("/api/device/diagConfig").size());
        assertTrue(api.received("/api/device/diagConfig").get(0).body.contains("\"storeId\":\"NS-1234\""));
        assertEquals("NS-1234", state.getNote());
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(lookup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorOnTheStoreLookupOffersTheStoreChoiceAgain() throws Exception {
        api.route("POST", "/api/device/diagConfig", req -> AppWebApiServer.Reply.json(
                "{\"status\":\"FAILED\",\"message\":\"Service unavailable\"}"));
        WifiSessionState state = WifiSessionState.getInstance();
        state.setNote("NS-1234");
        state.setDefaultName(api.baseUrl());
        HomeSplashActivity2 lookup = openStoreChoice();
        Dialog first = lookup.storeIdDialog;
        shadowOf(lookup.storeIdDialog).clickOnItem(0);
        lookup.storeIdDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> lookup.storeIdDialog != first && lookup.storeIdDialog.isShowing());

        assertEquals(1, api.received("/api/device/diagConfig").size());
        assertFalse(lookup.progressDialog.isShowing());
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the store lookup as navigateToNextScreen does, with location off, up to its list of stores. */
    private HomeSplashActivity2 openStoreChoice() throws Exception {
        Activity from = Robolectric.buildActivity(HomeSplashActivity.class).get();
        HomeSplashActivity2.launchActivity(from, false, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeSplashActivity2 lookup = Robolectric.buildActivity(HomeSplashActivity2.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // the screen starts its lookup a second after it opens; Play services are missing, so it asks for the store
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> lookup.storeIdDialog != null && lookup.storeIdDialog.isShowing());
        return lookup;
    }
}
