package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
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


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

/**
 * The home hub: after pairing has stored the store's configuration, HomeActivity2 shows its three
 * tabs; a category leads to its screen; the history tab asks the server for this device's sessions.
 * Category and test names are "" like every key of this build (the code compares them with hidden words).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHubTest {

    static final String CONFIG = "{\"category\":[{\"issueName\":\"\",\"displayname\":\"Sound\","
            + "\"description\":\"Speaker and vibration\",\"manualTests\":[{\"name\":\"\",\"displayname\":\"Fingerprint\"},"
            + "{\"name\":\"Vibration\",\"displayname\":\"Vibration\"}]}]}";

    private AppWebApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWebApiServer.start();
        ServiceLocator.getInstance(true);
        WifiSessionState state = Screens.pairedWith(api);
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(CONFIG, AppConfig2.class), false,
                RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void hubShowsItsTabsAndACategoryLeadsToItsManualTests() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertTrue(fragment(home, CheckDeviceFragment.class).checkButton.isShown());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        CategoriesFragment categories = fragment(home, CategoriesFragment.class);
        ListView list = categories.categoryList;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sound", ((TextView) row.findViewById(R.id.test_name_tv)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManualTestsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCategoryWithoutAnIconOfItsOwnIsListedToo() {
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(CONFIG.replace("\"issueName\":\"\"", "\"issueName\":\"Sound\""),
                AppConfig2.class), false, RuntimeEnvironment.getApplication());
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment(home, CategoriesFragment.class).categoryList;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sound", ((TextView) row.findViewById(R.id.test_name_tv)).getText().toString());
    }

    @Test
    public void theFirstTabsButtonSaysWhatItStarts() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        assertEquals(home.getString(R.string.full_diagnostics), fragment(home, CheckDeviceFragment.class).checkButton.getText().toString());
    }

    @Test
    public void historyTabSaysThereIsNoHistoryWhileTheServerKeepsNone() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        HistoryFragment history = fragment(home, HistoryFragment.class);
        TextView empty = history.rootView.findViewById(R.id.nohistory_tv);
        for (int i = 0; i < 250 && empty.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(home.getString(R.string.no_history_text), empty.getText().toString());
        assertEquals("1234", AppWebApiServer.field(api.received("/api/device/getDiagnosticsHistory").get(0).body, "storeId"));
    }

    private static <T extends Fragment> T fragment(HomeActivity2 home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the hub");
    }
}
