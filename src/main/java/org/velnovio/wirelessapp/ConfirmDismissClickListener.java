package org.velnovio.wirelessapp;

import android.content.DialogInterface;

/**
 * Result alert button that accepts the result: closes the alert and moves on to the next test.
 */
public class ConfirmDismissClickListener implements DialogInterface.OnClickListener {

    protected final BaseTestActivity activity;
    protected final String testName;

    public ConfirmDismissClickListener(BaseTestActivity activity, String testName) {
        this.activity = activity;
        this.testName = testName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseTestActivity.getMessageHandlerOf(activity).removeMessages(activity.timeoutMessageId);
        BaseTestActivity.getMessageHandlerOf(activity).sendEmptyMessage(activity.timeoutMessageId);
    }
}
