package org.velnovio.wirelessapp;

import android.widget.FrameLayout;

/**
 * Gives the passed layout params the preview's current width and height, then adds the overlay to
 * the container using them. View sizes stay 0 until layout has happened, so the overlay gets
 * whatever size the preview has when run() executes.
 */
public class ConnectionManager$6 implements Runnable {
    @Override
    public void run() {
        FrameLayout.LayoutParams params = layoutParams;
        params.width = ConnectionManager.getPreview(manager).getWidth();
        params.height = ConnectionManager.getPreview(manager).getHeight();
        ConnectionManager.getContainer(manager).addView(
                ConnectionManager.getOverlay(manager), layoutParams);
    }

    public final ConnectionManager manager;
    public final FrameLayout.LayoutParams layoutParams;
    public ConnectionManager$6(ConnectionManager option, FrameLayout.LayoutParams params) {
        this.manager = option;
        this.layoutParams = params;
    }
}
