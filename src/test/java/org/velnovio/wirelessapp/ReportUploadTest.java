package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

import sun.misc.Unsafe;

/**
 * The results summary uploads the session report (WirelessUploadService, started by the summary) to
 * the app web API, and its send button asks for the summary picture and saves it on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppWebApiServer api;
    private Object platform;

    @Before
    public void setUp() throws Exception {
        // Retrofit hands its answers to the main looper as on a phone: its Android platform for this test only
        Field platformField = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        platformField.setAccessible(true);
        platform = platformField.get(null);
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        setPlatform(android.newInstance());
        api = AppWebApiServer.start();
        WifiSessionState.clearInstance();
        WifiSessionState state = Screens.pairedWith(api);
        state.setTotalBytes(4711L);
        ServiceLocator.getInstance().getTestResults().put("Bluetooth", new TestItem("Bluetooth", "Bluetooth", "PASS"));
        // the battery broadcast a phone always keeps (its action and extras are hidden names, empty here)
        app.sendStickyBroadcast(new Intent(StringDecryptor.indexOf("", 3))
                .putExtra(StringDecryptor.indexOf("", 4), BatteryManager.BATTERY_HEALTH_GOOD));
    }

    @After
    public void tearDown() throws Exception {
        ServiceLocator.getInstance().getTestResults().remove("Bluetooth");
        api.stop();
        WifiSessionState.clearInstance();
        setPlatform(platform);
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    private static void setPlatform(Object value) throws Exception {
        Field field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
    }

    @Test
    public void theSummaryUploadsTheReportAndSavesItsPicture() throws Exception {
        // the intent the manual test list sends when the user leaves it
        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class,
                new Intent(app, SummaryActivity2.class)).setup().get();
        runStartedUpload();
        waitFor(() -> summary.findViewById(R.id.send_summary).isEnabled());

        String report = api.received("/api/device/logTransaction").get(0).body;
        assertEquals("1234", AppWebApiServer.field(report, "storeId"));
        assertTrue(report, report.contains("\"commandName\":\"Bluetooth\""));

        summary.findViewById(R.id.send_summary).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.saved_summary_image), ShadowToast.getTextOfLatestToast());
        assertEquals("4711", AppWebApiServer.field(api.received("/api/device/pushSummary1").get(0).body
                .replace(":4711", ":\"4711\""), "sessionId"));
        File[] pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
    }

    @Test
    public void withoutInternetTheSummaryOffersARetryThatSendsTheReportOnceOnline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class,
                new Intent(app, SummaryActivity2.class)).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.internet_not_available), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runStartedUpload();
        assertEquals(1, api.received("/api/device/logTransaction").size());
    }

    @Test
    public void aReportQueuedOfflineIsSentWhenTheConnectionComesBack() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // the welcome screen, which watches the connection, starts a new session state
        Robolectric.buildActivity(SplashActivity2.class, new Intent(app, SplashActivity2.class)).setup();
        Screens.pairedWith(api);
        // the offline upload (runUpload) caches the report only when the session status differs from a hidden word,
        // both "" here: the test caches it with the same call
        WirelessUploadService upload = Robolectric.buildIntentService(WirelessUploadService.class).create().get();
        PrefsStore.getInstance().putEntry(ServiceLocator.getInstance().getStoreKey(), new Gson().toJson(upload.buildRequest(
                "", ServiceLocator.getInstance().getSessionStatus())));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // the connectivity broadcast (its action is a hidden name, "" here)
        app.sendBroadcast(new Intent(StringDecryptor.indexOf("", 75)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(CacheSyncService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildIntentService(CacheSyncService.class, sync).create().get().onHandleIntent(sync);
        // the server took it: the cache is empty
        waitFor(() -> PrefsStore.getInstance().getEntries().isEmpty());
        assertEquals("1234", AppWebApiServer.field(api.received("/api/device/logTransaction").get(0).body, "storeId"));
    }

    @Test
    public void twoSyncsInQuickSuccessionSendAQueuedReportOnce() throws Exception {
        WirelessUploadService upload = Robolectric.buildIntentService(WirelessUploadService.class).create().get();
        PrefsStore.getInstance().putEntry(ServiceLocator.getInstance().getStoreKey(), new Gson().toJson(upload.buildRequest(
                "", ServiceLocator.getInstance().getSessionStatus())));
        // the intent ServiceLocator.startFileSync sends, here twice before the first sync is done
        Intent sync = new Intent(app, CacheSyncService.class);
        CacheSyncService service = Robolectric.buildIntentService(CacheSyncService.class, sync).create().get();
        service.onHandleIntent(sync);
        service.onHandleIntent(sync);
        waitFor(() -> PrefsStore.getInstance().getEntries().isEmpty());
        assertEquals(1, api.received("/api/device/logTransaction").size());
    }

    @Test
    public void withTheServerDownThePictureRequestIsRetriedThenTheUserIsTold() throws Exception {
        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class,
                new Intent(app, SummaryActivity2.class)).setup().get();
        runStartedUpload();
        waitFor(() -> summary.findViewById(R.id.send_summary).isEnabled());
        api.stop();

        summary.findViewById(R.id.send_summary).performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            // the summary asks again ten seconds after each failure
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }
        assertEquals(app.getString(R.string.unable_to_save), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(summary.findViewById(R.id.send_summary).isEnabled());
    }

    @Test
    public void theEmailSummaryReachesTheServerWithTheTypedAddressAndAnEmptyOneIsRefused() throws Exception {
        // the intent the summary sends when its send button is the e-mail one
        EmailSender screen = Robolectric.buildActivity(EmailSender.class, new Intent(app, EmailSender.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        screen.findViewById(R.id.email_btn).performClick();
        assertEquals(app.getString(R.string.plz_enter_email),
                ((TextView) screen.findViewById(R.id.invalid_email_tv)).getText().toString());

        ((EditText) screen.findViewById(R.id.cust_email)).setText("customer@example.com");
        screen.findViewById(R.id.email_btn).performClick();
        waitFor(() -> app.getString(R.string.email_sent_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, api.received("/api/device/emailSummaryPDF").size());
        assertEquals("customer@example.com",
                AppWebApiServer.field(api.received("/api/device/emailSummaryPDF").get(0).body, "email"));
        assertTrue("the session's own id", api.received("/api/device/emailSummaryPDF").get(0).body.contains("\"sessionId\":4711"));
    }

    @Test
    public void theEmailScreenShowsTheKeyboardForTheAddress() throws Exception {
        EmailSender screen = Robolectric.buildActivity(EmailSender.class, new Intent(app, EmailSender.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(screen.findViewById(R.id.cust_email).isFocused());
        assertTrue(shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void anEmailSummaryTheServerFailsIsNotReportedAsSent() throws Exception {
        api.route("POST", "/api/device/emailSummaryPDF", req -> new AppWebApiServer.Reply(500, "text/plain", ""));
        EmailSender screen = Robolectric.buildActivity(EmailSender.class, new Intent(app, EmailSender.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        ((EditText) screen.findViewById(R.id.cust_email)).setText("customer@example.com");
        screen.findViewById(R.id.email_btn).performClick();
        waitFor(() -> api.received("/api/device/emailSummaryPDF").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.getString(R.string.email_sent_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.findViewById(R.id.email_btn).isSelected());
    }

    @Test
    public void theBaseEmailScreensLaunchOpensTheEmailScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EmailEntryActivity.launch(from);
        assertEquals(EmailSender.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRanNumberComesBackShowsAndIsHandedBack() throws Exception {
        // the intent the summary sends (RanNumberActivity.launch) when the store asks for RAN numbers
        ActivityController<RanNumberActivity> controller = Robolectric.buildActivity(RanNumberActivity.class,
                new Intent(app, RanNumberActivity.class)).setup();
        TextView number = controller.get().findViewById(R.id.ranNumber);
        waitFor(() -> number.getText().length() > 0);
        assertEquals("RAN500001", number.getText().toString());

        controller.get().findViewById(R.id.ranNext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("RAN500001", shadowOf(controller.get()).getResultIntent()
                .getStringExtra(StringDecoder.startsWith(134, "tffVd~aok}")));
    }

    @Test
    public void aCheckTakenOutOfTheResultsIsNoLongerListedAsFailed() {
        // a failed check (of the type the screen lists), then taken out as the home screen does to run it again
        ServiceLocator.getInstance().getItemMap().put("Wi-Fi", new TestItem("Wi-Fi", "Wi-Fi", StringDecoder.startsWith(56, "^XSW")));
        Intent intent = new Intent(app, RanNumberActivity.class);
        Activity first = Robolectric.buildActivity(RanNumberActivity.class, intent).setup().get();
        assertEquals("Wi-Fi\n", ((TextView) first.findViewById(R.id.ranTextFailed)).getText().toString());
        ServiceLocator.getInstance().getItemMap().remove("Wi-Fi");
        Activity again = Robolectric.buildActivity(RanNumberActivity.class, intent).setup().get();
        assertEquals("", ((TextView) again.findViewById(R.id.ranTextFailed)).getText().toString());
    }

    @Test
    public void theSessionIdIsShownAndATapOnItsIconCopiesIt() {
        // the intent the summary sends at the end of a session-id flow
        SessionIdEndActivity screen = Robolectric.buildActivity(SessionIdEndActivity.class,
                new Intent(app, SessionIdEndActivity.class)).setup().get();
        TextView id = screen.findViewById(R.id.session_id_tv);
        assertEquals("4711", id.getText().toString());

        id.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, id.getRight() - 1, 1, 0));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.session_id_copied_msg), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the upload service the app started, as the system would. */
    private void runStartedUpload() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(WirelessUploadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(WirelessUploadService.class, intent).create().get().onHandleIntent(intent);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
