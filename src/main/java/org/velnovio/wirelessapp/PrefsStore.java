/*
 * Keeps test-session history and a string key/value map as JSON text in the app's default
 * SharedPreferences, through one lazily created shared instance. saveSession gathers results,
 * details and notes from a ServiceLocator into a TestSummary and hands it to addHistory, which
 * prepends it and rewrites the whole stored list. putEntry and saveEntries write the map, and
 * getEntries and getHistory read stored data back. Parsing goes through
 * ServiceLocator.getInstance().fromJson and writing through RetrofitClientFactory.getGson(). Every
 * preference key comes from a StringLookup or StringDecoder call.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class PrefsStore {

    public final Context context;
    public SharedPreferences prefs;

    /**
     * Null until the first getInstance call, and again after reset.
     */
    private static PrefsStore instance;

    private PrefsStore() {
        context = WirelessApplication.getAppContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * After reset, the next call builds a new instance that fetches the application context and
     * preferences again.
     */
    public static PrefsStore getInstance() {
        if (instance == null) instance = new PrefsStore();
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * Add the current settings as a session in the history
     */
    public void saveSession(ServiceLocator appSettings) {

        String datetime = FileUtils2.DateUtils.nowDefault();
        // Any exception while building or storing the summary is logged and the session is
        // dropped, not rethrown.
        try {
            // Prepare the history item
            TestSummary summary = new TestSummary(datetime);
            summary.setTitle(ServiceLocator.getInstance().getSessionName());

            // First add all the appended results
            ArrayList<TestItem> messages = null;
            // Secondary results come first in the tally list, then primary ones: 2 secondary and 3
            // primary give a list of 5. If both are null or empty, tallyCounts receives null.
            if (appSettings.getSecondaryTests() != null && appSettings.getSecondaryTests().size() > 0) {
                summary.setSecondaryResults(appSettings.getSecondaryTests());
                messages = new ArrayList<>(appSettings.getSecondaryTests().values());
            }

            // Append the text ones from result
            if (appSettings.getPrimaryTests() != null && appSettings.getPrimaryTests().size() > 0) {
                summary.setPrimaryResults(appSettings.getPrimaryTests());
                if (messages == null) messages = new ArrayList<>(appSettings.getPrimaryTests().values());
                else messages.addAll(appSettings.getPrimaryTests().values());
            }

            // Add the details together with the note
            if (appSettings.getTestDetails() != null && appSettings.getTestDetails().size() > 0) {
                // The note is stored only when details exist, so notes without details are not
                // saved.
                summary.setDetails(appSettings.getTestDetails());
                summary.setNote(appSettings.getNotes());
            }

            summary.tallyCounts(messages);

            // Now, add to history
            addHistory(summary);
        } catch (Exception ex) {
            Logger2.log(StringLookup.indexOf("", 297), StringLookup.indexOf("", 13) + ex.toString(), ex, Logger2.LogLevel.ERROR);

        }
    }

    public void putEntry(String key, String value) {
        try {
            String jsonBundle = prefs.getString(StringLookup.indexOf("", 113), "");
            HashMap<String, String> bundle;
            if ("".equalsIgnoreCase(jsonBundle)) bundle = new HashMap<>();
            else {
                Type hashMap = new TypeToken<HashMap<String, String>>() {}.getType();
                bundle = (HashMap<String, String>) ServiceLocator.getInstance().fromJson(jsonBundle, hashMap);
            }

            // If it hasn't hit the limit, put entry
            if (bundle.size() < 99) {
                bundle.put(key, value);
                saveEntries(bundle);
            }
        } catch (JsonParseError parseError) {
        }
    }

    public void addHistory(TestSummary summary) {
        String jsonSessions = prefs.getString(StringLookup.indexOf("", -106), "");
        ArrayList<TestSummary> sessions;
        if ("".equalsIgnoreCase(jsonSessions)) sessions = new ArrayList<>();
        else {
            Type historyType = new TypeToken<ArrayList<TestSummary>>() {}.getType();
            sessions = (ArrayList<TestSummary>) ServiceLocator.getInstance().fromJson(jsonSessions, historyType);
        }
        // Index 0 keeps the newest session first, which is the order getHistory returns. The list
        // has no size limit.
        sessions.add(0, summary);
        String jsonHistory = RetrofitClientFactory.getGson().toJson(sessions);

        // Save into prefs
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.startsWith(175, ""), jsonHistory);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public ArrayList<TestSummary> getHistory() {
        // Load the existing history
        String historyJson = prefs.getString(StringDecoder.startsWith(759, ""), null);
        // With no stored history, an empty list is returned rather than null.
        ArrayList<TestSummary> testHistory = new ArrayList<>();
        if (historyJson != null) {
            Type listType = new TypeToken<ArrayList<TestSummary>>() {}.getType();
            testHistory = (ArrayList<TestSummary>) ServiceLocator.getInstance().fromJson(historyJson, listType);
        }
        return testHistory;
    }

    /**
     * Returns an empty map when nothing is stored but null on a parse error, so callers must
     * handle both.
     */
    public HashMap<String, String> getEntries() {
        try {
            String jsonEntries = prefs.getString(StringLookup.indexOf("", 25), null);
            HashMap<String, String> keyEntries = new HashMap<>();
            if (jsonEntries != null) {
                Type hashMap = new TypeToken<HashMap<String, String>>() {}.getType();
                keyEntries = (HashMap<String, String>) ServiceLocator.getInstance().fromJson(jsonEntries, hashMap);
            }
            return keyEntries;
        } catch (JsonParseError parseError) {
            return null;
        }
    }

    /**
     * Replaces the whole stored map with the serialized argument; entries missing from it are
     * lost.
     */
    public void saveEntries(HashMap entries) {
        try {
            String entriesJson = RetrofitClientFactory.getGson().toJson(entries);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringLookup.indexOf("", -68), entriesJson);
            editor.commit();
        } catch (JsonParseError parseError) {
        }
    }

}
