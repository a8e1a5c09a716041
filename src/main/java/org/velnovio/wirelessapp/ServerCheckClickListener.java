package org.velnovio.wirelessapp;

import android.content.DialogInterface;

/**
 * Result alert button that runs the test again.
 */
public class ServerCheckClickListener extends ConfirmDismissClickListener {

    public ServerCheckClickListener(BaseTestActivity activity, String testName) {
        super(activity, testName);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseTestActivity.getMessageHandlerOf(activity).removeMessages(activity.timeoutMessageId);
        activity.startTestActivity(testName);
    }
}
