package org.velnovio.wirelessapp;

public interface AuthCallback {
    void onStateChanged(Object object);
}
