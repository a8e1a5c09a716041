package org.velnovio.wirelessapp;

/**
 * Each callback receives the CallDetector involved, on top of ResultCallback3's methods.
 */
public interface WirelessStateListener extends ResultCallback3 {
    void onConnect(CallDetector cc);
    void onDisconnect(CallDetector cc);
    void onUpdate(CallDetector cc);
}
