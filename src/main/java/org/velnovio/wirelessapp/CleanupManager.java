package org.velnovio.wirelessapp;

import java.util.ArrayList;

/**
 * SettingsHolder under the name most of its callers use: SettingsHolder's one instance is a
 * CleanupManager, so both names reach the same state. The pending fixes are its pending paths.
 */
public class CleanupManager extends SettingsHolder {

    public static CleanupManager getInstance() {
        return (CleanupManager) SettingsHolder.getInstance();
    }

    public ArrayList<String> getPendingFixes() {
        return getPendingPaths();
    }
}
