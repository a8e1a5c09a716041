/*
 * Orders TestItem objects by score, then by value when the scores tie, and both arguments must be
 * TestItem. If WirelessFaultJ is thrown while comparing, 0 is returned, so the pair counts as
 * equal.
 */
package org.velnovio.wirelessapp;

import java.util.Comparator;

public class PairComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        int strScore = 0;
        try {
            strScore = compareItems((TestItem) o1, (TestItem) o2);
        } catch (WirelessFaultJ ignored) {
        }
        return strScore;
    }

    public int compareItems(TestItem t1, TestItem t2) {
        int strScore = 0;
        try {
            strScore = t1.getScore().compareTo(t2.getScore());
            if (strScore == 0) {
                strScore = t1.getValue().compareTo(t2.getValue());
            }
        } catch (WirelessFaultJ ignored) {
        }
        return strScore;
    }
}
