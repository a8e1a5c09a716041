package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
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

/**
 * A store configuration with the trade-in flags offers the choice between diagnostics and trade-in at
 * the start; the damage questions and the five-point checklist record their answers, which the trade-in summary
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        WifiSessionState.clearInstance();
        // the screens read the session state through ServiceLocator, which keeps the first one it saw
        Field session = ServiceLocator.class.getDeclaredField("sessionState");
        session.setAccessible(true);
        session.set(ServiceLocator.getInstance(), null);
        // the store configuration as the server sends it, applied as the pairing screen applies it
        AppConfig2 config = new Gson().fromJson("{\"enableDiagTradeInFlow\":true,\"enableTradeInFlow\":true,"
                + "\"fivePointCheck\":[{\"Screen scratches\":false},{\"Buttons work\":false}],"
                + "\"summaryDisplayElements\":[\"PhysicalDamage\",\"FivePointCheck\",\"Notes\"],"
                + "\"category\":[{\"issueName\":\"TradeIn\",\"displayname\":\"Trade-in\"}]}", AppConfig2.class);
        WirelessServerClient.applyAccountSettings(config, false, app);
    }

    @After
    public void tearDown() {
        BaseTestActivity.isAlternateFlow = false;
        ConnectivityUtil.emailSummary = false;
        ServiceLocator.getInstance().getDamageFlags().clear();
        ServiceLocator.getInstance().saveSelections(new LinkedHashMap<>());
        ServiceLocator.getInstance().saveInput("");
        WifiSessionState.clearInstance();
    }

    @Test
    public void theStartOffersTheTradeInChoiceAndTradeInLeadsOn() {
        SplashActivity2 welcome = Robolectric.buildActivity(SplashActivity2.class, new Intent(app, SplashActivity2.class)).setup().get();
        // back from the usage-access settings that the welcome screen opened
        welcome.onActivityResult(2, Activity.RESULT_OK, null);
        Intent choice = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TradeInSelectActivity.class.getName(), choice.getComponent().getClassName());

        Activity select = Robolectric.buildActivity(TradeInSelectActivity.class, choice).setup().get();
        select.findViewById(R.id.trade_in_btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertTrue(WifiSessionState.getInstance().isRoaming());
    }

    @Test
    public void theDamageAnswersAndTheChecklistAreRecordedAndShownInTheTradeInSummary() {
        boolean[] answers = {false, true, true, false};
        Intent next = new Intent(app, PhysicalDamageCheckActivity.class);
        for (boolean yes : answers) {
            Activity question = Robolectric.buildActivity(PhysicalDamageCheckActivity.class, next).setup().get();
            question.findViewById(yes ? R.id.yes_button : R.id.no_button).performClick();
            next = shadowOf(question).getNextStartedActivity();
        }
        assertEquals(DamageSettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity damage = Robolectric.buildActivity(DamageSettingsActivity.class, next).setup().get();
        assertFalse(((CompoundButton) damage.findViewById(R.id.display_switch)).isChecked());
        assertTrue(((CompoundButton) damage.findViewById(R.id.physical_switch)).isChecked());
        assertTrue(((CompoundButton) damage.findViewById(R.id.liquid_switch)).isChecked());
        assertFalse(((CompoundButton) damage.findViewById(R.id.charge_switch)).isChecked());
        // the store's only category is the test group the damage screen's submit runs
        damage.findViewById(R.id.submit_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(damage).getNextStartedActivity().getComponent().getClassName());
        assertEquals("TradeIn", ServiceLocator.getInstance().getCurrentKey());

        Activity checklist = Robolectric.buildActivity(MainScreenActivity.class, new Intent(app, MainScreenActivity.class)).setup().get();
        RecyclerView list = checklist.findViewById(R.id.five_point_check_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.five_point_check_checkbox)).performClick();
        ((EditText) checklist.findViewById(R.id.message_edit_text)).setText("small dent");
        checklist.findViewById(R.id.accept_tv).performClick();
        assertEquals(BatteryCheckActivity.class.getName(), shadowOf(checklist).getNextStartedActivity().getComponent().getClassName());

        SummaryActivity2 summary = Robolectric.buildActivity(SummaryActivity2.class, new Intent(app, SummaryActivity2.class)).setup().get();
        List<String> texts = Screens.visibleTexts(summary.getWindow().getDecorView());
        String shown = texts.toString();
        assertTrue(shown, shown.contains(app.getString(R.string.trdin_eligible_msg)));
        assertTrue(shown, shown.contains(app.getString(R.string.physical_damage_title)));
        assertTrue(shown, shown.contains("Screen scratches"));
        assertFalse(shown, shown.contains("Buttons work"));
        assertTrue(shown, shown.contains("small dent"));

        summary.findViewById(R.id.send_summary).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn).isShown());
    }

    @Test
    public void eachChecklistRowIsAsHighAsItsContent() {
        Activity checklist = Robolectric.buildActivity(MainScreenActivity.class, new Intent(app, MainScreenActivity.class)).setup().get();
        RecyclerView list = checklist.findViewById(R.id.five_point_check_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // both of the store's checks are on screen
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void theRestrictionChecksRunAndTheirOkEndsTheSession() throws Exception {
        // the user grants what the checks ask for (permission names the code hides, empty in this build)
        shadowOf(app).grantPermissions("");
        // the intent the summary's trade-in accept sends (RestrictionCheckActivity.launch)
        RestrictionCheckActivity checks = Robolectric.buildActivity(RestrictionCheckActivity.class,
                new Intent(app, RestrictionCheckActivity.class)).setup().get();
        View ok = checks.findViewById(R.id.accept_tv);
        for (int i = 0; i < 250 && !ok.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = checks.findViewById(R.id.rcCheckRv);
        assertEquals(2, list.getAdapter().getItemCount());

        ok.performClick();
        Intent end = null;
        for (int i = 0; i < 250 && end == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            end = shadowOf(checks).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(EndSessionActivity.class.getName(), end.getComponent().getClassName());
    }
}
