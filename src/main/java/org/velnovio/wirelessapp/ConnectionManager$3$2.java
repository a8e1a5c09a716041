package org.velnovio.wirelessapp;

import android.view.View;

public class ConnectionManager$3$2 implements Runnable {
    @Override
    public void run() {
        try {
            // If ValidationException7 is thrown while hiding the frame, it is swallowed and the
            // frame keeps its current visibility.
            ConnectionManager.getFocusFrame(focusCallback.manager).setVisibility(View.INVISIBLE);
        } catch (ValidationException7 ignored) {

        }
    }

    public final ConnectionManager$3 focusCallback;
    public ConnectionManager$3$2(ConnectionManager$3 callback) {
        focusCallback = callback;
    }
}
