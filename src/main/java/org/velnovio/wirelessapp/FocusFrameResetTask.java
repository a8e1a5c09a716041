package org.velnovio.wirelessapp;

import android.view.View;

public class FocusFrameResetTask implements Runnable {
    public final FocusMoveListener listener;

    public FocusFrameResetTask(FocusMoveListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            CameraRecorder.getPreviewImage(listener.owner).setVisibility(View.INVISIBLE);
        }
        catch (ParserException2 ex) {
            // ignored
        }
    }
}
