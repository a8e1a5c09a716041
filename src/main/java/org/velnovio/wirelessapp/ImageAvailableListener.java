package org.velnovio.wirelessapp;

import android.media.ImageReader;

public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    @Override
    public void onImageAvailable(ImageReader reader) {
            CameraCapture.getBackgroundHandler(this.owner).post((Runnable) new CameraCapture.ImageSaver(reader.acquireNextImage()));
            CameraCapture.getBackgroundHandler(owner).post(new SaveImageTask(this));
    }

    public final CameraCapture owner;

    public ImageAvailableListener(CameraCapture owner) {
        this.owner = owner;
    }
}
