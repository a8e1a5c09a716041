package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiEventManager {

    public static final String TAG_PRIMARY = "";
    public static final String TAG_SECONDARY = "";
    public static final String TAG_TERTIARY = "";

    private static WifiEventManager instance;
    private int maxAttempts = 5;
    private ArrayList<ScheduledItem> nearbyNetworks = new ArrayList<>();
    private ArrayList<ScheduledItem> savedNetworks = new ArrayList<ScheduledItem>();
    private ArrayList<ScheduledItem> trustedNetworks = new ArrayList<ScheduledItem>();
    private ArrayList<ScheduledItem> ignoredNetworks = new ArrayList<ScheduledItem>();
    private Map<Integer, List<NetworkRecord>> callbacks = new HashMap<>();
    public EventSink listener;
    private String deviceName;
    private boolean active;

    public IntentFilter intentFilter;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(StringDecoder.indexOf("", 3))) {
                boolean security = intent.getBooleanExtra(StringDecoder.indexOf("", 3), false);
                DeviceUtils.log(StringCodec.startsWith(817, ""), StringCodec.startsWith(100, "") + security, null, 4);
                String name = intent.getStringExtra(StringCodec.startsWith(5, ""));
                int main = intent.getIntExtra(StringCodec.startsWith(1023, ""), -1);
                int complement = intent.getIntExtra(StringCodec.startsWith(122, ""), -1);
                LabeledItem item;
                if (main != -1 || complement != -1) {
                    // a numeric value arrived: report it instead of the plain state
                    item = new LabeledItem();
                    item.setLevel(16);
                    if (main > -1) {
                        item.setName(StringCodec.startsWith(1161, "") + main);
                    } else if (complement > -1) {
                        item.setName(StringDecoder.indexOf("", 218) + complement);
                    }
                } else {
                    if (security) {
                        item = new LabeledItem();
                        item.setLevel(0);
                        item.setName(StringCodec.startsWith(3969, ""));
                        item.setLabel2(name);
                    } else {
                        item = new LabeledItem();
                        item.setLevel(1);
                        item.setName(StringCodec.startsWith(3, ""));
                        item.setLabel2(name);
                    }
                }
                listener.onStatusChanged(item);
            } else if (intent.getAction().equalsIgnoreCase(StringDecoder.indexOf("", 561))) {
                boolean security = intent.getBooleanExtra(StringDecoder.indexOf("", 109), false);
                DeviceUtils.log(StringCodec.startsWith(6, ""), StringCodec.startsWith(225, "") + security, null, 4);
                String name = intent.getStringExtra(StringCodec.startsWith(4, ""));
                LabeledItem item = null;
                if (security) {
                    item = new LabeledItem();
                    item.setLevel(0);
                    item.setName(StringCodec.startsWith(11, ""));
                    item.setLabel2(name);

                } else {
                    item = new LabeledItem();
                    item.setLevel(1);
                    item.setName(StringDecoder.indexOf("", 61));
                    item.setLabel2(name);
                }
                listener.onStatusChanged(item);
            } else if (intent.getAction().equalsIgnoreCase(StringDecoder.indexOf("", 136))) {
                boolean security = intent.getBooleanExtra(StringCodec.startsWith(423, ""), false);
                DeviceUtils.log(StringCodec.startsWith(63, ""), StringDecoder.indexOf("", -53) + security, null, 4);
                String name = intent.getStringExtra(StringDecoder.indexOf("", 134));
                LabeledItem item = null;
                if (security) {
                    item = new LabeledItem();
                    item.setLevel(0);
                    item.setName(StringCodec.startsWith(40, ""));
                    item.setLabel2(name);

                } else {
                    item = new LabeledItem();
                    item.setLevel(1);
                    item.setName(StringCodec.startsWith(6, ""));
                    item.setLabel2(name);
                }
                listener.onStatusChanged(item);

            }

        }
    };


    private WifiEventManager() {
    }

    private final void setActive(boolean active) {
        this.active = active;
    }

    public static WifiEventManager getInstance() {
        if (instance == null) {
            instance = new WifiEventManager();

        }
        return instance;
    }

    public void setNearbyNetworks(ArrayList<ScheduledItem> nearbyNetworks) {
        this.nearbyNetworks = nearbyNetworks;
    }

    public void setIgnoredNetworks(ArrayList<ScheduledItem> ignoredNetworks) {
        this.ignoredNetworks = ignoredNetworks;
    }

    public void setTrustedNetworks(ArrayList<ScheduledItem> trustedNetworks) {
        this.trustedNetworks = trustedNetworks;
    }

    public void setCallbacks(Map<Integer, List<NetworkRecord>> callbacks) {
        this.callbacks = callbacks;
    }

    public void startListening() {

        intentFilter = new IntentFilter();
        intentFilter.addAction(StringCodec.startsWith(5, ""));
        WirelessApplication.getAppContext().registerReceiver(receiver, intentFilter);
        WirelessServiceStarter starter = new WirelessServiceStarter();
        starter.start(WirelessApplication.getAppContext(), false, true, true);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setListener(EventSink listener) {
        this.listener = listener;
    }

    public void startMonitoring(boolean active) {
        setActive(active);
        startListening();
    }

    public ArrayList<ScheduledItem> getIgnoredNetworks() {
        return ignoredNetworks;
    }

    public Map<Integer, List<NetworkRecord>> getCallbacks() {
        return callbacks;
    }

    public ArrayList<ScheduledItem> getTrustedNetworks() {
        return trustedNetworks;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public ArrayList<ScheduledItem> getNearbyNetworks() {
        return nearbyNetworks;
    }

    public void setSavedNetworks(ArrayList<ScheduledItem> savedNetworks) {
        this.savedNetworks = savedNetworks;
    }

    public boolean isActive() {
        return active;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public void startDiscovery() {

        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.indexOf("", 4));
        WirelessApplication.getAppContext().registerReceiver(receiver, intentFilter);
        WirelessServiceStarter starter = new WirelessServiceStarter();
        starter.start(WirelessApplication.getAppContext(), true, true, false);
    }

    public void startDiscoveryWith(boolean isMain, boolean isTile) {

        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.indexOf("", -70));

        intentFilter.addAction(StringDecoder.indexOf("", 54));

        WirelessApplication.getAppContext().registerReceiver(receiver, intentFilter);

        // the same starter is run once with the flag set and once without
        WirelessServiceStarter starter = new WirelessServiceStarter();
        starter.setTag(deviceName);
        starter.start(WirelessApplication.getAppContext(), true, isMain, isTile);
        starter.start(WirelessApplication.getAppContext(), false, isMain, isTile);
    }

    public ArrayList<ScheduledItem> getSavedNetworks() {
        return savedNetworks;
    }
}
