package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.models.AbortReasons;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

/**
 * The test menu's About, Copy logs and Report a problem, the rating after the session's end, the server address,
 * and the end of the session (Exit on the summary, the idle timeout, Cancel on the store popup, the session id screen).
 * Extras and JSON keys the code hides are all "" in this build; where they collide the tests say so.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppWebApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWebApiServer.start();
        WifiSessionState.clearInstance();
        ServiceLocator.getInstance(true);
        WifiSessionState state = Screens.pairedWith(api);
        state.setTotalBytes(4321L);
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(HomeHubTest.CONFIG, AppConfig2.class), false, app);
    }

    @After
    public void tearDown() {
        api.stop();
        WifiSessionState.clearInstance();
    }

    private HomeActivity2 hub() {
        return Robolectric.buildActivity(HomeActivity2.class).setup().get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void waitFor(String path) throws InterruptedException {
        for (int i = 0; i < 250 && api.received(path).isEmpty(); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aboutFromTheMenuShowsTheVersions() {
        HomeActivity2 home = hub();
        shadowOf(home).clickMenuItem(R.id.about);
        Intent about = next();
        assertEquals(EmailSummaryActivity.class.getName(), about.getComponent().getClassName());

        EmailSummaryActivity screen = Robolectric.buildActivity(EmailSummaryActivity.class, about).setup().get();
        List<String> texts = Screens.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("AppCompatTextView toolbar_title: \"About\""));
        assertEquals(app.getString(R.string.version_number) + " 1.0", screen.versionView.getText().toString());
        screen.acceptView.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Copy logs with no writable storage (a file stands where its folder would be) copies nothing and goes on. */
    @Test
    public void copyLogsFromTheMenuWithoutWritableStorageGoesOn() throws Exception {
        File taken = new File(app.getFilesDir(), "storage");
        assertTrue(taken.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(new File(taken, "sdcard").toPath());
        HomeActivity2 home = hub();
        shadowOf(home).clickMenuItem(R.id.copyLogs);
        assertFalse(home.isFinishing());
    }

    /** The form refuses an empty description; a filled one is posted (the reply comes on a network thread). */
    @Test
    public void aProblemReportReachesTheServer() throws Exception {
        HomeActivity2 home = hub();
        shadowOf(home).clickMenuItem(R.id.reportAProblem);
        Intent report = next();
        assertEquals(ReportProblemActivity.class.getName(), report.getComponent().getClassName());

        ReportProblemActivity screen = Robolectric.buildActivity(ReportProblemActivity.class, report).setup().get();
        Button send = screen.findViewById(R.id.rapSend);
        ((EditText) screen.findViewById(R.id.rapName)).setText("Ann");
        ((EditText) screen.findViewById(R.id.rapPhone)).setText("5550100");
        assertFalse(send.isEnabled());
        ReportProblemActivity.triggerSubmit(screen);
        assertEquals(app.getString(R.string.rap_error_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(api.received("/api/device/reportAProblem").isEmpty());

        ((EditText) screen.findViewById(R.id.rapDes)).setText("The speaker crackles");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor("/api/device/reportAProblem");

        String body = AppWebApiServer.field(api.received("/api/device/reportAProblem").get(0).body, "body");
        assertTrue(body, body.contains("Ann") && body.contains("5550100") && body.contains("The speaker crackles"));
    }

    /**
     * The rating form opens when the session ends with the rating flag on; the rating reaches the server. Every
     * rating word is "" here, the same as the one that needs a reason, so each rating is sent with one. The reply's
     * status is read under a hidden key (""), which the reply lacks: the job stops there (the callback fails).
     */
    @Test
    public void aRatingAtTheEndReachesTheServer() throws Exception {
        WifiSessionState.getInstance().setAutoJoin(true);
        EndSessionActivity end = Robolectric.buildActivity(EndSessionActivity.class,
                new Intent(app, EndSessionActivity.class)).setup().get();
        Intent rate = next();
        assertEquals(ServerConnectActivity.class.getName(), rate.getComponent().getClassName());

        ServerConnectActivity screen = Robolectric.buildActivity(ServerConnectActivity.class, rate).setup().get();
        ((RadioGroup) screen.findViewById(R.id.rating_layout)).check(R.id.excellent_rb);
        screen.onItemPicked(screen.reasons[1], 1);
        screen.findViewById(R.id.submit_btn).performClick();
        waitFor("/api/device/logCSAT");

        String body = api.received("/api/device/logCSAT").get(0).body;
        assertEquals(screen.reasons[1], AppWebApiServer.field(body, "customerRatingReason"));
        assertTrue(body, body.contains("\"sessionId\":4321"));
    }

    @Test
    public void exitOnTheSummaryEndsTheSession() {
        app.sendStickyBroadcast(new Intent(StringDecryptor.indexOf("", 220)).putExtra(StringDecoder.startsWith(-10, ""), 2));
        ServiceLocator before = ServiceLocator.getInstance();
        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class).setup().get();
        Menu menu = new RoboMenu(summary);
        summary.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.exit).isVisible());
        shadowOf(summary).clickMenuItem(R.id.exit);
        Intent end = next();
        assertEquals(EndSessionActivity.class.getName(), end.getComponent().getClassName());
        assertNotSame(before, ServiceLocator.getInstance());

        EndSessionActivity screen = Robolectric.buildActivity(EndSessionActivity.class, end).setup().get();
        assertTrue(screen.endingSessionText.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent again = next();
        assertEquals(EndSessionActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(AbortReasons.END_SESSION, again.getSerializableExtra(""));
    }

    /** The idle timer as a test screen arms it; a screen left alone past the timeout offers only the exit. */
    @Test
    public void theIdleTimeoutEndsTheSession() {
        IdleTimer.getInstance().configure(true, 1);
        hub();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = Screens.visibleTexts(alert.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.toString().contains(app.getString(R.string.result_timed_out)));

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent end = next();
        assertEquals(EndSessionActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(AbortReasons.TIMED_OUT, end.getSerializableExtra(""));
        EndSessionActivity screen = Robolectric.buildActivity(EndSessionActivity.class, end).setup().get();
        assertTrue(screen.endingSessionText.isShown());
    }

    /**
     * Cancel on the store popup asks for the end screen in a new task, with the flag that makes it clear the
     * session. That flag and the abort reason are both read under the hidden key "", so the end screen takes the
     * flag for the reason and cannot start (ClassCastException): the job stops at the handing over.
     */
    @Test
    public void cancelOnTheStorePopupAsksForTheEndOfTheSession() {
        HomeSplashActivity pairing = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.pin_alert_cancel).performClick();
        assertFalse(popup.isShowing());
        Intent end = next();
        assertEquals(EndSessionActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, end.getFlags());
        assertTrue(end.getBooleanExtra("", false));
    }

    @Test
    public void theSessionIdIsShownAndCopiedBeforeTheEnd() {
        SessionIdEndActivity screen = Robolectric.buildActivity(SessionIdEndActivity.class,
                new Intent(app, SessionIdEndActivity.class)).setup().get();
        TextView id = screen.findViewById(R.id.session_id_tv);
        assertEquals("4321", id.getText().toString());

        long now = SystemClock.uptimeMillis();
        id.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, id.getRight() - 1, 1, 0));
        assertEquals("4321", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(app.getString(R.string.session_id_copied_msg), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.end_btn_sid).performClick();
        assertEquals(EndSessionActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aTypedServerAddressIsUsedForTheNextCalls() throws Exception {
        WifiSessionState.getInstance().setDefaultName("http://127.0.0.1:9/");
        BaseUrlUpdateActivity screen = Robolectric.buildActivity(BaseUrlUpdateActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ip_edittext)).setText(" " + api.baseUrl() + " ");
        screen.findViewById(R.id.okButton).performClick();
        Intent ping = next();
        assertEquals(PingGenerationActivity.class.getName(), ping.getComponent().getClassName());

        ApiClient.getInstance().postBody(new EmailMessage("b", "s", "t"), null);
        waitFor("/api/device/reportAProblem");
        assertEquals(1, api.received("/api/device/reportAProblem").size());
    }
}
