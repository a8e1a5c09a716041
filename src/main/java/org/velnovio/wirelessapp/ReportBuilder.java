/*
 * Runs a keyed series of device checks and turns each into a short result string for a report.
 * evaluate selects a check by key; some checks read a setting or helper once, and others start
 * work on a background thread or the UI thread, then poll a shared flag until onStatusChanged, the
 * listener callback, stores the returned ServiceStatus in result and raises the flag that matches
 * the status label. The calling thread is blocked while evaluate waits. Some outcomes make
 * handleTag add follow-up entries to CleanupManager's pending path list. getInstance keeps one
 * shared instance, and each call to it clears the shared test registries through initComponents.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import org.velnovio.mobilediagnostics.R;

/**
 * Implements several listener interfaces so that the helpers it starts can report back to this
 * object. Its blocking waits depend on onStatusChanged setting the flag each wait is polling.
 */
public class ReportBuilder implements Scrollable, DeviceCheck, ResultCallback3, StateListener, EventSink {
    /**
     * Key most recently passed to evaluate. onStatusChanged uses it when a status arrives with no
     * label, so the callback is credited to the check that is running.
     */
    private String currentKey;
    private Activity activity;
    /**
     * Completion flags live in static fields and are shared by every thread that reads or writes
     * this class. Each waiting branch clears its flag before it starts work and then polls it;
     * onStatusChanged or a worker thread sets it.
     */
    public static boolean pageReady;
    public static boolean dialogDone;
    private String tag;
    private CleanupManager stateHolder = null;
    public static boolean requestDone;
    private BluetoothController securityChecker = null;
    private DeviceInfo3 networkState = null;
    private WirelessSettings2 pingMonitor = null;
    private LocationSettings bootChecker = null;
    private WifiController2 vpnChecker = null;
    private StorageMonitor networkPolicy = null;
    private WifiSessionState dataReader = null;
    /**
     * Last ServiceStatus received from a callback, worker thread or direct check. Several branches
     * of evaluate overwrite it, so its value is only meaningful directly after the wait that
     * produced it.
     */
    private ServiceStatus result;
    private BluetoothDiscovery resultLoader = null;
    /**
     * Set to true by resolveTitle when a stored title equals its expected constant. Only true is
     * ever assigned to it in this class, so once set it stays set for the life of the instance.
     */
    private boolean titleMatched;
    /**
     * Two titles that begin as fixed constants. parseKeyValues replaces them with values taken
     * from the shared status text after a confirmation dialog finishes.
     */
    private String pageTitle = StringDecoder.startsWith(27, "");
    private String altTitle = StringDecoder.startsWith(13, "");
    /**
     * Cleared in initComponents. fetchStatus waits on it, and it becomes true through setUiReady
     * or through onStatusChanged index 10.
     */
    private boolean uiReady;
    private SensorMonitor session;
    public static boolean hostLoaded;
    private LocationTracker deviceInfo = null;
    private ServiceLocator registry = null;
    private ConnectionMonitor deviceChecker = null;
    private RetryTimer scheduler = null;
    private boolean activityDone;
    public static boolean logDone;
    private FingerprintCheck signalMonitor = null;
    private BatteryStateReader statusHolder = null;
    /**
     * Extra detail per check key, filled by runThresholdTest when a threshold test ends with level
     * 0. The map is static, so entries outlive any single instance.
     */
    public static Map<String, String> testDetails;

    private WifiConnectionManager settings = null;
    private static ReportBuilder instance = null;

    static {
        try {
            // The static initializer runs once per class load, so testDetails is shared by every
            // instance and is never recreated.
            testDetails = new HashMap<>();
        } catch (ScanAbortException ex) {
        }
    }

    /**
     * Private constructor. Instances come only from getInstance, which keeps the activity given on
     * the first call.
     */
    private ReportBuilder(Activity activity) {
        this.tag = ReportBuilder.class.getName();
        this.activity = activity;
        initComponents();
    }

    /**
     * Builds a fresh helper for each check and clears the shared state that a run accumulates. It
     * is called both when the instance is constructed and on every getInstance call, so each call
     * starts a new run with empty registries.
     */
    private void initComponents() {
        this.registry = ServiceLocator.getInstance();
        this.networkState = DeviceInfo3.getInstance(activity.getApplicationContext());
        this.securityChecker = new BluetoothController();
        this.pingMonitor = new WirelessSettings2();
        this.bootChecker = new LocationSettings();
        this.vpnChecker = new WifiController2();
        this.networkPolicy = new StorageMonitor();
        this.settings = new WifiConnectionManager();
        this.deviceInfo = new LocationTracker();
        this.resultLoader = new BluetoothDiscovery();
        this.signalMonitor = new FingerprintCheck();
        this.deviceChecker = new ConnectionMonitor();
        this.statusHolder = new BatteryStateReader();
        this.activityDone = false;
        this.uiReady = false;
        // The session state and CleanupManager come from shared singletons, not new objects, so
        // settings and scan results produced elsewhere stay visible here.
        this.dataReader = this.registry.getSessionState();
        this.stateHolder = CleanupManager.getInstance();
        // Clears the test items, results, logs and pending paths, so results from an earlier run
        // cannot leak into the report of this one.
        Map<String, TestItem> testItemMap = this.registry.getTestItems();
        testItemMap.clear();
        this.registry.getTestResults().clear();
        this.registry.getTestLogs().clear();
        stateHolder.getPendingPaths().clear();
        // The retry timer gets a listener that does nothing on connect. Only its scheduled timing
        // is used, and it is skipped when BaseTestActivity.isNoBackState is set.
        scheduler = new RetryTimer(new Connectable() {
            @Override
            public void onConnected() {
                // No operation.
            }
        });
        if (!BaseTestActivity.isNoBackState) {
            scheduler.schedule(RetryTimer.delayMillis);
        }
    }

    /**
     * Creates the single instance lazily from the first activity given. Later calls ignore their
     * activity argument but still rerun initComponents, so calling this resets the registries and
     * the uiReady and activityDone flags.
     */
    public static ReportBuilder getInstance(Activity activity) {
        if (instance == null) {
            instance = new ReportBuilder(activity);
        }
        instance.initComponents();
        return instance;
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. A null
     * active network, for example with no connection at all, gives false.
     */
    private boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(StringDecoder.startsWith(3, "")))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the probe used by index 34. The probe must be created and started on the UI thread, so
     * this thread posts it there and polls uiReady. When the probe is unsupported, uiReady is set
     * directly and the initial default value is returned. Otherwise the probe reports through
     * onStatusChanged, which sets uiReady at index 10, and result level 0 gives one outcome while
     * any other level, or a null result, gives the other.
     */
    private String fetchStatus() {
        String value = StringDecryptor.indexOf("", 198);
        // A one-element array lets the UI-thread Runnable record whether the probe started. A
        // captured local variable cannot be reassigned inside it.
        final boolean[] started = new boolean[1];
        started[0] = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    NfcForegroundController probe = new NfcForegroundController();
                    if (probe.isSupported()) {
                        started[0] = true;
                        probe.start(activity, ReportBuilder.this);
                    } else {
                        setUiReady(ReportBuilder.this, true);
                    }
                } catch (ScanAbortException ex) {
                }
            }
        });
        // Polls every 100 ms. Either branch of the Runnable is what ends this loop.
        while (!uiReady) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!started[0]) {
            return value;
        }
        if (result != null && result.getLevel() == 0) {
            return StringDecoder.startsWith(59, "");
        }
        return StringDecoder.startsWith(1449, "");
    }

    /**
     * Records follow-up work in CleanupManager's pending path list for a key whose result asked
     * for it. One key waits for the manager to report running and then inspects installed apps; a
     * second waits for scanning and checks the three junk lists; two keys are ignored; any other
     * key is itself added as a pending path and logged.
     */
    private void handleTag(String key) {
        // This local copy hides the field of the same name. Both come from
        // CleanupManager.getInstance().
        CleanupManager stateHolder = CleanupManager.getInstance();
        if (StringDecryptor.indexOf("", 395 / 107).equalsIgnoreCase(key)) {
            // Waits in 100 ms steps until the cleanup manager reports that it is running, because
            // the installed-apps list is only read after that.
            while (!CleanupManager.getInstance().isRunning()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (stateHolder.getInstalledApps() != null) {
                DeviceInfo3 networkState = DeviceInfo3.getInstance(WirelessApplication.getAppContext());
                // A failed signal check adds its own pending path before the per-app loop runs,
                // regardless of which apps are present.
                if (!networkState.checkSignal()) {
                    stateHolder.getPendingPaths().add(StringDecoder.startsWith(1881, ""));
                }
                // Each entry is matched by name against three constants. Each match adds its path
                // only if a related marker is not already in the list, so duplicates are avoided
                // across entries. Any selected entry also adds one more path, once.
                for (Object pathDetailBase : stateHolder.getInstalledApps()) {
                    Entry pathDetail = (Entry) pathDetailBase;
                    if (StringDecoder.startsWith(57 + 32, "").equals(pathDetail.getName())
                            && !stateHolder.getPendingPaths().contains(StringDecryptor.indexOf("", 414 / 85))) {
                        stateHolder.getPendingPaths().add(StringDecoder.startsWith(145, ""));
                    } else if (StringDecryptor.indexOf("", -12).equals(pathDetail.getName())
                            && !stateHolder.getPendingPaths().contains(StringDecoder.startsWith(361, ""))) {
                        stateHolder.getPendingPaths().add(StringDecryptor.indexOf("", 107 + 25));
                    } else if (StringDecoder.startsWith(3, "").equals(pathDetail.getName())
                            && !stateHolder.getPendingPaths().contains(StringDecoder.startsWith(4, ""))) {
                        stateHolder.getPendingPaths().add(StringDecoder.startsWith(-4, ""));
                    }
                    if (pathDetail.getSelected()) {
                        if (!stateHolder.getPendingPaths().contains(StringDecoder.startsWith(98, ""))) {
                            stateHolder.getPendingPaths().add(StringDecoder.startsWith(-122, ""));
                        }
                    }
                }
            }
        } else if (StringDecryptor.indexOf("", 2135).equalsIgnoreCase(key)) {
            // Waits for scanning to start so that the junk, cache and trash lists are populated
            // before they are read.
            while (!CleanupManager.getInstance().isScanning()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Each non-empty category adds its own path. For example, three junk entries, an empty
            // cache list and a null trash list add only the junk path.
            if (stateHolder.getJunkEntries() != null && stateHolder.getJunkEntries().size() > 0) {
                stateHolder.getPendingPaths().add(StringDecryptor.indexOf("", 85));
            }
            if (stateHolder.getCacheEntries() != null && stateHolder.getCacheEntries().size() > 0) {
                stateHolder.getPendingPaths().add(StringDecoder.startsWith(129, ""));
            }
            if (stateHolder.getTrashEntries() != null && stateHolder.getTrashEntries().size() > 0) {
                stateHolder.getPendingPaths().add(StringDecoder.startsWith(6, ""));
            }
        } else {
            // These two keys are deliberately left without any pending path.
            if (key.equalsIgnoreCase(StringDecryptor.indexOf("", 5)) || key.equalsIgnoreCase(StringDecoder.startsWith(55, ""))) {
                // No operation
            } else {
                stateHolder.getPendingPaths().add(key);
                Log.d(tag, StringDecryptor.indexOf("", 751 / 179) + key);
            }
        }
    }

    /**
     * Runs the network check with a 500 ms argument on a new thread and polls hostLoaded every 100
     * ms until that thread finishes. It returns true only when the resulting level is 0.
     */
    private boolean checkResultOk() {
        boolean value = false;
        // The flag is cleared before the thread starts, so the loop below cannot end on a value
        // left over from an earlier check.
        hostLoaded = false;
        new Thread() {
            public void run() {
                result = settings.checkNetwork(500);
                hostLoaded = true;
            }
        }.start();
        while (!hostLoaded) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (result.getLevel() == 0) {
            value = true;
        }
        return value;
    }

    /**
     * Returns the stored title for two keys, and sets titleMatched when that title equals its
     * expected constant. A third key returns one of three fixed results depending on titleMatched
     * and altTitle. Any other key gets a fixed fallback. Used by evaluate for indexes 44 to 47.
     */
    private String resolveTitle(String key) {
        if (StringDecoder.startsWith(71, "").equalsIgnoreCase(key)) {
            if (StringDecryptor.indexOf("", 102).equalsIgnoreCase(pageTitle)) {
                titleMatched = true;
            }
            return pageTitle;
        } else if (StringDecryptor.indexOf("", 1643).equalsIgnoreCase(key)) {
            if (StringDecoder.startsWith(-35, "").equalsIgnoreCase(altTitle)) {
                titleMatched = true;
            }
            return altTitle;
        } else if (StringDecoder.startsWith(-1, "").equalsIgnoreCase(key)) {
            if (titleMatched) {
                if (altTitle.equalsIgnoreCase(StringDecoder.startsWith(5, ""))) {
                    return StringDecoder.startsWith(5, "");
                } else {
                    return StringDecoder.startsWith(39, "");
                }
            } else {
                return StringDecoder.startsWith(2773, "");
            }
        } else {
            return StringDecoder.startsWith(144, "");
        }
    }

    /**
     * Splits the shared status text into tokens and splits each token at its first separator into
     * a key and a value. Two known keys update altTitle or pageTitle, and any other key is
     * ignored.
     */
    private void parseKeyValues(String value) {
        StringTokenizer tokenizer = new StringTokenizer(value, "");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.contains("")) {
                int index = token.indexOf("");
                String key = token.substring(0, index);
                String paramValue = token.substring(index + 1);
                int field = -1;
                int hashCode = key.hashCode();
                // The hash code is checked first and equals confirms it, so a different key with
                // the same hash cannot overwrite a title.
                if (hashCode != -1661810020) {
                    if (hashCode == -1660886499 && key.equals(StringDecryptor.indexOf("", 132))) {
                        field = 1;
                    }
                } else if (key.equals(StringDecryptor.indexOf("", 1247))) {
                    field = 0;
                }
                switch (field) {
                    case 0:
                        altTitle = paramValue;
                        break;
                    case 1:
                        pageTitle = paramValue;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Runs a test with the given limits on the UI thread and waits for its result.
    private String runThresholdTest(String key, String label, float min, float max) {
        // Cleared before the Runnable is posted; onStatusChanged sets it again for indexes 0 to 6
        // once the test reports.
        activityDone = false;
        activity.runOnUiThread(new SensorTestRunnable(this, label, min, max));
        while (!activityDone) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Level 2 and level 0 each have their own outcome, and every other level falls to the
        // final return. Only level 0 logs the shared status text and stores it in testDetails
        // under this key.
        if (result.getLevel() == 2) {
            return StringDecryptor.indexOf("", -49);
        }
        if (result.getLevel() == 0) {
            String details = ServiceStatus.getSharedValue();
            String logTag = StringDecryptor.indexOf("", 29 - 22);
            Log.d(logTag, StringDecryptor.indexOf("", 775 / 210) + details + StringDecryptor.indexOf("", 391) + key);
            testDetails.put(key, details);
            return StringDecryptor.indexOf("", 251 / 38);
        }
        return StringDecoder.startsWith(85, "");
    }

    /**
     * Required by an implemented interface and left empty, so state change notifications have no
     * effect here.
     */
    @Override
    public void onStateChanged(Object objectValue) {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Central callback for every asynchronous check. It stores the status in result and then
     * raises the completion flag for the status label, so a thread polling that flag finds the new
     * result already in place. An empty or missing label falls back to currentKey.
     */
    @Override
    public void onStatusChanged(final ServiceStatus status) {
        try {
            String key = "";
            Log.d(tag, StringDecryptor.indexOf("", -69) + (status != null ? status.getLabel() : null));
            if (status != null) {
                key = status.getLabel();
            }
            if (key == null || key.isEmpty()) {
                key = currentKey;
            }
            // Assigned before any flag is set. Threads waiting in evaluate read result as soon as
            // their flag becomes true.
            result = status;
            int index = -1;
            // Hash code first, then equals, turns the label into a group index. An unknown label
            // leaves index at -1 and sets no flag.
            switch (key.hashCode()) {
                case -1660886499:
                    if (key.equals(StringDecoder.startsWith(2907, ""))) {
                        index = 14;
                    }
                    break;
                case -1576567975:
                    if (key.equals(StringDecryptor.indexOf("", 5))) {
                        index = 13;
                    }
                    break;
                case -1340615353:
                    if (key.equals(StringDecoder.startsWith(180, ""))) {
                        index = 9;
                    }
                    break;
                case -970571228:
                    if (key.equals(StringDecoder.startsWith(5, ""))) {
                        index = 15;
                    }
                    break;
                case -795105007:
                    if (key.equals(StringDecryptor.indexOf("", -2))) {
                        index = 11;
                    }
                    break;
                case -270175136:
                    if (key.equals(StringDecryptor.indexOf("", 2623))) {
                        index = 8;
                    }
                    break;
                case -146406108:
                    if (key.equals(StringDecoder.startsWith(-20, ""))) {
                        index = 5;
                    }
                    break;
                case 137575102:
                    if (key.equals(StringDecoder.startsWith(6, ""))) {
                        index = 1;
                    }
                    break;
                case 238871644:
                    if (key.equals(StringDecoder.startsWith(81, ""))) {
                        index = 7;
                    }
                    break;
                case 325741829:
                    if (key.equals(StringDecryptor.indexOf("", 5))) {
                        index = 0;
                    }
                    break;
                case 517518170:
                    if (key.equals(StringDecryptor.indexOf("", 5))) {
                        index = 6;
                    }
                    break;
                case 541407546:
                    if (key.equals(StringDecoder.startsWith(391, ""))) {
                        index = 4;
                    }
                    break;
                case 1201977839:
                    if (key.equals(StringDecryptor.indexOf("", 1071))) {
                        index = 10;
                    }
                    break;
                case 1292225066:
                    if (key.equals(StringDecoder.startsWith(-5, ""))) {
                        index = 12;
                    }
                    break;
                case 1362461399:
                    if (key.equals(StringDecryptor.indexOf("", 4))) {
                        index = 3;
                    }
                    break;
                case 1889827405:
                    if (key.equals(StringDecoder.startsWith(143, ""))) {
                        index = 2;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Threshold tests restart the sensor session before releasing
                    // runThresholdTest, so the next test begins with a fresh session.
                    session.stop();
                    session.start();
                    activityDone = true;
                    break;
                case 7:
                    logDone = true;
                    break;
                case 8:
                    pageReady = true;
                    break;
                case 9:
                    hostLoaded = true;
                    break;
                case 10:
                    uiReady = true;
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    // Four labels share requestDone, the flag polled after the confirmation dialog
                    // in evaluate indexes 44 to 47.
                    requestDone = true;
                    break;
                // Dialog completion is logged and raises dialogDone, which evaluate index 43 waits
                // on and then clears.
                case 15:
                    Log.d(StringDecoder.startsWith(71, ""), StringDecoder.startsWith(58, ""));
                    dialogDone = true;
                    break;
                default:
                    break;
            }
        } catch (ScanAbortException ex) {
        }
    }

    /**
     * Runs the check selected by key and returns its result string, starting from a default value
     * that some branches leave unchanged. The key is stored in currentKey first so callbacks
     * without a label are credited to it. Afterwards the key and value are logged, and one
     * specific value sends the key to handleTag.
     */
    public String evaluate(String key) {
        String value = StringDecryptor.indexOf("", 4);
        currentKey = key;
        int index = -1;
        // Hash code first, then equals, selects the branch index. A key that matches nothing gets
        // index -1 and falls to the default case.
        switch (key.hashCode()) {
            case -1962333799:
                if (key.equals(StringDecryptor.indexOf("", 5))) {
                    index = 20;
                }
                break;
            case -1877559727:
                if (key.equals(StringDecryptor.indexOf("", 13))) {
                    index = 16;
                }
                break;
            case -1815547880:
                if (key.equals(StringDecoder.startsWith(-23, ""))) {
                    index = 7;
                }
                break;
            case -1722173133:
                if (key.equals(StringDecryptor.indexOf("", 5))) {
                    index = 23;
                }
                break;
            case -1677146051:
                if (key.equals(StringDecoder.startsWith(92, ""))) {
                    index = 42;
                }
                break;
            case -1660886499:
                if (key.equals(StringDecryptor.indexOf("", 212))) {
                    index = 47;
                }
                break;
            case -1576567975:
                if (key.equals(StringDecoder.startsWith(66, ""))) {
                    index = 46;
                }
                break;
            case -1494390143:
                if (key.equals(StringDecoder.startsWith(741, ""))) {
                    index = 40;
                }
                break;
            case -1401753903:
                if (key.equals(StringDecoder.startsWith(-25, ""))) {
                    index = 0;
                }
                break;
            case -1222946597:
                if (key.equals(StringDecoder.startsWith(25, ""))) {
                    index = 24;
                }
                break;
            case -1106966996:
                if (key.equals(StringDecryptor.indexOf("", 285))) {
                    index = 35;
                }
                break;
            case -1024994729:
                if (key.equals(StringDecryptor.indexOf("", 8))) {
                    index = 36;
                }
                break;
            case -988319693:
                if (key.equals(StringDecryptor.indexOf("", -63))) {
                    index = 4;
                }
                break;
            case -970571228:
                if (key.equals(StringDecryptor.indexOf("", 154))) {
                    index = 43;
                }
                break;
            case -955847119:
                if (key.equals(StringDecryptor.indexOf("", 6))) {
                    index = 25;
                }
                break;
            case -895333705:
                if (key.equals(StringDecoder.startsWith(-9, ""))) {
                    index = 8;
                }
                break;
            case -795105007:
                if (key.equals(StringDecryptor.indexOf("", 94))) {
                    index = 44;
                }
                break;
            case -782539343:
                if (key.equals(StringDecryptor.indexOf("", 3))) {
                    index = 32;
                }
                break;
            case -756983449:
                if (key.equals(StringDecryptor.indexOf("", 3))) {
                    index = 1;
                }
                break;
            case -726776757:
                if (key.equals(StringDecryptor.indexOf("", 4))) {
                    index = 39;
                }
                break;
            case -684131152:
                if (key.equals(StringDecryptor.indexOf("", 1219))) {
                    index = 26;
                }
                break;
            case -490693157:
                if (key.equals(StringDecoder.startsWith(156, ""))) {
                    index = 13;
                }
                break;
            case -386427896:
                if (key.equals(StringDecryptor.indexOf("", 12))) {
                    index = 3;
                }
                break;
            case -105757572:
                if (key.equals(StringDecryptor.indexOf("", 765))) {
                    index = 18;
                }
                break;
            case -93478707:
                if (key.equals(StringDecoder.startsWith(175, ""))) {
                    index = 31;
                }
                break;
            case 39873914:
                if (key.equals(StringDecryptor.indexOf("", -18))) {
                    index = 33;
                }
                break;
            case 137048712:
                if (key.equals(StringDecryptor.indexOf("", 957))) {
                    index = 19;
                }
                break;
            case 268484561:
                if (key.equals(StringDecoder.startsWith(1003, ""))) {
                    index = 21;
                }
                break;
            case 345867123:
                if (key.equals(StringDecoder.startsWith(3, ""))) {
                    index = 12;
                }
                break;
            case 354571897:
                if (key.equals(StringDecryptor.indexOf("", 209))) {
                    index = 14;
                }
                break;
            case 511184692:
                if (key.equals(StringDecoder.startsWith(234, ""))) {
                    index = 6;
                }
                break;
            case 529325800:
                if (key.equals(StringDecoder.startsWith(323, ""))) {
                    index = 2;
                }
                break;
            case 642253930:
                if (key.equals(StringDecoder.startsWith(5, ""))) {
                    index = 22;
                }
                break;
            case 655453544:
                if (key.equals(StringDecryptor.indexOf("", 153))) {
                    index = 15;
                }
                break;
            case 803552918:
                if (key.equals(StringDecryptor.indexOf("", 100))) {
                    index = 17;
                }
                break;
            case 839387385:
                if (key.equals(StringDecoder.startsWith(133, ""))) {
                    index = 38;
                }
                break;
            case 938808561:
                if (key.equals(StringDecoder.startsWith(69, ""))) {
                    index = 28;
                }
                break;
            case 989296028:
                if (key.equals(StringDecoder.startsWith(4, ""))) {
                    index = 10;
                }
                break;
            case 1201977839:
                if (key.equals(StringDecoder.startsWith(-66, ""))) {
                    index = 34;
                }
                break;
            case 1221913407:
                if (key.equals(StringDecryptor.indexOf("", 29))) {
                    index = 5;
                }
                break;
            case 1224912955:
                if (key.equals(StringDecoder.startsWith(48, ""))) {
                    index = 9;
                }
                break;
            case 1292225066:
                if (key.equals(StringDecoder.startsWith(141, ""))) {
                    index = 45;
                }
                break;
            case 1440648863:
                if (key.equals(StringDecoder.startsWith(4, ""))) {
                    index = 30;
                }
                break;
            case 1697128764:
                if (key.equals(StringDecoder.startsWith(210, ""))) {
                    index = 29;
                }
                break;
            case 1764692726:
                if (key.equals(StringDecryptor.indexOf("", 4))) {
                    index = 41;
                }
                break;
            case 1775989855:
                if (key.equals(StringDecryptor.indexOf("", 3))) {
                    index = 27;
                }
                break;
            case 1919016575:
                if (key.equals(StringDecryptor.indexOf("", 6))) {
                    index = 11;
                }
                break;
            case 2086058177:
                if (key.equals(StringDecoder.startsWith(-70, ""))) {
                    index = 37;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // Compares the device's network state text with one constant, ignoring case.
                if (networkState.getNetworkState().equalsIgnoreCase(StringDecryptor.indexOf("", 27 + 52))) {
                    value = StringDecryptor.indexOf("", 63);
                } else {
                    value = StringDecryptor.indexOf("", 945);
                }
                break;
            case 1: {
                // Accepts a setting between 1 and 60000, or exactly -2. For example, 30000 and -2
                // give the first value, while 0 and 60001 give the second.
                int contactValue = pingMonitor.getDeviceSetting();
                if ((contactValue > 0 && contactValue <= 60000) || contactValue == -2) {
                    value = StringDecoder.startsWith(82, "");
                } else {
                    value = StringDecryptor.indexOf("", 71);
                }
                break;
            }
            case 2: {
                // When the session is not selected, the system setting is first written to 0, and
                // that write affects the value read back on the next line.
                if (!dataReader.isSelected()) {
                    signalMonitor.writeSystemSetting(0);
                }
                int value2 = signalMonitor.getSettingInt();
                Float value3 = signalMonitor.getBrightnessPercent();
                // The first value comes from either a selected session whose setting reads 1, or a
                // brightness of 40 percent or less. For example, 35.0 percent passes whatever the
                // setting is.
                if ((dataReader.isSelected() && value2 == 1) || value3 <= 40.0F) {
                    value = StringDecoder.startsWith(19, "");
                } else {
                    value = StringDecryptor.indexOf("", 473);
                }
                break;
            }
            case 3:
                if (deviceChecker.hasLiveWallpaper()) {
                    value = StringDecoder.startsWith(5, "");
                } else {
                    value = StringDecryptor.indexOf("", 323);
                }
                break;
            case 4:
                // The check only runs when the registry enables this key; a disabled key gets its
                // own value without consulting the security checker.
                if (registry.isEnabled(key)) {
                    if (securityChecker.isEnabled()) {
                        value = StringDecoder.startsWith(71, "");
                    } else {
                        value = StringDecoder.startsWith(5, "");
                    }
                } else {
                    value = StringDecryptor.indexOf("", 7);
                }
                break;
            case 5:
                if (registry.isEnabled(key)) {
                    if (securityChecker.isEnabled()) {
                        value = StringDecoder.startsWith(34, "");
                    } else {
                        value = StringDecoder.startsWith(-10, "");
                    }
                } else {
                    value = StringDecryptor.indexOf("", 64);
                }
                break;
            case 6:
                // Cleared before the worker starts. The worker stores the update result and then
                // sets the flag, so result is ready once the loop ends.
                pageReady = false;
                new Thread() {
                    public void run() {
                        result = resultLoader.updateState(500);
                        pageReady = true;
                    }
                }.start();
                while (!pageReady) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A null result takes the same path as a nonzero level.
                if (result != null && result.getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 1147);
                } else {
                    value = StringDecryptor.indexOf("", -38);
                }
                break;
            case 7: {
                // Discovery runs on its own thread with this object as listener, so the wait below
                // ends only when a callback mapped to index 8 sets pageReady.
                pageReady = false;
                new Thread() {
                    public void run() {
                        try {
                            getResultLoader(ReportBuilder.this).discover(ReportBuilder.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                while (!pageReady) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A level 0 result, or a nonzero result whose name matches either of two
                // constants, is accepted as it is. Any other result clears pageReady and runs a
                // second state update with a 500 ms argument on a worker thread, which stores its
                // result through setResult.
                boolean firstResult = true;
                if (result.getLevel() != 0) {
                    if (!result.getName().equalsIgnoreCase(StringDecoder.startsWith(479 / 106, ""))
                            && !result.getName().equalsIgnoreCase(StringDecoder.startsWith(31 * 57, ""))) {
                        pageReady = false;
                    } else {
                        pageReady = true;
                        firstResult = false;
                    }
                } else {
                    firstResult = false;
                }
                if (firstResult) {
                    new Thread() {
                        public void run() {
                            setResult(ReportBuilder.this, getResultLoader(ReportBuilder.this).updateState(500));
                            pageReady = true;
                        }
                    }.start();
                }
                while (!pageReady) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The speed test starts after discovery has settled and before the result is read.
                // The returned value depends only on result.
                SpeedTest speedTest = new SpeedTest();
                speedTest.start(StringDecoder.startsWith(10, ""));
                if (result != null && result.getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 144);
                } else {
                    value = StringDecoder.startsWith(117, "");
                }
                break;
            }
            case 8:
                if (!registry.isEnabled(key)) {
                    value = StringDecoder.startsWith(4, "");
                    break;
                }
                if (bootChecker.isLocationEnabled()) {
                    value = StringDecoder.startsWith(93, "");
                } else {
                    value = StringDecryptor.indexOf("", 5);
                }
                break;
            case 9:
                if (!registry.isEnabled(key)) {
                    value = StringDecoder.startsWith(-65, "");
                    break;
                }
                if (!bootChecker.isLocationEnabled()) {
                    value = StringDecryptor.indexOf("", 95);
                } else {
                    value = StringDecoder.startsWith(13, "");
                }
                break;
            case 10:
                // Cleared before the connection test is posted. onStatusChanged sets it at index 7
                // when the test reports.
                logDone = false;
                Log.d(tag, StringDecoder.startsWith(105, "") + networkState.getSignalStrength());
                // Runtime permissions exist only from API 23. Without the permission, the check
                // stops here with its own value before location or Wi-Fi are touched.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (activity.checkSelfPermission(StringDecryptor.indexOf("", 7 * 51)) != PackageManager.PERMISSION_GRANTED) {
                        value = StringDecryptor.indexOf("", 36);
                        Log.d(tag, StringDecoder.startsWith(1369, ""));
                        break;
                    }
                }
                if (!bootChecker.isLocationEnabled()) {
                    value = StringDecoder.startsWith(42, "");
                    Log.d(tag, StringDecryptor.indexOf("", -9 - 35));
                    break;
                }
                // Wi-Fi is switched on only when there is no active connection and Wi-Fi is off,
                // so an existing connection is never disturbed.
                if (!isNetworkConnected() && !settings.isWifiEnabled()) {
                    settings.setWifiEnabled(true);
                    Log.d(tag, StringDecryptor.indexOf("", 5));
                }
                activity.runOnUiThread(new ConnectionTestRunnable(this));
                // The loop logs the flag on each 100 ms pass. It runs at least once because the
                // connection test is posted to the UI thread and cannot have finished yet.
                do {
                    Log.d(tag, StringDecryptor.indexOf("", 439 / 77) + logDone);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (!logDone);
                Log.d(tag, StringDecoder.startsWith(82, "") + result.getLevel());
                // Level 2, level 0 and any other level each map to their own value.
                if (result.getLevel() == 2) {
                    value = StringDecoder.startsWith(5, "");
                } else if (result.getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 215);
                } else {
                    value = StringDecoder.startsWith(3127, "");
                }
                break;
            case 11:
                if (!registry.isEnabled(key)) {
                    value = StringDecryptor.indexOf("", 1);
                    break;
                }
                // Index 11 and index 12 read the same hotspot state with their outcomes in
                // opposite order, and each is gated by its registry key.
                if (vpnChecker.isHotspotEnabled()) {
                    value = StringDecoder.startsWith(6, "");
                } else {
                    value = StringDecryptor.indexOf("", -27);
                }
                break;
            case 12:
                if (!registry.isEnabled(key)) {
                    value = StringDecryptor.indexOf("", 5);
                    break;
                }
                if (!vpnChecker.isHotspotEnabled()) {
                    value = StringDecoder.startsWith(11, "");
                } else {
                    value = StringDecoder.startsWith(217, "");
                }
                break;
            case 13:
                if (dataReader.isSupported()) {
                    value = StringDecoder.startsWith(6, "");
                } else {
                    value = StringDecoder.startsWith(3, "");
                }
                break;
            case 14: {
                // Uptime since boot is converted to whole days, with fractions dropped, and
                // compared with the configured maximum. For example, 8.9 days counts as 8 and
                // exceeds a limit of 7 but not a limit of 8.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (TimeUnit.MILLISECONDS.toDays(elapsedRealtime) > WifiSessionState.getInstance().getMaxUptimeDays()) {
                    value = StringDecryptor.indexOf("", 261);
                } else {
                    value = StringDecryptor.indexOf("", 595);
                }
                break;
            }
            case 15:
                // A connected Wi-Fi with a non-empty SSID gives one value at once. With an empty
                // SSID, or with Wi-Fi not connected, a network check decides between two values
                // each.
                if (settings.isWifiConnected()) {
                    String ssid = settings.getSsid();
                    if (!TextUtils.isEmpty(ssid)) {
                        if (ssid.startsWith("") && ssid.endsWith("")) {
                            ssid.substring(1, ssid.length() - 1);
                        }
                        value = StringDecoder.startsWith(1, "");
                    } else if (checkResultOk()) {
                        value = StringDecryptor.indexOf("", 195);
                    } else {
                        value = StringDecoder.startsWith(1085, "");
                    }
                } else if (checkResultOk()) {
                    value = StringDecoder.startsWith(-60, "");
                } else {
                    value = StringDecoder.startsWith(-76, "");
                }
                break;
            case 16: {
                // When cached results exist they are used directly and the flag is set here;
                // otherwise the Wi-Fi check reports through onStatusChanged at index 9.
                hostLoaded = false;
                if (settings.hasResults()) {
                    result = settings.getStatus();
                    hostLoaded = true;
                } else {
                    new Thread() {
                        public void run() {
                            try {
                                getSettings(ReportBuilder.this).startWifiCheck(ReportBuilder.this);
                            } catch (ScanAbortException ex) {
                            }
                        }
                    }.start();
                }
                while (!hostLoaded) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Same acceptance rule as index 7. Level 0, or a nonzero result whose name matches
                // either of two constants, is kept; any other result triggers a network check with
                // a 500 ms argument on a worker thread.
                boolean rescan = true;
                if (result.getLevel() != 0) {
                    if (!result.getName().equalsIgnoreCase(StringDecryptor.indexOf("", 43 + 26))
                            && !result.getName().equalsIgnoreCase(StringDecoder.startsWith(1059 / 235, ""))) {
                        hostLoaded = false;
                    } else {
                        hostLoaded = true;
                        rescan = false;
                    }
                } else {
                    rescan = false;
                }
                if (rescan) {
                    new Thread() {
                        public void run() {
                            setResult(ReportBuilder.this, getSettings(ReportBuilder.this).checkNetwork(500));
                            hostLoaded = true;
                        }
                    }.start();
                }
                while (!hostLoaded) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (result.getLevel() == 0) {
                    value = StringDecoder.startsWith(1617, "");
                } else {
                    value = StringDecoder.startsWith(2401, "");
                }
                break;
            }
            case 17:
                if (registry.isEnabled(key)) {
                    if (!networkPolicy.isAvailable()) {
                        value = StringDecoder.startsWith(-30, "");
                    } else {
                        value = StringDecoder.startsWith(5, "");
                    }
                } else {
                    value = StringDecryptor.indexOf("", 185);
                }
                break;
            case 18:
                if (registry.isEnabled(key)) {
                    if (networkPolicy.isAvailable()) {
                        value = StringDecryptor.indexOf("", 79);
                    } else {
                        value = StringDecryptor.indexOf("", 17);
                    }
                } else {
                    value = StringDecoder.startsWith(83, "");
                }
                break;
            case 19:
                // Only battery level 0 gives the first value.
                if (statusHolder.readBatteryState().getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 2193);
                } else {
                    value = StringDecoder.startsWith(210, "");
                }
                break;
            case 20: {
                ImeiValidator statusReader = new ImeiValidator();
                // The validation result replaces the shared result field, in the same way callback
                // results do.
                result = statusReader.validateDeviceImei();
                String logTag = StringDecoder.startsWith(118 + 76, "");
                Log.d(logTag, StringDecoder.startsWith(63, "") + result.getLevel());
                if (result.getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 132);
                } else {
                    value = StringDecoder.startsWith(3, "");
                }
                break;
            }
            case 21: {
                ProcessManager processManager = new ProcessManager();
                long totalMemory = processManager.readMemTotal();
                long freeMemory = processManager.readFreeMemory();
                // More than 20 percent free memory passes at once. For example, with a total of
                // 4,000,000 and 900,000 free, 900,000 is above 800,000; with 700,000 free the
                // branch waits for the scan and then checks whether any junk, cache or trash entry
                // exists.
                if (freeMemory > totalMemory * 0.2) {
                    value = StringDecryptor.indexOf("", 32);
                } else {
                    while (!CleanupManager.getInstance().isScanning()) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    boolean testResult = false;
                    if ((stateHolder.getJunkEntries() != null && stateHolder.getJunkEntries().size() > 0)
                            || (stateHolder.getCacheEntries() != null && stateHolder.getCacheEntries().size() > 0)
                            || (stateHolder.getTrashEntries() != null && stateHolder.getTrashEntries().size() > 0)) {
                        testResult = true;
                    }

                    if (testResult) {
                        value = StringDecoder.startsWith(5, "");
                    } else {
                        value = StringDecryptor.indexOf("", 138);
                    }
                }
                break;
            }
            case 22:
                if (networkState.checkSignal()) {
                    value = StringDecoder.startsWith(53, "");
                } else {
                    value = StringDecryptor.indexOf("", 1431);
                }
                break;
            case 23: {
                WirelessStatusProvider info = new WirelessStatusProvider();
                // Status level 512 short-circuits this check and the next one, each with its own
                // value.
                if (info.createStatus().getLevel() == 512) {
                    value = StringDecoder.startsWith(103, "");
                } else {
                    value = StringDecoder.startsWith(44, "");
                }
                break;
            }
            case 24: {
                WirelessStatusProvider info2 = new WirelessStatusProvider();
                if (info2.createStatus().getLevel() == 512) {
                    value = StringDecoder.startsWith(-81, "");
                } else {
                    StorageFileHelper stats = new StorageFileHelper();
                    long available = stats.getExternalFreeBytes();
                    // Less than 20 percent free external storage gives the first value. For
                    // example, 10 GB free out of 64 GB is below 12.8 GB.
                    if (available < 0.2 * stats.getExternalSizeBytes()) {
                        value = StringDecryptor.indexOf("", 1595);
                    } else {
                        value = StringDecoder.startsWith(5, "");
                    }
                }
                break;
            }
            case 25:
                // Each threshold test passes a label and two limits from the session state.
                // Indexes 28 to 32 share the same pair with different labels.
                value = runThresholdTest(key, StringDecoder.startsWith(57, ""), dataReader.getMinRssi(), dataReader.getMaxRssi());
                break;
            case 26:
                value = runThresholdTest(key, StringDecryptor.indexOf("", -23), dataReader.getMinSpeed(), dataReader.getMaxSpeed());
                break;
            case 27:
                value = runThresholdTest(key, StringDecoder.startsWith(5, ""), dataReader.getAverageSpeed(), dataReader.getMaxLatency());
                break;
            case 28:
                value = runThresholdTest(key, StringDecryptor.indexOf("", 92), dataReader.getRssi(), dataReader.getThreshold());
                break;
            case 29:
                value = runThresholdTest(key, StringDecoder.startsWith(4, ""), dataReader.getRssi(), dataReader.getThreshold());
                break;
            case 30:
                value = runThresholdTest(key, StringDecoder.startsWith(-60, ""), dataReader.getRssi(), dataReader.getThreshold());
                break;
            case 31:
                value = runThresholdTest(key, StringDecryptor.indexOf("", 1711), dataReader.getRssi(), dataReader.getThreshold());
                break;
            case 32:
                value = runThresholdTest(key, StringDecryptor.indexOf("", 6), dataReader.getRssi(), dataReader.getThreshold());
                break;
            case 33: {
                // The SIM check runs only if at least one of two permissions is granted. Without
                // either, the branch ends with its own value.
                if (!DeviceChecks.PermissionUtil.isPermissionGranted(StringDecoder.startsWith(5, ""))
                        && !DeviceChecks.PermissionUtil.isPermissionGranted(StringDecryptor.indexOf("", 5))) {
                    value = StringDecoder.startsWith(5, "");
                    break;
                }
                SimStateHelper simStatusChecker = new SimStateHelper();
                ServiceStatus simStatus = simStatusChecker.getSimStatus();
                String logTag = StringDecryptor.indexOf("", 54 - 44);
                Log.d(logTag, key + "" + simStatus.getLevel());
                // SIM status level 0, level 6 and any other level each map to their own value.
                if (simStatus.getLevel() == 0) {
                    value = StringDecryptor.indexOf("", 6);
                } else if (simStatus.getLevel() == 6) {
                    value = StringDecryptor.indexOf("", 2209);
                } else {
                    value = StringDecryptor.indexOf("", 79);
                }
                break;
            }
            case 34:
                value = fetchStatus();
                break;
            case 35:
                // Polls every 500 ms until the cleanup analysis is done, because the file and app
                // lists it builds are read next. Indexes 35 to 39 all wait this way.
                while (!stateHolder.isAnalysisDone()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (stateHolder.hasOldFiles() && stateHolder.getOldFiles().size() != 0) {
                    value = StringDecryptor.indexOf("", 3);
                } else {
                    // With no items found, the outcome depends on whether the session allows
                    // skipping.
                    if (dataReader.isSkipAllowed()) {
                        value = StringDecoder.startsWith(3, "");
                    } else {
                        value = StringDecryptor.indexOf("", 5);
                    }
                }
                break;
            case 36:
                while (!stateHolder.isAnalysisDone()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (stateHolder.hasDuplicateFiles() && stateHolder.getDuplicateFiles().size() != 0) {
                    value = StringDecoder.startsWith(231, "");
                } else {
                    if (dataReader.isSkipAllowed()) {
                        value = StringDecryptor.indexOf("", 6);
                    } else {
                        value = StringDecoder.startsWith(3, "");
                    }
                }
                break;
            case 37:
                while (!stateHolder.isAnalysisDone()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (stateHolder.hasLargeFiles() && stateHolder.getLargeFiles().size() != 0) {
                    value = StringDecoder.startsWith(73, "");
                } else {
                    if (dataReader.isSkipAllowed()) {
                        value = StringDecoder.startsWith(-23, "");
                    } else {
                        value = StringDecryptor.indexOf("", 459);
                    }
                }
                break;
            case 38:
                while (!stateHolder.isAnalysisDone()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (stateHolder.hasUnusedApps() && stateHolder.getUnusedApps().size() != 0) {
                    value = StringDecryptor.indexOf("", 126);
                } else {
                    if (dataReader.isSkipAllowed()) {
                        value = StringDecoder.startsWith(289, "");
                    } else {
                        value = StringDecoder.startsWith(441, "");
                    }
                }
                break;
            case 39:
                while (!stateHolder.isAnalysisDone()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Idle apps can only be judged with usage access, so without it the check returns
                // its own value after the analysis wait.
                if (!BaseTestActivity.isUsageAccessGranted(this.activity)) {
                    value = StringDecoder.startsWith(123, "");
                    break;
                }
                if (stateHolder.hasIdleApps() && stateHolder.getIdleApps().size() != 0) {
                    value = StringDecryptor.indexOf("", 20);
                } else {
                    value = StringDecryptor.indexOf("", -4);
                }
                break;
            case 40: {
                SettingsProvider settingProvider = ServiceLocator.getInstance().getSettingsProvider();
                String providerStatus = settingProvider.getStatus();
                // The provider status is compared with four resource strings. When none matches,
                // value keeps the default set at the top of evaluate.
                if (providerStatus.equalsIgnoreCase(WirelessApplication.getAppContext().getString(R.string.unsupported))) {
                    value = StringDecryptor.indexOf("", 43);
                } else if (settingProvider.getStatus().equalsIgnoreCase(WirelessApplication.getAppContext().getString(R.string.bad))) {
                    value = StringDecryptor.indexOf("", 54);
                } else if (settingProvider.getStatus().equalsIgnoreCase(WirelessApplication.getAppContext().getString(R.string.good))) {
                    value = StringDecryptor.indexOf("", 178);
                } else if (settingProvider.getStatus().equalsIgnoreCase(WirelessApplication.getAppContext().getString(R.string.vgood))) {
                    value = StringDecoder.startsWith(6, "");
                }
                // Only one of the mapped results triggers the battery-health refinement, which
                // then picks one of three values.
                if (StringDecryptor.indexOf("", 111).equalsIgnoreCase(value)) {
                    String batteryHealth = BatteryInfo.getHealthText(WirelessApplication.getAppContext());
                    if (StringDecryptor.indexOf("", 1059 / 172).equalsIgnoreCase(batteryHealth)) {
                        value = StringDecoder.startsWith(451, "");
                    } else if (StringDecoder.startsWith(5, "").equalsIgnoreCase(batteryHealth)) {
                        value = StringDecryptor.indexOf("", 5);
                    } else {
                        value = StringDecryptor.indexOf("", 71);
                    }
                }
                break;
            }
            case 41: {
                AccountChecker runner = new AccountChecker();
                ServiceStatus status = runner.buildAccountResult();
                // Only levels 0, 6 and 1 are mapped, so any other level leaves the default value.
                if (status.getLevel() == 0) {
                    value = StringDecoder.startsWith(73, "");
                } else if (status.getLevel() == 6) {
                    value = StringDecoder.startsWith(357, "");
                } else if (status.getLevel() == 1) {
                    value = StringDecoder.startsWith(1221, "");
                }
                break;
            }
            case 42: {
                KeyguardChecker checker = new KeyguardChecker();
                ServiceStatus result2 = checker.checkDeviceSecurity();
                // Only levels 0 and 1 are mapped; any other level leaves the default value.
                if (result2.getLevel() == 0) {
                    value = StringDecoder.startsWith(242, "");
                } else if (result2.getLevel() == 1) {
                    value = StringDecryptor.indexOf("", 5);
                }
                break;
            }
            case 43: {
                // The dialog reports through this listener, and onStatusChanged index 15 sets
                // dialogDone. The flag is cleared after the wait so the next dialog waits again.
                PromptDialog promptDialog = new PromptDialog(this.activity, key);
                promptDialog.setListener(this);
                promptDialog.show();
                while (!dialogDone) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                dialogDone = false;
                if (result.getLevel() == 0) {
                    value = StringDecoder.startsWith(2793, "");
                } else {
                    value = StringDecryptor.indexOf("", 21);
                }
                break;
            }
            case 44:
            case 45:
            case 46:
            case 47:
                // Cleared first so that only the dialog shown below can end the wait.
                requestDone = false;
                value = resolveTitle(key);
                // The confirmation dialog appears only when the resolved title equals one
                // constant. After it closes, the level decides the value, and the shared status
                // text updates the stored titles for later resolveTitle calls.
                if (value.equalsIgnoreCase(StringDecryptor.indexOf("", 66))) {
                    PromptDialog confirmDialog = new PromptDialog(this.activity, key);
                    confirmDialog.setListener(this);
                    confirmDialog.show();
                    while (!requestDone) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    value = result.getLevel() == 0 ? StringDecoder.startsWith(112, "")
                            : StringDecryptor.indexOf("", 3);
                    parseKeyValues(ServiceStatus.getSharedValue());
                }
                break;
            default:
                value = StringDecryptor.indexOf("", 2565);
                break;
        }
        Log.d(StringDecryptor.indexOf("", 5), key + "" + value);
        // Only this specific result sends the key on to handleTag to record follow-up paths.
        if (StringDecryptor.indexOf("", 189 / 58).equalsIgnoreCase(value)) {
            handleTag(key);
        }
        return value;
    }

    /**
     * Static setter used by the worker threads in evaluate to store their result on this instance.
     */
    public static ServiceStatus setResult(ReportBuilder instance, ServiceStatus result) {
        try {
            instance.result = result;
            return result;
        } catch (ScanAbortException ex) {
            return null;
        }
    }

    /**
     * Assigns the sensor session that onStatusChanged stops and restarts after each threshold
     * test.
     */
    public static SensorMonitor setSession(ReportBuilder instance, SensorMonitor session) {
        try {
            instance.session = session;
            return session;
        } catch (ScanAbortException ex) {
            return null;
        }
    }

    public static SensorMonitor getSession(ReportBuilder instance) {
        return instance.session;
    }

    /**
     * Static accessors give anonymous worker threads direct access to the instance's helpers.
     */
    public static WifiConnectionManager getSettings(ReportBuilder instance) {
        return instance.settings;
    }

    public static LocationTracker getDeviceInfo(ReportBuilder instance) {
        return instance.deviceInfo;
    }

    public static BluetoothDiscovery getResultLoader(ReportBuilder instance) {
        return instance.resultLoader;
    }

    public static String getTag(ReportBuilder instance) {
        return instance.tag;
    }

    /**
     * Used by the UI-thread probe in fetchStatus to release its wait when the probe is
     * unsupported.
     */
    public static boolean setUiReady(ReportBuilder instance, boolean uiReady) {
        try {
            instance.uiReady = uiReady;
            return uiReady;
        } catch (ScanAbortException ex) {
            return false;
        }
    }
}
