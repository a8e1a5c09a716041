/*
 * Parses a fixed 12-byte record into four values on a BaseTable component fetched from the
 * registry. It checks the length, disables the reader, compares the 5-byte header, then stores the
 * values read at offsets 5, 7, 9 and 11. Each failure is reported on the component.
 */
package org.velnovio.wirelessapp;

public class RecordResultCallback implements ResultCallback2 {
    @Override
    public void onResult(RecordReader reader, ComponentRegistry registry) {
        BaseTable component = registry.getOrCreate(ModeNames.class);
        // Exactly 12 bytes are required: a header at 0 to 4, values at 5, 7 and 9, and a final
        // byte at index 11.
        if(reader.getLength()!=12) {
            component.reportError(String.format(
                    StringDecoder.startsWith(
                            3,
                            "B`jdb(CZNK-jndp2zg5soh|yoyy>ko!`f$44'jp~n\u007f-b`~v>3zzb7=}4"),
                    reader.getLength()));
            return;
        } else {
            try {
                // Nothing in this method re-enables the reader, so it stays disabled on every path
                // from here on.
                reader.setEnabled(false);

                String header;
                if (Integer.parseInt("0") != 0) {
                    header = null;
                } else {
                    header = reader.getString(0, 5);
                }
                if (!header.equals(
                        StringDecoder.startsWith(1, "@flf`"))) {
                    component
                            .reportError(
                                    StringDecoder.startsWith(-87,
                                            "@d}magk0Pv|vp6]H\\];x|j~`)'\"  4i"));
                    return;
                }
                // If a later read throws, the values already stored stay set and the error is
                // reported as well.
                component.setValue(0, reader.readIntAt(5));
                component.setValue(1, reader.readIntAt(7));
                component.setValue(2, reader.readIntAt(9));
                component.setValue(3, reader.readByte(11));
            } catch (ReadException5 ignored) {
                component
                        .reportError(StringDecryptor
                                .indexOf(
                                        "\u0017+=3v39-;{/892%/6c!+\"\",i:9) /;%#7?-",
                                        -46));
            }
        }
    }
}
