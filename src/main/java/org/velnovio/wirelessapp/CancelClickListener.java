/*
 * Handles the "no" answer on the camera result screen. It hides all three buttons, deletes the
 * folder holding the captured file when a path exists, and reports the test type with a result
 * code different from the accept listener's through processResult.
 */
package org.velnovio.wirelessapp;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    private final CameraResultActivity activity;

    public CancelClickListener(final CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraResultActivity.getAcceptButton(activity).setVisibility(View.GONE);
        CameraResultActivity.getCancelButton(activity).setVisibility(View.GONE);
        CameraResultActivity.getRetestButton(activity).setVisibility(View.GONE);
        String result = StringDecoder.decode(19, "");
        if(CameraResultActivity.getImagePath(activity) != null) {
            CameraResultActivity.deleteParentSafely(activity, CameraResultActivity.getImagePath(activity));
        }
        activity.processResult(CameraResultActivity.getTestType(activity), result, false, true, activity);
    }
}
