package org.velnovio.wirelessapp;

import android.content.Context;

/**
 * Processes a test result after the delay that BaseTestActivity.runTestWithDelay sets.
 */
public class ConnectRunnable implements Runnable {

    private final BaseTestActivity activity;
    private final String token;
    private final String message;
    private final Context context;

    public ConnectRunnable(BaseTestActivity activity, String token, String message, Context context) {
        this.activity = activity;
        this.token = token;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        activity.processResultSafely(token, message, true, context);
    }
}
