/*
 * Holds one scan result: offset, count, timestamp, index and a list of TransferStats entries, each
 * read and written through plain accessors. The entry list is created on first read through its
 * getter, and toString joins all five values with decoded labels into one text that ends in a
 * closing brace.
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class ScanResult2 {

    private long offset;

    private int count;

    private long timestamp;

    /**
     * May be null until getEntries runs or after setEntries(null); toString reads this field
     * directly rather than through getEntries.
     */
    private ArrayList<TransferStats> entries;

    private int index;

    /**
     * Returns timestamp.
     *
     * @return long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets index.
     *
     * @param index int
     */
    public void setIndex(int index) {
        try {
            this.index = index;
        } catch (SyncException3 syncException3) {
        }
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp long
     */
    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (SyncException3 syncException3) {
        }
    }

    /**
     * Sets count.
     *
     * @param count int
     */
    public void setCount(int count) {
        try {
            this.count = count;
        } catch (SyncException3 syncException3) {
        }
    }

    /**
     * Sets offset.
     *
     * @param offset long
     */
    public void setOffset(long offset) {
        try {
            this.offset = offset;
        } catch (SyncException3 syncException3) {
        }

    }

    /**
     * Returns entries, creating the list on first access.
     *
     * @return ArrayList<TransferStats>
     */
    public ArrayList<TransferStats> getEntries() {
        // Lazy creation lets callers of this getter add to the list without a null check; the same
        // list object is returned on later calls until setEntries replaces it.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }

    /**
     * Returns count.
     *
     * @return int
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets entries.
     *
     * @param entries ArrayList<TransferStats>
     */
    public void setEntries(ArrayList<TransferStats> entries) {
        try {
            this.entries = entries;
        } catch (SyncException3 syncException3) {
        }
    }

    /**
     * Returns index.
     *
     * @return int
     */
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Builds label and value pairs in a fixed order: timestamp, offset, count, index, then the
        // entry list and a closing brace. Each label comes from a decoder whose key is worked out
        // from the constants of the branch taken; step, nextStep and suffixVal only choose between
        // branches and never appear in the text.
        StringBuilder toStringOutput = new StringBuilder();
        int parseInt = Integer.parseInt("");
        int labelKey = 1;
        String suffixVal;
        int iterationValue;
        int prefixKey;
        // The branch for a zero flag gives prefixKey 114 and a nonzero iterationValue, so the
        // block below appends the first label, decoded with key 114, before the timestamp.
        if (parseInt != 0) {
            suffixVal = "";
            iterationValue = 8;
            prefixKey = 1;
        } else {
            suffixVal = "";
            iterationValue = 12;
            prefixKey = 114;
        }
        int lastAddend = 0;
        int step;
        if (iterationValue != 0) {
            toStringOutput.append(StringDecoder.decode(prefixKey, ""));
            suffixVal = "";
            step = 0;
        } else {
            step = iterationValue + 8;
        }
        if (Integer.parseInt(suffixVal) != 0) {
            step += 4;
        } else {
            toStringOutput.append(timestamp);
            step += 13;
            suffixVal = "";
        }
        ArrayList<TransferStats> list = null;
        String offsetLabel;
        int offsetBase;
        int offsetDelta;
        // The offset label key is offsetBase plus offsetDelta, 38 + (-36) = 2 on this branch; the
        // other branch passes a null label and key 0.
        if (step != 0) {
            offsetLabel = "";
            suffixVal = "";
            step = 0;
            offsetBase = 38;
            offsetDelta = -36;
        } else {
            step += 5;
            offsetLabel = null;
            offsetBase = 0;
            offsetDelta = 0;
        }
        if (Integer.parseInt(suffixVal) != 0) {
            step += 13;
        } else {
            toStringOutput.append(KeyedStringDecoder.decode(offsetLabel, offsetBase + offsetDelta));
            step += 8;
            suffixVal = "";
        }
        int nextStep;
        if (step != 0) {
            toStringOutput.append(offset);
            suffixVal = "";
            nextStep = 0;
        } else {
            nextStep = step + 12;
        }
        if (Integer.parseInt(suffixVal) != 0) {
            nextStep += 8;
        } else {
            // The count label is decoded with labelKey 186, set only here; if this branch is
            // skipped the label uses the initial key 1.
            labelKey = 186;
            nextStep += 7;
            suffixVal = "";
        }
        if (nextStep != 0) {
            toStringOutput.append(StringDecoder.decode(labelKey, ""));
            suffixVal = "";
            nextStep = 0;
        } else {
            nextStep += 6;
        }
        if (Integer.parseInt(suffixVal) != 0) {
            nextStep += 13;
        } else {
            toStringOutput.append(count);
            nextStep += 5;
            suffixVal = "";
        }
        int indexFactorA;
        int indexFactorB;
        String indexLabel;
        // The index label key is the product indexFactorA * indexFactorB, 21 * 43 = 903 on this
        // branch.
        if (nextStep != 0) {
            indexFactorA = 21;
            indexFactorB = 43;
            suffixVal = "";
            indexLabel = "";
            nextStep = 0;
        } else {
            nextStep += 13;
            indexLabel = null;
            indexFactorA = 0;
            indexFactorB = 0;
        }
        if (Integer.parseInt(suffixVal) != 0) {
            nextStep += 5;
        } else {
            toStringOutput.append(KeyedStringDecoder.decode(indexLabel, indexFactorA * indexFactorB));
            nextStep += 6;
            suffixVal = "";
        }
        if (nextStep != 0) {
            toStringOutput.append(index);
            suffixVal = "";
            nextStep = 0;
        } else {
            nextStep += 10;
        }
        String operationResult;
        int lastBase;
        if (Integer.parseInt(suffixVal) != 0) {
            nextStep += 15;
            operationResult = null;
            lastBase = 0;
        } else {
            operationResult = "";
            lastAddend = 85;
            lastBase = 32;
            nextStep += 4;
            suffixVal = "";
        }
        if (nextStep != 0) {
            // The label before the list uses key lastBase + lastAddend, 32 + 85 = 117; lastAddend
            // stays 0 on the other branch.
            operationResult = KeyedStringDecoder.decode(operationResult, lastBase + lastAddend);
            suffixVal = "";
        }
        if (Integer.parseInt(suffixVal) == 0) {
            toStringOutput.append(operationResult);
            // Reads the field rather than getEntries, so an unset list is appended as the text
            // null; if this branch is skipped list stays null and the same text appears.
            list = entries;
        }
        // The closing brace is appended after the list's own text on every path that reaches here.
        return toStringOutput.append(list).append('}').toString();
    }

    /**
     * Returns offset.
     *
     * @return long
     */
    public long getOffset() {
        return offset;
    }
}
