/*
 * Holds one app-wide object that carries the state of a device test session: maps of TestItem
 * results, answer flags and check selections, battery details, notes, queued events and the
 * WifiSessionState. getInstance() builds it lazily; the private constructor creates the hardware
 * controllers, device info and preferences that later calls rely on. Other methods store the
 * session as JSON in SharedPreferences, start background services by Intent, send installed apps
 * to a remote check through Retrofit, read an XML asset into the session state and static activity
 * flags, and gzip strings. Many public methods are aliases over the same few fields, so writing
 * through one name changes what several others return.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.velnovio.wirelessapp.models.AbortReasons;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class is used across the app for sharing data and also some configuration state
 */
public class ServiceLocator extends WirelessApplication implements Scrollable {

    /**
     * The single shared object, built on the first getInstance() call. release() and
     * getInstance(true) set it back to null, so the next call builds a new one.
     */
    private static ServiceLocator instance = null;

    /**
     * Delegates straight to UploadWorker.enqueueWork() and reads none of this object's state.
     */
    public void enqueueUpload() {
        UploadWorker.enqueueWork();
    }

    /**
     * Saves the given session state to Shared Preferences for later reuse
     * Uses GSON conversion to JSON string for persistent storage
     * @param sessionState
     */
    public void saveSession(WifiSessionState sessionState) {

        // prefs is set only in the constructor, so this relies on the object having been built
        // through getInstance().
        SharedPreferences.Editor editor  = prefs.edit();
        editor.putString(StringDecoder.startsWith(4, ""), new Gson().toJson(sessionState));
        // commit() writes synchronously on the calling thread; its boolean success result is not
        // checked.
        editor.commit();

    }

    /**
     * Gets the current session state
     * @return the session state
     */
    public WifiSessionState getSessionState() {
        // The constructor already fills this field from WifiSessionState.getInstance(), so
        // preferences are read only when that call gave null.
        if (sessionState != null) {
            return sessionState;
        }
        // The empty-string default means a missing key and a stored empty string both take the
        // default-session branch.
        final String sessionJSON = prefs.getString(StringDecoder.startsWith(73, ""),"");
        if ("".equalsIgnoreCase(sessionJSON)) {
            // No saved session info.  Use the current instance

            sessionState = WifiSessionState.getInstance();
            // Records that no saved JSON was found and the shared WifiSessionState instance is
            // used instead.
            usingDefaultSession = true;
        } else
        {
            // Convert JSON string to WifiSessionState
            sessionState = getInstance().parseJson(sessionJSON,new TypeToken<WifiSessionState>() {}.getType());
        }
        // parseJson returns null on bad JSON, so null can be cached and returned here; the next
        // call then reads preferences again.
        return sessionState;
    }

    /**
     * Converts a JSON string to an object of the given type
     * @return the object, or null if the conversion failed
     */
    public <T> T parseJson(String json, Type type) {
        // Any Exception thrown during conversion is logged and turned into null, so every caller
        // must handle a null result. Gson also yields null for empty input.
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.e(StringDecoder.startsWith(33, ""), StringDecryptor.indexOf("", -52) + e.getMessage());
            return null;
        }
    }

    /**
     * Records the start time and starts the upload service
     */
    public void startUploadService(boolean cleanup) {
        // Uses WifiSessionState.getInstance() rather than the cached field, so the start time
        // lands on whatever instance that returns at call time.
        WifiSessionState sessionState = WifiSessionState.getInstance();
        sessionState.setStartTime(System.currentTimeMillis());
        // The service gets three extras under keys from the string helpers: a fixed false, the
        // cleanup flag and an empty string.
        Intent intent = new Intent(getAppContext(), WirelessUploadService.class);
        intent.putExtra(StringDecryptor.indexOf("", 2337), false);
        intent.putExtra(StringDecoder.startsWith(-31, ""), cleanup);
        intent.putExtra(StringDecryptor.indexOf("", 20), "");

        getAppContext().startService(intent);
    }

    /**
     * Starts the same service as 'startUploadService', without any extras
     */
    public void startUploadNow() {
        WifiSessionState sessionState = WifiSessionState.getInstance();
        // Passes the current time in milliseconds to setReceivedBytes and sets the result tag
        // before the service starts.
        sessionState.setReceivedBytes(System.currentTimeMillis());
        getInstance().setResultTag(StringDecryptor.indexOf("", 2));
        Intent intent = new Intent(getAppContext(), WirelessUploadService.class);
        // This Intent carries no extras, so the service sees none of the keys that
        // startUploadService adds.
        getAppContext().startService(intent);

    }

    /**
     * Only DecodeException is swallowed here; any other exception from startUploadService still
     * reaches the caller.
     */
    public void restartUpload() {
        try {
            startUploadService(false);
        } catch (DecodeException e) {
            // ignored
        }
    }

    /**
     * Starts a background service
     */
    public void startFileSync() {

        // Uses the context captured when the singleton was built, not getAppContext() at call
        // time.
        Intent intent = new Intent(context, CacheSyncService.class);
        context.startService(intent);
    }

    /**
     * Stores the testItem list in ServiceLocator using a hashmap.
     * @param testItems
     */
    public void setDynamicItems(HashMap<String, TestItem> testItems) {
        // Keeps the caller's map itself, not a copy, so the caller's later edits show up here, and
        // reset() empties the caller's map too.
        this.dynamicItems = testItems;
    }

    /**
     * Field initializers run before the constructor body, so getAppContext() must already return a
     * context when the singleton is first built. The constructor dereferences it.
     */
    private final Context context = WirelessApplication.getAppContext();
    /**
     * The fully qualified class name, used as the log tag.
     */
    private String logTag = ServiceLocator.class.getName();
    private BluetoothController bluetoothController = null;
    private DeviceInfo3 deviceInfo = null;
    private LocationSettings locationSettings = null;
    private WifiController2 wifiController;
    /**
     * Set by the constructor; getSessionState, requestThreatRecords, isEnabledFor, parseXmlConfig
     * and getStoreKey all dereference it.
     */
    private WifiSessionState sessionState = null;
    private StorageMonitor storageMonitor;
    private AbortReasons abortReasons;
    private boolean usingDefaultSession = false;
    /**
     * Public, so other code can read and edit preferences through it directly.
     */
    public SharedPreferences prefs;
    /**
     * Results of the automatic checks, by test key. prepareTests() clears this map, and
     * getItemMap, getItems, getPrimaryTests and getTestItems all return it.
     */
    private HashMap<String, TestItem> staticItems = new HashMap<>();
    /**
     * Results of the manual tests; prepareManualTests() clears it, and getTestResults and
     * getSecondaryTests return it.
     */
    private HashMap<String, TestItem> sessionItems = new HashMap<>();
    /**
     * One map shared by getFlags, getPhysicalDamageResults, getAnswers, getTestFlags and
     * getDamageFlags. setFlags swaps the whole reference.
     */
    private HashMap<String, Boolean> flags = new HashMap<>();
    private LinkedHashMap<String, String> keyMap = new LinkedHashMap<>();
    /**
     * Insertion-ordered check selections. saveSelections replaces the reference, and four getters
     * return it.
     */
    private LinkedHashMap<String, Boolean> boolFlags = new LinkedHashMap<>();
    private String sessionName = "";
    /**
     * Replaced wholesale by setDynamicItems and cleared by reset(). In getAllItems, its entries
     * have the lowest precedence.
     */
    private HashMap<String, TestItem> dynamicItems = new HashMap<>();
    private List<ResponseMessage> responseMessages = new ArrayList<>();
    private String pendingText = "";

    /**
     * Three value slots behind getValueFor and setValueFor: two matched keys and one default
     * shared by every other key.
     */
    private String primaryValue;
    private String secondaryValue;
    private String defaultValue;

    private ServiceRequest serviceRequest;


    /**
     * Gets the items whose type equals the given one
     * @param objectType
     */
    public List<TestItem> getItemsOfType(String objectType) {
        // objectType.equals is called on the argument, so a null type throws NullPointerException.
        // Items whose type is null never match. The result keeps getAllItems' sorted order.
        List<TestItem> objectList = new ArrayList<TestItem>();
        for (TestItem item :getAllItems())
        {
            if (objectType.equals(item.getType()))
            {
               objectList.add(item);
            }

        }

        return objectList;
    }

    /**
     * gets the sorted list of all TestItem objects
     * @return
     */
    public List<TestItem> getAllItems() {

        List<TestItem> items = new ArrayList<>();
        // Merge precedence comes from the order of the puts: dynamic items first, then static
        // items overwrite equal keys, then session items overwrite both. For example, key k
        // present in dynamic and session maps yields the session item.
        HashMap<String,TestItem> combinedMap = new HashMap<>(getDynamicItems());
        combinedMap.putAll(staticItems);
        // Reads session items through the singleton rather than this, so the two differ only if
        // the singleton was replaced after this object was obtained.
        combinedMap.putAll(getInstance().getSessionItems());
        for (Map.Entry<String, TestItem> entry : combinedMap.entrySet()) {
            items.add(entry.getValue());

        }

        // The final order is whatever PairComparator defines; HashMap iteration order is not kept.
        Collections.sort(items,new PairComparator());

        return items;

    }

    /**
     * Returns the live map, so callers' changes affect getAllItems directly.
     */
    public HashMap<String, TestItem> getDynamicItems() {
        return dynamicItems;
    }

    public void setSessionName(String sessionName) {this.sessionName = sessionName;}
    public void setCurrentAction(String currentAction) {
        this.currentAction = currentAction;
    }
    public void setResponseMessages(List<ResponseMessage> responseMessages) {
        this.responseMessages = responseMessages;
    }
    public List<ResponseMessage> getResponseMessages() {
        return responseMessages;
    }
    public  void setPendingKey(String pendingKey) {this.pendingKey = pendingKey;}

    public void setResultTag(String resultTag) {
        this.resultTag = resultTag;
    }

    private String currentAction = "";
    /**
     * Starts as null, unlike the other string fields, which start empty.
     */
    private String pendingKey = null;
    private String resultTag = "";

    public AbortReasons getAbortReasons() {
        return abortReasons;
    }

    /**
     * Backs setOfflineMode/isAvailable and isDeferredUpload; all three read or write this one
     * boolean.
     */
    private boolean flagEnabled = false;
    private String lastResult = "";

    public void setAbortReasons(AbortReasons abortReasons) {
        this.abortReasons = abortReasons;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public String getPendingKey() {
        return pendingKey;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    /**
     * Keys are matched ignoring case; any unmatched key, including null, gets defaultValue. A
     * DecodeException from the key helpers turns the lookup into null. The matching keys come from
     * different helper calls than those in setValueFor, so whether a value written under a key is
     * read back from the same slot depends on what those calls return.
     */
    public String getValueFor(String key) {
        try {
            if (StringDecryptor.indexOf("", -13).equalsIgnoreCase(key)) {
                return primaryValue;
            }
            if (StringDecoder.startsWith(225, "").equalsIgnoreCase(key)) {
                return secondaryValue;
            }
            return defaultValue;
        } catch (DecodeException e) {
            return null;
        }
    }

    /**
     * Every unmatched key shares defaultValue, so the last write wins. setValueFor("a","1") then
     * setValueFor("b","2") makes getValueFor("a") return "2" when neither key matches. A
     * DecodeException leaves all slots unchanged.
     */
    public void setValueFor(String key,String value) {
        try {
            if (StringDecoder.startsWith(5, "").equalsIgnoreCase(key)) {
                primaryValue = value;
            }
            else if (StringDecryptor.indexOf("", 675).equalsIgnoreCase(key)) {
                secondaryValue = value;
            }
            else {
                defaultValue = value;
            }
        } catch (DecodeException e) {
            // ignored
        }
    }

    public void setPendingText(String pendingText) {
        this.pendingText = pendingText;
    }

    public String getPendingText() {
        return pendingText;
    }

    public List<ThreatRecord> requestThreatRecords(Context context,ArrayList<ThreatRecord> apps) {
        // A null or empty list is returned as given, with no network call, and null stays null.
        if (apps == null || apps.size() == 0) {
            Log.e(logTag,StringDecryptor.indexOf("", 1715));
            return apps;
        }
        ScanRequest request = new ScanRequest();
        request.setPlatform(StringDecryptor.indexOf("", 3));
        // The request uses the session key as company and the device IMEI as uid. A null
        // sessionState or deviceInfo throws here.
        request.setCompany(sessionState.getSessionKey());
        request.setUid(deviceInfo.getImei());
        request.setApps(apps);
        // The session is marked offline before the call and is not set back online anywhere in
        // this method.
        sessionState.setOnline(false);
        // Scans the network groups for the currently chosen group key. An item whose name matches
        // one of two helper keys sets the matching skip flag to false; all other items leave the
        // request unchanged.
        for (TestItem item : sessionState.getNetworkGroupsFor(getInstance().getPendingText())) {
            if (item.getName().equalsIgnoreCase(StringDecryptor.indexOf("", 2223))) {
                request.setSkipOutdatedAppCheck(false);
            } else if (item.getName().equalsIgnoreCase(StringDecryptor.indexOf("", 1763))) {
                request.setSkipRiskyAppCheck(false);
            }

        }

        // execute() runs the call synchronously, so this method must not run on Android's main
        // thread.
        Call<List<ThreatRecord>> call = ApiClient.getInstance().getSecondaryService().checkApps(request);
        try {
            Response<List<ThreatRecord>> response = call.execute();
            // Retrofit's body() is null for a non-success HTTP response, so callers can get null
            // here.
            return response.body();

        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the caller gets back the same list that was sent.
            return request.getApps();
        }
    }

    public  HashMap<String,TestItem> getSessionItems() {
        return sessionItems;
    }

    public  String getCurrentAction() {
        return currentAction;
    }

    public HashMap<String, TestItem> getStaticItems() {
        return staticItems;
    }

    /**
     * Starts a background service
     */
    public void startScanService() {
        // Starts AppScanService with the construction-time context and no extras.
        Intent intent = new Intent(context, AppScanService.class);
        context.startService(intent);

    }

    /**
     * Stores the request that getServiceRequest and getStateOfHealth later return.
     */
    public void setCellInfo(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public String getSessionName() {
        return sessionName;
    }

    public HashMap<String, Boolean> getFlags() {
        return flags;
    }

    public void setFlags(HashMap<String, Boolean> flags) {
        this.flags = flags;
    }

    public LinkedHashMap<String, String> getKeyMap() {
        return keyMap;
    }

    public void setKeyMap(LinkedHashMap<String, String> keyMap) {
        this.keyMap = keyMap;
    }

    public LinkedHashMap<String, Boolean> getBoolFlags() {
        return boolFlags;
    }

    public String getResultTag() {
        return resultTag;
    }

    public void setFlagEnabled(boolean enabled) {
        flagEnabled = enabled;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    /**
     * Works in two steps. The first switch uses the key's hash code to pick a candidate, and
     * equals confirms it, yielding an index from 0 to 19, or -1. The second switch groups indices
     * by feature. Example: a key matching the case under hash -988319693 gets index 0 and is
     * enabled only if a Bluetooth controller exists and reports the feature. A null key throws at
     * hashCode().
     */
    public boolean isEnabledFor(String key) {
        int index = -1;
        switch (key.hashCode()) {
            case -1877559727:
                if (key.equals(StringDecryptor.indexOf("", 4))) {
                    index = 8;
                }
                break;
            case -1815547880:
                if (key.equals(StringDecoder.startsWith(-3, ""))) {
                    index = 2;
                }
                break;
            case -1722173133:
                if (key.equals(StringDecryptor.indexOf("", -67))) {
                    index = 11;
                }
                break;
            case -1222946597:
                if (key.equals(StringDecoder.startsWith(48, ""))) {
                    index = 12;
                }
                break;
            case -988319693:
                if (key.equals(StringDecryptor.indexOf("", -15))) {
                    index = 0;
                }
                break;
            case -955847119:
                if (key.equals(StringDecoder.startsWith(40, ""))) {
                    index = 13;
                }
                break;
            case -895333705:
                if (key.equals(StringDecryptor.indexOf("", 549))) {
                    index = 3;
                }
                break;
            case -782539343:
                if (key.equals(StringDecoder.startsWith(65, ""))) {
                    index = 19;
                }
                break;
            case -684131152:
                if (key.equals(StringDecoder.startsWith(5, ""))) {
                    index = 15;
                }
                break;
            case -105757572:
                if (key.equals(StringDecryptor.indexOf("", 3))) {
                    index = 10;
                }
                break;
            case -93478707:
                if (key.equals(StringDecryptor.indexOf("", -70))) {
                    index = 18;
                }
                break;
            case 345867123:
                if (key.equals(StringDecoder.startsWith(5, ""))) {
                    index = 7;
                }
                break;
            case 803552918:
                if (key.equals(StringDecoder.startsWith(23, ""))) {
                    index = 9;
                }
                break;
            case 989296028:
                if (key.equals(StringDecoder.startsWith(69, ""))) {
                    index = 5;
                }
                break;
            case 1221913407:
                if (key.equals(StringDecryptor.indexOf("", 15))) {
                    index = 1;
                }
                break;
            case 1224912955:
                if (key.equals(StringDecryptor.indexOf("", 2491))) {
                    index = 4;
                }
                break;
            case 1440648863:
                if (key.equals(StringDecoder.startsWith(34, ""))) {
                    index = 17;
                }
                break;
            case 1697128764:
                if (key.equals(StringDecoder.startsWith(142, ""))) {
                    index = 16;
                }
                break;
            case 1775989855:
                if (key.equals(StringDecryptor.indexOf("", 1517))) {
                    index = 14;
                }
                break;
            case 1919016575:
                if (key.equals(StringDecoder.startsWith(82, ""))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        // Any index without a case, including -1 for unrecognised keys, falls to default and
        // counts as enabled.
        boolean result = false;
        switch (index) {
            case 0:
            case 1:
            case 2:
                if (bluetoothController != null && bluetoothController.hasBluetoothFeature()) {
                    result = true;
                }
                break;
            case 3:
            case 4:
            case 5:
                if (locationSettings != null && locationSettings.hasLocationFeature()) {
                    result = true;
                }
                break;
            case 6:
            case 7:
            case 8:
                if (wifiController != null && wifiController.hasWifiFeature()) {
                    result = true;
                }
                break;
            case 9:
            case 10:
                if (storageMonitor != null && storageMonitor.isAvailable()) {
                    result = true;
                }
                break;
            case 11:
            case 12:
                // Reads the session's connected state directly; a null sessionState throws here.
                result = sessionState.isConnected();
                break;
            case 13:
                // Indices 13 to 19 each pass their own fixed number to deviceInfo.hasSensorType,
                // with no null check on deviceInfo.
                result = deviceInfo.hasSensorType(4);
                break;
            case 14:
                result = deviceInfo.hasSensorType(6);
                break;
            case 15:
                result = deviceInfo.hasSensorType(2);
                break;
            case 16:
                result = deviceInfo.hasSensorType(15);
                break;
            case 17:
                result = deviceInfo.hasSensorType(20);
                break;
            case 18:
                result = deviceInfo.hasSensorType(11);
                break;
            case 19:
                result = deviceInfo.hasSensorType(10);
                break;
            default:
                result = true;
        }
        return result;


    }

    /**
     * Extracts tag values from an xml configuration file located in the assets folder
     */
    public void parseXmlConfig() {
        // All session-state and flag updates happen after the parse loop, so any exception during
        // parsing leaves them untouched and is only logged.
        try {
            String value = "";
            String procName = "";
            String sessionName = "";
            Log.d(logTag, StringDecoder.startsWith(-32, ""));


            // The loop never reassigns tag, so the isRegistered result below depends only on the
            // two helper values it compares.
            String tag = StringDecoder.startsWith(1927, "");
            // key keeps this starting value unless the document has an element whose name matches
            // the fourth tag name.
            String key = StringDecoder.startsWith(6, "");


            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName() return the local name without any prefix.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            AssetManager assetManager = context.getAssets();
            // A null encoding lets the parser detect the character set from the asset itself.
            xpp.setInput(assetManager.open(StringDecryptor.indexOf("", 7)), null);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only start tags are inspected. nextText() reads a text-only element and moves to
                // its end tag; an element with children makes it throw, which the outer catch
                // logs. A repeated element overwrites the earlier value.
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase(StringDecoder.startsWith(14, ""))) {
                        procName = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase(StringDecryptor.indexOf("", 63))) {
                        value = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase(StringDecoder.startsWith(2623, ""))) {
                        sessionName = xpp.nextText();
                    }
                    else if (xpp.getName().equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                        key = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }

            Log.d(logTag, StringDecoder.startsWith(23, "") + procName);
            Log.d(logTag, StringDecoder.startsWith(231, "") + value);
            boolean wasKiosk = StringDecoder.startsWith(6, "").equalsIgnoreCase(key);
            // The result is written to static fields on BaseTestActivity, so it outlives this
            // object and a reset.
            BaseTestActivity.wasKioskFlag = wasKiosk;
            // Online status is derived from the first tag's text alone, compared
            // case-insensitively with one helper value.
            boolean online = procName.equalsIgnoreCase(StringDecryptor.indexOf("", 88));
            sessionState.setOnline(online);
            sessionState.setSsid(procName);
            sessionState.setDefaultName(value);
            sessionState.setDescription(StringDecryptor.indexOf("", -3));
            sessionState.setPackageName(StringDecryptor.indexOf("", 71));
            sessionState.setHostname(sessionName);

            Log.d(logTag, StringDecryptor.indexOf("", 289) + sessionState.getPackageName());
            // procName is passed to BaseActivity.verify after the session fields are set.
            BaseActivity.verify(procName);

            if (procName.equalsIgnoreCase(StringDecryptor.indexOf("", -79)) ||
                procName.equalsIgnoreCase(StringDecoder.startsWith(104, ""))) {
                BaseTestActivity.isNoBackState = true;
            }
            else
            {
                BaseTestActivity.isNoBackState = false;
            }
            if (tag.equalsIgnoreCase(StringDecryptor.indexOf("", 142))) {
                BaseTestActivity.isRegistered = true;
            } else {
                BaseTestActivity.isRegistered = false;
            }


        } catch (Exception e) {
            // Failures are logged at info level and swallowed, so callers cannot tell whether the
            // configuration was applied.
            Log.i(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(2961, "") + e.getMessage());
        }
    }

    private String lastKey = "";
    private ArrayList<String> selectedTests = new ArrayList<>();
    private ArrayList<String> executedTests = new ArrayList<>();

    /**
     * Static shortcut that returns the application context without touching the singleton.
     */
    public static Context getContext() {
        return WirelessApplication.getAppContext();
    }

    /**
     * The key of the test group now chosen (a category, or the check-my-device run)
     */
    public String getCurrentKey() {
        // pendingText is the single field behind setMode, setCategory, setStep, setManufacturer,
        // getCategory, getSummaryType and getCategoryName. requestThreatRecords also reads it.
        return pendingText;
    }

    public void setMode(String mode) {
        setPendingText(mode);
    }

    public void setCategory(String category) {
        setPendingText(category);
    }

    public String getCategory() {
        return pendingText;
    }

    public void setLastKey(String lastKey) {
        this.lastKey = lastKey;
    }

    /**
     * Results of the automatic checks, by test key
     */
    public HashMap<String, TestItem> getItemMap() {
        return staticItems;
    }

    public HashMap<String, TestItem> getItems() {
        return staticItems;
    }

    public List<TestItem> getItems(String objectType) {
        return getItemsOfType(objectType);
    }

    /**
     * Results of the manual tests, by test key
     */
    public HashMap<String, TestItem> getTestResults() {
        return sessionItems;
    }

    public ArrayList<String> getSelectedTests() {
        return selectedTests;
    }

    public ArrayList<String> getExecutedTests() {
        return executedTests;
    }

    /**
     * Clears the list of tests run so far; the results of the run stay for the results screen
     */
    public void refresh() {
        // Only executedTests is cleared; every result map is kept.
        executedTests.clear();
    }

    /**
     * Clears the results of an earlier run before the chosen group starts
     */
    public void prepareTests() {
        // Clears automatic results and the executed list, leaving manual results and selections
        // alone.
        staticItems.clear();
        refresh();
    }

    /**
     * Clears manual results and the selected-test list.
     */
    public void prepareManualTests() {
        sessionItems.clear();
        selectedTests.clear();
    }

    public void apply() {
        prepareTests();
        prepareManualTests();
    }

    /**
     * Beyond what apply() clears, reset() also clears the dynamic items and lastKey. Manual and
     * additional results, flags, selections, battery details, notes and events are kept.
     */
    public void reset() {
        apply();
        dynamicItems.clear();
        lastKey = "";
    }

    /**
     * Holders for further result groups. In this class they are changed only by remove(key) and
     * exposed through getters.
     */
    private HashMap<String, TestItem> manualResults = new HashMap<>();
    private HashMap<String, TestItem> additionalResults = new HashMap<>();
    private LinkedHashMap<String, String> batteryDetails = new LinkedHashMap<>();
    private List<String> events = new ArrayList<>();
    private String notes = "";
    private String batteryHealthState = "";
    private String tradeInStatus = "";
    private String lastSavedTime = "";

    public <T> T fromJson(String json, Type type) {
        return parseJson(json, type);
    }

    /**
     * Starts the session's upload service and its app threat scan once the first screen is passed
     */
    public void startSession() {
        // Starts the upload service, without cleanup, before the app scan service.
        startUploadService(false);
        startScanService();
    }

    public void setOfflineMode(boolean offlineMode) {
        setFlagEnabled(offlineMode);
    }

    /**
     * Whether the app may go on with its last saved configuration when the server gives no answer
     */
    public boolean isAvailable() {
        return isFlagEnabled();
    }

    /**
     * Clears the state and drops the shared reference. Callers still holding this object keep
     * using it. Unlike getInstance(true), no other singletons are cleared.
     */
    public void release() {
        reset();
        instance = null;
    }

    public void setAbortReason(AbortReasons reason) {
        setAbortReasons(reason);
    }

    public void abort() {
        // Same as reset(); any stored abort reasons are kept.
        reset();
    }

    /**
     * Tests that could not run, ran out of retries or are still pending, by test key
     */
    public HashMap<String, TestItem> getManualResults() {
        return manualResults;
    }

    public HashMap<String, TestItem> getAdditionalResults() {
        return additionalResults;
    }

    public HashMap<String, TestItem> getPrimaryTests() {
        return getItemMap();
    }

    public HashMap<String, TestItem> getSecondaryTests() {
        return getTestResults();
    }

    public HashMap<String, TestItem> getAdditionalTests() {
        return getAdditionalResults();
    }

    public HashMap<String, TestItem> getTestItems() {
        return getItemMap();
    }

    public ArrayList<String> getTestLogs() {
        return getExecutedTests();
    }

    public boolean isEnabled(String key) {
        return isEnabledFor(key);
    }

    /**
     * Removes the key from four maps but not from dynamicItems, so getAllItems can still return a
     * dynamic item under that key.
     */
    public void remove(String key) {
        staticItems.remove(key);
        sessionItems.remove(key);
        manualResults.remove(key);
        additionalResults.remove(key);
    }

    /**
     * Answers of the physical checks (title -> passed); they are uploaded as test flags
     */
    public HashMap<String, Boolean> getPhysicalDamageResults() {
        return getFlags();
    }

    public HashMap<String, Boolean> getAnswers() {
        return getFlags();
    }

    public HashMap<String, Boolean> getTestFlags() {
        return getFlags();
    }

    public HashMap<String, Boolean> getDamageFlags() {
        return getFlags();
    }

    /**
     * The five-point check selections (title -> checked)
     */
    public void saveSelections(LinkedHashMap<String, Boolean> selections) {
        // Keeps the caller's map itself; all four selection getters then return that same map.
        this.boolFlags = selections;
    }

    public LinkedHashMap<String, Boolean> getCheckResults() {
        return getBoolFlags();
    }

    public LinkedHashMap<String, Boolean> getSelectedChecks() {
        return getBoolFlags();
    }

    public LinkedHashMap<String, Boolean> getCheckStates() {
        return getBoolFlags();
    }

    public LinkedHashMap<String, Boolean> getFivePointResults() {
        return getBoolFlags();
    }

    /**
     * Chooses the test group to run (DamageSettingsActivity passes the key of the only category)
     */
    public void setManufacturer(String manufacturer) {
        setCategory(manufacturer);
    }

    /**
     * The battery questions' answers and their evaluation (BatteryCheckActivity)
     */
    public LinkedHashMap<String, String> getTestDetails() {
        return batteryDetails;
    }

    public LinkedHashMap<String, String> getBatteryHealthDetails() {
        return batteryDetails;
    }

    public void setTestResult(String result) {
        this.batteryHealthState = result;
    }

    public String getBatteryHealthState() {
        return batteryHealthState;
    }

    public String getReplacementStatus() {
        return batteryHealthState;
    }

    public SettingsProvider getSettingsProvider() {
        // The lambda reads batteryHealthState on each call, so a later setTestResult shows through
        // a provider obtained earlier.
        return () -> batteryHealthState;
    }

    public ServiceRequest getStateOfHealth() {
        return getServiceRequest();
    }

    public void saveInput(String text) {
        this.notes = text;
    }

    public String getNotes() {
        return notes;
    }

    public void trackEvent(String event) {
        // Events wait in memory until flush() is called.
        events.add(event);
    }

    public void flush() {
        // Logs events in the order they were tracked, then empties the list so none is logged
        // twice.
        for (String event : events) {
            Logger2.log(logTag, event);
        }
        events.clear();
    }

    public void setStep(String step) {
        setMode(step);
    }

    public void save() {
        // If getSessionState() returns null, Gson writes the text null, which parses back to null
        // on the next read.
        saveSession(getSessionState());
    }

    public void saveResult(String key, String value) {
        setValueFor(key, value);
    }

    public String getImagePath(String testName) {
        return getValueFor(testName);
    }

    public String getSetting(String key) {
        // A missing key yields an empty string rather than null.
        return prefs.getString(key, "");
    }

    public void setTradeInStatus(String status) {
        this.tradeInStatus = status;
    }

    public String getExtraStatus() {
        return tradeInStatus;
    }

    public LinkedHashMap<String, String> getSummaryValues() {
        return getKeyMap();
    }

    public String getSummaryType() {
        return getCategory();
    }

    public String getCategoryName() {
        return getCategory();
    }

    public boolean isDeferredUpload() {
        return isFlagEnabled();
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getSessionStatus() {
        return getResultTag();
    }

    public void setLastSavedTime(String time) {
        this.lastSavedTime = time;
    }

    public String getStoreKey() {
        // Returns the session's note; a null sessionState throws here.
        return sessionState.getNote();
    }

    public List<ThreatRecord> lookupThreats(Context context, List<ThreatRecord> apps) {
        // Copies the list into an ArrayList for requestThreatRecords. Null stays null, and
        // requestThreatRecords then returns it.
        return requestThreatRecords(context, apps == null ? null : new ArrayList<>(apps));
    }

    /**
     * Gets the instance of the Service Locator that stores default configuration parameters
     * @return
     */
    public static ServiceLocator getInstance() {

        // Lazy creation: the first call runs the private constructor, and later calls return the
        // same object until it is cleared.
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * Creates the service locator instance and initializes any required systems
     */

    private ServiceLocator() {
         locationSettings = new  LocationSettings();
         wifiController =  new WifiController2();
         storageMonitor = new StorageMonitor();
         bluetoothController = new BluetoothController();
         // Device info is built from the application context; this needs the context field set
         // above to be non-null.
         deviceInfo = DeviceInfo3.getInstance(context.getApplicationContext());
         sessionState =  WifiSessionState.getInstance();
        // Default shared preferences; saveSession, getSessionState and getSetting all use them.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        responseMessages.clear();
    }

    public static ServiceLocator getInstance(boolean reset) {
        // Clears the other singletons before rebuilding, so the new constructor's
        // WifiSessionState.getInstance() call runs after WifiSessionState.clearInstance().
        if (reset) {
            instance = null;
            WifiSessionState.clearInstance();
            CleanupManager.reset();
            PrefsStore.reset();
            WirelessServerClient.resetInstance();
        }

        return getInstance();
    }


    /**
     * Gzip compress the string argument
     * @param input
     * @return
     */
    public static byte[] gzipCompress(String input) {
        // Returns null if any step fails, so callers must check before using the bytes.
        byte[] result = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzos = new GZIPOutputStream(out);
            // The charset name comes from a string helper; Charset.forName throws for an unknown
            // name, which the catch turns into a null result.
            OutputStreamWriter writer = new OutputStreamWriter(gzos, Charset.forName(StringDecryptor.indexOf("", -32)));
            writer.write(input);
            // Closing the writer also closes the GZIP stream, which writes the gzip trailer.
            // toByteArray() must come after it, or the data would be incomplete.
            writer.close();
            result = out.toByteArray();
        } catch (Exception e) {
            Log.d(StringDecryptor.indexOf("", 27), StringDecryptor.indexOf("", 85) + e.getMessage());
        }
        return result;
    }
}
