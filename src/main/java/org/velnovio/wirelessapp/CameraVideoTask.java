package org.velnovio.wirelessapp;

import android.app.Activity;
import android.widget.FrameLayout;

import org.velnovio.mobilediagnostics.R;

/**
 * The video test's engine as SessionManager runs it for CameraRecordActivity: the recorder that
 * CameraUtils.createCameraWrapper() gives, shown in the screen's camera_preview frame and reporting to the
 * manager.
 */
public class CameraVideoTask implements PendingTask {

    private final Activity screen;
    private final SessionManager owner;
    private DiagnosticListener recorder;

    public CameraVideoTask(Activity screen, SessionManager owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public void start() {
        if (recorder != null) {
            recorder.resume();
            return;
        }
        recorder = CameraUtils.createCameraWrapper();
        recorder.setEventSink(owner);
        recorder.show(SessionManager.getMode(owner), 1, (FrameLayout) screen.findViewById(R.id.camera_preview));
    }

    @Override
    public void stop() {
        if (recorder != null) {
            recorder.cancel();
            recorder = null;
        }
    }

    @Override
    public void pause() {
        if (recorder != null) {
            recorder.pause();
        }
    }

    @Override
    public void detach(SessionManager owner) {
        stop();
    }

    @Override
    public void release(SessionManager owner) {
        stop();
    }
}
