/*
 * Keeps a fixed table of integer codes mapped to display names and hands it to the BaseTable
 * machinery through getMessages, while the constructor installs a CodeMapReader bound to this
 * table. Stored values are fetched by code through the inherited getString and getBytes. getEntry
 * parses a string value into a DateTimeValue. readRecords and readNamedRecords decode the byte
 * blobs stored under codes 78 and 97 into NetworkEntry arrays, walking fixed-size records with a
 * ByteBufferReader. Every lookup or read failure is turned into a null result instead of an
 * exception, so callers must handle null for missing, empty and unreadable data alike.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ConstantTable extends BaseTable
{
    /**
     * Filled once when the class loads; every instance returns this same map from getMessages, so
     * any change to it is seen by all tables.
     */
    public static final HashMap<Integer, String> CONSTANT_NAMES = new HashMap<>();

    static {
        // If any decode call throws ServiceException, the catch below swallows it and the map
        // keeps only the entries put before the failing line.
        try {
            CONSTANT_NAMES.put(1, StringDecryptor.indexOf("", 48));
            CONSTANT_NAMES.put(2, StringDecryptor.indexOf("", 58));
            CONSTANT_NAMES.put(3, StringDecryptor.indexOf("", -54));
            CONSTANT_NAMES.put(7, StringDecoder.startsWith(5, ""));
            CONSTANT_NAMES.put(15, StringDecryptor.indexOf("", 1431));
            CONSTANT_NAMES.put(26, StringDecoder.startsWith(-13, ""));
            CONSTANT_NAMES.put(28, StringDecryptor.indexOf("", 44));
            CONSTANT_NAMES.put(31, StringDecoder.startsWith(1539, ""));


            CONSTANT_NAMES.put(32, StringDecryptor.indexOf("", -12));
            CONSTANT_NAMES.put(37, StringDecryptor.indexOf("", 3));
            CONSTANT_NAMES.put(33, StringDecryptor.indexOf("", 56));
            CONSTANT_NAMES.put(35, StringDecoder.startsWith(5, ""));
            CONSTANT_NAMES.put(36, StringDecryptor.indexOf("", 130));
            CONSTANT_NAMES.put(38, StringDecoder.startsWith(135, ""));


            CONSTANT_NAMES.put(40, StringDecryptor.indexOf("", 61));
            CONSTANT_NAMES.put(41, StringDecryptor.indexOf("", 146));
            CONSTANT_NAMES.put(42, StringDecoder.startsWith(29, ""));



            CONSTANT_NAMES.put(43, StringDecoder.startsWith(-85, ""));
            CONSTANT_NAMES.put(44, StringDecoder.startsWith(105, ""));
            CONSTANT_NAMES.put(45, StringDecoder.startsWith(68, ""));
            CONSTANT_NAMES.put(46, StringDecryptor.indexOf("", -5));

            CONSTANT_NAMES.put(48, StringDecoder.startsWith(-50, ""));

            CONSTANT_NAMES.put(49, StringDecoder.startsWith(25, ""));
            CONSTANT_NAMES.put(50, StringDecoder.startsWith(5, ""));
            CONSTANT_NAMES.put(51, StringDecoder.startsWith(-17, ""));
            CONSTANT_NAMES.put(52, StringDecryptor.indexOf("", 135));
            CONSTANT_NAMES.put(53, StringDecoder.startsWith(-86, ""));
            CONSTANT_NAMES.put(54, StringDecryptor.indexOf("", 105));
            CONSTANT_NAMES.put(57, StringDecoder.startsWith(144, ""));
            CONSTANT_NAMES.put(58, StringDecryptor.indexOf("", 68));
            CONSTANT_NAMES.put(59, StringDecoder.startsWith(549, ""));
            CONSTANT_NAMES.put(60, StringDecryptor.indexOf("", -70));
            CONSTANT_NAMES.put(61, StringDecryptor.indexOf("", 4));

            // The order of puts has no effect on HashMap lookups, so 3584 can sit between 61 and
            // 63 without changing results.
            CONSTANT_NAMES.put(3584, StringDecoder.startsWith(191, ""));

            CONSTANT_NAMES.put(63, StringDecryptor.indexOf("", 6));
            CONSTANT_NAMES.put(64, StringDecryptor.indexOf("", 1595));
            CONSTANT_NAMES.put(65, StringDecryptor.indexOf("", 3));
            CONSTANT_NAMES.put(66, StringDecoder.startsWith(5, ""));

            CONSTANT_NAMES.put(70, StringDecoder.startsWith(6, ""));
            CONSTANT_NAMES.put(71, StringDecryptor.indexOf("", 80));
            CONSTANT_NAMES.put(77, StringDecryptor.indexOf("", 2679));
            CONSTANT_NAMES.put(78, StringDecoder.startsWith(77, ""));
            CONSTANT_NAMES.put(81, StringDecoder.startsWith(6, ""));
            CONSTANT_NAMES.put(82, StringDecoder.startsWith(72, ""));
            CONSTANT_NAMES.put(83, StringDecryptor.indexOf("", 34));
            CONSTANT_NAMES.put(89, StringDecoder.startsWith(185, ""));
            CONSTANT_NAMES.put(93, StringDecryptor.indexOf("", 117));
            CONSTANT_NAMES.put(97, StringDecryptor.indexOf("", 165));
            CONSTANT_NAMES.put(98, StringDecoder.startsWith(-23, ""));
            CONSTANT_NAMES.put(99, StringDecryptor.indexOf("", 199));
            CONSTANT_NAMES.put(101, StringDecoder.startsWith(131, ""));
            CONSTANT_NAMES.put(102, StringDecryptor.indexOf("", 5));
            CONSTANT_NAMES.put(103, StringDecryptor.indexOf("", 2));
            CONSTANT_NAMES.put(105, StringDecoder.startsWith(132, ""));
            CONSTANT_NAMES.put(107, StringDecoder.startsWith(37, ""));
            CONSTANT_NAMES.put(109, StringDecryptor.indexOf("", 185));
            CONSTANT_NAMES.put(111, StringDecryptor.indexOf("", 5));
            CONSTANT_NAMES.put(112, StringDecryptor.indexOf("", 105));

            // Codes from 32768 upward share this block; key 62 is put among them, which is
            // harmless for the same reason.
            CONSTANT_NAMES.put(32768, StringDecoder.startsWith(4, ""));
            CONSTANT_NAMES.put(32769, StringDecryptor.indexOf("", 69));
            CONSTANT_NAMES.put(32772, StringDecoder.startsWith(759, ""));
            CONSTANT_NAMES.put(32773, StringDecoder.startsWith(67, ""));
            CONSTANT_NAMES.put(32774, StringDecoder.startsWith(795, ""));
            CONSTANT_NAMES.put(32775, StringDecryptor.indexOf("", -98));
            CONSTANT_NAMES.put(62, StringDecryptor.indexOf("", -71));
            CONSTANT_NAMES.put(32776, StringDecoder.startsWith(39, ""));
            CONSTANT_NAMES.put(32777, StringDecryptor.indexOf("", 4));
            CONSTANT_NAMES.put(32784, StringDecoder.startsWith(84, ""));
            CONSTANT_NAMES.put(32786, StringDecoder.startsWith(5, ""));

        }
        catch(ServiceException e) {}
    }

    /**
     * Each constant repeats a key of CONSTANT_NAMES; CODE_78 and CODE_97 select the blobs that the
     * two record readers decode.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_7 = 7;
    public static final int CODE_15 = 15;
    public static final int CODE_26 = 26;
    public static final int CODE_28 = 28;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_35 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_38 = 38;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_48 = 48;
    public static final int CODE_49 = 49;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_53 = 53;
    public static final int CODE_54 = 54;
    public static final int CODE_57 = 57;
    public static final int CODE_58 = 58;
    public static final int CODE_59 = 59;
    public static final int CODE_60 = 60;
    public static final int CODE_61 = 61;
    public static final int CODE_3584 = 3584;
    public static final int CODE_62 = 62;
    public static final int CODE_63 = 63;
    public static final int CODE_64 = 64;
    public static final int CODE_65 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_70 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_77 = 77;
    public static final int CODE_78 = 78;
    public static final int CODE_81 = 81;
    public static final int CODE_82 = 82;
    public static final int CODE_83 = 83;
    public static final int CODE_89 = 89;
    public static final int CODE_93 = 93;
    public static final int CODE_97 = 97;
    public static final int CODE_98 = 98;
    public static final int CODE_99 = 99;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_109 = 109;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_32768 = 32768;
    public static final int CODE_32769 = 32769;
    public static final int CODE_32772 = 32772;
    public static final int CODE_32773 = 32773;
    public static final int CODE_32774 = 32774;
    public static final int CODE_32775 = 32775;
    public static final int CODE_32776 = 32776;
    public static final int CODE_32777 = 32777;
    public static final int CODE_32784 = 32784;
    public static final int CODE_32786 = 32786;

    /**
     * Passes this table to a new CodeMapReader and stores that reader through the inherited
     * setInfo.
     */
    public ConstantTable() {
        setInfo(new CodeMapReader(this));
    }

    @Override
    public String getName() {
        return StringDecryptor.indexOf("", 2205);
    }

    /**
     * Returns null both when the code has no string value and when a ServiceException arises
     * during the lookup or the parse, so a missing entry and a malformed one look the same to the
     * caller.
     */
    public DateTimeValue getEntry(int code) {
        try {
            String value = getString(code);
            if (value == null) return null;
            return DateTimeValue.parse(value);
        }
        catch(ServiceException e) {
            return null;
        }
    }

    /**
     * Layout read here: a count at offset 0, then records of 8 bytes starting at offset 2, each
     * supplying four values read 2 bytes apart; the two string arguments of NetworkEntry are left
     * null.
     */
    public NetworkEntry[] readRecords() {
        byte[] data = getBytes(CODE_78);
        if (data == null) return null;

        RecordReader reader = new ByteBufferReader(data);
        reader.setEnabled(false);

        try {
            int recordCount = reader.readIntAt(0);
            // A zero count gives null rather than an empty array.
            if (recordCount == 0) return null;

            NetworkEntry[] records = new NetworkEntry[recordCount];
            for (int counter = 0; counter < recordCount; counter++) {
                // Integer.parseInt("0") is 0, so index is 2 + counter * 8; for counter 1 it is 10
                // and the four values come from offsets 10, 12, 14 and 16.
                int index = Integer.parseInt("0") == 0 ? 2 + (counter << 3) : 2;
                // Java evaluates the arguments left to right, so each index += 2 advances the
                // offset before the next read.
                records[counter] = new NetworkEntry(
                        reader.readIntAt(index),
                        reader.readIntAt(index += 2),
                        reader.readIntAt(index += 2),
                        reader.readIntAt(index += 2),
                        null,
                        null
                );
            }
            return records;
        }
        catch(ReadException5 e) {
            return null;
        }
    }

    /**
     * Layout read here: a count at offset 0, then records of 48 bytes starting at offset 4, each
     * holding a 20-byte string at the record start, four values at offsets 20, 22, 24 and 26 from
     * that start, and a 20-byte string at offset 28 that is parsed as a DateTimeValue.
     */
    public NetworkEntry[] readNamedRecords() {
        byte[] data = getBytes(CODE_97);
        if (data == null) return null;

        RecordReader reader = new ByteBufferReader(data);
        reader.setEnabled(false);

        try {
            int recordCount = reader.readIntAt(0);
            if (recordCount == 0) return null;

            NetworkEntry[] records = new NetworkEntry[recordCount];
            for (int iCount = 0; iCount < recordCount; iCount++) {
                // For iCount 1, index is 4 + 48 = 52: the first string spans 52 to 71, the values
                // are read at 72, 74, 76 and 78, and the second string starts at 80.
                int index = 4 + iCount * 48;

                // getStringOr is given a fallback string as its third argument; the result is
                // trimmed on the next line.
                String ssid = Integer.parseInt("0") == 0 ? reader.getStringOr(index, 20, StringDecryptor.indexOf("", 15)) : null;
                ssid = Integer.parseInt("0") == 0 ? ssid.trim() : null;

                // This read uses index + 28 before the constructor arguments below advance index,
                // so it has to stay ahead of them.
                String bssid = reader.getStringOr(index + 28, 20, StringDecryptor.indexOf("", 4)).trim();

                // The arguments are evaluated left to right: index += 20 moves to the first value
                // and each later += 2 moves to the next, leaving index changed for nothing after
                // this statement.
                records[iCount] = new NetworkEntry(
                        reader.readIntAt(index += 20),
                        reader.readIntAt(index += 2),
                        reader.readIntAt(index += 2),
                        reader.readIntAt(index += 2),
                        ssid,
                        DateTimeValue.parse(bssid)
                );
            }
            return records;
        }
        catch(ReadException5 e) {
            return null;
        }
    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    @Override
    public HashMap<Integer, String> getMessages() {
        return CONSTANT_NAMES;
    }
}
