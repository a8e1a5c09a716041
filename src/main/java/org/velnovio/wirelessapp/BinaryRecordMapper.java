package org.velnovio.wirelessapp;

import java.util.Calendar;
import java.util.TimeZone;

public class BinaryRecordMapper implements ResultCallback2 {

    private final void copyStringField(BaseCodeMap baseCodeMap, int n, RecordReader recordReader) throws ReadException5 {
        int n2 = recordReader.readInt(n);
        if (n2 != 0) {
            baseCodeMap.putString(n, BinaryRecordMapper.intToString(n2));
        }
    }

    private final void copyLongField(BaseCodeMap baseCodeMap, int n, RecordReader recordReader) throws ReadException5 {
        long l = recordReader.readLongField(n);
        if (l != 0L) {
            baseCodeMap.putLong(n, l);
        }
    }

    private final void copyIntField(BaseCodeMap baseCodeMap, int n, RecordReader recordReader) throws ReadException5 {
        int n2 = recordReader.readInt(n);
        if (n2 != 0)
            baseCodeMap.putInt(n, n2);
    }

    // Turns the four bytes of the value, highest first, into a string
    public static String intToString(int n) {
        byte[] string = new byte[4];
        string[0] = (byte) ((n & 0xFF000000) >> 24);
        string[1] = (byte) ((n & 0xFF0000) >> 16);
        string[2] = (byte) ((n & 65280) >> 8);
        string[3] = (byte) (n & 255);
        return new String(string);
    }

    private final void copyDateField(RecordWriter recordWriter, int n, RecordReader recordReader) throws ReadException5 {
        int year = recordReader.readIntAt(n);
        int month = recordReader.readIntAt(n + 2);
        int day = recordReader.readIntAt(n + 4);
        int hour = recordReader.readIntAt(n + 6);
        int minute = recordReader.readIntAt(n + 8);
        int second = recordReader.readIntAt(n + 10);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.startsWith(37 * 23, "")));
        calendar.set(year, month - 1, day, hour, minute, second);
        recordWriter.putDate(n, calendar.getTime());
    }

    @Override
    public void onResult(RecordReader recordReader, ComponentRegistry componentRegistry) {
        RecordWriter recordWriter = componentRegistry.getOrCreate(RecordWriter.class);
        try {
            recordWriter.putInt(0, recordReader.readInt(0));
            copyStringField(recordWriter, 4, recordReader);
            copyIntField(recordWriter, 8, recordReader);
            copyStringField(recordWriter, 12, recordReader);
            copyStringField(recordWriter, 16, recordReader);
            copyStringField(recordWriter, 20, recordReader);
            copyDateField(recordWriter, 24, recordReader);
            copyStringField(recordWriter, 36, recordReader);
            copyStringField(recordWriter, 40, recordReader);
            copyIntField(recordWriter, 44, recordReader);
            copyStringField(recordWriter, 48, recordReader);

            // Values up to 0x20202020 are kept as numbers, larger ones as four characters
            int n8 = recordReader.readInt(52);
            if (n8 != 0) {
                if (n8 <= 538976288) {
                    recordWriter.putInt(52, n8);
                } else {
                    recordWriter.putString(52, BinaryRecordMapper.intToString(n8));
                }
            }
            copyIntField(recordWriter, 64, recordReader);
            copyLongField(recordWriter, 56, recordReader);

            float[] values = new float[3];
            values[0] = recordReader.readFloat(68);
            values[1] = recordReader.readFloat(72);
            values[2] = recordReader.readFloat(76);
            recordWriter.putFloats(68, values);

            int count = recordReader.readInt(128);
            recordWriter.putInt(128, count);
            // Each entry takes 12 bytes: tag, offset and length
            for (int g = 0; g < count; g++) {
                int entry = g * 12 + 132;
                int tag = recordReader.readInt(entry);
                int offset = recordReader.readInt(entry + 4);
                int length = recordReader.readInt(entry + 8);
                recordWriter.putBytes(tag, recordReader.readBytes(offset, length));
            }
        } catch (ReadException5 readException5) {
            recordWriter.setError(
                    String.format(
                            StringLookup.indexOf("", -40),
                            readException5.getClass()
                                    .getSimpleName(),
                            readException5.getMessage()));
        }
    }
}
