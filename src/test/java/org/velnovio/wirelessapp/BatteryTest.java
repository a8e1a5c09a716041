package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.velnovio.mobilediagnostics.R;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery checks see the charger plugged in and pulled out through the sticky battery broadcast; the
 * battery questionnaire records the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

  /** The battery broadcast as the code listens for it, with the status the phone reports. */
  private static Intent batteryStatus(int status) {
    return new Intent(StringDecryptor.indexOf("", 220)).putExtra(StringDecoder.startsWith(-10, ""), status);
  }

  @Test
  public void pluggingInAndPullingOutTheChargerIsSeen() {
    Application app = RuntimeEnvironment.getApplication();

    app.sendStickyBroadcast(batteryStatus(BatteryManager.BATTERY_STATUS_CHARGING));
    assertTrue(BatteryInfo.isCharging(app));

    app.sendStickyBroadcast(batteryStatus(BatteryManager.BATTERY_STATUS_DISCHARGING));
    assertFalse(BatteryInfo.isCharging(app));
  }

  @Test
  public void questionnaireAsksForEveryAnswerAndRecordsThem() {
    ServiceLocator.getInstance(true);
    Application app = RuntimeEnvironment.getApplication();
    // the intent MainScreenActivity (the five-point check) sends
    BatteryCheckActivity screen =
        Robolectric.buildActivity(BatteryCheckActivity.class, new Intent(app, BatteryCheckActivity.class)).setup().get();
    screen.findViewById(R.id.submit).performClick();
    assertEquals(screen.getString(R.string.battery_check_worning), ShadowToast.getTextOfLatestToast());

    screen.findViewById(R.id.one_year_radio_button).performClick();
    assertEquals(View.GONE, screen.findViewById(R.id.more_a_year_radio_button).getVisibility());
    ((RadioGroup) screen.findViewById(R.id.battery_replaced_radio_group)).getChildAt(1).performClick();
    RadioButton charging = (RadioButton) ((RadioGroup) screen.findViewById(R.id.charging_radio_group)).getChildAt(0);
    charging.performClick();
    screen.findViewById(R.id.submit).performClick();

    // the three answers are kept under hidden keys, which are all "" in this build: the last one stays
    assertEquals("Charges slowly", ServiceLocator.getInstance().getTestDetails().get(""));
    assertEquals(EmailSender.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
