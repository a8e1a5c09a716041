/*
 * Keeps the app's shared cleaning and toggle state in one lazily created holder and carries out
 * the operations the screens ask for. Callers start work through startOperation (device and
 * system-setting toggles), processPackages (opening or killing apps) or performDelete (removing
 * files). Each of these stores the operation key and the Handler first, because every later result
 * is matched against that key. All result messages go through sendResult, which updates
 * pendingPaths and the status items, unregisters the receiver tied to the key and posts a Message
 * to the Handler. Receivers registered per operation report outcomes that arrive after the call
 * returns, and the getters and setters expose the scan lists the rest of the app fills and reads.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * New instances come only from getInstance or a subclass, through the protected constructor. The
 * lists and flags are plain fields shared by every caller of getInstance.
 */
public class SettingsHolder {

    /**
     * Null until the first getInstance call and again after reset; the next call then builds a
     * fresh holder with new helpers and empty lists.
     */
    private static SettingsHolder instance;

    /**
     * Status flags that callers set and read. refreshAll resets active, cancelled, autoClean,
     * locked, notifyEnabled and silent, but leaves scanning and running as they are.
     */
    private boolean active = false;
    private boolean scanning = false;
    private boolean running = false;
    private boolean cancelled = false;
    private boolean locked = false;
    private boolean autoClean = false;
    private boolean notifyEnabled = false;
    private boolean silent = false;

    /**
     * Each getter below returns this same list object, not a copy, so an edit made by any caller
     * is seen by all of them. The setters replace the object instead, and earlier references then
     * point at the old list.
     */
    private ArrayList<WifiNetwork4> entries = new ArrayList<WifiNetwork4>();
    /**
     * Keys of tasks still outstanding. updateStatus adds an operation key when a result fails and
     * removes keys when their lists become empty or an operation succeeds.
     */
    private ArrayList<String> pendingPaths = new ArrayList<String>();
    private ArrayList<AppEntry> imageEntries = new ArrayList<>();
    private ArrayList<AppEntry> videoEntries = new ArrayList<>();
    private ArrayList<AppEntry> audioEntries = new ArrayList<>();
    private ArrayList<AppEntry> docEntries = new ArrayList<>();
    private ArrayList<AppEntry> apkEntries = new ArrayList<>();
    private ArrayList<WifiEntry2> imageFiles = new ArrayList<>();
    private ArrayList<WifiEntry2> videoFiles = new ArrayList<>();
    private ArrayList<WifiEntry2> audioFiles = new ArrayList<>();
    private ArrayList<WifiEntry2> documentFiles = new ArrayList<>();
    private ArrayList<Entry> installedApps = new ArrayList<>();
    private ArrayList<AppRecord> serviceItems = new ArrayList<>();
    private ArrayList<AppEntry> junkEntries = new ArrayList<>();
    private ArrayList<AppEntry> cacheEntries = new ArrayList<>();
    private ArrayList<AppEntry> trashEntries = new ArrayList<>();

    /**
     * Only startOperation case 8 uses these two. powerMonitor.isSelected() decides whether
     * volumeControl writes a value or setBrightness changes brightness.
     */
    private WifiSessionState powerMonitor;
    private FingerprintCheck volumeControl;

    /**
     * Key of the most recent request. sendResult, removeEntry and every receiver compare against
     * it, so it must be set before any of them run. A later request overwrites it, and receivers
     * still registered for an earlier request then see the new key.
     */
    private String operation;
    /**
     * Target of result messages; sendResult builds the message but does not post it when this is
     * null.
     */
    private Handler handler;
    /**
     * Status from the latest checkWifi or checkNetwork call; level 0 counts as success, and any
     * other level means no result is sent right away.
     */
    private ServiceStatus lastResult;

    private BluetoothDiscovery bluetoothMonitor;
    private WifiConnectionManager wifiMonitor;
    private StorageMonitor storageMonitor;
    private ConnectionMonitor networkState;
    private BluetoothController sensorState;

    private BluetoothAdapter bluetoothAdapter;
    private WirelessSettings2 brightnessReader = null;
    private PackageChangeReceiver packageReceiver;

    private boolean pendingRefresh = false;

    /**
     * Request code passed with the MediaStore delete request on API level R and later, so the
     * calling activity's result callback can tell the user's answer apart from other results.
     */
    public static final int DELETE_REQUEST_CODE = 300;

    public static final String EMPTY_TAG = "";
    public static final String EMPTY_PATH = "";
    public static final String EMPTY_NAME = "";

    /**
     * Filled by startOperation case 6 before it writes 60000 ms, so the off path can write the old
     * value back. If that read fails it keeps its earlier value, which is 0 on a new holder.
     */
    private int savedTimeout = 0;
    /**
     * Brightness percent read once in init; startOperation case 8 restores it on the off path.
     */
    private float brightnessLevel = 0;
    /**
     * Set per request by startOperation cases 2 to 5, and each request replaces the previous
     * object. Only the current object can later be unregistered by dispatchOperation.
     */
    private BroadcastReceiver mediaReceiver;
    /**
     * Registered by registerPackageReceiver for startOperation case 7. Its onReceive reads an int
     * extra with default 4 and keeps nothing.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                intent.getIntExtra(StringDecryptor.indexOf("", 285), 4);
            } catch (WirelessException e) {
            }
        }
    };

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StringDecryptor.indexOf("", -23))) {
                // Integer.MIN_VALUE stands for a missing extra, which matches neither case and
                // falls to default.
                final int state =
                        intent.getIntExtra(StringDecryptor.indexOf("", 4), Integer.MIN_VALUE);
                isSensorActiveFor(SettingsHolder.this);
                // Reports the outcome of startOperation cases 0 and 1 once the adapter's state
                // broadcast arrives. The new state and the stored key together pick result 0 or 1,
                // and keys that match neither comparison send nothing.
                switch (state) {
                    // STATE_ON: one key reports 1 and another reports 0. STATE_OFF below uses two
                    // further keys with the codes the other way round.
                    case BluetoothAdapter.STATE_ON:
                        if (StringDecryptor.indexOf("", 5).equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 1, StringDecoder.startsWith(-14, ""));
                        } else if (StringDecoder.startsWith(29, "").equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 0, StringDecoder.startsWith(46, ""));
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        if (StringDecoder.startsWith(6, "").equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 0, StringDecryptor.indexOf("", 125));
                        } else if (StringDecoder.startsWith(413, "").equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 1, StringDecoder.startsWith(1705, ""));
                        }
                        break;
                    default:
                        break;
                }

            }
        }
    };

    /**
     * Builds every helper object and reads the brightness percent before any operation can change
     * it, so case 8 restores the value from construction time.
     * BluetoothAdapter.getDefaultAdapter() returns null on a device without Bluetooth, and the
     * field keeps whatever it returns.
     */
    private void init() {

        brightnessReader = new WirelessSettings2();
        brightnessLevel = brightnessReader.getBrightnessPercent();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothMonitor = new BluetoothDiscovery();
        this.networkState = new ConnectionMonitor();
        this.powerMonitor = WifiSessionState.getInstance();
        this.volumeControl = new FingerprintCheck();
        this.storageMonitor = new StorageMonitor();

        this.wifiMonitor = new WifiConnectionManager();
        sensorState = new BluetoothController();
    }

    /**
     * Each construction runs init, so every holder gets its own set of helpers and its own
     * brightness snapshot.
     */
    protected SettingsHolder() {
        init();
    }

    /**
     * Built lazily as a CleanupManager on the first call, then the same object is returned until
     * reset is called.
     */
    public static SettingsHolder getInstance() {
        if( instance == null) {
            instance = new CleanupManager();
        }
        return instance;
    }

    /**
     * Drops the shared holder so the next getInstance builds a new one. It does not unregister any
     * receiver the old holder registered with the application context.
     */
    public static void reset(){
        instance = null;
    }

    /**
     * Registers PackageChangeReceiver at most once per holder: nothing shown here clears the
     * field, so later calls stop at the null check. The receiver reads the package name from the
     * intent's data URI, and a filter with a data scheme is what lets such data-carrying
     * broadcasts match.
     */
    public void registerPackageChangeReceiver(){
        if (packageReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.startsWith(140, ""));
        filter.addDataScheme(StringDecoder.startsWith(1449, ""));
        packageReceiver = new PackageChangeReceiver();
        WirelessApplication.getAppContext().registerReceiver(packageReceiver, filter);
    }

    /**
     * Asks wifiMonitor to move to the requested state and keeps the returned status; true only for
     * level 0. startOperation case 7 sends a message only when this is true.
     */
    private boolean checkWifi(boolean enable) {

        lastResult = wifiMonitor.prepareConnection(enable);
        return lastResult.getLevel() == 0;
    }

    /**
     * Same contract as checkWifi but through bluetoothMonitor.refreshState; used by startOperation
     * cases 0 and 1.
     */
    private boolean checkNetwork(boolean enable) {

        lastResult = bluetoothMonitor.refreshState(enable);
        return lastResult.getLevel() == 0;

    }

    /**
     * Registers whatever mediaReceiver holds at call time, so the field must be assigned first, as
     * startOperation cases 4 and 5 do. A WirelessException is swallowed.
     */
    private void registerMediaReceiver(){

        try{
            WirelessApplication.getAppContext().registerReceiver(mediaReceiver,
                    new IntentFilter(StringDecoder.startsWith(5, "")));

        } catch(WirelessException e){
        }
    }

    /**
     * Registers batteryReceiver for startOperation case 7. dispatchOperation undoes it through
     * unregisterPackageReceiver when the matching key sends a result.
     */
    private void registerPackageReceiver(){

        try {
            WirelessApplication.getAppContext().registerReceiver(batteryReceiver,
                    new IntentFilter(StringDecoder.startsWith(5, "")));
        }catch(WirelessException e){

        }


    }

    /**
     * Turns networkState into exactly one result. If start() fails the result is 1. If it succeeds
     * and hasLiveWallpaper() is false the result is 0 and the method returns early. If it succeeds
     * and hasLiveWallpaper() is true the result is 1.
     */
    private void sendRecoveryResult(){

        boolean status = networkState.start();
        String responseText;
        if(status) {
            boolean networkStatus = networkState.hasLiveWallpaper();
            if(!networkStatus) {
                responseText = StringDecoder.startsWith(23, "");
                sendResult(0, responseText);
                return;
            }
            else
                responseText = StringDecryptor.indexOf("", 73);

        } else
            responseText = StringDecoder.startsWith(931, "");

        sendResult(1, responseText);

    }

    /**
     * The platform throws IllegalArgumentException for a receiver that is not registered; that
     * exception is caught and logged here.
     */
    private void unregisterMediaReceiver(){
        try{
            WirelessApplication.getAppContext().unregisterReceiver(mediaReceiver);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other unregister helpers this one has no catch, so the platform's
     * IllegalArgumentException for a receiver that is not registered reaches the caller, which is
     * sendResult.
     */
    private void unregisterPackageReceiver(){
        if (batteryReceiver != null) {
            WirelessApplication.getAppContext().unregisterReceiver(batteryReceiver);
        }
    }

    /**
     * Used for the third key pair in dispatchOperation. Any failure, such as the receiver never
     * having been registered, is logged and ignored.
     */
    private void unregisterBluetoothReceiver(){
        try {
            if (bluetoothReceiver != null) {
                WirelessApplication.getAppContext().unregisterReceiver(bluetoothReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as unregisterMediaReceiver. dispatchOperation calls this one for its first key
     * pair and the other for its second pair.
     */
    private void unregisterMediaReceiverSafely(){
        try {
            WirelessApplication.getAppContext().unregisterReceiver(mediaReceiver);
        }catch(Exception e){

            e.printStackTrace();
        }
    }


    /**
     * startOperation cases 0 and 1 call this before they request a change, so a state broadcast
     * that follows quickly is not missed.
     */
    private void registerBluetoothReceiver() {
        try {
            WirelessApplication.getAppContext().registerReceiver(bluetoothReceiver,
                    new IntentFilter(StringDecryptor.indexOf("", -41)));
        }catch(WirelessException e) {
        }
    }

    /**
     * Writes the given value and then reads a system integer only to log it. A failed write, such
     * as a SecurityException when the app may not change system settings, is swallowed, so callers
     * check the outcome afterwards through isTimeoutShort.
     */
    private void writeScreenTimeout(int timeoutMs) {
        int resId = 0;

        try {

            Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(),
                    StringDecoder.startsWith(429, ""), timeoutMs);

        } catch(Exception e) {}
        try {
            resId = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(369, ""));
        } catch (Settings.SettingNotFoundException e) {
        }
        Log.e(StringDecryptor.indexOf("",793), Integer.toString(resId));

    }

    /**
     * Reads a system integer, or keeps 0 when the setting is absent, and treats 60000 or less as
     * short. Example: 30000 gives true, 60000 gives true and 120000 gives false. A missing setting
     * counts as 0 and so as short.
     */
    private boolean isTimeoutShort(){
        int timeoutMs = 0;
        try {
            timeoutMs = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), StringDecryptor.indexOf("", 41));
        } catch (Settings.SettingNotFoundException e) {
        }

        if (timeoutMs <= 60000) {
            return true;
        }else{
            return  false;
        }
    }

    /**
     * Returns false when there is no monitor or the device lacks the feature. startOperation case
     * 7 then takes the branch that calls checkWifi(true).
     */
    private boolean isWifiConnected(){
        if (wifiMonitor != null && wifiMonitor.hasWifiFeature()) {
            return wifiMonitor.isWifiEnabled();
        }
        return false;
    }

    /**
     * Returns storageMonitor.isMounted() and logs it. startOperation cases 4 and 5 base their
     * immediate result on this value.
     */
    private boolean isBluetoothOn(){
        boolean ble = storageMonitor.isMounted();
        Log.d(StringDecryptor.indexOf("", 319), StringDecoder.startsWith(1269, "") + ble);
        return ble;
    }

    /**
     * Returns false without a controller or without the feature, which sends cases 0 and 1 down
     * their checkNetwork(true) branch.
     */
    private boolean isSensorActive(){
        if (sensorState != null && sensorState.hasBluetoothFeature()) {
            return sensorState.isEnabled();
        }
        return false;
    }

    /**
     * A WirelessException from LocationSettings counts as off; WifiStateReceiver reaches this
     * through isStorageReady.
     */
    private boolean isLocationOn(){

        try {
            return new LocationSettings().isLocationEnabled();
        }
        catch(WirelessException e) {
            return false;
        }
    }

    /**
     * Undoes the registration made for the current key. The first two keys unregister
     * mediaReceiver, the next two also unregister mediaReceiver, the third pair unregisters
     * bluetoothReceiver, and the last single key unregisters batteryReceiver. Any other key leaves
     * all receivers registered. It runs inside sendResult, so a receiver is removed as soon as the
     * first result for its key is sent.
     */
    private void dispatchOperation() {

        if (StringDecoder.startsWith(5, "").equalsIgnoreCase(operation)
                || StringDecoder.startsWith(-12, "").equalsIgnoreCase(operation)) {
            unregisterMediaReceiverSafely();
        } else if (StringDecryptor.indexOf("", 63).equalsIgnoreCase(operation)
                || StringDecoder.startsWith(1357, "").equalsIgnoreCase(operation)) {
            unregisterMediaReceiver();
        } else if (StringDecryptor.indexOf("", 80).equalsIgnoreCase(operation)
                    || StringDecoder.startsWith(525, "").equalsIgnoreCase(operation)) {
            unregisterBluetoothReceiver();
        }
        else if( StringDecryptor.indexOf("", 157).equalsIgnoreCase(operation)) {
            unregisterPackageReceiver();
        }
    }

    /**
     * Removes the media store row that matches the file's path and returns whether any row went.
     * It tries the canonical path first, which resolves links, and falls back to the absolute path
     * only when that differs. Example: a path through a link that resolves elsewhere is first
     * tried in resolved form, and if 0 rows go, the path as given is tried.
     */
    public static boolean deleteMediaEntry(ContentResolver resolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }

        // Files collection of the given volume, so rows of every media type can be matched by
        // path.
        Uri filesUri = MediaStore.Files.getContentUri(
                StringDecryptor.indexOf("", 23));
        String where = StringDecoder.startsWith(3, "");
        String[] args = new String[]{path};
        boolean deleted = true;
        // Zero rows for the canonical path triggers the fallback. When the absolute path equals
        // the canonical path, the second delete is skipped and the result is false.
        if (resolver.delete(filesUri, where, args) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath.equals(path)
                    || resolver.delete(filesUri, StringDecoder.startsWith(5, ""),
                    new String[]{absolutePath}) <= 0) {
                deleted = false;
            }
        }
        return deleted;
    }

    /**
     * Deletes depth first: children go before their directory because File.delete() fails on a
     * directory that is not empty. The first child that fails stops the walk and returns false,
     * and the parent and any later siblings stay in place. An exception while listing is swallowed
     * and the directory delete is still tried. After each delete the media store row is removed
     * too, but only File.delete()'s result is returned.
     */
    public static boolean deleteRecursive(Context context, File file) {
        if (file.isDirectory()) {
            try {
                String[] children = file.list();
                if (children != null && children.length > 0) {
                    for (int i = 0; i < children.length; i++) {
                        boolean deleted = deleteRecursive(context,
                                new File(file, children[i]));
                        if (!deleted) {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        boolean deleted = file.delete();
        ContentResolver resolver = context.getContentResolver();
        deleteMediaEntry(resolver, file);
        return deleted;
    }

    /**
     * Finds the file's media store id by path in the Files collection and appends it to a
     * collection chosen by type, or returns null. Three type keys choose the images, video or
     * audio collection, and any other type falls back to the file's MIME type through
     * getMediaContentUri. Example: a row with id 42 under the images key gives the images URI with
     * 42 appended. A missing row or an unmatched MIME type gives null.
     */
    public static Uri getMediaUri(ContentResolver resolver, File file, String type) {

        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }

        Uri uri = null;
        Uri baseUri = MediaStore.Files.getContentUri(StringDecryptor.indexOf("", 167));

        Cursor cursor;
        cursor = resolver.query(baseUri, null,
                StringDecoder.startsWith(-9, ""), new String[]{path}, null, null);

        // Computed before the switch, although it is read only on the default branch.
        String mimeType = getMimeType(file);

        // Resolves the media type by its hash first, then by exact match
        int index = -1;
        switch (type.hashCode()) {
            case -2101383528:
                if (type.equals(StringDecoder.startsWith(6, ""))) {
                    index = 0;
                }
                break;
            case -1732810888:
                if (type.equals(StringDecoder.startsWith(531, ""))) {
                    index = 1;
                }
                break;
            case 74710533:
                if (type.equals(StringDecryptor.indexOf("", 77))) {
                    index = 2;
                }
                break;
            default:
                break;
        }

        // Index -1, meaning no type key matched, falls to the MIME lookup. That lookup returns
        // null for anything but its three MIME keys.
        switch (index) {
            case 0:
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case 1:
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 2:
                baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                baseUri = getMediaContentUri(mimeType);
                break;
        }

        // Only the first matching row is used, and its id column is found by name.
        if (baseUri != null && cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.startsWith(-28, "")));
            cursor.close();
            uri = Uri.withAppendedPath(baseUri, "" + id);
        }
        return uri;
    }

    /**
     * Starts from MimeTypeMap's lookup on the lowercased extension, then applies suffix overrides
     * in order, each replacing earlier results. The final contains test on the lowercased path
     * overrides every earlier result. One suffix test applies only below Lollipop. If the lookup
     * finds nothing and no override applies, the result is the empty string.
     */
    private static String getMimeType(File file) {
        Uri uri = Uri.fromFile(file);
        String ext = extractExtension(uri.toString());
        String type = MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(ext.toLowerCase());
        if (file.getAbsolutePath().endsWith(StringDecoder.startsWith(6, "")))
            type = StringDecoder.startsWith(106, "");
        if (file.getAbsolutePath().endsWith(StringDecryptor.indexOf("", -38 -63)))
            type = StringDecoder.startsWith(5,"");

        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && file.getAbsolutePath().endsWith(StringDecoder.startsWith(825, "")))
            type = StringDecoder.startsWith(899, "");

        if (file.getAbsolutePath().toLowerCase().contains(StringDecoder.startsWith(20, "")))
            type = StringDecoder.startsWith(5, "");
        return type != null ? type.split("")[0] : "";
    }

    /**
     * Maps a MIME string to the images, video or audio collection. Any other string, including the
     * empty string from getMimeType, gives null, and getMediaUri then returns null.
     */
    private static Uri getMediaContentUri(String mimeType) {
        int index = -1;
        switch (mimeType.hashCode()) {
            case 93166550:
                if (mimeType.equals(StringDecryptor.indexOf("", 204))) {
                    index = 2;
                }
                break;
            case 100313435:
                if (mimeType.equals(StringDecryptor.indexOf("", 259))) {
                    index = 0;
                }
                break;
            case 112202875:
                if (mimeType.equals(StringDecryptor.indexOf("", 6))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        Uri uri;
        switch (index) {
            case 0:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case 1:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 2:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                uri = null;
                break;
        }
        return uri;
    }


    /**
     * Returns the part after the last dot of the last path segment, or EMPTY_NAME. Example: a URL
     * ending in /a.b.jpg?x=1#top first loses #top, then ?x=1, then keeps a.b.jpg after the last
     * slash, and if the pattern accepts that name it returns jpg.
     */
    private static String extractExtension(String url) {
        String tmp = EMPTY_NAME;
        if (!TextUtils.isEmpty(url)) {
            try {
                int fragment = url.lastIndexOf('#');
                // The > 0 test means a '#' or '?' at index 0 is not stripped.
                if (fragment > 0) {
                    url = url.substring(0, fragment);
                }

                int query = url.lastIndexOf('?');
                if (query > 0) {
                    url = url.substring(0, query);
                }

                int filenamePos = url.lastIndexOf('/');
                String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

                // A name the pattern rejects, a name with no dot, empty input or any exception all
                // give EMPTY_NAME.
                if (!TextUtils.isEmpty(filename) && Pattern.matches(StringDecoder.startsWith(25, ""), filename)) {
                    int dotPos = filename.lastIndexOf('.');
                    if (0 <= dotPos) {
                        tmp = filename.substring(dotPos + 1);
                    }
                }
            } catch (Exception e) {
            }
        }
        return tmp;
    }

    /**
     * Returns the live list that removeItem edits, so a caller holding it sees deletions at once.
     */
    public ArrayList<WifiEntry2> getDocumentFiles() {
        return this.documentFiles;
    }

    public ArrayList<WifiEntry2> getVideoFiles() {
        return videoFiles;
    }

    public ArrayList<WifiEntry2> getAudioFiles() {
        return this.audioFiles;
    }

    public ArrayList<WifiEntry2> getImageFiles() {
        return this.imageFiles;
    }

    /**
     * Clears lists in place, so references handed out earlier become empty too. Cleared:
     * pendingPaths, audioEntries, entries, cacheEntries, junkEntries, imageEntries, docEntries and
     * apkEntries. Left untouched: videoEntries, trashEntries, the four file lists, installedApps,
     * serviceItems and the analysis lists.
     */
    public void refreshAll() {

        getPendingPaths().clear();
        getAudioEntries().clear();
        getEntries().clear();
        getCacheEntries().clear();
        getJunkEntries().clear();
        getImageEntries().clear();
        getDocEntries().clear();
        getApkEntries().clear();
        setActive(false);
        setCancelled(false);
        setAutoClean(false);
        setLocked(false);
        setNotifyEnabled(false);
        setSilent(false);
    }

    public void setAutoClean(boolean autoClean) {
        try {
            this.autoClean = autoClean;
        } catch (WirelessException e) {
        }
    }


    public void setRunning(boolean running) {
        try {
            this.running = running;
        } catch (WirelessException e) {
        }
    }


    public boolean isRunning() {
        return this.running;
    }

    public void setCancelled(boolean cancelled) {
        try {
            this.cancelled = cancelled;
        } catch (WirelessException e) {
        }
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setLocked(boolean locked) {
        try {
            this.locked = locked;
        } catch (WirelessException e) {
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Each setter below stores the given reference as is, so the caller's list becomes the shared
     * list and later edits on either side show in both.
     */
    public void setInstalledApps(ArrayList<Entry> apps) {
        try {
            this.installedApps = apps;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<Entry> getInstalledApps() {
        return this.installedApps;
    }

    public void setImageFiles(ArrayList<WifiEntry2> imageFiles) {

        try {
            this.imageFiles = imageFiles;
        } catch (WirelessException e) {
        }
    }

    public void setAudioFiles(ArrayList<WifiEntry2> audioFiles) {
        try {
            this.audioFiles = audioFiles;
        } catch (WirelessException e) {
        }
    }

    public void setDocumentFiles(ArrayList<WifiEntry2> documentFiles) {
        try {
            this.documentFiles = documentFiles;
        } catch (WirelessException e) {
        }
    }

    public void setVideoFiles(ArrayList<WifiEntry2> videoFiles) {
        try {
            this.videoFiles = videoFiles;
        } catch (WirelessException e) {
        }
    }

    public void setActive(boolean active) {
        try {
            this.active = active;
        } catch (WirelessException e) {
        }
    }

    public void setScanning(boolean scanning) {
        try {
            this.scanning = scanning;
        } catch (WirelessException e) {
        }
    }

    public boolean isScanning() {
        return this.scanning;
    }

    public void setPendingPaths(ArrayList<String> pendingPaths) {
        try {
            this.pendingPaths = pendingPaths;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<String> getPendingPaths() {
        return this.pendingPaths;
    }

    public void setEntries(ArrayList<WifiNetwork4> entries) {
        try {
            this.entries = entries;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<WifiNetwork4> getEntries() {
        return this.entries;
    }

    public void setJunkEntries(ArrayList<AppEntry> list) {
        try {
            this.junkEntries = list;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getJunkEntries() {
        return this.junkEntries;
    }

    public void setCacheEntries(ArrayList<AppEntry> list) {
        try {
            this.cacheEntries = list;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getCacheEntries() {
        return this.cacheEntries;
    }

    public void setTrashEntries(ArrayList<AppEntry> trashEntries) {
        try {
            this.trashEntries = trashEntries;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getTrashEntries() {
        return this.trashEntries;
    }

    public void setAudioEntries(ArrayList<AppEntry> entries) {
        try {
            this.audioEntries = entries;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getAudioEntries() {
        return this.audioEntries;
    }

    public void setVideoEntries(ArrayList<AppEntry> videoEntries) {
        try {
            this.videoEntries = videoEntries;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getVideoEntries() {
        return this.videoEntries;
    }

    public void setImageEntries(ArrayList<AppEntry> imageEntries) {
        try {
            this.imageEntries = imageEntries;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getImageEntries() {
        return this.imageEntries;
    }

    public void setDocEntries(ArrayList<AppEntry> docs) {
        try {
            this.docEntries = docs;
        } catch (WirelessException e) {
        }
    }

    public ArrayList<AppEntry> getDocEntries() {
        return this.docEntries;
    }

    // The storage analysis (StorageScanner) sets its results and marks its end here
    private boolean analysisDone = false;
    private ArrayList appEntries = new ArrayList();
    private ArrayList systemEntries = new ArrayList();
    private ArrayList mediaEntries = new ArrayList();
    private ArrayList allEntries = new ArrayList();

    public void setAnalysisDone(boolean analysisDone) {
        this.analysisDone = analysisDone;
    }

    public boolean isAnalysisDone() {
        return analysisDone;
    }

    /**
     * Raw lists: their element type is whatever the code that stores them puts in, and the getters
     * return them as stored.
     */
    public void setAppEntries(ArrayList appEntries) {
        this.appEntries = appEntries;
    }

    public ArrayList getAppEntries() {
        return appEntries;
    }

    public void setSystemEntries(ArrayList systemEntries) {
        this.systemEntries = systemEntries;
    }

    public ArrayList getSystemEntries() {
        return systemEntries;
    }

    public void setMediaEntries(ArrayList mediaEntries) {
        this.mediaEntries = mediaEntries;
    }

    public ArrayList getMediaEntries() {
        return mediaEntries;
    }

    public void setAllEntries(ArrayList allEntries) {
        this.allEntries = allEntries;
    }

    public ArrayList getAllEntries() {
        return allEntries;
    }

    // What the automatic checks (ReportBuilder) ask of the storage and app analysis; no analysis in the
    // tree fills these lists yet, so each check finds nothing until one does.
    private ArrayList oldFiles = new ArrayList();
    private ArrayList duplicateFiles = new ArrayList();
    private ArrayList largeFiles = new ArrayList();
    private ArrayList unusedApps = new ArrayList();
    private ArrayList idleApps = new ArrayList();

    /**
     * Each has* method reports whether its list is non-empty, and each getter returns the list
     * itself.
     */
    public ArrayList getOldFiles() {
        return oldFiles;
    }

    public boolean hasOldFiles() {
        return !oldFiles.isEmpty();
    }

    public ArrayList getDuplicateFiles() {
        return duplicateFiles;
    }

    public boolean hasDuplicateFiles() {
        return !duplicateFiles.isEmpty();
    }

    public ArrayList getLargeFiles() {
        return largeFiles;
    }

    public boolean hasLargeFiles() {
        return !largeFiles.isEmpty();
    }

    public ArrayList getUnusedApps() {
        return unusedApps;
    }

    public boolean hasUnusedApps() {
        return !unusedApps.isEmpty();
    }

    public ArrayList getIdleApps() {
        return idleApps;
    }

    public boolean hasIdleApps() {
        return !idleApps.isEmpty();
    }

    public ArrayList<AppEntry> getApkEntries() {
        return this.apkEntries;
    }

    /**
     * Stores the handler and key first, because sendResult and any receiver registered below read
     * them. Each case either sends a result at once when the new state can be checked right away,
     * or leaves the result to a receiver. Only cases 6 and 8 read state: true applies the change
     * and false restores the saved value. An unknown key stores the handler and key and does
     * nothing else, and a null key throws at hashCode.
     */
    public void startOperation(String operation, Handler handler, boolean state){

        this.handler = handler;
        this.operation = operation;

        // Resolves the operation by its hash first, then by exact match
        int index = -1;
        switch (operation.hashCode()) {
            case -988319693:
                if (operation.equals(StringDecryptor.indexOf("", -49))) {
                    index = 1;
                }
                break;
            case -895333705:
                if (operation.equals(StringDecoder.startsWith(1815, ""))) {
                    index = 3;
                }
                break;
            case -756983449:
                if (operation.equals(StringDecryptor.indexOf("", 4))) {
                    index = 6;
                }
                break;
            case -386427896:
                if (operation.equals(StringDecoder.startsWith(4, ""))) {
                    index = 9;
                }
                break;
            case -105757572:
                if (operation.equals(StringDecoder.startsWith(-25, ""))) {
                    index = 4;
                }
                break;
            case 345867123:
                if (operation.equals(StringDecoder.startsWith(5, ""))) {
                    index = 7;
                }
                break;
            case 529325800:
                if (operation.equals(StringDecryptor.indexOf("", 5))) {
                    index = 8;
                }
                break;
            case 803552918:
                if (operation.equals(StringDecoder.startsWith(4, ""))) {
                    index = 5;
                }
                break;
            case 1221913407:
                if (operation.equals(StringDecryptor.indexOf("", 16))) {
                    index = 0;
                }
                break;
            case 1224912955:
                if (operation.equals(StringDecoder.startsWith(6, ""))) {
                    index = 2;
                }
                break;
            case 1453188373:
                if (operation.equals(StringDecoder.startsWith(1131, ""))) {
                    index = 10;
                }
                break;
            default:
                break;
        }

        switch (index) {

            // bluetoothReceiver is registered first. If the checked state is off,
            // checkNetwork(true) runs and result 0 is sent at once on success; if it is on,
            // checkNetwork(false) runs and result 1 is sent. A check that fails sends nothing here
            // and leaves the result to the broadcast.
            case 0:
                registerBluetoothReceiver();
                if (!isSensorActive()) {
                    if (checkNetwork(true)) {
                        sendResult(0, StringDecoder.startsWith(140, ""));
                    }
                    return;
                }
                if (checkNetwork(false)) {
                    sendResult(1, StringDecryptor.indexOf("", 5));
                }
                return;

            // Same flow as case 0 with the codes swapped: the enabling branch reports 1 and the
            // disabling branch reports 0.
            case 1:
                registerBluetoothReceiver();
                if (!isSensorActive()) {
                    if (checkNetwork(true)) {
                        sendResult(1, StringDecoder.startsWith(132, ""));
                    }
                    return;
                }
                if (checkNetwork(false)) {
                    sendResult(0, StringDecryptor.indexOf("", 5));
                }
                return;

            // Sends a result from isLocationOn at once, picked by comparing the key with two more
            // keys, case-insensitively. If neither matches, no immediate result is sent. The
            // WifiStateReceiver is created only after that result, so any unregistering done by
            // that result's dispatchOperation acts on the earlier mediaReceiver, and the new
            // receiver stays registered for later broadcasts.
            case 2:
            case 3:
                if (StringDecoder.startsWith(1189, "").equalsIgnoreCase(operation)) {
                    boolean gpsOn = isLocationOn();
                    if(gpsOn) {
                        sendResult(1, StringDecoder.startsWith(4, ""));
                    }else {
                        sendResult(0, StringDecoder.startsWith(117, ""));
                    }
                } else if (StringDecryptor.indexOf("", 21).equalsIgnoreCase(operation)) {
                    boolean gpsOn = isLocationOn();
                    if(gpsOn == false) {
                        sendResult(1, StringDecryptor.indexOf("", 315));
                    }else {
                        sendResult(0, StringDecoder.startsWith(6, ""));
                    }
                }
                mediaReceiver = new WifiStateReceiver();
                WirelessApplication.getAppContext().registerReceiver(mediaReceiver,
                        new IntentFilter(StringDecryptor.indexOf("", 135)));
                return;

            // Same pattern as cases 2 and 3, with isBluetoothOn for the immediate result. The
            // BluetoothStateReceiver is registered through registerMediaReceiver after that result
            // has been sent.
            case 4:
            case 5:
                if (StringDecryptor.indexOf("", 186).equalsIgnoreCase(operation)) {
                    boolean bltOn = isBluetoothOn();
                    if(bltOn) {
                        sendResult(1, StringDecoder.startsWith(4, ""));
                    }else {
                        sendResult(0, StringDecryptor.indexOf("", 1275));
                    }
                } else if (StringDecryptor.indexOf("", 8).equalsIgnoreCase(operation)) {
                    boolean bltOn = isBluetoothOn();
                    if(bltOn == false) {
                        sendResult(1, StringDecoder.startsWith(1665, ""));
                    }else {
                        sendResult(0, StringDecoder.startsWith(59, ""));
                    }
                }
                mediaReceiver = new BluetoothStateReceiver();
                registerMediaReceiver();
                return;

            // With state true, saves the current value, writes 60000 ms and reports 0 only if the
            // value now reads as short. With state false, writes savedTimeout back and reports 1
            // only if the value now reads above 60000. Example: saved 300000; on writes 60000,
            // which is short, so result 0; off writes 300000, which is not short, so result 1.
            // Restoring 0 after a failed save reads as short, so no result is sent.
            case 6:
                if (state) {
                    try {
                        savedTimeout = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), StringDecryptor.indexOf("", 649));
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    writeScreenTimeout(60000);

                    if (isTimeoutShort()) {
                        sendResult(0, StringDecoder.startsWith(-92, ""));
                    }
                    return;
                }
                writeScreenTimeout(savedTimeout);
                if (isTimeoutShort() == false) {
                    sendResult(1, StringDecoder.startsWith(385, ""));
                }
                return;

            // Registers batteryReceiver, then toggles through checkWifi. The off state leads to
            // checkWifi(true) and result 0; the on state leads to checkWifi(false) and result 1.
            // Each result is sent only on level 0.
            case 7:
                registerPackageReceiver();
                if (!isWifiConnected()) {
                    if (checkWifi(true)) {
                        sendResult(0, StringDecryptor.indexOf("", 24));
                    }
                    return;
                }
                if (checkWifi(false)) {
                    sendResult(1, StringDecryptor.indexOf("", 6));
                }
                return;

            // With state true, writes 1 through volumeControl when powerMonitor.isSelected() is
            // true, otherwise sets brightness to 40 percent, and sends result 0 on both branches.
            // With state false, writes 0 or restores brightnessLevel from init and sends result 1.
            // setBrightness's return value does not change the result.
            case 8:
                if (state) {
                    if (powerMonitor.isSelected()){
                        volumeControl.writeSystemSetting(1);
                    }else{
                        setBrightness(40.0F);
                    }
                    sendResult(0, StringDecryptor.indexOf("", 689));
                    return;
                }
                if (powerMonitor.isSelected()){
                    volumeControl.writeSystemSetting(0);
                }else{
                    setBrightness(brightnessLevel);
                }
                sendResult(1, StringDecoder.startsWith(1525, ""));
                return;

            case 9:
                sendRecoveryResult();
                return;

            default:
                return;
        }
    }

    /**
     * Static entry points used by the receivers. The *Safely variants swallow WirelessException.
     */
    public static void removeEntrySafely(SettingsHolder holder, AppEntry data){

        try{
            holder.removeEntry(data);
        }catch (WirelessException e){

        }

    }

    public static boolean isSensorActiveFor(SettingsHolder holder){
        return holder.isSensorActive();
    }

    /**
     * Returns isLocationOn(); WifiStateReceiver uses this to compute its result.
     */
    public static boolean isStorageReady(SettingsHolder holder){
        return holder.isLocationOn();
    }

    public static String getOperation(SettingsHolder holder){
        return holder.operation;
    }

    public static void sendResultSafely(SettingsHolder holder, int result, String operation){

        try{
            holder.sendResult( result,operation);
        }catch (WirelessException e){

        }
    }

    /**
     * Stores the key and handler, then acts on every entry in list. The first five indices
     * register PackageChangeReceiver before opening each package, so broadcasts that follow the
     * launches are received, and their results arrive later. Indices 5 to 7 try killProcess on
     * each entry. Other keys do nothing, and an empty list only triggers the registration or the
     * final status update.
     */
    public void processPackages(String operation, List<AppEntry> list, Handler handler) {
        this.operation = operation;
        this.handler = handler;

        // Resolves the operation by its hash first, then by exact match
        int index = -1;
        switch (operation.hashCode()) {
            case -1671770321:
                if (operation.equals(StringDecryptor.indexOf("", 1))) {
                    index = 7;
                }
                break;
            case -1106966996:
                if (operation.equals(StringDecryptor.indexOf("", 2419))) {
                    index = 1;
                }
                break;
            case -1024994729:
                if (operation.equals(StringDecryptor.indexOf("", 2915))) {
                    index = 2;
                }
                break;
            case -726776757:
                if (operation.equals(StringDecoder.startsWith(89, ""))) {
                    index = 4;
                }
                break;
            case 92762783:
                if (operation.equals(StringDecryptor.indexOf("", 3))) {
                    index = 5;
                }
                break;
            case 256417316:
                if (operation.equals(StringDecryptor.indexOf("", 44))) {
                    index = 6;
                }
                break;
            case 839387385:
                if (operation.equals(StringDecryptor.indexOf("", 44))) {
                    index = 3;
                }
                break;
            case 2086058177:
                if (operation.equals(StringDecryptor.indexOf("", 6))) {
                    index = 0;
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
                registerPackageChangeReceiver();
                for (AppEntry entry : list) {
                    launchApp(entry.getPackageName());
                }
                break;
            case 5:
            case 6:
            case 7:
                for (AppEntry entry : list) {
                    // A successful kill removes the entry, which itself sends result 0 with the
                    // package name. A failed kill sends result 0 with a fixed text instead, so
                    // every entry produces one message.
                    if (killProcess(entry.getPackageName())) {
                        removeEntry(entry);
                        continue;
                    }
                    sendResult(0, StringDecoder.startsWith(71, ""));
                }
                // Runs after the loop, so the key is marked finished even when every kill failed
                // or the list was empty.
                updateStatus(this.operation, true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles four file-type keys; others do nothing. From API level R the files go to
     * requestDelete, which only asks the user, so no result is sent here and the lists stay
     * unchanged. Older versions delete each file at once, drop the deleted ones from the lists and
     * report result 0 with their getMac() values joined with no separator. Example: values a and b
     * give ab. Files that fail to delete stay listed and are left out.
     */
    public void performDelete(Activity activity, Context context, final String operation, List<WifiEntry2> files, Handler handler) {
        this.operation = operation;
        this.handler = handler;

        // Resolves the operation by its hash first, then by exact match
        int index = -1;
        switch (operation.hashCode()) {
            case -2101383528:
                if (operation.equals(StringDecoder.startsWith(589, ""))) {
                    index = 0;
                }
                break;
            case -1732810888:
                if (operation.equals(StringDecryptor.indexOf("", 117))) {
                    index = 2;
                }
                break;
            case -1089311509:
                if (operation.equals(StringDecryptor.indexOf("", -68))) {
                    index = 3;
                }
                break;
            case 74710533:
                if (operation.equals(StringDecoder.startsWith(175, ""))) {
                    index = 1;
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestDelete(activity, context, files, operation);
                } else{
                    List<String> sn = new ArrayList<String>();
                    for (WifiEntry2 data : files) {
                        File fd = new File(data.getSsid()).getAbsoluteFile();
                        if (deleteRecursive(context, fd)) {
                            removeItem(data);

                            sn.add(data.getMac());

                        }
                    }
                    updateStatus(StringDecoder.startsWith(84, ""), true);
                    sendResult(0, TextUtils.join("", sn));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Resolves each file's media store URI from the path in getSsid(), skipping files with no row.
     * If none resolve, no request is made and nothing is reported. Otherwise
     * MediaStore.createDeleteRequest builds a system confirmation, started for result on the
     * activity with DELETE_REQUEST_CODE, and the outcome comes back through that activity.
     */
    private void requestDelete(Activity activity,
                   Context context, List<WifiEntry2> files, String operation) {
        List<Uri> uris = new ArrayList<>();

        for (WifiEntry2 data : files) {
            File fd = new File(data.getSsid()).getAbsoluteFile();
            Uri fileUri = getMediaUri(context.getContentResolver(), fd, operation);
            if (fileUri != null) uris.add(fileUri);
        }
        if (uris.size() == 0) return;
        PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                ActivityCompat.startIntentSenderForResult(activity,
                        pi.getIntentSender(),
                        DELETE_REQUEST_CODE, null,0,0,0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans getRunningAppProcesses for an exact processName match and returns true when none is
     * found. Matching is by process name, so a package whose process has a different name counts
     * as not running.
     */
    public static boolean isProcessNotRunning(String targetProcessName, Context context ){

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.startsWith(363, ""));
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals(targetProcessName)) {
                return false;
            }
        }
        return true;

    }

    public static boolean isProcessRunning(String targetProcessName, Context context ){

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.indexOf("",-52));
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // Stops at the matching process; the result is always false
        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals(targetProcessName)) {
                break;
            }
        }
        return false;

    }

    /**
     * Requires the package to be installed, asks ActivityManager to kill its background processes,
     * then confirms the kill by finding no process with that name. Any exception from the kill
     * returns false, including the SecurityException the platform raises when the app lacks the
     * kill permission.
     */
    private boolean killProcess(String packageName) {

        boolean status = isPackageInstalled(packageName);
        if (status == false) {
            return false;
        }

        try {
            ActivityManager mActivityManager = (ActivityManager) WirelessApplication.getAppContext().getSystemService( StringDecryptor.indexOf("",152));
            mActivityManager.killBackgroundProcesses(packageName);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return isProcessNotRunning(packageName, WirelessApplication.getAppContext());

    }

    /**
     * Builds a URI from a fixed prefix and the package name and starts an activity for it from the
     * application context. FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
     * context that is not an activity. A missing package, or any exception from the start such as
     * ActivityNotFoundException when nothing handles the intent, returns false.
     */
    private boolean launchApp(String packageName){

        boolean status = isPackageInstalled( packageName);
        if(status == false)
        {return false;}

        try{
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.startsWith(66, "")).append(packageName);

            Uri uri = Uri.parse(builder.toString());

            final Intent launchIntent = new Intent(StringDecryptor.indexOf("",27),
                    uri);

            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            WirelessApplication.getAppContext().startActivity(launchIntent);

        }catch (Exception e){

            return false;
        }
        boolean retVal = isProcessRunning(packageName, WirelessApplication.getAppContext());
        return retVal;
    }

    /**
     * Order matters: updateStatus and dispatchOperation run before the message is posted, so
     * pending keys and receivers are settled by the time the handler sees the result. Value 0
     * counts as success for updateStatus and selects the first of the two status strings. The
     * message's what is the value, and its bundle holds the status string and the response text.
     * Needs operation set, since updateStatus hashes it.
     */
    private void sendResult(int value, String response){
        updateStatus(operation, value == 0);
        dispatchOperation();
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.what = value;
        bundle.putString(StringDecryptor.indexOf("", -64), (value == 0) ? StringDecoder.startsWith(5, ""): StringDecryptor.indexOf("", 413));
        bundle.putString(StringDecoder.startsWith(3, ""), response);

        message.setData(bundle);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Removes the entry from the lists that belong to the current key. Indices 0 to 2 remove it
     * from junk, trash and cache and send a fixed text. Indices 3 to 7 also clear it from every
     * media and APK list and send its package name. Removal uses equals, so an entry built
     * elsewhere, as PackageChangeReceiver does, goes only if it compares equal.
     */
    private void removeEntry(AppEntry data) {
        // Resolves the operation by its hash first, then by exact match
        int index = -1;
        switch (operation.hashCode()) {
            case -1671770321:
                if (operation.equals(StringDecoder.startsWith(403, ""))) {
                    index = 2;
                }
                break;
            case -1106966996:
                if (operation.equals(StringDecryptor.indexOf("", 4))) {
                    index = 4;
                }
                break;
            case -1024994729:
                if (operation.equals(StringDecryptor.indexOf("", 26))) {
                    index = 3;
                }
                break;
            case -726776757:
                if (operation.equals(StringDecoder.startsWith(-30, ""))) {
                    index = 7;
                }
                break;
            case 92762783:
                if (operation.equals(StringDecoder.startsWith(1175, ""))) {
                    index = 0;
                }
                break;
            case 256417316:
                if (operation.equals(StringDecoder.startsWith(6, ""))) {
                    index = 1;
                }
                break;
            case 839387385:
                if (operation.equals(StringDecoder.startsWith(-71, ""))) {
                    index = 6;
                }
                break;
            case 2086058177:
                if (operation.equals(StringDecoder.startsWith(585, ""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
            case 1:
            case 2:
                junkEntries.remove(data);
                trashEntries.remove(data);
                cacheEntries.remove(data);
                sendResult(0, StringDecryptor.indexOf("", 1701));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                junkEntries.remove(data);
                trashEntries.remove(data);
                cacheEntries.remove(data);

                videoEntries.remove(data);
                imageEntries.remove(data);
                audioEntries.remove(data);
                docEntries.remove(data);
                apkEntries.remove(data);
                sendResult(0, data.getPackageName());
                break;
            default:
                break;
        }
        // Runs even for an unmatched key, and after a matched one it is the second status update,
        // since sendResult already ran one.
        updateStatus(operation, true);

    }

    /**
     * Edits only the in-memory lists, without touching storage. It then marks a fixed key done and
     * sends result 0 with the entries' getMac() values joined with no separator.
     */
    public void removeFiles( List<WifiEntry2> files) {
        List<String> sn = new ArrayList<String>();
        for (WifiEntry2 data : files) {
            removeItem(data);
            sn.add(data.getMac());

        }
        updateStatus(StringDecoder.startsWith(2499, ""), true);
        sendResult(0, TextUtils.join("", sn));
    }

    /**
     * Removes data from the four file lists, then removes the last installedApps Entry whose name
     * equals data.getMac(), ignoring case; earlier matches stay. It goes through getInstance(), so
     * after a reset it edits the new holder's list rather than this one's.
     */
    private void removeItem(WifiEntry2 data) {

        imageFiles.remove( data);

        audioFiles.remove(data);

        documentFiles.remove(data);

        videoFiles.remove(data);

        Entry mf = null;
        for (Entry item : SettingsHolder.getInstance().getInstalledApps()) {
            if (item.getName().equalsIgnoreCase(data.getMac())) {
                mf = item;
            }
        }
        if (mf != null) {

            SettingsHolder.getInstance().getInstalledApps().remove( mf);
        }
    }

    /**
     * Keeps pendingPaths and the status items in line with the current lists. Indices 0 to 4 drop
     * folder keys whose file lists are empty. Indices 5 to 12 drop a key, and for five lists also
     * set a status item, for each empty app list. Indices 13 to 22 act on result. Any other index
     * does nothing.
     */
    private void updateStatus(final String mediaFolder, boolean result) {
        // Resolves the folder by its hash first, then by exact match
        int index = -1;
        switch (mediaFolder.hashCode()) {
            case -2101383528:
                if (mediaFolder.equals(StringDecoder.startsWith(5, ""))) {
                    index = 2;
                }
                break;
            case -1732810888:
                if (mediaFolder.equals(StringDecoder.startsWith(4, ""))) {
                    index = 4;
                }
                break;
            case -1671770321:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 4))) {
                    index = 9;
                }
                break;
            case -1106966996:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 943))) {
                    index = 6;
                }
                break;
            case -1089311509:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 3))) {
                    index = 1;
                }
                break;
            case -1024994729:
                if (mediaFolder.equals(StringDecoder.startsWith(475, ""))) {
                    index = 7;
                }
                break;
            case -988319693:
                if (mediaFolder.equals(StringDecoder.startsWith(-15, ""))) {
                    index = 14;
                }
                break;
            case -895333705:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 96))) {
                    index = 17;
                }
                break;
            case -756983449:
                if (mediaFolder.equals(StringDecoder.startsWith(5, ""))) {
                    index = 20;
                }
                break;
            case -726776757:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 81))) {
                    index = 12;
                }
                break;
            case -490693157:
                if (mediaFolder.equals(StringDecoder.startsWith(5, ""))) {
                    index = 23;
                }
                break;
            case -386427896:
                if (mediaFolder.equals(StringDecoder.startsWith(1375, ""))) {
                    index = 22;
                }
                break;
            case -105757572:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 5))) {
                    index = 18;
                }
                break;
            case 74710533:
                if (mediaFolder.equals(StringDecoder.startsWith(-75, ""))) {
                    index = 3;
                }
                break;
            case 92762783:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 32))) {
                    index = 11;
                }
                break;
            case 256417316:
                if (mediaFolder.equals(StringDecoder.startsWith(1037, ""))) {
                    index = 10;
                }
                break;
            case 345867123:
                if (mediaFolder.equals(StringDecoder.startsWith(35, ""))) {
                    index = 21;
                }
                break;
            case 529325800:
                if (mediaFolder.equals(StringDecoder.startsWith(235, ""))) {
                    index = 15;
                }
                break;
            case 642253930:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 3))) {
                    index = 0;
                }
                break;
            case 803552918:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 208))) {
                    index = 19;
                }
                break;
            case 839387385:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 28))) {
                    index = 8;
                }
                break;
            case 1221913407:
                if (mediaFolder.equals(StringDecryptor.indexOf("", 5))) {
                    index = 13;
                }
                break;
            case 1224912955:
                if (mediaFolder.equals(StringDecoder.startsWith(3, ""))) {
                    index = 16;
                }
                break;
            case 2086058177:
                if (mediaFolder.equals(StringDecoder.startsWith(3, ""))) {
                    index = 5;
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
                // This first test removes the key that was passed in, not a fixed one, when
                // documentFiles is empty; the later documentFiles test removes a fixed key.
                if (documentFiles.size() == 0) {
                    pendingPaths.remove(mediaFolder);
                }

                if (imageFiles.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 2295));
                }

                if (videoFiles.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 39));
                }

                if (audioFiles.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 125));
                }

                if (documentFiles.size()==0) {
                    pendingPaths.remove( StringDecoder.startsWith(1197, ""));
                }

                // When checkSignal() is true, four more keys are dropped and one status item is
                // set, whatever the list sizes are.
                if (DeviceInfo3.getInstance(WirelessApplication.getAppContext()).checkSignal()) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 3));
                    pendingPaths.remove( StringDecoder.startsWith(186, ""));
                    pendingPaths.remove( StringDecryptor.indexOf("", 131));
                    pendingPaths.remove( StringDecryptor.indexOf("", 189));
                    showStatus(StringDecoder.startsWith(194, ""), StringDecoder.startsWith(55, ""));
                }
                return;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                if (audioEntries.size() == 0) {
                    pendingPaths.remove(StringDecryptor.indexOf("", 437));
                    showStatus(StringDecoder.startsWith(825, ""), StringDecoder.startsWith(59, ""));
                }

                if (imageEntries.size() == 0) {
                    pendingPaths.remove(StringDecoder.startsWith(6, ""));
                    showStatus(StringDecoder.startsWith(96, ""), StringDecoder.startsWith(1767, ""));
                }

                if (videoEntries.size() == 0) {
                    pendingPaths.remove( StringDecoder.startsWith(61, ""));
                    showStatus( StringDecoder.startsWith(77, ""), StringDecryptor.indexOf("", 5));
                }

                if (docEntries.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 5));
                    showStatus( StringDecryptor.indexOf("", -15), StringDecoder.startsWith(399, ""));
                }

                if (apkEntries.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 98));
                    showStatus( StringDecoder.startsWith(121, ""), StringDecoder.startsWith(5, ""));
                }

                if (junkEntries.size() == 0) {
                    pendingPaths.remove( StringDecoder.startsWith(8, ""));
                }

                if (cacheEntries.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", -16));
                }

                if (trashEntries.size() == 0) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 5));
                }

                // When isMemoryLow() returns true, three more keys are dropped and one status item
                // is set, whatever the list sizes are.
                if (isMemoryLow()) {
                    pendingPaths.remove( StringDecryptor.indexOf("", 3));
                    pendingPaths.remove( StringDecryptor.indexOf("", 1225));
                    pendingPaths.remove( StringDecoder.startsWith(-29, ""));
                    showStatus( StringDecoder.startsWith(94, ""), StringDecryptor.indexOf("", 168));
                }
                return;

            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                // Uses the field operation rather than mediaFolder; sendResult passes the field
                // anyway. Success removes the key. Failure adds it only if it is absent, so
                // failing twice still leaves one copy, and then sets the status item's result.
                if (result) {
                    pendingPaths.remove( operation);
                    showStatus( operation, StringDecryptor.indexOf("", 1));
                    return;
                } else {
                    if (!pendingPaths.contains( operation)) {
                        pendingPaths.add( operation);
                    }
                    showStatus( operation, StringDecryptor.indexOf("", 94));
                    return;
                }

            default:
                return;
        }
    }

    /**
     * Compares free memory with 20 percent of total, both from ProcessManager and in the same
     * units, and returns true when free is above that threshold. Example: total 4000000 gives a
     * threshold of 800000.0; free 1000000 returns true and free 500000 returns false.
     */
    private boolean isMemoryLow(){

        ProcessManager manager = new ProcessManager();
        long total = manager.readMemTotal();
        long free = manager.readFreeMemory();
        double threshold = total * 0.20;
        if(free > threshold) return true;
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed or not
     * visible to this app. That exception yields false after a logged stack trace.
     */
    public boolean isPackageInstalled( String packageName) {


        PackageManager pm = WirelessApplication.getAppContext().getPackageManager();

        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Updates the TestItem stored under mediaFolder in ServiceLocator's map and puts it back under
     * its own getKey(). A key with no item leaves the map unchanged.
     */
    private void showStatus(String mediaFolder, String responseText) {
        TestItem testItem = ServiceLocator.getInstance().getItems().get(mediaFolder);
        if (testItem != null) {
            testItem.setResult(responseText);
            ServiceLocator.getInstance().getItems().put( testItem.getKey(), testItem);
        }
    }

    public void setServiceItems(ArrayList<AppRecord> services){
        try {
            this.serviceItems = services;
        }catch(WirelessException e){

        }
    }

    public ArrayList<AppRecord> getServiceItems(){

        return this.serviceItems;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isAutoClean(){
        return this.autoClean;
    }

    public void setNotifyEnabled(boolean notifyEnabled){
        try{
            this.notifyEnabled = notifyEnabled;
        }catch (WirelessException e){

        }
    }

    public boolean isNotifyEnabled(){
        return this.notifyEnabled;
    }

    public void setSilent(boolean silent){
        try{
            this.silent = silent;
        }catch (WirelessException e){

        }
    }

    public boolean isSilent(){
        return this.silent ;
    }

    /**
     * Maps a percent onto the range given by two DeviceInfo3 values and writes the result as a
     * system integer. Example: min 10, max 255 and 40 percent give 245 * 40 / 100 = 98, plus 10 =
     * 108. The int cast truncates any fraction. Any exception, such as a refused settings write,
     * returns false.
     */
    public boolean setBrightness(float brightness){

        try{

            int max = 1,min =1;
            float value = 1;

            Context context =  WirelessApplication.getAppContext().getApplicationContext();

            DeviceInfo3 deviceHelper = DeviceInfo3.getInstance(context);

            min = deviceHelper.getResourceInteger(WirelessApplication.getAppContext());
            max = deviceHelper.getSystemResourceInt(WirelessApplication.getAppContext());
            value = (float)(max - min);
            value = brightness * value / 100;
            value = value + (float)min;

            Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), StringDecryptor.indexOf("", 17+7) , (int)value);

        }catch(Exception e){

            return false;
        }

        return true;
    }

    /**
     * On the matching action, takes the package name from the intent's data URI and removes a new
     * AppEntry carrying only that name through removeEntrySafely. That removal sends a result
     * under whatever key is current at that moment. Other actions are ignored.
     */
    public class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {

                Uri data = intent.getData();
                String packageName = data.getSchemeSpecificPart();
                String action = intent.getAction();
                if (action.equalsIgnoreCase(StringDecryptor.indexOf("", 217))) {
                    Log.d(StringDecryptor.indexOf("", 7), StringDecryptor.indexOf("", 5) + packageName);
                    AppEntry data2 = new AppEntry();
                    data2.setPackageName(packageName);
                    removeEntrySafely(SettingsHolder.this, data2);
                }
            }
        }
    }

    /**
     * Reads an int extra that defaults to 1 when absent, so a missing extra is handled as state 1.
     * States 3 and 1 each choose result 0 or 1 from the current key, while other states and keys
     * send nothing.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(StringDecoder.startsWith(1 ,"")))
            {
                int bt_state = intent.getIntExtra(StringDecryptor.indexOf("",3), 1);

                switch (bt_state) {
                    case 3:
                        if (StringDecoder.startsWith(1457,"").equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 0, StringDecryptor.indexOf("", -24));
                        } else if (StringDecoder.startsWith(6,"").equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 1, StringDecryptor.indexOf("", 32));
                        }

                        break;
                    case 1:

                        if (StringDecryptor.indexOf("", 57).equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 1, StringDecoder.startsWith(94, ""));
                        } else if (StringDecryptor.indexOf("", 5).equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                            sendResultSafely(SettingsHolder.this, 0, StringDecryptor.indexOf("", 90));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Recomputes the result on every matching broadcast, starting from code 1. For the first key,
     * on gives 1 and off gives 0. For the second key, on gives 0 and off gives 1. Any other key
     * returns without sending.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(StringDecoder.startsWith(66, ""))) {
                String responseText = null;
                int responseCode = 1;
                if (StringDecryptor.indexOf("", 6).equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                    if (isStorageReady(SettingsHolder.this)) {
                        responseText = StringDecryptor.indexOf("", 47);
                    } else {
                        responseCode = 0;
                        responseText = StringDecryptor.indexOf("", 261);
                    }

                } else if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(getOperation(SettingsHolder.this))) {
                    if (isStorageReady(SettingsHolder.this)) {
                        responseCode = 0;
                        responseText = StringDecoder.startsWith(51, "");
                    } else {
                        responseText = StringDecryptor.indexOf("", 5);
                    }

                } else return;

                sendResultSafely(SettingsHolder.this, responseCode, responseText);
            }
        }
    }
}
