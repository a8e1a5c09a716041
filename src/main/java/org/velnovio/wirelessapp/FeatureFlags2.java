package org.velnovio.wirelessapp;

/**
 * The build and account flags of ConnectivityUtil under the name its callers use: the locked mode and
 * the five-point check are ConnectivityUtil's own; the other flags it does not name are its flags that
 * nothing else calls.
 */
public class FeatureFlags2 extends ConnectivityUtil {

    public static String lastResult;

    public static boolean isBackgroundAllowed() {
        return isServiceRunning();
    }

    public static boolean isSelectionEnabled() {
        return isFivePointCheckEnabled();
    }

    public static boolean isLocked() {
        return isLockedMode();
    }

    public static boolean isAlternateLayout() {
        return matchesBuildTag();
    }

    public static String startsWith(int seed, String encoded) {
        return StringDecoder.startsWith(seed, encoded);
    }
}
