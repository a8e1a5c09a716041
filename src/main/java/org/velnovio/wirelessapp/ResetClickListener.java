/*
 * Handles the retest button. It hides all three buttons and deletes the captured file's folder
 * when a path exists. Instead of recording a result, it then calls openReport.
 */
package org.velnovio.wirelessapp;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    private final CameraResultActivity activity;

    public ResetClickListener(final CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CameraResultActivity.getAcceptButton(activity).setVisibility(View.GONE);
        CameraResultActivity.getCancelButton(activity).setVisibility(View.GONE);
        CameraResultActivity.getRetestButton(activity).setVisibility(View.GONE);
        if(CameraResultActivity.getImagePath(activity) != null) {
            CameraResultActivity.deleteParentSafely(activity, CameraResultActivity.getImagePath(activity));
        }
        activity.openReport();
    }
}
