package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import org.velnovio.onediaglib.R;

public class FocusMoveListener implements android.hardware.Camera.AutoFocusMoveCallback {
    public final CameraRecorder owner;

    public FocusMoveListener(CameraRecorder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        final String TAG = CameraRecorder.getLogTag();

        DeviceUtils.log(TAG, StringLookup.indexOf("", 5), null, Log.DEBUG);
        if (start) {
            DeviceUtils.log(TAG, StringDecoder.startsWith(1121, ""), null, Log.DEBUG);
            CameraRecorder.getPreviewImage(owner).setBackgroundResource(R.drawable.auto_focus_frame_invi);
            CameraRecorder.getZoomLabel(owner).setVisibility(View.INVISIBLE);
        }
        else {
            DeviceUtils.log(TAG, StringDecoder.startsWith(57, ""), null, Log.DEBUG);
            CameraRecorder.getPreviewImage(owner).setBackgroundResource(R.drawable.auto_frame_failed);

            Handler handler = new Handler();
            // Hide the focus frame after 2 seconds.
            handler.postDelayed(new FocusFrameResetTask(this), 2000);
        }
    }
}
