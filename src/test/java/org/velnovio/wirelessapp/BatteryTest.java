package org.velnovio.wirelessapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 16: the battery checks see the charger plugged in and pulled out through the sticky battery broadcast. */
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
}
