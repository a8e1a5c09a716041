package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import org.velnovio.onediaglib.R;

/**
 * Handles each autofocus result for the manager. It records focus state 108, logs the outcome and
 * updates the focus frame. When a focus check is pending and the manager is neither stopped nor
 * lacking a running preview, it marks the check done and finishes the test. Otherwise, if
 * autofocus is enabled and the camera's focus mode matches the expected mode, it stops autofocus
 * and schedules a restart three seconds later. Any exception is logged at ERROR level and
 * swallowed, so a failure here never reaches the camera.
 */
public class ConnectionManager$3 implements Camera.AutoFocusCallback {
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        try {
            ConnectionManager.setFocusState(manager, 108);
            ConnectionManager.logEvent(manager,
                    StringDecryptor.indexOf("tr\\kkoGm`qv", 33 * 59),
                    Boolean.toString(success),
                    StringDecryptor.indexOf("kF}}eMcn{|Sp~\u007fvtu|", 552 / 82));

            showFocusFrame(success);

            if (ConnectionManager.isFocusCheckPending(manager)
                    && !ConnectionManager.isStopped(manager)
                    && ConnectionManager.isPreviewRunning(manager)) {
                // The check is marked done before finishTest, and the return skips the restart, so
                // no further focus cycle is scheduled from this callback.
                ConnectionManager.setFocusChecked(manager, true);
                ConnectionManager.finishTest(manager, StringDecryptor.indexOf("\u0017' $?u", 71));
                return;
            }

            // Parameters are read fresh on every callback, so the mode comparison uses the
            // camera's current focus mode.
            Camera.Parameters p = ConnectionManager.getCamera(manager).getParameters();
            if (ConnectionManager.isAutoFocusEnabled(manager)
                    && p.getFocusMode().equalsIgnoreCase(
                    StringDecryptor.indexOf("qdf|", 100 - 52))) {
                ConnectionManager.stopAutoFocus(manager);

                // Restart the focus after three seconds.
                ConnectionManager.setFocusRunnable(manager, new ConnectionManager$3$1(this));
                ConnectionManager.getHandler().postDelayed(
                        ConnectionManager.getFocusRunnable(manager), 3000);
            }
        } catch (Exception e) {
            DeviceUtils.log(ConnectionManager.getTag(), StringDecryptor.indexOf("Uc`|f5\u007fy8vtZiiqYobwp", -11+27), e, Log.ERROR);
         }
    }

    /**
     * On success it sets the frame's background without changing its visibility; on failure it
     * sets the failed drawable and shows the frame. Either way the focus view is hidden. new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    private final void showFocusFrame(boolean success) {
        if (success) {
            ConnectionManager.getFocusFrame(manager).setBackgroundResource(R.drawable.auto_focus_frame_invi);
        } else {
            ConnectionManager.getFocusFrame(manager).setBackgroundResource(R.drawable.auto_frame_failed);
            ConnectionManager.getFocusFrame(manager).setVisibility(View.VISIBLE);
        }
        ConnectionManager.getFocusView(manager).setVisibility(View.INVISIBLE);

        // Make focus frame invisible after 2 seconds
        new Handler().postDelayed(new ConnectionManager$3$2(this), 2000);
    }

    public final ConnectionManager manager;
    public ConnectionManager$3(ConnectionManager manager) {
        this.manager = manager;
    }
}
