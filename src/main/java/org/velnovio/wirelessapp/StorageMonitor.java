package org.velnovio.wirelessapp;

import android.nfc.NfcAdapter;

/**
 * State of the device's NFC radio (the base of NfcForegroundController; used for the NFC settings checks).
 */
public class StorageMonitor {

    private NfcAdapter nfcAdapter() {
        return WirelessApplication.getAppContext() == null ? null
                : NfcAdapter.getDefaultAdapter(WirelessApplication.getAppContext());
    }

    /** The device has NFC. */
    public boolean isAvailable() {
        return nfcAdapter() != null;
    }

    public boolean isSupported() {
        return isAvailable();
    }

    /** NFC is switched on. */
    public boolean isEnabled() {
        NfcAdapter adapter = nfcAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isMounted() {
        return isEnabled();
    }
}
