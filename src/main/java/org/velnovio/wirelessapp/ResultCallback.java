package org.velnovio.wirelessapp;

/**
 * Delivers a RecordReader result together with its ComponentRegistry item.
 */
public interface ResultCallback {
    public void onResult(RecordReader result, ComponentRegistry item);
}
