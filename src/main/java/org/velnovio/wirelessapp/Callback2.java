package org.velnovio.wirelessapp;

public interface Callback2 {
    public void onStart();
    public void onStop();
    public void onError(int errorCode, String errorMessage);
    public void onPause();
    public void onResume();
}
