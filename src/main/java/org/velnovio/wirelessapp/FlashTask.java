package org.velnovio.wirelessapp;

import android.app.Activity;
import android.widget.FrameLayout;

import org.velnovio.mobilediagnostics.R;

/**
 * The flash test's engine as SessionManager runs it for CameraFlashTestActivity: CallStateMonitor flashes
 * the torch in the screen's layout_frame and reports to the manager (0 with the number of flashes, 2 = no
 * flash, 256 = no camera).
 */
public class FlashTask implements PendingTask {

    private final Activity screen;
    private final SessionManager owner;
    private CallStateMonitor flash;

    public FlashTask(Activity screen, SessionManager owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public void start() {
        if (flash != null) {
            return;
        }
        flash = new CallStateMonitor((FrameLayout) screen.findViewById(R.id.layout_frame));
        flash.setCallback(owner);
        flash.openCamera();
        flash.probeDevice();
    }

    @Override
    public void pause() {
        if (flash != null) {
            flash.release();
            flash = null;
        }
    }
}
