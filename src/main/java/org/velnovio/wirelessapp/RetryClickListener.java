/*
 * Handles the cancel button. It hides both buttons, chooses an outcome from resultValue and
 * defaultFlags, and passes it to processResultSafely.
 */
package org.velnovio.wirelessapp;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final ManualTestResultActivity activity;
    RetryClickListener(ManualTestResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.acceptButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);

        String retry = StringCodec.startsWith(-71, "");
        if (activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(4, "")) ||
                activity.resultValue.equalsIgnoreCase(TextCodec.indexOf("", 66)) ||
                activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(3, "")))
            retry = StringCodec.startsWith(529, "");
        // If this key's retry is still unused, it is marked as used and the retry outcome replaces
        // the failure.
        if(DeviceStatusHelper.defaultFlags.containsKey(activity.resultValue)) {
            if (!DeviceStatusHelper.defaultFlags.get(activity.resultValue)) {
                DeviceStatusHelper.defaultFlags.put(activity.resultValue, true);
                retry = TextCodec.indexOf("", 191);
            }
        }
        activity.processResultSafely(activity.resultValue, retry, false, activity);
    }
}
