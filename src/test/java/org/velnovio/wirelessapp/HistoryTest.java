package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

/**
 * The history of past sessions: the sessions the app posts are kept by the server and come back,
 * for this device and store, through the call HistoryFragment makes (ApiClient.fetchList), as summaries of
 * their tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private AppWebApiServer api;

    @BeforeClass
    public static void answersComeOnTheMainThread() {
        // As on a device: Retrofit hands its answers to the main thread only on a Dalvik VM, and the
        // history's answer touches views.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void setUp() throws Exception {
        api = AppWebApiServer.start();
        WifiSessionState.clearInstance();
        WifiSessionState state = Screens.pairedWith(api);
    }

    @After
    public void tearDown() {
        api.stop();
        WifiSessionState.clearInstance();
    }

    @Test
    public void historyListsTheSessionsOfThisDeviceAndStore() throws Exception {
        String device = DeviceInfo3.getInstance(RuntimeEnvironment.getApplication()).getDeviceIdentifier();
        assertEquals(0, fetchHistory(device).size());

        post(session(device, "1234", 7001L, "Bluetooth", "Vibration"));
        post(session(device, "1234", 7002L, "Camera"));
        post(session(device, "5678", 7003L, "Camera"));
        post(session("other-device", "1234", 7004L, "Camera"));

        List<SessionHistory> sessions = fetchHistory(device);
        assertEquals(2, sessions.size());
        TestSummary first = sessions.get(0).toReport(new ArrayList<>());
        assertEquals(7001L, first.getStartTime());
        assertEquals(2, first.getPrimaryResults().size());
        assertTrue(first.getPrimaryResults().containsKey("Vibration"));
        assertEquals(1, sessions.get(1).toReport(new ArrayList<>()).getPrimaryResults().size());

        String asked = api.received("/api/device/getDiagnosticsHistory").get(1).body;
        assertEquals("1234", AppWebApiServer.field(asked, "storeId"));
        assertEquals(device, AppWebApiServer.field(asked, "uniqueDeviceId"));
    }

    @Test
    public void theEmptyHistoryDrawsWithItsFont() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        TextView empty = home.findViewById(R.id.nohistory_tv);
        Typeface plain = new TextView(home).getTypeface();
        for (int i = 0; i < 250 && plain.equals(empty.getTypeface()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertNotEquals(plain, empty.getTypeface());
    }

    private SessionReport session(String device, String store, long start, String... tests) {
        SessionReport report = new SessionReport();
        report.setDeviceUniqueId(device);
        report.setStoreId(store);
        report.setSessionId(start);
        report.setStartDateTime(start);
        report.setEndDateTime(start + 60000L);
        List<TestRecord> records = new ArrayList<>();
        for (String test : Arrays.asList(tests)) {
            TestRecord record = new TestRecord();
            record.setCommandName(test);
            record.setTestStatus("PASS");
            record.setStartDateTime(start);
            record.setEndDateTime(start + 1000L);
            records.add(record);
        }
        report.setCommandDetails(records);
        return report;
    }

    private void post(SessionReport report) throws Exception {
        assertTrue(ApiClient.getInstance().getSecondaryService().logTransaction(report).execute().isSuccessful());
    }

    private List<SessionHistory> fetchHistory(String device) throws Exception {
        final List<List<SessionHistory>> result = new ArrayList<>();
        ApiClient.getInstance().fetchList(new RegistrationRequest(device, WifiSessionState.getInstance().getNote()),
                new ResponseCallback<ApiResponse4<List<SessionHistory>>>() {
                    @Override
                    public void onResponse(ApiResponse4<List<SessionHistory>> response) {
                        result.add(response.getData());
                    }

                    @Override
                    public void onFailure() {
                        result.add(null);
                    }
                });
        for (int i = 0; i < 250 && result.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, result.size());
        assertNotNull(result.get(0));
        return result.get(0);
    }
}
