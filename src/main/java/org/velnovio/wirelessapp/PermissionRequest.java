/*
 * Plays a queue of test tones and records audio while each one plays. Bins and counters for each
 * tone are kept here, and other code reaches them through static accessors. On construction,
 * loadResources maps tone names to numeric keys and resource ids, and logState appends those keys
 * to a static queue that every instance shares. Each playNext call clears the state for one tone,
 * takes the next key from that queue, hands a config with the tone's URI to the Session2 loader
 * and starts capture on the AudioCapture controller. logEvent and writeReport then count the
 * positive slots in the bin arrays and log what they find.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.velnovio.onediaglib.R;

public class PermissionRequest {

    /**
     * These four fields are static, so every instance shares them. playNext and startTone zero
     * them before each tone, so starting a tone on one instance also resets what any other
     * instance reads.
     */
    public static int sampleCount, retryCount;
    public static long lastTime, startTime;
    /**
     * This queue is shared by all instances. Every logState call appends keys and every playNext
     * call removes one from the head, so tones play in the order their keys were enqueued across
     * all instances.
     */
    public static Queue<String> logQueue;
    /**
     * This flag is set only in the static initializer, so every instance takes the same branch
     * when choosing one or two recording callbacks.
     */
    private static boolean dualChannel;

    private EventSink listener;
    private String fileName;
    /**
     * Field initializers run before the constructor body, so these callback objects receive this
     * instance while its maps, lists and controller are still unset.
     */
    private DataListener startCallback = new PermissionRequest$1(this);
    private DataListener stopCallback = new DataReceiver(this);
    /**
     * tagMap and pendingTags start empty and are cleared only by playNext.
     */
    public Map<String, String> tagMap, pendingTags;
    public Map<String, String> settings;
    /**
     * Maps a numeric tone key to a resource id. loadResources fills it, and playNext and startTone
     * read it. It is never cleared, so keys from earlier tone lists stay in it.
     */
    public Map<String, Integer> resourceIds;
    public List<String> toneNames;
    private AudioCapture controller;
    private Accumulator primaryStore, secondaryStore;
    private Session2 loader;
    private StatusListener toneListener=new ToneListener(this);
    /**
     * There are eight arrays of 200 slots each. The class never writes into them except to zero
     * them in playNext. Other code fills them through the static getters, and logEvent and
     * writeReport count their positive slots.
     */
    private int[] lowBins = new int[200];
    private int[] midBins = new int[200];
    private int[] highBins = new int[200];
    private int[] peakBins = new int[200];
    private int[] pitchBins = new int[200];
    private int[] rmsBins = new int[200];
    private int[] energyBins = new int[200];
    private int[] zeroCrossBins = new int[200];
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each counter holds the number of positive slots found in its bin array. It grows on every
     * logEvent or writeReport call and goes back to zero only in playNext.
     */
    private int lowCount, midCount, highCount, peakCount, pitchCount, rmsCount, energyCount, zeroCrossCount;
    private boolean detecting, listening, paused, recording, calibrated, finished, ready, stopped;
    private int state;

    public Context context;
    /**
     * frequency holds the parsed value of the current tone key, and targetLevel starts at 50.
     */
    public double maxLevel, offset, targetLevel, frequency, amplitude;
    public int index, count, repeat;

    static {
        try {
            logQueue = new LinkedList<>();
            dualChannel = true;
        } catch (InternalException ignored) {}
    }

    /**
     * Builds a request with the four default tone names and state 2. fileName must not be null,
     * because createConfig calls equalsIgnoreCase on it.
     */
    public PermissionRequest(Context context, String fileName) {
        lowCount = midCount = highCount = peakCount = pitchCount = rmsCount = energyCount = zeroCrossCount = 0;
        maxLevel = amplitude = offset = 0;
        frequency = 0;
        targetLevel = 50;
        index = 0;
        count = 0;
        repeat = 0;
        detecting = listening = paused = recording = calibrated = finished = ready = stopped = false;
        this.context = context;
        tagMap = new HashMap<>();
        pendingTags = new HashMap<>();
        resourceIds = new HashMap<>();
        settings = new HashMap<>();
        // Copying into an ArrayList keeps the list resizable, unlike the fixed-size list that
        // Arrays.asList returns.
        toneNames = new ArrayList<>(Arrays.asList(StringPool.indexOf("", 100), StringTable.startsWith(5, ""),
                StringPool.indexOf("", 65), StringPool.indexOf("", 5)));

        // When dualChannel is set, the controller gets both callbacks and both accumulators exist.
        // Otherwise primaryStore stays null, and getPrimaryStore then returns null.
        if(dualChannel){
            controller = new AudioCapture(startCallback, stopCallback);
            primaryStore = new Accumulator();
            secondaryStore = new Accumulator();
        } else {
            controller = new AudioCapture(startCallback);
            secondaryStore = new Accumulator();
        }

        // createConfig receives the parameter here, because this.fileName is assigned only at the
        // end of the constructor.
        loader = new Session2(context, createConfig(fileName), toneListener);
        // loadResources must run before logState, since logState enqueues whatever resourceIds
        // holds at that moment.
        loadResources();
        logState();
        state = 2;
        this.fileName = fileName;
    }

    /**
     * Stores the caller's tone list without copying it, so a change made through either reference
     * is seen by both. The state comes from the caller instead of being fixed at 2.
     */
    public PermissionRequest(String fileName, Context context, List<String> toneNames, int state) {
        lowCount = midCount = highCount = peakCount = pitchCount = rmsCount = energyCount = zeroCrossCount = 0;
        maxLevel = amplitude = offset = 0;
        frequency = 0;
        targetLevel = 50;
        index = 0;
        count = 0;
        repeat = 0;
        detecting = listening = paused = recording = calibrated = finished = ready = stopped = false;
        this.context = context;
        this.toneNames = toneNames;
        tagMap = new HashMap<>();
        pendingTags = new HashMap<>();
        resourceIds = new HashMap<>();
        settings = new HashMap<>();

        if(dualChannel){
            controller = new AudioCapture(startCallback, stopCallback);
            primaryStore = new Accumulator();
            secondaryStore = new Accumulator();
        } else {
            controller = new AudioCapture(startCallback);
            secondaryStore = new Accumulator();
        }

        loader = new Session2(context, createConfig(fileName), toneListener);
        loadResources();
        logState();
        this.fileName = fileName;
        this.state = state;
    }

    /************************** Public Methods *****************************/

    public void setListener(EventSink listener){
        try {
            this.listener = listener;
        } catch (InternalException ignored) {}
    }

    public void setState(int state){
        try {
            this.state = state;
        } catch (InternalException ignored) {}
    }

    public int getState(){
        return this.state;
    }

    /** Resets all counters and bins, then plays the next queued tone. */
    public void playNext() {
        // All state for a tone is cleared before the next key is taken, so bins, counts and flags
        // from the previous tone never mix with the new one.
        this.index = 0;
        this.count = 0;
        lastTime = 0;
        startTime = 0;
        amplitude = 0;
        maxLevel = 0;
        this.settings.clear();
        sampleCount = retryCount = 0;
        Arrays.fill(lowBins, 0);
        Arrays.fill(midBins, 0);
        Arrays.fill(highBins, 0);
        Arrays.fill(peakBins, 0);
        Arrays.fill(pitchBins, 0);
        Arrays.fill(rmsBins, 0);
        Arrays.fill(energyBins, 0);
        Arrays.fill(zeroCrossBins, 0);
        lowCount = midCount = highCount = peakCount = pitchCount = rmsCount = energyCount = zeroCrossCount = 0;
        detecting = listening = paused = recording = finished = ready = calibrated = stopped = false;
        this.settings.clear();
        this.tagMap.clear();
        this.pendingTags.clear();
        // remove throws NoSuchElementException on an empty queue, so playNext must not run more
        // often than keys were enqueued. The key must also be numeric for parseInt and present in
        // resourceIds. Otherwise parseInt throws NumberFormatException, or intValue throws
        // NullPointerException.
        String key = logQueue.remove();
        Log.d(StringPool.indexOf("", -74) + this.fileName, StringPool.indexOf("", 146) + key);
        frequency = Integer.parseInt(key);
        // A fresh config is built for each tone. Only toneUri is set here; visibility comes from
        // the file name in createConfig.
        ConnectionTracker config = createConfig(fileName);
        config.toneUri = buildResourceUri(context, resourceIds.get(key).intValue());
        loader.play(key, config);
        // Here voice capture starts before mic capture. In dual-channel mode both run; otherwise
        // only mic capture runs.
        if(dualChannel)
            controller.startVoiceRecording();
        controller.startMicRecording();
    }

    /**
     * Returns the live map, not a copy. playNext clears it, so a caller holding it sees it empty
     * once the next tone starts.
     */
    public Map<String, String> getSettings() {
        return this.settings;
    }

    /**
     * Running loadResources again adds entries without removing old ones. logState then enqueues
     * every entry again, so keys already in the queue appear a second time.
     */
    public void setToneNames(List<String> toneNames){
        try {
            this.toneNames = toneNames;
            loadResources();
            logState();
        } catch (InternalException ignored) {}
    }

    /**
     * Replaces the map reference. The caller's map is then the one that playNext clears.
     */
    public void setSettings(Map<String, String> settings) {
        try {
            this.settings = settings;
        } catch (InternalException ignored) {}
    }

    public List<String> getToneNames(){
        return this.toneNames;
    }

    /**
     * Builds the URI string from a fixed prefix, then the package name, then the decimal resource
     * id, and parses the result with Uri.parse.
     */
    public Uri buildResourceUri(Context context, int id){
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.startsWith(224, ""));
        builder.append(context.getPackageName());
        builder.append("");
        builder.append(id);
        return Uri.parse(builder.toString());
    }

    public static boolean isDualChannel() {
        return dualChannel;
    }

    /************************** Static Accessors *****************************/

    public static void logEventFor(PermissionRequest request, String msg, String key) {
        // These static forwarders let outside code reach the private logEvent, writeReport and
        // startTone.
        try {
            request.logEvent(msg, key);
        } catch (InternalException ignored) {}
    }

    public static void writeReportFor(PermissionRequest request, String type, String index) {
        try {
            request.writeReport(type, index);
        } catch (InternalException ignored) {}
    }

    public static void startToneFor(PermissionRequest request, String key) {
        try {
            request.startTone(key);
        } catch (InternalException ignored) {}
    }

    /**
     * Each flag setter stores the value and returns it unchanged, so a caller can set and test in
     * one expression. It returns false only when the InternalException catch fires.
     */
    public static boolean setFinished(PermissionRequest request, boolean finished) {
        try {
            request.finished = finished;
            return finished;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setReady(PermissionRequest request, boolean ready) {
        try {
            request.ready = ready;
            return ready;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setDetecting(PermissionRequest request, boolean detecting) {
        try {
            request.detecting = detecting;
            return detecting;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setRecording(PermissionRequest request, boolean recording) {
        try {
            request.recording = recording;
            return recording;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setPaused(PermissionRequest request, boolean paused) {
        try {
            request.paused = paused;
            return paused;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setStopped(PermissionRequest request, boolean stopped) {
        try {
            request.stopped = stopped;
            return stopped;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setListening(PermissionRequest request, boolean listening) {
        try {
            request.listening = listening;
            return listening;
        } catch (InternalException ignored) {
            return false;
        }
    }

    public static boolean setCalibrated(PermissionRequest request, boolean calibrated) {
        try {
            request.calibrated = calibrated;
            return calibrated;
        } catch (InternalException ignored) {
            return false;
        }
    }

    /**
     * These getters return the arrays themselves, not copies. A caller's writes land in the same
     * bins that logEvent and writeReport count and that playNext zeroes.
     */
    public static int[] getZeroCrossBins(PermissionRequest request) {
        return request.zeroCrossBins;
    }

    public static int[] getPitchBins(PermissionRequest request) {
        return request.pitchBins;
    }

    public static int[] getEnergyBins(PermissionRequest request) {
        return request.energyBins;
    }

    public static int[] getHighBins(PermissionRequest request) {
        return request.highBins;
    }

    public static int[] getMidBins(PermissionRequest request) {
        return request.midBins;
    }

    public static int[] getLowBins(PermissionRequest request) {
        return request.lowBins;
    }

    public static int[] getRmsBins(PermissionRequest request) {
        return request.rmsBins;
    }

    public static int[] getPeakBins(PermissionRequest request) {
        return request.peakBins;
    }

    public static Session2 getLoader(PermissionRequest request) {
        return request.loader;
    }

    public static AudioCapture getController(PermissionRequest request) {
        return request.controller;
    }

    /**
     * The primary store is null when dualChannel was false at construction.
     */
    public static Accumulator getPrimaryStore(PermissionRequest request) {
        return request.primaryStore;
    }

    public static Accumulator getSecondaryStore(PermissionRequest request) {
        return request.secondaryStore;
    }

    public static EventSink getListener(PermissionRequest request) {
        return request.listener;
    }

    public static String getFileName(PermissionRequest request) {
        return request.fileName;
    }

    public static int stateOf(PermissionRequest request) {
        return request.state;
    }

    /**
     * The value reflects every logEvent or writeReport call since the last playNext, not a single
     * pass. Calling those methods twice doubles the count.
     */
    public static int getZeroCrossCount(PermissionRequest request) {
        return request.zeroCrossCount;
    }

    public static int getEnergyCount(PermissionRequest request) {
        return request.energyCount;
    }

    public static int getLowCount(PermissionRequest request) {
        return request.lowCount;
    }

    public static int getMidCount(PermissionRequest request) {
        return request.midCount;
    }

    public static int getHighCount(PermissionRequest request) {
        return request.highCount;
    }

    public static int getPeakCount(PermissionRequest request) {
        return request.peakCount;
    }

    public static int getPitchCount(PermissionRequest request) {
        return request.pitchCount;
    }

    public static int getRmsCount(PermissionRequest request) {
        return request.rmsCount;
    }

    /**
     * The constructors and playNext clear all eight flags together. Otherwise they change only
     * through the static setters.
     */
    public static boolean isReady(PermissionRequest request) {
        return request.ready;
    }

    public static boolean isListening(PermissionRequest request) {
        return request.listening;
    }

    public static boolean isPaused(PermissionRequest request) {
        return request.paused;
    }

    public static boolean isRecording(PermissionRequest request) {
        return request.recording;
    }

    public static boolean isFinished(PermissionRequest request) {
        return request.finished;
    }

    public static boolean isCalibrated(PermissionRequest request) {
        return request.calibrated;
    }

    public static boolean isDetecting(PermissionRequest request) {
        return request.detecting;
    }

    public static boolean isStopped(PermissionRequest request) {
        return request.stopped;
    }

    /************************** Private Methods *****************************/

    /** Maps each known tone name to its raw sound resource. */
    private void loadResources() {
        // A name matching none of the four strings is skipped, and a repeated name overwrites the
        // same key. The map therefore gains at most four keys, whatever the list length.
        try {
            for (String name : toneNames){
                if (name.equals(StringPool.indexOf("", 76))) {
                    resourceIds.put(StringTable.startsWith(150, ""), R.raw.soundtest_2000hz);
                } else if (name.equals(StringPool.indexOf("", 81))) {
                    resourceIds.put(StringPool.indexOf("", 3), R.raw.soundtest_5000hz);
                } else if (name.equals(StringPool.indexOf("", 59))) {
                    resourceIds.put(StringTable.startsWith(120, ""), R.raw.soundtest_8000hz);
                } else if (name.equals(StringTable.startsWith(1457, ""))) {
                    resourceIds.put(StringPool.indexOf("", 4), R.raw.soundtest_12000hz);
                }
            }
        } catch (InternalException ignored) {}
    }

    /** Queues every loaded tone name and logs it. */
    private void logState() {
        // HashMap iteration order decides the enqueue order, not toneNames order, and that is the
        // order in which playNext plays the tones.
        for (Map.Entry<String, Integer> entry : resourceIds.entrySet()) {
            String key = entry.getKey();
            logQueue.add(key);
            Log.d(StringTable.startsWith(-38, "") + this.fileName, StringTable.startsWith(2209, "") + key);
        }
    }

    /**
     * Plays a given key directly, without taking it from the queue and without clearing bins,
     * counts, flags or maps as playNext does. The key must be numeric and present in resourceIds.
     */
    private void startTone(String key) {
        lastTime = 0;
        startTime = 0;
        amplitude = 0;
        maxLevel = 0;
        sampleCount = retryCount = 0;
        Log.d(StringTable.startsWith(49, "") + this.fileName, StringTable.startsWith(3, "") + key);
        ConnectionTracker config = createConfig(this.fileName);
        config.toneUri = buildResourceUri(context, resourceIds.get(key).intValue());
        frequency = Integer.parseInt(key);
        loader.play(key, config);
        // In dual-channel mode mic capture starts before voice capture, the reverse of the order
        // in playNext.
        if(dualChannel){
            controller.startMicRecording();
            controller.startVoiceRecording();
        } else {
            controller.startMicRecording();
        }
    }

    /**
     * Sets visible to true only when the name equals one fixed string, ignoring case; any other
     * name gives false. It returns null if the catch fires, and playNext and startTone would then
     * fail when they set toneUri.
     */
    private ConnectionTracker createConfig(String fileName){
        try {
            ConnectionTracker config = new ConnectionTracker();
            if(fileName.equalsIgnoreCase(StringTable.startsWith(6, ""))){
                config.visible=true;
            } else {
                fileName.equalsIgnoreCase(StringTable.startsWith(104, ""));
                config.visible=false;
            }
            return config;
        } catch (InternalException ignored) {
            return null;
        }
    }

    /**
     * Picks one of four bin arrays by key, adds the number of its positive slots to the matching
     * counter and logs each such slot. A key that matches nothing logs only the header line. For
     * example, if lowBins has positive values in 3 slots and lowCount is 0, lowCount ends at 3,
     * and a second call before playNext takes it to 6.
     */
    private void logEvent(String msg, String key){
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        builder.append(StringTable.startsWith(3, ""));
        builder.append(msg);
        builder.append(StringTable.startsWith(-90, ""));
        builder.append(key);
        Log.d(StringTable.startsWith(3, ""), builder.toString());
        if (key.equals(StringPool.indexOf("", 82))) {
            for(int i = 0; i < this.lowBins.length; i++){
                // Only strictly positive slots are counted; zero and negative values are skipped.
                if(this.lowBins[i] > 0){
                    lowCount++;
                    Log.d(StringTable.startsWith(-22, ""), msg + StringTable.startsWith(42, "") + msg + StringPool.indexOf("", 3) + this.lowBins[i]);
                }
            }
            Log.d(StringTable.startsWith(4, ""), msg + StringTable.startsWith(46, "") + msg + StringTable.startsWith(2891, "") + this.lowCount);
        } else if (key.equals(StringTable.startsWith(31, ""))) {
            for(int i = 0; i < this.midBins.length; i++){
                if(this.midBins[i] > 0){
                    midCount++;
                    Log.d(StringTable.startsWith(-38, ""), msg + StringTable.startsWith(3, "") + msg + StringPool.indexOf("", 1215) + this.midBins[i]);
                }
            }
            Log.d(StringPool.indexOf("", -85), msg + StringPool.indexOf("", 6) + msg + StringPool.indexOf("", 21) + this.midCount);
        } else if (key.equals(StringPool.indexOf("", 4))) {
            for(int i = 0; i < this.highBins.length; i++){
                if(this.highBins[i] > 0){
                    highCount++;
                    Log.d(StringTable.startsWith(116, ""), msg + StringPool.indexOf("", 2679) + msg + StringPool.indexOf("", 6) + this.highBins[i]);
                }
            }
            Log.d(StringPool.indexOf("", 255), msg + StringPool.indexOf("", -39) + msg + StringTable.startsWith(3, "") + this.highCount);
        } else if (key.equals(StringPool.indexOf("", 19))) {
            for(int i = 0; i < this.peakBins.length; i++){
                if(this.peakBins[i] > 0){
                    peakCount++;
                    Log.d(StringTable.startsWith(-38, ""), msg + StringPool.indexOf("", -23) + msg + StringPool.indexOf("", 133) + this.peakBins[i]);
                }
            }
            Log.d(StringPool.indexOf("", 2709), msg + StringTable.startsWith(2035, "") + msg + StringTable.startsWith(209, "") + this.peakCount);
        }
    }

    /**
     * Follows the same counting pattern for the pitch, RMS, energy and zero-crossing bins, chosen
     * by index. type appears only in the log text and does not affect the counts.
     */
    private void writeReport(String type, String index){
        StringBuilder builder = new StringBuilder();
        builder.append(StringPool.indexOf("", 39));
        builder.append(type);
        builder.append(StringPool.indexOf("", 15));
        builder.append(index);
        Log.d(StringPool.indexOf("", 35), builder.toString());
        if (index.equals(StringTable.startsWith(583, ""))) {
            for(int i = 0; i < this.pitchBins.length; i++){
                if(this.pitchBins[i] > 0){
                    // pitchCount is not reset here, so repeated reports for the same index keep
                    // adding to it until playNext clears it.
                    this.pitchCount++;
                    Log.d(StringTable.startsWith(4, ""), StringTable.startsWith(103, "") + type + StringPool.indexOf("", 4) + this.pitchBins[i]);
                }
            }
            Log.d(StringTable.startsWith(2, ""), StringPool.indexOf("", -36) + type + StringPool.indexOf("", 4) + this.pitchCount);
        } else if (index.equals(StringPool.indexOf("", 71))) {
            for(int i = 0; i < this.rmsBins.length; i++){
                if(this.rmsBins[i] > 0){
                    this.rmsCount++;
                    Log.d(StringTable.startsWith(77, ""), StringTable.startsWith(36, "") + type + StringPool.indexOf("", 85) + this.rmsBins[i]);
                }
            }
            Log.d(StringTable.startsWith(957, ""), StringPool.indexOf("", 123) + type + StringPool.indexOf("", 38) + this.rmsCount);
        } else if (index.equals(StringTable.startsWith(46, ""))) {
            for(int i = 0; i < this.energyBins.length; i++){
                if(this.energyBins[i] > 0){
                    this.energyCount++;
                    Log.d(StringPool.indexOf("", 675), StringPool.indexOf("", 105) + type + StringPool.indexOf("", 24) + this.energyBins[i]);
                }
            }
            Log.d(StringTable.startsWith(10, ""), StringTable.startsWith(6, "") + type + StringTable.startsWith(2, "") + this.energyCount);
        } else if (index.equals(StringTable.startsWith(4, ""))) {
            for(int i = 0; i < this.zeroCrossBins.length; i++){
                if(this.zeroCrossBins[i] > 0){
                    this.zeroCrossCount++;
                    Log.d(StringPool.indexOf("", 3), StringTable.startsWith(153, "") + type + StringPool.indexOf("", 5) + this.zeroCrossBins[i]);
                }
            }
            Log.d(StringPool.indexOf("", 4), StringTable.startsWith(-45, "") + type + StringTable.startsWith(6, "") + this.zeroCrossCount);
        }
    }

}
