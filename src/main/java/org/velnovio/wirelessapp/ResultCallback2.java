package org.velnovio.wirelessapp;

/**
 * Reads one segment's records into the tables of a {@link ComponentRegistry}.
 */
public interface ResultCallback2 {
    void onResult(RecordReader reader, ComponentRegistry registry);
}
