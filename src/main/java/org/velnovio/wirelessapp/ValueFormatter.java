/*
 * Turns tagged values read from an XmpTags source into display text, chosen by tag number.
 * formatValue routes tags 3, 4, 5, 10, 11 and 12 to dedicated formatters, returns tags 1, 2 and 6
 * to 9 as the source's raw text, and hands any other number to the ValueFormatter2 base. Each
 * formatter fetches its value through the inherited source field using its own fixed tag. It
 * returns null when the source has no value, and otherwise joins a number or text with fixed
 * labels from StringLookup or StringDecoder. FORMATTER is a single DecimalFormat shared by
 * formatDouble and formatScaled.
 */
package org.velnovio.wirelessapp;

import java.text.DecimalFormat;

public class ValueFormatter extends ValueFormatter2<XmpTags> {
    public ValueFormatter(XmpTags tags) {
        super(tags);
    }

    /**
     * Returns the tag 3 text followed by a fixed label; a missing tag yields null rather than the
     * bare label.
     */
    public String formatString() {
        String str = null;
        String raw = source.t(3);
        if(raw == null)
            return null;
        StringBuilder builder = new StringBuilder();
        String key = null;
        if(Integer.parseInt("") == 0) {
            builder.append(raw);
            key = "";
        }
        builder.append(StringLookup.indexOf(key, 44));
        str = builder.toString();
        return str;
    }

    /**
     * Tag 4 is treated as a power of two. With exponent holding the tag value, exp(exponent * ln
     * 2) is 2 raised to that value, and the two branches show either its reciprocal or its whole
     * part inside fixed labels.
     */
    public String formatFloat() {
        String result = null;
        Float value = source.m(4);
        if(value == null)
            return null;
        // Values at or below 1 take the reciprocal branch, so exactly 1 lands here and 1.0001 does
        // not.
        if(value.floatValue() <= 1.0F) {
            double exponent = 1.0D;
            double logTwo = 1.0D;
            if(Integer.parseInt("") == 0) {
                exponent = value.floatValue();
                logTwo = Math.log(2D);
            }
            // With exponent 0.5 this is 1 / 1.4142, about 0.7071. Times 10 that rounds to 7, and
            // dividing by 10 gives 0.7; an exponent of 1 gives 0.5.
            double inverse = 1.0D / Math.exp(exponent * logTwo);
            float fraction = 1.0F;
            if(Integer.parseInt("") == 0)
                fraction = (float) inverse;
            long rounded = 0L;
            if(Integer.parseInt("") == 0)
                rounded = Math.round(fraction * 10.0D);
            float shown = rounded / 10.0F;
            StringBuilder builder = null;
            if(Integer.parseInt("") != 0)
                shown = 1.0F;
            else
                builder = new StringBuilder();
            builder.append(shown);
            int suffixKey = 1;
            String suffixSeed = null;
            if(Integer.parseInt("") == 0) {
                suffixKey = 20 + 52;
                suffixSeed = "";
            }
            builder.append(StringDecoder.startsWith(suffixKey, suffixSeed));
            result = builder.toString();
        } else {
            double exponent = 1.0D;
            double logTwo = 1.0D;
            if(Integer.parseInt("") == 0) {
                exponent = value.floatValue();
                logTwo = Math.log(2D);
            }
            // The cast truncates toward zero: an exponent of 3.5 gives 11.31, shown as 11, and an
            // exponent of 10 gives 1024.
            int power = (int) Math.exp(exponent * logTwo);
            StringBuilder builder = null;
            if(Integer.parseInt("") != 0)
                power = 1;
            else
                builder = new StringBuilder();
            if(Integer.parseInt("") == 0)
                builder.append(StringLookup.indexOf("", 45 + 6));
            builder.append(power);
            builder.append(StringLookup.indexOf("", Integer.parseInt("") == 0 ? 12 : 1));
            result = builder.toString();
        }
        return result;
    }

    /**
     * Formats tag 5 through the shared FORMATTER pattern; a ValueFormatException leaves the result
     * null.
     */
    public String formatDouble() {
        String str = null;
        try {
            Fraction fraction = source.x(5);
            if(fraction == null)
                return null;
            StringBuilder builder = new StringBuilder();
            DecimalFormat decimalformat = null;
            if(Integer.parseInt("") == 0) {
                builder.append("");
                decimalformat = ValueFormatter.FORMATTER;
            }
            builder.append(decimalformat.format(fraction.doubleValue()));
            str = builder.toString();
        } catch(ValueFormatException ignored) {
        }
        return str;
    }

    /**
     * Formats tag 10 with a DecimalFormat built on every call, not the shared one, then appends a
     * fixed label.
     */
    public String formatRatio() {
        String result = null;
        Fraction fraction = source.x(10);
        if(fraction == null)
            return null;
        DecimalFormat decimalformat = new DecimalFormat(StringDecoder.startsWith(4, ""));
        StringBuilder builder = null;
        if(Integer.parseInt("") != 0)
            decimalformat = null;
        else
            builder = new StringBuilder();
        String text = decimalformat.format(fraction.doubleValue());
        int offset = 0;
        if(Integer.parseInt("") == 0) {
            builder.append(text);
            text = "";
            offset = 38;
        }
        builder.append(StringLookup.indexOf(text, offset + 28));
        result = builder.toString();
        return result;
    }

    /**
     * A ValueFormatException from any dedicated formatter becomes a null result instead of
     * propagating. Tag numbers not listed fall through to the base class formatting.
     */
    @Override
    public String formatValue(int i) {
        String str;
        try {
            switch(i) {
                case 3:
                    str = formatString();
                    break;

                case 4:
                    str = formatFloat();
                    break;

                case 5:
                    str = formatDouble();
                    break;

                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                case 9:
                    // Tags with no conversion are passed through as the source's text, which is
                    // null when absent.
                    str = source.t(i);
                    break;

                case 10:
                    str = formatRatio();
                    break;

                case 11:
                    str = formatScaled();
                    break;

                case 12:
                    str = formatCode();
                    break;

                default:
                    str = super.formatValue(i);
                    break;
            }
        } catch(ValueFormatException ignored) {
            str = null;
        }
        return str;
    }

    /**
     * Tag 11 goes through PowerScale.powerOfSqrt2 before formatting, so the number shown is the
     * scaled result, not the stored value.
     */
    public String formatScaled() {
        Double value = source.o(11);
        if(value == null)
            return null;
        double scaled = 1.0D;
        StringBuilder builder = null;
        if(Integer.parseInt("") == 0) {
            scaled = PowerScale.powerOfSqrt2(value.doubleValue());
            builder = new StringBuilder();
        }
        builder.append("");
        DecimalFormat decimalformat = ValueFormatter.FORMATTER;
        builder.append(decimalformat.format(scaled));
        String result = builder.toString();
        return result;
    }

    /**
     * Maps tag 12 codes 1 to 8 to fixed labels. Any other code, including 0 and negatives, becomes
     * a prefix label followed by the code's decimal digits, so 9 gives the prefix then "9".
     */
    public String formatCode() {
        String str = null;
        try {
            Integer code = source.e(12);
            if(code == null)
                return null;
            switch(code.intValue()) {
                case 1:
                    str = StringLookup.indexOf("", 6);
                    break;

                case 2:
                    str = StringDecoder.startsWith(2, "");
                    break;

                case 3:
                    str = StringLookup.indexOf("", 133);
                    break;

                case 4:
                    str = StringDecoder.startsWith(621, "");
                    break;

                case 5:
                    str = StringLookup.indexOf("", 5);
                    break;

                case 6:
                    str = StringDecoder.startsWith(0xffffffd0, "");
                    break;

                case 7:
                    str = StringLookup.indexOf("", 26);
                    break;

                case 8:
                    str = StringLookup.indexOf("", 124);
                    break;

                default:
                    StringBuilder builder = new StringBuilder();
                    String prefix;
                    if(Integer.parseInt("") != 0)
                        prefix = StringLookup.indexOf(null, 256 / 256);
                    else
                        prefix = StringLookup.indexOf("", 1044 / 158);
                    builder.append(prefix);
                    builder.append(code);
                    builder.append("");
                    str = builder.toString();
                    break;
            }
        } catch(ValueFormatException ignored) {
        }
        return str;
    }

        static {
            // Builds the shared pattern once, at class load. If construction throws
            // ValueFormatException, FORMATTER is left null.
            DecimalFormat formatter = null;
            try {
                formatter = new DecimalFormat(StringDecoder.startsWith(0x64, ""));
            } catch(ValueFormatException ignored) {
            }
            FORMATTER = formatter;
        }

    /**
     * Assigned only in the static block above and shared by every instance.
     */
    private static final DecimalFormat FORMATTER;

}
