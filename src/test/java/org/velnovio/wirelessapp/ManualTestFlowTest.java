package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.velnovio.mobilediagnostics.R;

/**
 * Choosing manual tests: the checklist of the chosen category, the accessories they need, check-all,
 * and Continue handing the first chosen test to its intro screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualTestFlowTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance(true);
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(HomeHubTest.CONFIG, AppConfig2.class), false,
                RuntimeEnvironment.getApplication());
        ServiceLocator.getInstance().setCategory("");
    }

    @Test
    public void checklistLeadsToTheFirstChosenTest() {
        ManualTestsActivity screen = Robolectric.buildActivity(ManualTestsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent accessories = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccessoryDialogActivity.class.getName(), accessories.getComponent().getClassName());

        RecyclerView list = screen.findViewById(R.id.manualTestRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fingerprint", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.test_name_tv)).getText().toString());

        screen.findViewById(R.id.accept_tv).performClick();
        assertEquals(screen.getString(R.string.manualtest_selection), ShadowToast.getTextOfLatestToast());

        CheckBox all = screen.findViewById(R.id.checkall);
        all.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.manual_test_checkbox)).isChecked());
        screen.findViewById(R.id.accept_tv).performClick();
        assertEquals(Arrays.asList("", "Vibration"), BaseTestActivity.testList);
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManualTestActivity.class.getName(), intro.getComponent().getClassName());
    }

    @Test
    public void backOnTheChecklistReturnsToTheHub() {
        ManualTestsActivity screen = Robolectric.buildActivity(ManualTestsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen.onBackPressed();
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), hub.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theGenericTestScreenOpensFromTheIntentTheProgramSends() {
        // what startTestActivity does for a test the registry gives GenericTestActivity (its two extra keys are hidden, "" here)
        BaseTestActivity.currentTestName = "Vibration";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericTestActivity.class).putExtra("", true);
        ActivityController<GenericTestActivity> screen = Robolectric.buildActivity(GenericTestActivity.class, intent);
        // like every BaseTestActivity2 screen it stops in onCreate at the legacy-mode branch (hidden extra key and words)
        assertThrows(NullPointerException.class, screen::create);
        assertEquals("Vibration", ((TextView) screen.get().findViewById(R.id.toolbar_title)).getText().toString());
    }
}
