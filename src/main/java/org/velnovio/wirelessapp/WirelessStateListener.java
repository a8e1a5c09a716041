package org.velnovio.wirelessapp;

/**
 * Each callback receives the CallController involved, on top of ResultCallback3's methods.
 */
public interface WirelessStateListener extends ResultCallback3 {
    void onConnect(CallController cc);
    void onDisconnect(CallController cc);
    void onUpdate(CallController cc);
}
