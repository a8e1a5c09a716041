/*
 * Callback contract with start, stop, failure (code and message), JSON-message and completion
 * notifications.
 */
package org.velnovio.wirelessapp;

public interface StatusListener {

    public void onStart();

    public void onStop();

    public void onFailure(int error, String message);

    public void onMessage(String json);

    public void onComplete();

}
