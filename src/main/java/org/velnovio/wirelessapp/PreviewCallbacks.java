package org.velnovio.wirelessapp;

public interface PreviewCallbacks {

    default void onTimeout() {
    }

    default void onCallback() {
    }

    default void stop() {
    }
}
