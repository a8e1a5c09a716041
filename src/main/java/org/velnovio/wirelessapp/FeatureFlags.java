package org.velnovio.wirelessapp;

/**
 * The build and account flags of ConnectivityUtil under the name its callers use; the fail-button
 * flag is the account-type flag of ConnectivityUtil that nothing else calls.
 */
public class FeatureFlags extends ConnectivityUtil {

    public static boolean isFailButtonEnabled() {
        return matchesAccountType();
    }
}
