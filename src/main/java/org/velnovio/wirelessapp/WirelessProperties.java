/*
 * Turns fields read from a WirelessSource into display text, keyed by field number. formatValue
 * sends numbers 0, 2, 4 to 7, 9, 10, 12, 14 to 17, 23 to 25 and 30 to dedicated methods and any
 * other number to the ValueFormatter2 base. Each method reads its value through a typed accessor
 * on the inherited source: t returns a String, e an Integer, x a Fraction, l an int array and m a
 * Coordinate. It returns null when the value is absent, and otherwise combines the value with
 * fixed labels from StringLookup or StringDecoder.
 */
package org.velnovio.wirelessapp;

import java.text.DecimalFormat;

public class WirelessProperties extends ValueFormatter2<WirelessSource> {
    public WirelessProperties(WirelessSource wirelessSource) {
        super(wirelessSource);
    }

    /**
     * Key 0: passes the integer array from source.l(0), together with 1, to the inherited
     * formatAddressSegments; a RestException gives null.
     */
    private final String getAddressText() {
        String str = null;
        try {
            int[] addr = source.l(0);
            str = formatAddressSegments(addr, 1);
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 5: integers 0 and 1 map to fixed labels, and any other value, such as 2 or -1, is
     * printed after a prefix label.
     */
    public String getIntValue() {
        String str = null;
        try {
            Integer value = source.e(5);
            if(value == null)
                return null;
            // These checks run before the general case so the codes 0 and 1 never show as raw
            // numbers.
            if(value.intValue() == 0)
                return StringLookup.indexOf("", 0x87);
            if(value.intValue() == 1)
                return StringDecoder.startsWith(4, "");
            StringBuilder builder = new StringBuilder();
            if(Integer.parseInt("") != 0)
                builder.append(StringLookup.indexOf(null, 0));
            else
                builder.append(StringLookup.indexOf("", 0x13 * 0xf));
            builder.append(value);
            builder.append("");
            str = builder.toString();
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 10: the text is trimmed before comparison and output, so an all-whitespace value matches
     * the empty-text case and returns a fixed label.
     */
    public String getStringValue() {
        String str = null;
        try {
            String raw = source.t(10);
            if(raw == null)
                return null;
            String trimmed = raw.trim();
            if("".equalsIgnoreCase(trimmed))
                return StringDecoder.startsWith(2257, "");
            if("".equalsIgnoreCase(trimmed))
                return StringDecoder.startsWith(6, "");
            StringBuilder builder = new StringBuilder();
            if(Integer.parseInt("") != 0)
                builder.append(StringDecoder.startsWith(1, ""));
            else
                builder.append(StringDecoder.startsWith(4, ""));
            builder.append(trimmed);
            builder.append("");
            str = builder.toString();
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 6: the fraction is shown as its intValue whole part plus a fixed suffix, with no
     * rounding done here.
     */
    public String getIntegerValue() {
        Fraction fgInteger = source.x(6);
        if(fgInteger == null)
            return null;
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") == 0)
            builder.append(fgInteger.intValue());
        builder.append(StringLookup.indexOf("", 87 + 115));
        return builder.toString();
    }

    /**
     * Renders the whole coordinate from source.m() with toDmsString, whereas getSerial and
     * getDeviceName each pick one axis.
     */
    public String getFirmwareVersion() {
        String str = null;
        try {
            Coordinate coordinate = source.m();
            if(coordinate == null)
                return null;
            str = coordinate.toDmsString();
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 4: the longitude of the source.m() coordinate in degree-minute-second form, via
     * Coordinate.formatDms.
     */
    public String getDeviceName() {
        String str = null;
        try {
            Coordinate coordinate = source.m();
            if(coordinate == null)
                return null;
            str = Coordinate.formatDms(coordinate.getLongitude());
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 12: the text is trimmed; blank input returns a fixed label, and any other value is
     * prefixed with a label.
     */
    public String getNetworkName() {
        String str = null;
        try {
            String raw = source.t(12);
            if(raw == null)
                return null;
            String trimmed = raw.trim();
            if("".equalsIgnoreCase(trimmed))
                return StringLookup.indexOf("", 0x1c7);
            if("".equalsIgnoreCase(trimmed))
                return StringDecoder.startsWith(0x99, "");
            if("".equalsIgnoreCase(trimmed))
                return StringLookup.indexOf("", 0xb9);
            StringBuilder builder = new StringBuilder();
            String prefix;
            if(Integer.parseInt("") != 0)
                prefix = StringLookup.indexOf(null, 0);
            else
                prefix = StringLookup.indexOf("", 0x27 * 0xd);
            if(Integer.parseInt("") == 0) {
                builder.append(prefix);
                builder.append(trimmed);
            }
            builder.append("");
            str = builder.toString();
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Keys 15, 17 and 24: a fraction, if present, takes priority over text and is formatted with a
     * new DecimalFormat; otherwise the raw text is used. Null or whitespace-only text yields null,
     * and trimmed text gets a fixed suffix.
     */
    public String getNumericValue(int i) {
        String result = null;
        Fraction fraction = source.x(i);
        String text;
        if(fraction != null) {
            DecimalFormat format = new DecimalFormat(StringDecoder.startsWith(0xffffffee, ""));
            text = format.format(fraction.doubleValue());
        } else {
            text = source.t(i);
        }
        if(text == null || text.trim().length() == 0)
            return null;
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") == 0)
            builder.append(text.trim());
        builder.append(StringLookup.indexOf("", 0x1e7 / 0x46));
        result = builder.toString();
        return result;
    }

    /**
     * Key 2: the latitude counterpart of getDeviceName, read from the same coordinate.
     */
    public String getSerial() {
        String str = null;
        try {
            Coordinate coordinate = source.m();
            if(coordinate == null)
                return null;
            str = Coordinate.formatDms(coordinate.getLatitude());
        } catch (RestException ignored) {
        }
        return str;
    }

    /**
     * Key 7: only the first three array entries are used, so the array must hold at least three,
     * and any entries after index 2 are ignored.
     */
    public String getIpAddress() {
        int[] parts = source.l(7);
        if(parts == null)
            return null;
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") != 0)
            builder = null;
        else
            builder.append(parts[0]);
        builder.append("");
        if(Integer.parseInt("") == 0)
            builder.append(parts[1]);
        builder.append("");
        if(Integer.parseInt("") == 0)
            builder.append(parts[2]);
        builder.append(StringDecoder.startsWith(3, ""));
        return builder.toString();
    }

    /**
     * Key 25: the text is trimmed; blank input maps to a fixed label, and anything else gets a
     * prefix label.
     */
    public String getCountry() {
        String raw = source.t(25);
        if(raw == null)
            return null;
        String trimmed = raw.trim();
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(3, "");
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(837, "");
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(493, "");
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") != 0)
            builder.append(StringDecoder.startsWith(1, ""));
        else
            builder.append(StringDecoder.startsWith(0xfffffff5, ""));
        builder.append(trimmed);
        builder.append("");
        return builder.toString();
    }

    /**
     * Several of the called methods have no try block of their own, so a RestException thrown
     * inside them is caught here as well.
     */
    @Override
    public String formatValue(int i) {
        String str;
        try {
            switch(i) {
                case 0:
                    str = getAddressText();
                    break;

                case 2:
                    str = getSerial();
                    break;

                case 12:
                    str = getNetworkName();
                    break;

                case 30:
                    str = getStatusCode();
                    break;

                case 4:
                    str = getDeviceName();
                    break;

                case 5:
                    str = getIntValue();
                    break;

                case 6:
                    str = getIntegerValue();
                    break;

                case 15:
                case 17:
                case 24:
                    str = getNumericValue(i);
                    break;

                case 9:
                    str = getModel();
                    break;

                case 10:
                    str = getStringValue();
                    break;

                case 25:
                    str = getCountry();
                    break;

                case 7:
                    str = getIpAddress();
                    break;

                case 14:
                case 16:
                case 23:
                    str = getText(i);
                    break;

                default:
                    str = super.formatValue(i);
                    break;
            }
        } catch (RestException ignored) {
            str = null;
        }
        return str;
    }

    /**
     * Keys 14, 16 and 23 share this method: trimmed text behind a prefix label, or a fixed label
     * when the text is blank.
     */
    public String getText(int i) {
        String raw = source.t(i);
        if(raw == null)
            return null;
        String trimmed = raw.trim();
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(4, "");
        if("".equalsIgnoreCase(trimmed))
            return StringLookup.indexOf("", 0x19);
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") != 0)
            builder.append(StringLookup.indexOf(null, 0));
        else
            builder.append(StringLookup.indexOf("", 0x19 * 0x2b));
        builder.append(trimmed);
        builder.append("");
        return builder.toString();
    }

    /**
     * Key 9: the same trim-and-prefix shape as getText, with its own labels.
     */
    public String getModel() {
        String raw = source.t(9);
        if(raw == null)
            return null;
        String trimmed = raw.trim();
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(0x59, "");
        if("".equalsIgnoreCase(trimmed))
            return StringDecoder.startsWith(0xb13, "");
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") != 0)
            builder.append(StringLookup.indexOf(null, 0));
        else
            builder.append(StringLookup.indexOf("", 0xfffffff1 - 0xffffffc0));
        builder.append(trimmed);
        builder.append("");
        return builder.toString();
    }

    /**
     * Key 30 (0x1e): codes 0 and 1 map to fixed labels, and any other code is printed after a
     * prefix label.
     */
    public String getStatusCode() {
        Integer code = source.e(0x1e);
        if(code == null)
            return null;
        if(code.intValue() == 0)
            return StringDecoder.startsWith(0xffffffc5, "");
        if(code.intValue() == 1)
            return StringDecoder.startsWith(6, "");
        StringBuilder builder = new StringBuilder();
        if(Integer.parseInt("") == 0)
            builder.append(StringDecoder.startsWith(195, ""));
        else
            builder.append(StringDecoder.startsWith(1, ""));
        builder.append(code);
        builder.append("");
        return builder.toString();
    }
}
