package org.velnovio.wirelessapp;

import android.content.DialogInterface;

/**
 * Result alert button that runs the test again.
 */
public class ServerCheckClickListener implements DialogInterface.OnClickListener {

    private final BaseTestActivity activity;
    private final String testName;

    public ServerCheckClickListener(BaseTestActivity activity, String testName) {
        this.activity = activity;
        this.testName = testName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseTestActivity.getMessageHandlerOf(activity).removeMessages(activity.timeoutMessageId);
        activity.startTestActivity(testName);
    }
}
