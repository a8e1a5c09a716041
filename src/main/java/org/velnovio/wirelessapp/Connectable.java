package org.velnovio.wirelessapp;

public interface Connectable extends PreviewCallbacks {

    default void onConnected() {
    }
}
