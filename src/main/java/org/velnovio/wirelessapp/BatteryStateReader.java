/*
 * Reads the last sticky broadcast matching a filter, maps one integer extra to a text label and a
 * level, and returns both in a ServiceStatus. Codes 2 and 7 give level 0; every other code,
 * including the -1 fallback when the extra is absent, gives level 1.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.IntentFilter;

public class BatteryStateReader {

  public ServiceStatus readBatteryState() {
    ServiceStatus status = new ServiceStatus();
    status.setLevel(1);

    IntentFilter ifilter = new IntentFilter(StringCodec.indexOf("", -51));
    // Registering with a null receiver only returns the current sticky intent for the filter, so
    // nothing has to be unregistered afterwards.
    Intent batteryStatus = WirelessApplication.getAppContext().registerReceiver(null, ifilter);

    int chargingState = batteryStatus.getIntExtra(StringCodec.indexOf("", 741), -1);
    String batteryHealth = StringCodec.indexOf("", 189);
    try {
      switch (chargingState) {
        case 1:
          batteryHealth = StringCodec.indexOf("", 2065);
          break;
        case 2:
          batteryHealth = TextCodec.startsWith(43, "");
          break;
        case 3:
          batteryHealth = StringCodec.indexOf("", 5);
          break;
        case 4:
          batteryHealth = TextCodec.startsWith(3, "");
          break;
        case 5:
          batteryHealth = StringCodec.indexOf("", 609);
          break;
        case 6:
          batteryHealth = StringCodec.indexOf("", 885);
          break;
        case 7:
          batteryHealth = StringCodec.indexOf("", 192);
          break;
        default:
          batteryHealth = StringCodec.indexOf("", -83);
          break;
      }
    } catch (Exception e) {
      DeviceUtils.log(TextCodec.startsWith(1537, ""), e.toString(), e, 6);
    }
    // The level is set outside the try block, so a status is still returned if the switch throws;
    // the label then keeps its initial value.
    if( (chargingState == 2) || (chargingState == 7) ) {
      status.setLevel(0);
    } else {
      status.setLevel(1);
    }
    status.setName(batteryHealth);
    return status;
  }
}
