package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Handler;

/**
 * The test runner of the automatic and manual test screens under the name some of them use: it
 * hands every call on to SessionManager, which runs the test named by the key and reports to the
 * handler.
 */
public class WirelessController7 {
    private final SessionManager manager;

    private WirelessController7(SessionManager manager) {
        this.manager = manager;
    }

    public static WirelessController7 getInstance(Context context) {
        return new WirelessController7(SessionManager.getInstance(context));
    }

    public void handleAction(String key, Handler handler) {
        manager.handleAction(key, handler);
    }

    public void startTest(String key, Handler handler) {
        manager.startTest(key, handler);
    }

    public void processCommand() {
        manager.processCommand();
    }

    public void resetState() {
        manager.resetState();
    }
}
