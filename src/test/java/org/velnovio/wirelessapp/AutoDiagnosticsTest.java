package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velnovio.mobilediagnostics.R;

/**
 * The automatic diagnostics: the home hub opens HomeActivity for "check my device" or a category;
 * it runs the group's automatic tests one after the other, keeps each result in ServiceLocator's item map and
 * goes on to the group's manual tests, or to the results when the group has none.
 * Test keys come from the server configuration; the engine (ReportBuilder.evaluate) compares them with hidden
 * words, so every test of this build takes its "no such check" branch and gets the blank result.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDiagnosticsTest {

    // "check my device" and the categories are named by hidden words, blank in this build: both use the key ""
    private static final String CHECK_MY_DEVICE = "{\"checkMyDevice\":{\"issueName\":\"\",\"autoTests\":["
            + "{\"name\":\"Bluetooth\",\"displayname\":\"Bluetooth\"},{\"name\":\"Storage\",\"displayname\":\"Storage\"}]}}";
    private static final String CATEGORY = "{\"category\":[{\"issueName\":\"\",\"displayname\":\"Battery\","
            + "\"autoTests\":[{\"name\":\"Charger\"}],\"manualTests\":[{\"name\":\"Vibration\",\"displayname\":\"Vibration\"}]}]}";

    private HomeActivity2 home;
    private final Set<String> progressShown = new HashSet<>();

    private void openHub(String config) {
        ServiceLocator.getInstance(true);
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(config, AppConfig2.class), false,
                RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
    }

    @Test
    public void checkMyDeviceRunsTheAutomaticTestsAndShowsTheResults() throws Exception {
        openHub(CHECK_MY_DEVICE);
        fragment(CheckDeviceFragment.class).checkButton.performClick();
        HomeActivity run = runToTheEnd();
        assertTrue(progressShown.toString(), progressShown.contains(run.getString(R.string.analysing) + " 50"));

        assertEquals(run.getString(R.string.full_diagnostics),
                ((TextView) run.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(run.getString(R.string.auto_tests_completed),
                ((TextView) run.findViewById(R.id.checkingtestName)).getText().toString());
        assertEquals(View.GONE, run.findViewById(R.id.progressbar).getVisibility());
        TestItem storage = ServiceLocator.getInstance().getItemMap().get("Storage");
        assertNotNull(storage);
        assertEquals(2, ServiceLocator.getInstance().getItemMap().size());
        assertTrue(storage.getDuration() >= 0 && storage.getStartTime() > 0);

        assertEquals(BatteryStatusFragment.class.getName(), nextScreen());
    }

    @Test
    public void aCategoryRunsItsAutomaticTestsAndLeadsToItsManualTests() throws Exception {
        openHub(CATEGORY);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment(CategoriesFragment.class).categoryList;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HomeActivity run = runToTheEnd();

        assertEquals("Battery", ((TextView) run.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(ServiceLocator.getInstance().getItemMap().containsKey("Charger"));
        assertEquals(ManualTestsActivity.class.getName(), nextScreen());
    }

    @Test
    public void backDuringTheRunStopsItAndReturnsToTheHub() throws Exception {
        openHub(CHECK_MY_DEVICE);
        fragment(CheckDeviceFragment.class).checkButton.performClick();
        HomeActivity run = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        run.onBackPressed();

        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), hub.getComponent().getClassName());
        assertTrue(run.isFinishing());
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, run.findViewById(R.id.autotestcomplete).getVisibility());
    }

    private HomeActivity runToTheEnd() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity run = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        View done = run.findViewById(R.id.autotestcomplete);
        TextView progress = run.findViewById(R.id.analysing);
        for (int i = 0; i < 500 && done.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            progressShown.add(progress.getText().toString());
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, done.getVisibility());
        return run;
    }

    private static String nextScreen() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the hub");
    }
}
