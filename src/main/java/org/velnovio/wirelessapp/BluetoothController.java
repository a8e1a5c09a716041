package org.velnovio.wirelessapp;

import android.bluetooth.BluetoothAdapter;

public class BluetoothController {
   private BluetoothAdapter adapter = null;

   public BluetoothController() {
      this.adapter = BluetoothAdapter.getDefaultAdapter();
   }

   public boolean hasBluetoothFeature() {
      boolean hasFeature = false;

      try {
         hasFeature = WirelessApplication.getAppContext().getPackageManager()
               .hasSystemFeature(StringDecoder.decode(Integer.parseInt("0") != 0 ? 1 : -17, ""));
      } catch (Exception e) {
         // Build the log tag and message from decoded strings.
         int tagKey = 1;
         String tagText = null;
         if (Integer.parseInt("0") == 0) {
            tagKey = -42;
            tagText = "";
         }

         String tag = StringDecoder.decode(tagKey, tagText);
         StringBuilder builder = new StringBuilder();
         String lookupText = null;
         int lookupIndex = 0;
         if (Integer.parseInt("0") == 0) {
            lookupText = "";
            lookupIndex = 76 + 38;
         }

         builder.append(StringLookup.lookup(lookupText, lookupIndex));
         DeviceUtils.log(tag, builder.append(e.getMessage()).toString(), e, 6);
      }

      return hasFeature;
   }

   public boolean isEnabled() {
      boolean enabled = false;

      try {
         if (this.adapter != null && this.adapter.isEnabled()) {
            enabled = true;
         }
      } catch (SocketFailureException2 ignored) {
      }

      return enabled;
   }

   public boolean setEnabled(boolean enable) {
      boolean result = false;

      try {
         if (this.adapter != null) {
            if (enable) {
               result = this.adapter.enable();
            } else {
               result = this.adapter.disable();
            }
         }
      } catch (SocketFailureException2 ignored) {
      }

      return result;
   }
}
