package org.velnovio.wirelessapp;

import android.view.View;

/**
 * "Fail" in the suggestion pop-up: closes it and moves on to the next test through the screen's timeout message.
 */
public class DelayedSendClickListener implements View.OnClickListener {

    private final BaseTestActivity activity;
    private final String testName;

    public DelayedSendClickListener(BaseTestActivity activity, String testName) {
        this.activity = activity;
        this.testName = testName;
    }

    @Override
    public void onClick(View view) {
        BaseTestActivity.getMessageHandlerOf(activity).removeMessages(activity.timeoutMessageId);
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        BaseTestActivity.getMessageHandlerOf(activity).sendEmptyMessage(activity.timeoutMessageId);
    }
}
