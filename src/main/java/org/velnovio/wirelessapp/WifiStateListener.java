/*
 * Callback that receives a single boolean state when notified.
 */
package org.velnovio.wirelessapp;

public interface WifiStateListener {
    void onStateChanged(boolean state);
}
