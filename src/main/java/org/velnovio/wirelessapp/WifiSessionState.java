/*
 * Holds one process-wide set of session values for the wireless app: flags, counters, bounds,
 * strings, and the maps and lists of test items and configuration categories. Callers reach it
 * through getInstance, which creates the object on first use, and they can swap it with
 * setInstance or drop it with clearInstance. Nearly every member is a plain getter or setter over
 * one field, so a value written through one caller is seen by every other caller holding the
 * shared object. A few methods derive values. getAllItems and copyItems gather test items from the
 * two maps, getDisplayName and getFormattedDuration combine fields with outside sources, and
 * setSessionKey also forwards the key to DeviceChecks.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velnovio.wirelessapp.models.SummaryDisplayElement;

/**
 * Java serialization writes only the instance fields. The static instance reference below is not
 * written, so a copy read back has to be installed with setInstance before getInstance returns it.
 */
public class WifiSessionState implements Serializable {
    /**
     * Fixed stream version: a serialized copy reads back only while this value matches and the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private boolean visible = false;
    private boolean dirty;
    private boolean active;
    private boolean pending = false;
    private boolean selected = false;
    private boolean connected;
    private boolean cancelled = false;
    private boolean wifiEnabled;
    private boolean locationEnabled;
    private boolean paused = false;
    private boolean hiddenSsid;
    private boolean autoJoin;
    private boolean roaming;
    private boolean busy = false;
    private boolean encrypted;
    private boolean sticky = false;
    private boolean verified;
    private boolean online = false;
    private boolean ready = false;
    private boolean inRange = false;
    private int channelCount;
    private int signalLevel = 0;
    private int retryCount = 0;
    private long durationMillis = 0;
    private long receivedBytes = 0;
    private long lastUpdate = 0;
    private long totalBytes = 0;
    private long startTime;
    private float rssi = 0;
    /**
     * The max fields start at 100000 and the min fields at 0, so each pair spans a wide range
     * until a setter narrows it.
     */
    private float maxRssi = 100000;
    private float minSpeed = 0;
    private float threshold = 100;
    private float minRssi = 0;
    private float maxLatency = 100000;
    private float averageSpeed = 0;
    private float maxSpeed = 100000;
    /**
     * Starts as an empty category rather than null, so getDetail returns an object unless
     * setDetail(null) is called.
     */
    private AppConfig2.IssueCategory detail =
            new AppConfig2.IssueCategory();
    private String sessionKey;
    private String deviceModel;
    private String defaultName;
    /**
     * Public as well as reachable through setLabel and getLabel; both paths read and write the
     * same field.
     */
    public String label;
    private String domain = "";
    private String cipher = "";
    private String securityType;
    private String region;
    private String regionCode = "";
    private String ipAddress;
    private String keyword = StringDecryptor.indexOf("", -1);
    private String dnsServer;
    private String networkKey;
    private String hostname;
    private String brand = "";
    private String vendor;
    private String status = "";
    private String nickname = "";
    private String group = "";
    private String apiKey;
    private String ssid;
    private String serverUrl;
    private String suffix = "";
    private String description = "";
    public String endpoint = StringDecryptor.indexOf("", 6);
    private String lastError;
    /**
     * LinkedHashMap keeps options in insertion order. The field stays null until
     * setSelectedOptions is called.
     */
    private LinkedHashMap<String, Boolean> selectedOptions;
    private List<AppConfig2.IssueCategory> entries = new ArrayList<>();
    /**
     * Both maps hold raw ArrayList values per key, and the readers treat those values as TestItem
     * lists. Both stay null until their setters run.
     */
    private HashMap<String, ArrayList> savedNetworks;
    private HashMap<String, ArrayList> networkGroups;
    /**
     * Both maps start empty, so getParam and getHeader return null for a missing key instead of
     * throwing. They throw only if a setter stored null.
     */
    private HashMap<String, String> params = new HashMap<>();
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, TestItem> itemsByKey = new HashMap<>();
    private List<AppConfig2.PhysicalTest> tags = new ArrayList<>();
    public String note = "";
    private JsonObject payload;
    /**
     * Defaults to every enum constant in declaration order. getSummaryElements restores that
     * default whenever the field is null.
     */
    private SummaryDisplayElement[] summaryElements = SummaryDisplayElement.values();
    /**
     * Two slots, both zero, until setChannels replaces the array. Callers of getChannels receive
     * this same array, so writing into it changes the stored state.
     */
    private Integer[] channels = new Integer[]{0, 0};
    private String[] channelNames;
    private String[] aliases = new String[0];
    private String comment = "";
    private String code = StringDecryptor.indexOf("", 17);
    private boolean reportEnabled;
    private boolean enabled;
    private boolean supported = true;
    private int maxUptimeDays;
    private boolean skipAllowed;

    private ArrayList<DeviceInfo5> scanResults;

    /**
     * Shared object behind getInstance; null means the next getInstance call builds a fresh one
     * with all field defaults.
     */
    private static WifiSessionState instance = null;

    /**
     * Private, so outside code gets objects only through getInstance or by installing one with
     * setInstance.
     */
    private WifiSessionState() {
    }

    /**
     * Replaces the shared object with any caller-supplied one, including null. Later getInstance
     * calls return this object instead of building one.
     */
    public static void setInstance(WifiSessionState instance) {
        WifiSessionState.instance = instance;
    }

    /**
     * After this, the next getInstance creates a new object, so every field returns to its
     * declared default.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * separate objects.
     */
    public static synchronized WifiSessionState getInstance() {

        if (instance == null) {
            instance = new WifiSessionState();
        }
        return instance;
    }

    /** A short description of the session for the log. */
    public String describe() {
        // String concatenation prints unset fields as the text "null"; for example, before
        // setHostname runs this shows host=null.
        return "store=" + note + " host=" + hostname + " server=" + getDisplayName() + " product=" + keyword;
    }

    /** The session id the server gave at pairing (HomeSplashActivity2 keeps it with setTotalBytes). */
    public String getSessionId() {
        // Returns the decimal text of totalBytes. With the default 0 it returns "0", and after
        // setTotalBytes(42) it returns "42".
        return String.valueOf(totalBytes);
    }

    /** The device id sent to the server (Android id). */
    public String getDeviceId() {
        // Looked up through DeviceInfo3 with the application context on every call; this class
        // keeps no copy of the value.
        return DeviceInfo3.getInstance(WirelessApplication.getAppContext()).getDeviceIdentifier();
    }

    /** The account type the session runs for: the company of the store configuration. */
    public String getType() {
        // Returns the same field as getSessionKey, so setSessionKey changes both results.
        return sessionKey;
    }

    /** The categories of the store configuration. */
    public List<AppConfig2.IssueCategory> getItems() {
        // Returns the stored list itself, the same one getEntries returns, so adding to it changes
        // the session state.
        return entries;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The store configuration says the app supports this device (AppConfig2.deviceSupported). */
    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    /** Days of uptime after which the report asks for a restart (AppConfig2.lastRestartThresholdDays). */
    public int getMaxUptimeDays() {
        return maxUptimeDays;
    }

    public void setMaxUptimeDays(int maxUptimeDays) {
        this.maxUptimeDays = maxUptimeDays;
    }

    public boolean isSkipAllowed() {
        return skipAllowed;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike, so defaultName is used whenever the current
        // value from WirelessApplication2 is missing or blank.
        return TextUtils.isEmpty(WirelessApplication2.getCurrent()) ? defaultName : WirelessApplication2.getCurrent();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getFormattedDuration() {
        // Example: with startTime 10000 and durationMillis 4000, formatTime receives 6000. With
        // startTime 0 it receives the current clock minus 4000.
        long duration =getDurationMillis();
        long endTime = getStartTime();

        // Time up to the second stamp, or up to now while that stamp is unset
        return FileUtils2.DateUtils.formatTime(endTime != 0 ?
                endTime - duration : System.currentTimeMillis() - duration, StringDecryptor.indexOf("", 247));
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Integer[] getChannels() {
        return channels;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<TestItem> copyItems(String position) throws CloneNotSupportedException {
        // Clones each item in list order, so changing the copies leaves the stored items
        // untouched. A key with no list, or an empty list, yields a new empty list. If
        // savedNetworks itself is null, the lookup throws NullPointerException.
        List<TestItem> items = getSavedNetworksFor(position);
        if (items != null && !items.isEmpty()) {
            List<TestItem> allItems = new ArrayList<>();
            for (TestItem item : items) {
                allItems.add(item.clone());
            }
            return allItems;
        }
        return new ArrayList<>();
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isActive() {
        return active;
    }

    public String getHeader(String key) {
        // Missing keys give null. Lookups go through getHeaders, so they see whatever map
        // setHeaders last stored.
        return getHeaders().get(key);
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setTags(List<AppConfig2.PhysicalTest> tags) {
        this.tags = tags;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHiddenSsid() {
        return hiddenSsid;
    }

    public HashMap<String, ArrayList> getSavedNetworks() {
        return savedNetworks;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setMaxLatency(float maxLatency) {
        this.maxLatency = maxLatency;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getRegion() {
        return region;
    }

    public String getBrand() {
        return brand;
    }

    public String getVendor() {
        return vendor;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public ArrayList<TestItem> getSavedNetworksFor(String position) {
        // The raw ArrayList value is returned unchecked as a TestItem list. Calling this before
        // setSavedNetworks has stored a map throws NullPointerException.
        return getSavedNetworks().get(position);
    }

    public String getDnsServer() {
        return dnsServer;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public float getThreshold() {
        return threshold;
    }

    public String getHostname() {
        return hostname;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public AppConfig2.IssueCategory getDetail() {
        return detail;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public float getMinRssi() {
        return minRssi;
    }

    public String getApiKey() {
        return apiKey;
    }

    public JsonObject getPayload() {
        return payload;
    }

    public void setMaxRssi(float maxRssi) {
        this.maxRssi = maxRssi;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getParam(String key) {
        return getParams().get(key);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<AppConfig2.PhysicalTest> getTags() {
        return tags;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPending() {
        return pending;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public void setSavedNetworks(HashMap<String, ArrayList> savedNetworks) {
        this.savedNetworks = savedNetworks;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public String[] getAliases() {
        return aliases;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isInRange() {
        return inRange;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public LinkedHashMap<String, Boolean> getSelectedOptions() {
        return selectedOptions;
    }

    public SummaryDisplayElement[] getSummaryElements() {
        // Lets setSummaryElements(null) act as a reset: the next read refills the field with every
        // enum constant.
        if (summaryElements == null) {
            summaryElements = SummaryDisplayElement.values();
        }
        return summaryElements;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSelectedOptions(LinkedHashMap<String, Boolean> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }

    public boolean isAutoJoin() {
        return autoJoin;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSessionKey(String sessionKey) {
        // The key goes to DeviceChecks before it is stored here, so DeviceChecks already has the
        // new key while this field still holds the old one.
        DeviceChecks.setTarget(sessionKey);
        this.sessionKey = sessionKey;
    }

    public void setChannelNames(String[] channelNames) {
        this.channelNames = channelNames;
    }

    public void setHiddenSsid(boolean hiddenSsid) {
        this.hiddenSsid = hiddenSsid;
    }

    public void setMinRssi(float minRssi) {
        this.minRssi = minRssi;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ArrayList<TestItem> getNetworkGroupsFor(String position) {
        // Same rule as getSavedNetworksFor, but on networkGroups: it needs setNetworkGroups to
        // have stored a map first, or it throws NullPointerException.
        return getNetworkGroups().get(position);
    }

    public String getComment() {
        return comment;
    }

    /** The optimisation level the summary compares ("can be improved" rows): the code field nothing else read. */
    public String getOptimizationLevel() {
        return code;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field like the ones above. It
     * defaults to false and is serialized with them.
     */
    private boolean ranEnabled;

    /** Whether the account asks for a RAN number (AppConfig2.generateRan). */
    public boolean isRanEnabled() {
        return ranEnabled;
    }

    public void setRanEnabled(boolean ranEnabled) {
        this.ranEnabled = ranEnabled;
    }

    public void setNetworkGroups(HashMap<String, ArrayList> networkGroups) {
        this.networkGroups = networkGroups;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setAutoJoin(boolean autoJoin) {
        this.autoJoin = autoJoin;
    }

    public String getLastError() {
        return lastError;
    }

    public String getCipher() {
        return cipher;
    }

    public float getMaxRssi() {
        return maxRssi;
    }

    public ArrayList<DeviceInfo5> getScanResults() {
        return scanResults;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSecurityType() {
        return securityType;
    }

    public boolean isRoaming() {
        return roaming;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setDetail(AppConfig2.IssueCategory detail) {
        this.detail = detail;
    }

    public String getNickname() {
        return nickname;
    }

    public String getKeyword() {
        return keyword;
    }

    public HashMap<String, TestItem> getItemsByKey() {
        return itemsByKey;
    }

    public String getNetworkKey() {
        return networkKey;
    }

    public void setPayload(JsonObject payload) {
        this.payload = payload;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    public void setDnsServer(String dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setScanResults(ArrayList<DeviceInfo5> scanResults) {
        this.scanResults = scanResults;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String[] getChannelNames(Context context) {
        // The context argument is not used; the method returns the array stored by
        // setChannelNames, or null if none was set.
        return channelNames;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isReady() {
        return ready;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getDomain() {
        return domain;
    }

    public TestItem getItem(String key) {
        return getItemsByKey().get(key);
    }

    public void setRssi(float rssi) {
        this.rssi = rssi;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public HashMap<String, ArrayList> getNetworkGroups() {
        return networkGroups;
    }

    public boolean isOnline() {
        return online;
    }

    public float getRssi() {
        return rssi;
    }

    public String getNote() {
        return note;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    public String getStatus() {
        return status;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isBusy() {
        return busy;
    }

    public String getSuffix() {
        return suffix;
    }

    public List<AppConfig2.IssueCategory> getEntries() {
        return entries;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public void setEntries(List<AppConfig2.IssueCategory> entries) {
        this.entries = entries;
    }

    public void setChannels(Integer[] channels) {
        this.channels = channels;
    }

    public void setSummaryElements(SummaryDisplayElement[] elements) {
        this.summaryElements = elements;
    }

    public boolean isPaused() {
        return paused;
    }

    public List<TestItem> getAllItems() {
        // Gathers every item from networkGroups first, then from savedNetworks, skipping a map
        // that is null. HashMap iteration leaves the key order within each map unfixed. An item
        // present in both maps appears twice.
        List<TestItem> allItems = new ArrayList<>();

        HashMap<String, ArrayList> networkGroups = getNetworkGroups();
        if (networkGroups != null) {
            // addAll throws NullPointerException if any key maps to a null list.
            for (Map.Entry<String, ArrayList> entry : networkGroups.entrySet()) {
                allItems.addAll(entry.getValue());
            }
        }

        HashMap<String, ArrayList> savedNetworks = getSavedNetworks();
        // Saved-network items always come after all group items in the result.
        if (savedNetworks != null) {
            for (Map.Entry<String, ArrayList> entry : savedNetworks.entrySet()) {
                allItems.addAll(entry.getValue());
            }
        }

        return allItems;
    }

    public boolean isDirty() {
        return dirty;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * The value stored here is what getSessionId turns into text.
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public float getMaxLatency() {
        return maxLatency;
    }

    public String getGroup() {
        return group;
    }

    public void setNetworkKey(String networkKey) {
        this.networkKey = networkKey;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Stored as given; no check ties it to totalBytes.
     */
    public void setReceivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

}
