/*
 * Turns integer device fields from the inherited source into display strings, with one reader for
 * each status key 1 to 5 and formatValue choosing the reader by key. Other keys go to the
 * superclass. Each reader returns null when the source has no value for its key or when anything
 * throws, so callers see null and never an exception.
 */
package org.velnovio.wirelessapp;

public class DeviceInfoReader2 extends ValueFormatter2<ErrorMessages4> {
    /**
     * Used both as source.getInteger keys and as formatValue cases, so a reader and its case must
     * use the same constant.
     */
    private static final int STATUS_VERSION = 1;
    private static final int STATUS_BUILD = 2;
    private static final int STATUS_SERIAL = 3;
    private static final int STATUS_MODEL = 4;
    private static final int STATUS_TYPE = 5;

    public DeviceInfoReader2(ErrorMessages4 messages) {
        super(messages);
    }

    public String readVersion() {
        try {
            Integer deviceValue = source.getInteger(STATUS_VERSION);
            if (deviceValue == null) {
                return null;
            }
            // The result starts with the value's decimal digits followed by a decoded label, so a
            // value of 3 begins with "3".
            return new StringBuilder()
                    .append(deviceValue)
                    .append(StringDecoder.decode("", 5))
                    .append(deviceValue == 1 ? "" : "")
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String readBuildNumber() {
        try {
            Integer deviceValue = source.getInteger(STATUS_BUILD);
            if (deviceValue == null) {
                return null;
            }
            return new StringBuilder()
                    .append(deviceValue)
                    .append(StringDecoder.decode("", 33))
                    .append(deviceValue == 1 ? "" : "")
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String readSerial() {
        try {
            Integer deviceValue = source.getInteger(STATUS_SERIAL);
            if (deviceValue == null) {
                return null;
            }
            return new StringBuilder()
                    .append(deviceValue)
                    .append(StringDecoder.decode("", 4))
                    .append(deviceValue == 1 ? "" : "")
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String readModel() {
        try {
            Integer deviceValue = source.getInteger(STATUS_MODEL);
            if (deviceValue == null) {
                return null;
            }
            // Unlike the other numeric readers, this one appends one more decoded piece at the
            // end.
            return new StringBuilder()
                    .append(deviceValue)
                    .append(StringDecoder.decode("", 645))
                    .append(deviceValue == 1 ? "" : "")
                    .append(StringTable.decode(-62, ""))
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String readDeviceType() {
        try {
            Integer deviceValue = source.getInteger(STATUS_TYPE);
            if (deviceValue == null) {
                return null;
            }
            // Codes 0 to 4 and 7 to 9 map to fixed decoded labels; 5, 6, negatives and anything
            // above 9 fall through to the generic text below.
            switch (deviceValue) {
                case 0:
                    return StringTable.decode(74, "");
                case 1:
                    return StringDecoder.decode("", 41);
                case 2:
                    return StringDecoder.decode("", 3);
                case 3:
                    return StringDecoder.decode("PDF", 34);
                case 4:
                    return StringDecoder.decode("", 3135);
                case 7:
                    return StringDecoder.decode("", 51);
                case 8:
                    return StringTable.decode(115, "");
                case 9:
                    return StringDecoder.decode("", 105);
            }
            // Generic label is a decoded prefix followed by the raw number, so a value of 6 yields
            // the prefix then "6".
            return new StringBuilder()
                    .append(StringDecoder.decode("", 59))
                    .append(deviceValue)
                    .append("")
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keys 1 to 5 go to the matching reader; any other key, such as 0 or 6, goes to
     * ValueFormatter2.formatValue.
     */
    @Override
    public String formatValue(int result) {
        switch (result) {
            case STATUS_VERSION:
                return readVersion();

            case STATUS_BUILD:
                return readBuildNumber();

            case STATUS_SERIAL:
                return readSerial();

            case STATUS_MODEL:
                return readModel();

            case STATUS_TYPE:
                return readDeviceType();
        }

        return super.formatValue(result);
    }
}
