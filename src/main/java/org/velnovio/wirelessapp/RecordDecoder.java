/*
 * Callback that copies four values from a RecordReader into the registry's StatusCodeMap, keyed by
 * the same positions they were read from.
 */
package org.velnovio.wirelessapp;

public class RecordDecoder implements ResultCallback2 {

    public RecordDecoder() {
    }

    @Override
    public void onResult(RecordReader reader, ComponentRegistry registry) {
        StatusCodeMap wifiCodes = registry.getOrCreate(StatusCodeMap.class);

        try {
            int state = reader.readIntAt(5);
            wifiCodes.setValue(5, state);

            // Position 7 is read as a short rather than an int.
            short lastError = reader.readShortAt(7);
            wifiCodes.setValue(7, lastError);

            int code = reader.readIntAt(8);
            wifiCodes.setValue(8, code);

            // A ReadException5 at any step stops the copy. Values set before it stay in the map,
            // and the exception's message is reported on the map.
            wifiCodes.setValue(10, reader.readIntAt(10));
        } catch (ReadException5 readException) {
            wifiCodes.reportError(readException.getMessage());
        }

    }
}
