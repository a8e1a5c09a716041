package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's side of a diagnostics session: applies the account configuration the server sends, opens the
 * screen registered for a key (ClassRegistry), and queues the messages the screens send to the session
 * (test results, lists) for the session transport, together with the handler that gets its replies.
 */
public class WirelessServerClient {

    private static final String PENDING_KEY = "session_pending_messages";
    private static WirelessServerClient instance;

    private final Context context;
    private final List<String[]> pending = new ArrayList<>();
    private Handler mainHandler;
    private Handler callbackHandler;
    private boolean running = true;

    private WirelessServerClient(Context context) {
        this.context = context;
    }

    public static synchronized WirelessServerClient getInstance(Context context) {
        if (instance == null) {
            instance = new WirelessServerClient(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized void resetInstance() {
        instance = null;
    }

    /**
     * Copies the account configuration into the session state (the categories and tests to run, the summary
     * layout, the idle timeout) and notes whether it came from the offline copy.
     */
    public static void applyAccountSettings(AppConfig2 config, boolean fromCache, Context context) {
        WifiSessionState state = WifiSessionState.getInstance();
        state.setEntries(config.getCategories());
        state.setDetail(config.getCheckMyDevice());
        state.setTags(config.getPhysicalTests());
        if (config.getSummaryDisplayElements() != null) {
            state.setSummaryElements(config.getSummaryDisplayElements());
        }
        state.setChannelCount(config.getSessionTimeoutInMins());
        state.setSupported(!Boolean.FALSE.equals(config.getDeviceSupported()));
        state.setMaxUptimeDays(config.getLastRestartThresholdDays());
        state.setOnline(!fromCache);
        state.setRanEnabled(config.isGenerateRan());
        state.setEncrypted(config.isCheckImeiStolenStatus());
        ConnectivityUtil.emailSummary = config.isEnableEmailSummary();
        // The trade-in flags: the choice between diagnostics and trade-in at the start, a trade-in session, and
        // the five-point checklist (its items in the order the configuration lists them, each with its state)
        BaseTestActivity.isAlternateFlow = config.isEnableDiagTradeInFlow();
        state.setAutoJoin(config.isEnableTradeInFlow());
        LinkedHashMap<String, Boolean> checklist = new LinkedHashMap<>();
        for (Map<String, Boolean> item : config.getFivePointCheck()) {
            checklist.putAll(item);
        }
        state.setSelectedOptions(checklist);
        // What the home hub reads: one row per category, and each category's automatic and manual tests
        ArrayList<DeviceInfo5> rows = new ArrayList<>();
        HashMap<String, ArrayList> autoTests = new HashMap<>();
        HashMap<String, ArrayList> manualTests = new HashMap<>();
        // The names the screens show: a category's (HomeActivity's title) and a test's (its screens), by key
        HashMap<String, String> categoryNames = new HashMap<>();
        HashMap<String, String> testNames = new HashMap<>();
        List<AppConfig2.IssueCategory> categories = new ArrayList<>();
        if (config.getCheckMyDevice() != null) {
            categories.add(config.getCheckMyDevice());
        }
        if (config.getCategories() != null) {
            for (AppConfig2.IssueCategory category : config.getCategories()) {
                rows.add(new DeviceInfo5(category.getIssueName(), category.getDisplayName(), category.getDescription()));
                categoryNames.put(category.getIssueName(), category.getDisplayName());
                categories.add(category);
            }
        }
        for (AppConfig2.IssueCategory category : categories) {
            autoTests.put(category.getIssueName(), toTestItems(category.getAutoTests(), testNames));
            manualTests.put(category.getIssueName(), toTestItems(category.getManualTests(), testNames));
        }
        state.setScanResults(rows);
        state.setNetworkGroups(autoTests);
        state.setSavedNetworks(manualTests);
        state.setParams(categoryNames);
        state.setHeaders(testNames);
    }

    private static ArrayList<TestItem> toTestItems(List<AppConfig2.TestItem> items, HashMap<String, String> names) {
        ArrayList<TestItem> tests = new ArrayList<>();
        if (items != null) {
            for (AppConfig2.TestItem item : items) {
                tests.add(new TestItem(item.getName(), item.getDisplayName(), item.getTestDescription(), item.getCategory()));
                names.put(item.getName(), item.getDisplayName());
            }
        }
        return tests;
    }

    /** Opens the screen that ClassRegistry names for the key; the entry's second value is its test name. */
    public static void openActivity(String key, Activity activity) {
        String[] target = ClassRegistry.classTable.get(key);
        if (target == null) {
            return;
        }
        if (target[1] != null && !target[1].isEmpty()) {
            BaseTestActivity.currentTestName = target[1];
        }
        Intent intent = new Intent();
        intent.setClassName(activity, target[0]);
        activity.startActivity(intent);
    }

    public void setMainHandler(Handler handler) {
        this.mainHandler = handler;
    }

    /** The handler that gets the session's status messages (test results to record). */
    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    /** Queues a message (its key and the JSON of its payload) for the session. */
    public void enqueue(String key, Object payload) {
        synchronized (pending) {
            if (running) {
                pending.add(new String[]{key, new Gson().toJson(payload)});
            }
        }
    }

    /** Queues a message whose payload is already JSON text (PingGenerationActivity's device report). */
    public void requestAsync(String json, String key) {
        synchronized (pending) {
            if (running) {
                pending.add(new String[]{key, json});
            }
        }
    }

    /** Keeps the queued messages in the app's preferences, so that they outlive a restart of the app. */
    public void saveTokens() {
        synchronized (pending) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(PENDING_KEY, new Gson().toJson(pending)).apply();
        }
    }

    public void stopRunning() {
        running = false;
    }

    public void clearSession() {
        synchronized (pending) {
            pending.clear();
        }
        mainHandler = null;
        callbackHandler = null;
    }
}
