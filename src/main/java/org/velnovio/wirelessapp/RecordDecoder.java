package org.velnovio.wirelessapp;

public class RecordDecoder implements ResultCallback2 {

    public RecordDecoder() {
    }

    @Override
    public void onResult(RecordReader reader, ComponentRegistry registry) {
        StatusCodeMap wifiCodes = registry.getOrCreate(StatusCodeMap.class);

        try {
            int state = reader.readIntAt(5);
            wifiCodes.put(5, state);

            short lastError = reader.readShortAt(7);
            wifiCodes.put(7, lastError);

            int code = reader.readIntAt(8);
            wifiCodes.put(8, code);

            wifiCodes.put(10, reader.readIntAt(10));
        } catch (ReadException5 readException) {
            wifiCodes.setError(readException.getMessage());
        }

    }
}
