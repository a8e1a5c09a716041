package org.velnovio.wirelessapp;

import java.util.Comparator;

/**
 * Orders the lists of the fix screens: apps (AppEntry) by name, and files (WifiEntry2, as
 * StorageResolutionsActivity fills it: name in displayName, date in security, size in
 * signalLevel) by name, date or size; ascending or descending.
 */
public class AppSortComparator implements Comparator<Object> {

    public enum SortKey {
        NAME, DATE, SIZE
    }

    private final boolean ascending;
    private final SortKey key;

    public AppSortComparator(boolean ascending) {
        this(ascending, SortKey.NAME);
    }

    public AppSortComparator(boolean ascending, SortKey key) {
        this.ascending = ascending;
        this.key = key;
    }

    @Override
    public int compare(Object left, Object right) {
        int result;
        if (left instanceof AppEntry) {
            result = compareText(((AppEntry) left).getName(), ((AppEntry) right).getName());
        } else {
            WifiEntry2 a = (WifiEntry2) left;
            WifiEntry2 b = (WifiEntry2) right;
            if (key == SortKey.DATE) {
                result = Double.compare(toNumber(a.getSecurity()), toNumber(b.getSecurity()));
            } else if (key == SortKey.SIZE) {
                result = Double.compare(toNumber(a.getSignalLevel()), toNumber(b.getSignalLevel()));
            } else {
                result = compareText(a.getDisplayName(), b.getDisplayName());
            }
        }
        return ascending ? result : -result;
    }

    private static int compareText(String a, String b) {
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }

    private static double toNumber(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
