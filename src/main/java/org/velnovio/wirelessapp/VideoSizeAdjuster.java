/*
 * Once the player is prepared, stretches the video view along one axis so the video keeps its own
 * aspect ratio instead of the view's.
 */
package org.velnovio.wirelessapp;

import android.media.MediaPlayer;

public class VideoSizeAdjuster implements MediaPlayer.OnPreparedListener {
    private final CameraResultActivity activity;

    public VideoSizeAdjuster (final CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared (android.media.MediaPlayer mp) {
        try {
            float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
            float screenProportion = (float) CameraResultActivity.getVideoView(this.activity).getWidth() / (float) CameraResultActivity.getVideoView(this.activity).getHeight();
            // For example, a 1920x1080 video (1.78) in a 1080x1920 view (0.56) gives 3.16, so
            // width is scaled by 3.16. A 720x1280 video in a square view gives 0.56, so height is
            // scaled by 1.78.
            float scaleFactor = videoProportion / screenProportion;

            if (scaleFactor >= 1.0F) {
                CameraResultActivity.getVideoView(this.activity).setScaleX(scaleFactor);

            } else {
                CameraResultActivity.getVideoView(this.activity).setScaleY(1.0F / scaleFactor);
            }
        } catch (PermissionException ex) {

        }
    }
}
