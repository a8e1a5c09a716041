package org.velnovio.wirelessapp;

/**
 * Ends the running session when the user leaves through the Exit menu item.
 */
public class ExitHandler {

    private static ExitHandler instance;

    public static ExitHandler getInstance() {
        if (instance == null) {
            instance = new ExitHandler();
        }
        return instance;
    }

    public void release(ServiceLocator appState) {
        if (appState != null) {
            appState.release();
        }
    }
}
