/*
 * Builds two static string maps once, when the class is first loaded, and offers two helpers: one
 * loads an SVG asset into a hardware-layered view and the other maps a small index to a string.
 * Every key and value in stringPairs, and every key in classNameRegistry, comes from
 * StringLookup.indexOf or StringDecoder.startsWith called with an int argument. The values in
 * classNameRegistry are fully qualified names of activity classes in this package. Both maps are
 * public, static and mutable, so any caller can change them after the initializer runs, and
 * HashMap gives no thread safety for such changes.
 */
package org.velnovio.wirelessapp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Every member shown is static, so callers use it without an instance.
 */
public final class WirelessRegistry implements LifecycleListener, Callback3 {
    /**
     * HashMap.put replaces the value for a key already present, so when two put calls produce
     * equal keys only the later value survives, and the map can end with fewer entries than there
     * are calls.
     */
    public static HashMap<String, String> stringPairs;
    // Lookup key -> name of the class that handles it
    public static HashMap<String, String> classNameRegistry;

    static {
        // Runs once, on first use of the class, before createAssetView or getStringByIndex can
        // execute. A LookupException7 from any helper call ends the block there: entries already
        // added stay, later ones are skipped, and if it happens while stringPairs is being filled,
        // classNameRegistry is never created and stays null.
        try {
            stringPairs = new HashMap<>();
            // Each put takes its key from the first call and its value from the second; both
            // helpers get an int and an empty string, in different argument order.
            stringPairs.put(StringLookup.indexOf("", -4), StringLookup.indexOf("", 1));
            stringPairs.put(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(12, ""));
            stringPairs.put(StringLookup.indexOf("", 146), StringDecoder.startsWith(3, ""));
            stringPairs.put(StringLookup.indexOf("", 45), StringDecoder.startsWith(1995, ""));
            stringPairs.put(StringLookup.indexOf("", 2537), StringLookup.indexOf("", -79));
            stringPairs.put(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(-19, ""));
            stringPairs.put(StringLookup.indexOf("", 49), StringDecoder.startsWith(231, ""));
            stringPairs.put(StringDecoder.startsWith(5, ""), StringLookup.indexOf("", 897));
            stringPairs.put(StringDecoder.startsWith(96, ""), StringLookup.indexOf("", 4));
            stringPairs.put(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(1881, ""));
            stringPairs.put(StringLookup.indexOf("", 6), StringLookup.indexOf("", 805));
            stringPairs.put(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(22, ""));
            stringPairs.put(StringLookup.indexOf("", -59), StringLookup.indexOf("", 126));
            stringPairs.put(StringDecoder.startsWith(191, ""), StringDecoder.startsWith(6, ""));
            stringPairs.put(StringLookup.indexOf("", 5), StringLookup.indexOf("", -102));
            stringPairs.put(StringLookup.indexOf("", 459), StringDecoder.startsWith(161, ""));
            stringPairs.put(StringLookup.indexOf("", 51), StringLookup.indexOf("", 4));
            stringPairs.put(StringDecoder.startsWith(172, ""), StringLookup.indexOf("", 945));
            stringPairs.put(StringLookup.indexOf("", 139), StringDecoder.startsWith(-89, ""));
            stringPairs.put(StringDecoder.startsWith(53, ""), StringLookup.indexOf("", 1269));
            stringPairs.put(StringDecoder.startsWith(81, ""), StringDecoder.startsWith(5, ""));
            stringPairs.put(StringLookup.indexOf("", 4), StringDecoder.startsWith(3, ""));
            stringPairs.put(StringDecoder.startsWith(46, ""), StringDecoder.startsWith(561, ""));
            stringPairs.put(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(3, ""));
            stringPairs.put(StringDecoder.startsWith(-15, ""), StringDecoder.startsWith(47, ""));
            stringPairs.put(StringLookup.indexOf("", -69), StringLookup.indexOf("", 175));
            stringPairs.put(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(9, ""));
            stringPairs.put(StringDecoder.startsWith(-37, ""), StringLookup.indexOf("", 595));
            stringPairs.put(StringLookup.indexOf("", 4), StringDecoder.startsWith(61, ""));
            stringPairs.put(StringDecoder.startsWith(199, ""), StringLookup.indexOf("", 5));
            stringPairs.put(StringDecoder.startsWith(1127, ""), StringLookup.indexOf("", 275));
            stringPairs.put(StringDecoder.startsWith(-54, ""), StringLookup.indexOf("", 40));
            stringPairs.put(StringLookup.indexOf("", 122), StringDecoder.startsWith(-16, ""));
            stringPairs.put(StringDecoder.startsWith(-46, ""), StringLookup.indexOf("", 83));
            stringPairs.put(StringDecoder.startsWith(3, ""), StringLookup.indexOf("", 4));
            stringPairs.put(StringLookup.indexOf("", 28), StringDecoder.startsWith(477, ""));
            stringPairs.put(StringLookup.indexOf("", 6), StringLookup.indexOf("", 63));
            stringPairs.put(StringLookup.indexOf("", 6), StringLookup.indexOf("", 129));
            stringPairs.put(StringDecoder.startsWith(2703, ""), StringDecoder.startsWith(1363, ""));
            stringPairs.put(StringDecoder.startsWith(1599, ""), StringLookup.indexOf("", 6));
            stringPairs.put(StringLookup.indexOf("", 139), StringLookup.indexOf("", 969));
            stringPairs.put(StringLookup.indexOf("", 1711), StringDecoder.startsWith(3, ""));
            stringPairs.put(StringLookup.indexOf("", 48), StringLookup.indexOf("", 133));
            stringPairs.put(StringLookup.indexOf("", 3), StringDecoder.startsWith(116, ""));
            stringPairs.put(StringDecoder.startsWith(-115, ""), StringDecoder.startsWith(1431, ""));
            stringPairs.put(StringDecoder.startsWith(2301, ""), StringDecoder.startsWith(-68, ""));
            stringPairs.put(StringDecoder.startsWith(-13, ""), StringLookup.indexOf("", 65));
            stringPairs.put(StringDecoder.startsWith(435, ""), StringLookup.indexOf("", 11));
            stringPairs.put(StringDecoder.startsWith(242, ""), StringDecoder.startsWith(26, ""));
            stringPairs.put(StringLookup.indexOf("", 90), StringDecoder.startsWith(6, ""));
            stringPairs.put(StringDecoder.startsWith(7, ""), StringLookup.indexOf("", 5));
            stringPairs.put(StringDecoder.startsWith(3, ""), StringLookup.indexOf("", 71));
            stringPairs.put(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(28, ""));
            stringPairs.put(StringDecoder.startsWith(100, ""), StringDecoder.startsWith(-14, ""));
            stringPairs.put(StringLookup.indexOf("", 35), StringLookup.indexOf("", 767));
            stringPairs.put(StringLookup.indexOf("", 64), StringDecoder.startsWith(47, ""));
            stringPairs.put(StringDecoder.startsWith(59, ""), StringDecoder.startsWith(220, ""));
            stringPairs.put(StringDecoder.startsWith(36, ""), StringDecoder.startsWith(2205, ""));
            // Created only after every stringPairs entry has gone in.
            classNameRegistry = new HashMap<>();
            classNameRegistry = new HashMap<>();
            // The same key call appears again below, first with CameraPictureActivity and then
            // with CameraRecordActivity. If it returns the same string each time, the last put
            // wins and the key ends up naming CameraRecordActivity, so reordering these lines can
            // change which activity a key resolves to.
            classNameRegistry.put(StringLookup.indexOf("", 3), DummyActivity2.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 1071), DummyActivity2.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(-49, ""), DummyActivity2.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 1475), DummyActivity2.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 117), DimmingTestActivity.class.getName());
            // Identical to the next put; if both calls return equal strings, the map keeps a
            // single entry for them.
            classNameRegistry.put(StringDecoder.startsWith(4, ""), DummyActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(4, ""), DummyActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(19, ""), ManualTestActivity3.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 127), SplashActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 5), GpsManualTestActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(5, ""), ScreenActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", -21), ScanActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 92), VibrationTestActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(-13, ""), GenericTestActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 41), ProbeActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(17, ""), WirelessActivity2.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 6), ManualTestActivity2.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(40, ""), BluetoothConnectivityActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(837, ""), WirelessActivity.class.getName());
            // Start of the CameraPictureActivity group: fourteen puts, all naming the same
            // activity.
            classNameRegistry.put(StringLookup.indexOf("", 3), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 157), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 6), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(1127, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(99, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 13), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 3), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(40, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(93, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(1395, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", -73), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(-69, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(3, ""), CameraPictureActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 4), CameraPictureActivity.class.getName());
            // Start of the CameraRecordActivity group, also fourteen puts; keys shared with
            // earlier groups are overwritten here.
            classNameRegistry.put(StringDecoder.startsWith(4, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 6), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(118, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(-47, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 79), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(130, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 4), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 3), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(377, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(5, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 55), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 3245), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(4, ""), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", -114), CameraRecordActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(100, ""), CameraFlashTestActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(-11, ""), CameraFlashTestActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 24), ManualProgressActivity2.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(51, ""), ManualProgressActivity.class.getName());
            // This key call also appears with CameraPictureActivity and CameraRecordActivity
            // above; under last-put-wins the next line, RecordPlayActivity, decides its target.
            classNameRegistry.put(StringLookup.indexOf("", 4), GestureTestActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 4), RecordPlayActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(595, ""), RecordPlayActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(39, ""), KeysTestActivity.class.getName());
            classNameRegistry.put(StringLookup.indexOf("", 473), KeysTestActivity.class.getName());
            classNameRegistry.put(StringDecoder.startsWith(119, ""), WifiConnectivityTestActivity.class.getName());
            // Last put of the block; once it returns, both maps are complete.
            classNameRegistry.put(StringDecoder.startsWith(2793, ""), FingerprintActivity.class.getName());
        } catch (LookupException7 e) {
        }
    }

    /**
     * Opens the named file from the app's assets and wraps it in an SvgView. An IOException, for
     * example from a name with no matching asset, is only printed: iOpen stays null and the view
     * is still built with that null stream, so the caller gets no error signal.
     */
    public static SvgView createAssetView(Context context, String str) {
        InputStream iOpen = null;
        try {
            // AssetManager.open takes a path relative to the assets folder and throws IOException
            // when no such asset exists.
            iOpen = context.getAssets().open(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is not closed in this method; it is handed straight to SvgView.
        SvgView svgView = new SvgView(context, iOpen);
        // 2 = View.LAYER_TYPE_HARDWARE
        svgView.setLayerType(2, null);
        return svgView;
    }

    /**
     * Maps an index to a fixed string: 0 through 9 each have their own lookup, and every other
     * value, negatives included, takes the default branch, so getStringByIndex(-1) and
     * getStringByIndex(10) run the same call. An out-of-range index does not by itself produce
     * null; null comes back only when the lookup throws LookupException7.
     */
    public static String getStringByIndex(int i) {
        try {
            // Example: i = 3 returns StringLookup.indexOf with -13, while i = 42 falls through to
            // default and returns StringLookup.indexOf with 212.
            switch (i) {
                case 0:
                    return StringLookup.indexOf("", 793);
                case 1:
                    return StringDecoder.startsWith(6, "");
                case 2:
                    return StringLookup.indexOf("", 4);
                case 3:
                    return StringLookup.indexOf("", -13);
                case 4:
                    return StringLookup.indexOf("", 131);
                case 5:
                    return StringDecoder.startsWith(1161, "");
                case 6:
                    return StringDecoder.startsWith(5, "");
                case 7:
                    return StringLookup.indexOf("", 10);
                case 8:
                    return StringLookup.indexOf("", 901);
                case 9:
                    return StringLookup.indexOf("", 11);
                default:
                    return StringLookup.indexOf("", 212);
            }
        } catch (LookupException7 e) {
            // Callers can test for null instead of catching LookupException7 themselves.
            return null;
        }
    }
}
