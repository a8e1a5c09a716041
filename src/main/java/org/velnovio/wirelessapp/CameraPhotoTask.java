package org.velnovio.wirelessapp;

import android.app.Activity;
import android.view.ViewGroup;

import org.velnovio.mobilediagnostics.R;

/**
 * The photo test's engine as SessionManager runs it for CameraPictureActivity: the camera API that
 * CameraUtils.createCameraApi() gives, shown in the screen's camera_preview frame and reporting to the manager.
 */
public class CameraPhotoTask implements PendingTask {

    private final Activity screen;
    private final SessionManager owner;
    private MenuView camera;

    public CameraPhotoTask(Activity screen, SessionManager owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public void start() {
        if (camera != null) {
            return;
        }
        camera = CameraUtils.createCameraApi();
        camera.bind(owner);
        camera.addItem(SessionManager.getMode(owner), 0, (ViewGroup) screen.findViewById(R.id.camera_preview));
    }

    @Override
    public void pause() {
        if (camera != null) {
            camera.clear();
            camera = null;
        }
    }
}
