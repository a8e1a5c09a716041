package org.velnovio.wirelessapp;

import java.util.List;

/**
 * What the IMEI capture (screen capture and text recognition, or a shared picture) reports to the
 * screen that asked for it.
 */
public interface CaptureCallback {

    enum AlertType {
        TIMEOUT,
        FOUND,
        ERROR,
        COMPLETED,
        BUSY
    }

    enum Result {
        COMPLETED,
        STOPPED
    }

    void onResult(AlertType alertType, List<String> imeis);

    void onError(String error);

    default void onCaptureFinished(Result result, List<String> imeis) {
    }

    default void onImeiReceived(String imei) {
    }

    default void show(String message) {
    }
}
