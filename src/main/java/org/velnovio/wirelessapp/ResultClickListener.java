/*
 * Handles the accept button. For three resultValue keys it records the test as passed and finishes
 * the activity. For any other key it hides both buttons, picks a result string from resultValue,
 * checks the entered digits again for the digit-entry keys, and sends the outcome to
 * processResultSafely. An InternalException ends the click with no further action.
 */
package org.velnovio.wirelessapp;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    private final ManualTestResultActivity activity;

    ResultClickListener(ManualTestResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            if (!activity.resultValue.equalsIgnoreCase(TextCodec.indexOf("", 39)) &&
                    !activity.resultValue.equalsIgnoreCase(TextCodec.indexOf("", 689)) &&
                    !activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(4, ""))) {

                activity.acceptButton.setVisibility(View.GONE);
                activity.cancelButton.setVisibility(View.GONE);
                // Default outcome. The block below replaces it for three keys.
                String result = StringCodec.startsWith(3213, "");
                if (activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(793, "")) ||
                        activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(5, "")) ||
                        activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(3, ""))) {
                    result = StringCodec.startsWith(3, "");
                }

                // The digits are checked here as in numberWatcher, because the accept button takes
                // on the retry role in digit-entry mode.
                if (activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(1755, "")) ||
                        activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(6, "")) ||
                        activity.resultValue.equalsIgnoreCase(TextCodec.indexOf("", -75))) {

                    StringBuilder enterNum = new StringBuilder();
                    String expected;
                    if (activity.resultValue.equalsIgnoreCase(StringCodec.startsWith(55, ""))) {
                        enterNum.append(activity.secondSelectNum.getSelectedNumber());
                        expected = WifiSessionState.getInstance().getGroup();
                    } else {
                        enterNum.append(activity.firstSelectNum.getSelectedNumber());
                        enterNum.append(activity.secondSelectNum.getSelectedNumber());
                        enterNum.append(activity.thirdSelectNum.getSelectedNumber());
                        expected = WifiSessionState.getInstance().getSuffix();
                    }

                    if (enterNum.toString().equalsIgnoreCase(expected)) {
                        result = StringCodec.startsWith(51, "");
                    } else {
                        // The same one-retry rule as in numberWatcher: the first mismatch for a
                        // key whose flag is false sets the flag and gives a retry result.
                        if(DeviceStatusHelper.defaultFlags.containsKey(activity.resultValue)) {
                            if(!DeviceStatusHelper.defaultFlags.get(activity.resultValue)) {
                                DeviceStatusHelper.defaultFlags.put(activity.resultValue, true);
                                result = TextCodec.indexOf("", 81);
                            }
                            else
                                result = StringCodec.startsWith(275, "");
                        }
                        else
                            result = TextCodec.indexOf("", 93);
                    }
                }

                // Called for every key outside the completion branch, so each such click produces
                // exactly one outcome.
                activity.processResultSafely(activity.resultValue, result, false, activity);
            } else {
                activity.completeTest(activity.resultValue);
                activity.finish();
            }
        } catch (InternalException ignored) {}
    }
}
