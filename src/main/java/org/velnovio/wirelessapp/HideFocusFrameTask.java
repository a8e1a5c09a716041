package org.velnovio.wirelessapp;

import android.view.View;

public class HideFocusFrameTask implements Runnable {
    public final FocusMoveListener listener;

    public HideFocusFrameTask(FocusMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            CameraController2.getImageView(listener.controller).setVisibility(View.INVISIBLE);
        } catch (ApiException e) {
            // ignore
        }
    }
}
