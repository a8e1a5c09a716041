package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

/**
 * Where the summary's follow-ups go in this build: the suggested fixes, going offline, the
 * device report of the server-address screen, and the history tab once the server keeps sessions.
 * The words the code compares with are hidden, so all of them are "" here; each test says where that stops a job.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFollowUpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppWebApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWebApiServer.start();
        ServiceLocator.getInstance(true);
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        paired();
    }

    /** The session state as pairing with the stand-in leaves it. */
    private void paired() {
        WifiSessionState state = WifiSessionState.getInstance();
        state.setDefaultName(api.baseUrl());
        state.setDnsServer("token-1234");
        state.setNote("1234");
        state.setTotalBytes(4711L);
    }

    @After
    public void tearDown() {
        api.stop();
        WifiSessionState.clearInstance();
    }

    /**
     * A suggested fix that the automatic tests left opens the result details, not its fix screen: the scan type
     * it is looked up by and the type that means "details" are both hidden words (""), so every fix takes the
     * details branch and BluetoothToggleActivity, NfcSettingActivity ... are never opened by the program.
     */
    @Test
    public void aSuggestedFixOnTheSummaryOpensTheResultDetails() {
        WirelessServerClient.applyAccountSettings(new Gson().fromJson("{\"summaryDisplayElements\":[\"TestResults\",\"SuggestedFixes\"]}",
                AppConfig2.class), false, app);
        // what ReportBuilder keeps for a test whose check gave the blank result
        CleanupManager.getInstance().getPendingPaths().add("Bluetooth");
        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class,
                new Intent(app, SummaryActivity2.class)).setup().get();
        assertTrue(Screens.visibleTexts(summary.getWindow().getDecorView()).toString()
                .contains(app.getString(R.string.suggested_fixes)));

        summary.findViewById(R.id.summeryItemRightIcon).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultDetailsActivity.class.getName(), next.getComponent().getClassName());
        ResultDetailsActivity details = Robolectric.buildActivity(ResultDetailsActivity.class, next).setup().get();
        assertEquals("Bluetooth", details.category);
        details.findViewById(R.id.done_btn).performClick();
        assertTrue(details.isFinishing());
    }

    /**
     * After the automatic tests the results screen (BatteryStatusFragment) builds its fix rows only on devices
     * that are not "compatible", which it tells by comparing two hidden words: equal here, so no fix is listed.
     */
    @Test
    public void theResultsAfterTheAutomaticTestsListNoFix() {
        WirelessServerClient.applyAccountSettings(new Gson().fromJson("{\"checkMyDevice\":{\"issueName\":\"\","
                + "\"autoTests\":[{\"name\":\"Bluetooth\",\"displayname\":\"Bluetooth check\"}]}}", AppConfig2.class), false, app);
        CleanupManager.getInstance().getPendingPaths().add("Bluetooth");
        // the intent the automatic run sends at its end
        BatteryStatusFragment results = Robolectric.buildActivity(BatteryStatusFragment.class,
                new Intent(app, BatteryStatusFragment.class)).setup().get();
        assertEquals(0, ((ViewGroup) results.findViewById(R.id.layout_resolution)).getChildCount());
        assertFalse(Screens.visibleTexts(results.getWindow().getDecorView()).toString().contains("Bluetooth check"));
    }

    /**
     * "Go offline" on the network alert puts the session in offline mode, under which the upload keeps the
     * report back. Nothing in this build marks the session active (WifiSessionState.setActive has no caller),
     * which the alert needs to offer going offline: the test marks it. Once the session status, a hidden word,
     * matches (it is "" here), the offline upload only notes the time: no report is sent, none is cached,
     * and CacheSyncService (started when the connection comes back) has none to send.
     */
    @Test
    public void goingOfflineKeepsTheReportFromTheServer() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(StringDecryptor.indexOf("", 3), "1234").commit();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, new Intent(app, SplashActivity2.class)).setup().get();
        // the welcome screen starts a new session state
        paired();
        WifiSessionState.getInstance().setActive(true);
        splash.findViewById(R.id.letsgetstarted).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        Button goOffline = alert.findViewById(R.id.BL_alert_no);
        assertEquals(app.getString(R.string.btn_go_offline), goOffline.getText().toString());

        goOffline.performClick();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WirelessUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildIntentService(WirelessUploadService.class, upload).create().get().onHandleIntent(upload);
        assertTrue(api.received("/api/device/logTransaction").isEmpty());
    }

    /**
     * The server-address screen hands over to PingGenerationActivity, which builds the device report and hands
     * it to the session client; it has just stopped that client itself, so the report is dropped and no
     * session id comes back to show.
     */
    @Test
    public void theDeviceReportIsBuiltButDroppedByTheStoppedSessionClient() throws Exception {
        BaseUrlUpdateActivity address = Robolectric.buildActivity(BaseUrlUpdateActivity.class).setup().get();
        address.findViewById(R.id.okButton).performClick();
        Intent ping = shadowOf(address).getNextStartedActivity();
        PingGenerationActivity screen = Robolectric.buildActivity(PingGenerationActivity.class, ping).setup().get();

        assertEquals(Build.MODEL, screen.pingSession.getModel());
        Field pending = WirelessServerClient.class.getDeclaredField("pending");
        pending.setAccessible(true);
        assertTrue(((List<?>) pending.get(WirelessServerClient.getInstance(app))).isEmpty());
        assertEquals("", screen.sessionIdField.getText().toString());
    }

    /**
     * With sessions on the server the history tab lists them; binding a row splits the session's end time,
     * formatted with a hidden date pattern (""), into date and time: it has no time part and the list's
     * layout throws. The tab stops there (SummaryActivity3 cannot be reached by a tap).
     */
    @Test
    public void theHistoryTabStopsAtItsFirstRowOnTheHiddenDatePattern() throws Exception {
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(HomeHubTest.CONFIG, AppConfig2.class), false, app);
        String device = DeviceInfo3.getInstance(app).getDeviceIdentifier();
        for (long start : new long[] {7001L, 7002L}) {
            SessionReport report = new SessionReport();
            report.setDeviceUniqueId(device);
            report.setStoreId("1234");
            report.setSessionId(start);
            report.setStartDateTime(start);
            report.setEndDateTime(start + 60000L);
            TestRecord record = new TestRecord();
            record.setCommandName("Bluetooth");
            record.setTestStatus("PASS");
            List<TestRecord> records = new ArrayList<>();
            records.add(record);
            report.setCommandDetails(records);
            assertTrue(ApiClient.getInstance().getSecondaryService().logTransaction(report).execute().isSuccessful());
        }
        // the hub asks for the history as it opens; the reply is bound in the layout that follows it
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            Robolectric.buildActivity(HomeActivity2.class).setup();
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        });
        assertEquals(1, api.received("/api/device/getDiagnosticsHistory").size());
    }
}
