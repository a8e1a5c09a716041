/*
 * Static helpers for an Android app: they read and change device radio, location and settings
 * state, save decoded Base64 bytes to a file under Downloads, end the current session and clean up
 * a storage directory. Most helpers catch their own exceptions and return a default (false, null
 * or nothing), so callers see failure only through the return value. saveBase64ToDownloads hands
 * the written file to broadcastFileUri. closeAndOpenSettings goes through abortSession, which
 * updates the shared ServiceLocator before calling FileUtils2. The static storagePath is set once
 * when the class loads and is later read by deleteStorageDirectory.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.velnovio.wirelessapp.models.AbortReasons;

public class DeviceUtils4 extends FileUtils2
{
    public static final boolean ENABLED = true;

    /**
     * Set only by the static initializer below. It stays null if the decode throws
     * WirelessIoException7; deleteStorageDirectory then fails at new File(null), and its catch
     * logs that failure.
     */
    public static String storagePath;
    static
    {
        try {
            storagePath = StringDecoder.startsWith(4,"");
        } catch(WirelessIoException7 e) {
        }
    }

    /**
     *
     * Returns true if location is enabled
     *
     * @param context
     */
    public static boolean isLocationEnabled(Context context)
    {
        // Stays false if the service lookup or the provider query throws WirelessIoException7.
        boolean bStatus = false;

        try
        {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecryptor.indexOf("", 205));

            bStatus = locationManager.isProviderEnabled(StringDecryptor.indexOf("", 4));
        }
        catch (WirelessIoException7 e)
        {
        }
        return bStatus;
    }

    /**
     * Returns the value of the passed field name, for a passed object instance
     * @param sFieldName
     * @param object
     * @return
     */
    public static Object getFieldValue(String sFieldName, Class<?> clazz, Object object) {
        Field field;

        // Stays null on any failure, so a null result can mean either a missing field or a field
        // whose value is null.
        Object oValue = null;

        try {
            // getDeclaredField searches only fields declared on clazz itself, not inherited ones,
            // so the class that declares the field must be passed.
            field = clazz.getDeclaredField(sFieldName);

            // Needed so that private or otherwise inaccessible fields can still be read.
            field.setAccessible(true);
            oValue = field.get(object);
        } catch (Exception e) {
        }
        return oValue;
    }

    /**
     *
     * Checks if network is connected
     *
     * @param context
     * @return  true if network is connected
     */
    public static boolean isNetworkConnected(Context context)
    {
        boolean bNetworkConnected = false;
        try
        {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(StringDecoder.startsWith(44,""));

            // getActiveNetworkInfo returns null when there is no default network, which is why the
            // null check comes before isConnected.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            if(networkInfo != null && networkInfo.isConnected()) {
                bNetworkConnected = true;
            }
        } catch (WirelessIoException7 e) {
        }

        return bNetworkConnected;
    }

    public static boolean saveBase64ToDownloads(Context context, String sBase64String)
    {
        // Declared outside both try blocks so that every exit path can close it.
        FileOutputStream fosDemo = null;

        // Used only in log messages; it is replaced once the write has succeeded.
        String sFileName = StringDecryptor.indexOf("", 100);

        try
        {
            try
            {
                // Input that is not valid Base64 throws IllegalArgumentException here, which the
                // inner catch turns into a false result.
                byte[] bytesImage = Base64.decode(sBase64String, Base64.DEFAULT);

                StringBuilder sbFileName = new StringBuilder();

                sbFileName.append("");
                sbFileName.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                sbFileName.append(File.separator);
                sbFileName.append(StringDecryptor.indexOf("", 66));

                String sDirectory = sbFileName.toString();

                StringBuilder sbFilePath = new StringBuilder();

                sbFilePath.append(sDirectory);
                sbFilePath.append(StringDecoder.startsWith(231,""));
                // The current time in milliseconds gives each saved file a new name.
                sbFilePath.append(System.currentTimeMillis());
                sbFilePath.append(StringDecryptor.indexOf("", 4));

                File fileDownloads = new File(sDirectory);

                // The result of mkdirs is not checked; if the folder cannot be created, the
                // FileOutputStream constructor throws and the inner catch returns false.
                if(!fileDownloads.exists()) {
                    fileDownloads.mkdirs();
                }

                File fileOut = new File(sbFilePath.toString());
                fosDemo = new FileOutputStream(fileOut.getPath());

                fosDemo.write(bytesImage);

                broadcastFileUri(context, Uri.fromFile(fileOut));

                sFileName = StringDecoder.startsWith(78,"") ;
            } catch(Exception e) {
                Log.e(StringDecryptor.indexOf("", 163), StringDecoder.startsWith(68,""), e);

                Log.e(StringDecoder.startsWith(585,""), StringDecryptor.indexOf("", 4) + sFileName);
                try {
                    if ( null != fosDemo ) {
                        fosDemo.close();
                    }

                } catch (IOException ieDemo) {
                    Log.e(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(-54,""), ieDemo);
                }
                return false;
            }
        } catch(Throwable t) {
            Log.e(StringDecoder.startsWith(3,""), StringDecryptor.indexOf("", 65) + sFileName);
            try {
                if ( null != fosDemo ) {
                    fosDemo.close();
                }

            } catch (IOException ieDemo) {
                Log.e(StringDecoder.startsWith(43,""), StringDecryptor.indexOf("", 3), ieDemo);
            }
            return false;
        }

        // Success path: the stream is closed after the write and the broadcast, and true is
        // returned even if that close fails, because close errors are only logged.
        Log.e(StringDecryptor.indexOf("", 126), StringDecryptor.indexOf("", 3) + sFileName);
        try {
            if ( null != fosDemo ) {
                fosDemo.close();
            }

        } catch (IOException ieDemo) {
            Log.e(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(6,""), ieDemo);
        }

        return true;
    }

    /**
     * Returns true only if the reflective call completes without throwing. On devices without NFC,
     * getDefaultAdapter returns null, getClass then throws, and the catch logs the error and
     * returns false.
     */
    public static boolean toggleNfc(Context context, boolean state) {
        boolean successful = false;
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);

            Class NfcClass = nfcAdapter.getClass();

            String methodName = state?StringDecryptor.indexOf("", 4): StringDecoder.startsWith(4,"");

            // getDeclaredMethod with no parameter types only finds a no-argument method declared
            // directly on the adapter's runtime class.
            Method method = NfcClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            method.invoke(nfcAdapter);
            successful = true;
        } catch(Exception e)  {
            Logger2.log(StringDecoder.startsWith(79,""), StringDecoder.startsWith(5,"") + e.getMessage(), e, Logger2.Level.ERROR);
        }


        return successful;
    }

    public static int[] getSystemIntSettings(Context context) {
        // Index 0 and index 1 each hold one setting, and each defaults to 0 when that setting is
        // absent.
        int[] intSystemSettings = new int[2];
        intSystemSettings[0] =  Settings.System.getInt(context.getContentResolver(), StringDecryptor.indexOf("", 119), 0);
        intSystemSettings[1] =  Settings.System.getInt(context.getContentResolver(), StringDecryptor.indexOf("", 12), 0);
        return intSystemSettings;
    }

    /**
     * There is no catch here, so a failed write, such as a SecurityException when the app may not
     * modify system settings, reaches the caller.
     */
    public static void putSystemSettings(Context context, int one, int two) {
        Settings.System.putInt(context.getContentResolver(), StringDecoder.startsWith(39,""), one);
        Settings.System.putInt(context.getContentResolver(), StringDecoder.startsWith(3,""), two);
    }

    public static boolean setLocationProviderEnabled(Context context, boolean state) {
        boolean successful;

        try {
            // Any exception, including a permission failure, is logged and reported as false.
            Settings.Secure.setLocationProviderEnabled(context.getContentResolver(), StringDecoder.startsWith(135,""), state);
            successful = true;
        } catch(Exception e) {
            Logger2.log(StringDecoder.startsWith(60,""), StringDecryptor.indexOf("", 1369) + e.getMessage(), e, Logger2.Level.ERROR);
            successful = false;
        }
        return successful;
    }

    public static void closeAndOpenSettings(Activity activity, boolean relaunch, String sSsid)
    {
        try
        {
            // The SSID is passed on as abortSession's message argument, with END_SESSION as the
            // reason.
            abortSession(activity,relaunch,sSsid,AbortReasons.END_SESSION);
        } catch(WirelessIoException7 e) {
        }
    }

    public static void logDebug(String sLog)
    {
        Log.d(StringDecoder.startsWith(57,""), sLog);
    }

    public static Context getAppContext(Context context)
    {
        Context contextApp = null;

        try
        {
            // Falls back to the given context when it has no application context.
            contextApp = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
        } catch (WirelessIoException7 e) {
        }

        return contextApp;
    }

    public static void broadcastFileUri(Context context, Uri uri)
    {
        String sTag = null;

        try
        {
            // A null uri means nothing is sent.
            if (uri != null)
            {
                context = context.getApplicationContext();
                // From KitKat on, the broadcast carries the file's own URI. Older versions instead
                // send a URI built from the external storage root, so on those versions uri is
                // used only for the null check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Intent intentScanMedia = new Intent(StringDecryptor.indexOf("", 4));

                    context.sendBroadcast(intentScanMedia.setData(uri));
                }
                else
                {
                    context.sendBroadcast(
                            new Intent(StringDecryptor.indexOf("", 3)
                                    , Uri.parse(StringDecryptor.indexOf("", 5) + Environment.getExternalStorageDirectory())));
                }
            }
        } catch(Exception e)  {

            sTag = StringDecoder.startsWith(-15,"");
            Log.e(sTag, StringDecoder.startsWith(-64,"") + e.getMessage());
        }
    }

    public static boolean isWifiEnabled3(Context context) {
        boolean wifiEnabled = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.startsWith(6,""));

            wifiEnabled = wifiManager.isWifiEnabled();
        } catch(WirelessIoException7 e) {
        }

        return wifiEnabled;
    }

    /**
     * Returns an empty string for null input, and null if a WirelessIoException7 is caught.
     */
    public static String applyReplacements(String str)
    {
        try {
            if (str == null)
            {
                return "";
            }

            // The empty regex matches at every position, so each pass inserts the replacement
            // before each character and at the end. For example, "ab" with replacement "x" becomes
            // "xaxbx", and the three passes build on each other. In a replacement, $ and \ are
            // treated as special characters.
            str = str.replaceAll("", StringDecryptor.indexOf("", 85));
            str = str.replaceAll("", StringDecryptor.indexOf("", -43));
            str = str.replaceAll("", StringDecryptor.indexOf("", 4));
        } catch(WirelessIoException7 e ) {
            str = null;
        }

        return str;
    }

    public static void deleteStorageDirectory(final Context context) {
        try
        {
            // The app context is registered before any deletion, which receives the same context.
            BaseTestActivity.setAppContext(context);

            File root = new File(storagePath);

            if (root.exists() )
            {
                // Deletes storagePath, then climbs upward and deletes each parent whose path still
                // contains the decoded segment. For example, with segment K and path /a/K/b, it
                // deletes /a/K/b, then /a/K, and stops at /a.
                while(root.getPath().contains(StringDecoder.startsWith(-2,"")) ) {
                    // The parent is read before the deletion so that the walk can continue after
                    // root is gone.
                    File tmp = root.getParentFile();

                    FileUtils2.deleteRecursively(context, root);

                    root = tmp;
                }
            }
        }
        catch(Exception e)
        {
            Logger2.log(StringDecryptor.indexOf("", 6),StringDecoder.startsWith(39,"") + e.getMessage(), e, Logger2.Level.ERROR);
        }
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        // BluetoothManager exists from API 18. Older versions use the static default adapter.
        // Either path can return null on hardware without Bluetooth.
        if (DeviceUtils.SdkVersion.isJellyBeanMr2OrLater()) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(StringDecoder.startsWith(4,""));
            return bluetoothManager.getAdapter();
        }
        else {
            return BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * Behaves the same as showLongToast: both use the application singleton as context and
     * Toast.LENGTH_LONG.
     */
    public static void showToast(String message) {
        try {
            WirelessApplication2 wirelessApplication = WirelessApplication2.getInstance();

            Toast.makeText(wirelessApplication, message, Toast.LENGTH_LONG).show();
        } catch(WirelessIoException7 ignored) {

        }
    }

    public static boolean isNfcEnabled(Context context) {
        boolean enabled = false;
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            // The null check covers devices that have no NFC adapter.
            enabled = nfcAdapter != null && nfcAdapter.isEnabled();
        } catch(WirelessIoException7 ex) {
        }
        return enabled;
    }

    public static void abortSession(Activity activity, boolean relaunch, String message, AbortReasons reason)
    {
        try
        {
            ServiceLocator serviceLocator = ServiceLocator.getInstance();
            // The reason is stored on the shared ServiceLocator before abort runs.
            serviceLocator.setAbortReason(reason);

            serviceLocator.abort();

            // Because the call is qualified with FileUtils2, it resolves to that class's method
            // and not to the closeAndOpenSettings declared here, which itself calls abortSession.
            FileUtils2.closeAndOpenSettings(activity,relaunch,message);
        } catch(WirelessIoException7 ignored)
        {

        }
    }

    public static void showLongToast(String message) {
        try {
            WirelessApplication2 wirelessApplication = WirelessApplication2.getInstance();

            // Uses the same context and duration as showToast.
            Toast.makeText(wirelessApplication, message, Toast.LENGTH_LONG).show();
        } catch(WirelessIoException7 ignored) {

        }
    }
}
