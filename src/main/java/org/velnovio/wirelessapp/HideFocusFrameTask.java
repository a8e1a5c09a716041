package org.velnovio.wirelessapp;

import android.view.View;

public class HideFocusFrameTask implements Runnable {
    public final FocusMoveListener2 listener;

    public HideFocusFrameTask(FocusMoveListener2 listener) {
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
