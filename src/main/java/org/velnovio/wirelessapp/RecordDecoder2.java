/*
 * Parses a run of length-prefixed records from a RecordReader into the ErrorCodeTable fetched from
 * the ComponentRegistry. onResult walks the records in order, checking each header and its bounds,
 * and hands each record's data range to storeRecordField, which files it under a section number
 * built from the major and minor ids. The first malformed record reports an error and stops the
 * parse, leaving any fields stored before it in the table.
 */
package org.velnovio.wirelessapp;

import java.util.GregorianCalendar;

public class RecordDecoder2 implements ResultCallback2 {
    /**
     * Stores one record field in the table under the key built from its major and minor id.
     */
    private final void storeRecordField(RecordReader reader, BaseTable table, int majorId, int minorId, int recordStart, int recordLength) throws ReadException5 {
        // Major id fills the high byte and minor id the low byte, so major 0x02 with minor 0x0A
        // gives section 0x020A.
        final int section = majorId << 8 | minorId;
        if (section == 0x0200) {
            table.setValue(section, reader.readIntAt(recordStart));
        } else if (section == 0x020A) {
            table.setValue(section, reader.readShortAt(recordStart));
        } else {
            // Tried as yyyyMMdd: month digits are lowered by one since GregorianCalendar months
            // start at zero; a NumberFormatException falls through to text storage.
            if ((section == 0x021E || section == 0x0237) && recordLength >= 8) {
                final String dateText = reader.getString(recordStart, recordLength);
                try {
                    final int year = Integer.parseInt(dateText.substring(0, 4));
                    final int month = Integer.parseInt(dateText.substring(4, 6)) - 1;
                    final int day = Integer.parseInt(dateText.substring(6, 8));
                    table.setValue(section, new GregorianCalendar(year, month, day).getTime());
                    return;
                } catch (final NumberFormatException e) {
                    // not a yyyyMMdd date; stored as text below
                }
            }
            final String value = recordLength < 1 ? "" : reader.getStringOr(recordStart, recordLength, System.getProperty(StringDecoder.startsWith(126, "")));
            // A repeated section is kept as a string array: an existing array is copied one slot
            // longer with the new value last; if none comes back, a one-element array holds just
            // the new value.
            if (table.getObject(section) != null) {
                final String[] existing = table.getStringArray(section);
                final String[] values = existing == null ? new String[1] : new String[existing.length + 1];
                if (existing != null) {
                    System.arraycopy(existing, 0, values, 0, existing.length);
                }
                values[values.length - 1] = value;
                table.setValue(section, values);
            } else {
                table.setValue(section, value);
            }
        }
    }

    @Override
    public void onResult(final RecordReader reader, final ComponentRegistry componentRegistry) {
        final ErrorCodeTable errorCodeTable = componentRegistry.getOrCreate(ErrorCodeTable.class);
        int index = 0;
        // Header layout from marker position m: marker at m, major id at m+1, minor id at m+2,
        // length read at m+3, then index moves two past it to data at m+5; a length of 4 puts the
        // next marker at m+9.
        while (index < reader.getLength()) {
            try {
                if (reader.readShortAt(index) != 0x1C) {
                    errorCodeTable.reportError(StringDecoder.startsWith(4, ""));
                    return;
                }
            } catch (final ReadException5 exception) {
                errorCodeTable.reportError(StringDecoder.startsWith(117, ""));
                return;
            }

            if (index + 5 >= reader.getLength()) {
                errorCodeTable.reportError(StringLookup.indexOf("", -17));
                return;
            }
            index++;
            final short majorId;
            final short minorId;
            final int recordLength;
            try {
                majorId = reader.readShortAt(index++);
                minorId = reader.readShortAt(index++);
                recordLength = reader.readIntAt(index);
            } catch (final ReadException5 exception) {
                errorCodeTable.reportError(StringLookup.indexOf("", 5));
                return;
            }
            index += 2;

            final int nextIndex = index + recordLength;
            if (nextIndex > reader.getLength()) {
                errorCodeTable.reportError(StringLookup.indexOf("", 39));
                return;
            }
            final int recordStart = index;
            index = nextIndex;

            try {
                storeRecordField(reader, errorCodeTable, majorId, minorId, recordStart, recordLength);
            } catch (final ReadException5 exception) {
                errorCodeTable.reportError(StringDecoder.startsWith(61, ""));
                return;
            }
        }
    }
}
