package org.velnovio.wirelessapp;

public interface Listener {

    void onValue(float progress);

    void onMessage(String message);

    void onDone();

    void onTime(long time);
}
