/*
 * Runnable for a SessionManager that creates a BluetoothDiscovery, stores it on the manager with
 * SessionManager.setDiscovery, then registers the manager with the host from
 * SessionManager.getHost. Any exception in these steps is caught and logged at debug level under
 * the manager's tag, as a decoded prefix plus the exception message, so run never throws.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

public class SessionManager$1 implements Runnable {
    /**
     * The manager whose discovery and registration run sets up.
     */
    public final SessionManager this$0;

    public SessionManager$1(SessionManager manager) {
        this$0 = manager;
    }

    @Override
    public void run() {
        StringBuilder sb = null;
        try {
            SessionManager manager = this$0;
            int state;
            BluetoothDiscovery discovery;
            if (Integer.parseInt("0") != 0) {
                state = 13;
                discovery = null;
            } else {
                discovery = new BluetoothDiscovery();
                state = 15;
            }
            SessionManager$1 self;
            if (state != 0) {
                // The discovery is stored before register is called, so it is already on the
                // manager when registration happens.
                SessionManager.setDiscovery(manager, discovery);
                self = this;
            } else {
                self = null;
            }
            SessionManager.getHost(self.this$0).register(this$0);
        } catch(Exception e) {
            String tag = SessionManager.getTag();
            String flag = "0";
            int state;
            if (Integer.parseInt("0") != 0) {
                state = 4;
            } else {
                sb = new StringBuilder();
                state = 11;
                flag = "0";
            }
            int key;
            if (state != 0) {
                flag = "0";
                key = 1645;
            } else {
                key = 1;
            }
            if (Integer.parseInt(flag) == 0) {
                // Key 1645 selects the decoded prefix placed before the exception message.
                sb.append(TextCodec.decode(key, ""));
            }
            Log.d(tag, sb.append(e.getMessage()).toString());
        }

    }
}
