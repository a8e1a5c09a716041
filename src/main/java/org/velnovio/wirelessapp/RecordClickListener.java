/*
 * Toggles recording on each button press, using the activity's recording flag as the only state.
 * The first press sets the flag, calls scheduleRefresh, shows a toast and swaps the button
 * background. A press while recording calls scheduleRetry and hides the button.
 */
package org.velnovio.wirelessapp;

import android.view.View;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class RecordClickListener implements View.OnClickListener {

    public final CameraRecordActivity activity;

    public RecordClickListener(CameraRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CameraRecordActivity.isRecording(activity)) {
            SessionManager.getInstance(activity).scheduleRetry();
            // The flag stays true until the activity's onResume resets it and re-enables the
            // button.
            CameraRecordActivity.getRecordButton(activity).setVisibility(View.GONE);
        }
        else
        {
            CameraRecordActivity.setRecording(activity, true);

            SessionManager.getInstance(activity).scheduleRefresh();
            Toast.makeText(activity,activity.getResources().getString(R.string.recording), 6000).show();
            CameraRecordActivity.getRecordButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.button_camera_click));
        }
    }
}
