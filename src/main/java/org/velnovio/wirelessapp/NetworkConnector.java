package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins the Wi-Fi network of a scan result with the given key.
 */
public class NetworkConnector {

    public static boolean connect(Context context, WifiManager wifiManager, ScanResult network, String key, int priority) {
        if (wifiManager == null || network == null) {
            return false;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + network.SSID + "\"";
        config.priority = priority;
        String capabilities = network.capabilities == null ? "" : network.capabilities;
        if (capabilities.contains("WPA")) {
            config.preSharedKey = "\"" + key + "\"";
        } else if (capabilities.contains("WEP")) {
            config.wepKeys[0] = "\"" + key + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1) {
            return false;
        }
        wifiManager.disconnect();
        return wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }
}
