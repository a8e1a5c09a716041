package org.velnovio.wirelessapp;

/**
 * The build and account flags of ConnectivityUtil under the name its callers use. The flags that
 * ConnectivityUtil does not name are its flags that nothing else calls.
 */
public class FeatureFlags2 extends ConnectivityUtil {

    public static String lastResult;

    public static boolean isBackgroundAllowed() {
        return isServiceRunning();
    }

    public static boolean isSelectionEnabled() {
        return matchesAnyKnownValue();
    }

    public static boolean isLocked() {
        return isAnyFlagSet();
    }

    public static boolean isAlternateLayout() {
        return matchesBuildTag();
    }

    public static String startsWith(int seed, String encoded) {
        return StringDecoder.startsWith(seed, encoded);
    }
}
