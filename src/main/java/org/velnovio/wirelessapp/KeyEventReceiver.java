/*
 * Reacts to a broadcast by first showing a toast. Then, when the intent's action equals a
 * looked-up action string, it reads a KeyEvent extra and toasts that event's action and key code.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

public class KeyEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, StringLookup.indexOf("", 1121), Toast.LENGTH_SHORT).show();
        if (StringLookup.indexOf("", 1655 / 253).equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(StringLookup.indexOf("", 121));
            // A missing or absent extra gives null, so only the first toast appears.
            if (event != null) {
                int action = event.getAction();
                int keyCode = event.getKeyCode();
                Toast.makeText(context, StringDecoder.startsWith(-78, "") + action + StringLookup.indexOf("", 273) + keyCode, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
