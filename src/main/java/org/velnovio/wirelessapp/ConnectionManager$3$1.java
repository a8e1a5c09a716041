package org.velnovio.wirelessapp;

/**
 * Posted by the autofocus callback, it clears the manager's stored focus runnable first and then
 * starts autofocus again.
 */
public class ConnectionManager$3$1 implements Runnable {
    @Override
    public void run() {
        ConnectionManager.setFocusRunnable(focusCallback.manager, null);
        ConnectionManager.startAutoFocus(focusCallback.manager);
    }

    public final ConnectionManager$3 focusCallback;
    public ConnectionManager$3$1(ConnectionManager$3 callback) {
        focusCallback = callback;
    }
}
