/*
 * Maps settings read from a CodeTable to display strings, with one method for each value code.
 * formatValue is the entry point: it switches on the code, calls the matching formatCodeN or
 * formatFloat10, and passes any other code to the ValueFormatter2 implementation. Each method
 * reads its own entry from the shared source, returns null when that entry is absent, and picks a
 * decoder call for each value it knows. Methods that declare DnsException let it reach
 * formatValue, which turns it into null, while the others catch it themselves, so callers of
 * formatValue get null both for a missing entry and for a DnsException.
 */
package org.velnovio.wirelessapp;

/**
 * Turns the integer and float values of a {@link CodeTable} into display text, chosen by value code.
 */
public class ConfigValueFormatter extends ValueFormatter2<CodeTable> {
    /**
     * Stores the table in the inherited source field, which every format method reads from on each
     * call.
     */
    public ConfigValueFormatter(CodeTable source) {
        super(source);
    }

    /**
     * Reads integer code 1, and values 1 to 4 each map to their own decoder call. It declares
     * DnsException instead of catching it, so when called through formatValue the exception
     * becomes null there.
     */
    public String formatCode1() throws DnsException {
        Integer value = source.getInteger(1);
        // A missing entry yields null rather than text, so formatValue also returns null for it.
        if (value != null) {
            switch (value) {
                case 1: return StringDecoder.indexOf("", 39);
                case 2: return StringDecoder.indexOf("", 1537);
                case 3: return TextDecoder.startsWith(1485, "");
                case 4: return TextDecoder.startsWith(98, "");
            }
            return "" + (Integer.parseInt("") != 0 ? StringDecoder.indexOf(null, 0) : StringDecoder.indexOf("", 28 + 18)) + value + "";
        } else {
            return null;
        }
    }

    /**
     * Has the same shape as formatCode1, but for code 2 with cases 0 to 2. A DnsException from the
     * read or from the decoders is caught here and returned as null, so this method throws no
     * checked exception.
     */
    public String formatCode2() {
        try {
            Integer value = source.getInteger(2);
            if (value != null) {
                switch (value) {
                    case 0: return TextDecoder.startsWith(134, "");
                    case 1: return StringDecoder.indexOf("", 159);
                    case 2: return TextDecoder.startsWith(10, "");
                }
                return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 68, "") + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 3 has text only for values 2 and 3, and like formatCode1 it passes DnsException on to
     * its caller.
     */
    public String formatCode3() throws DnsException {
        Integer value = source.getInteger(3);
        if (value != null) {
            switch (value) {
                case 2: return TextDecoder.startsWith(77, "");
                case 3: return StringDecoder.indexOf("", 4);
            }
            return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 224, "") + value + "";
        } else {
            return null;
        }
    }

    /**
     * Code 4 checks its known values in two switches, first 4 and 6, then 1 and 2. Their order has
     * no effect because the case sets do not overlap, so a value such as 5 passes through both
     * switches and reaches the last return.
     */
    public String formatCode4() {
        try {
            Integer value = source.getInteger(4);
            if (value != null) {
                switch (value) {
                    case 4: return TextDecoder.startsWith(3, "");
                    case 6: return StringDecoder.indexOf("", -89);
                }
                switch (value) {
                    case 1: return StringDecoder.indexOf("", 165);
                    case 2: return StringDecoder.indexOf("", 4);
                }
                return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -36, "") + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 10 is the only float entry, and zero gets a decoder text instead of a number.
     */
    public String formatFloat10() {
        try {
            Float value = source.getFloat(10);
            if (value != null) {
                // The Float is unboxed and compared numerically, so both 0.0f and -0.0f take this
                // branch. Any other value, for example 2.5f, is printed by Float.toString as
                // "2.5".
                if (value == 0) {
                    return TextDecoder.startsWith(665, "");
                } else {
                    return Float.toString(value);
                }
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 7 has six named values, 0 through 5, and catches DnsException itself.
     */
    public String formatCode7() {
        try {
            Integer value = source.getInteger(7);
            if (value != null) {
                switch (value) {
                    case 0: return StringDecoder.indexOf("", 3);
                    case 1: return TextDecoder.startsWith(825, "");
                    case 2: return StringDecoder.indexOf("", 1);
                    case 3: return TextDecoder.startsWith(6, "");
                    case 4: return TextDecoder.startsWith(323, "");
                    case 5: return TextDecoder.startsWith(5, "");
                }
                return "" + (Integer.parseInt("") != 0 ? StringDecoder.indexOf(null, 0) : StringDecoder.indexOf("", 37 + 5)) + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 11 names values 0 to 2 and maps a DnsException to null inside the method.
     */
    public String formatCode11() {
        try {
            Integer value = source.getInteger(11);
            if (value != null) {
                switch (value) {
                    case 0: return StringDecoder.indexOf("", 10);
                    case 1: return TextDecoder.startsWith(-14, "");
                    case 2: return StringDecoder.indexOf("", 6);
                }
                return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3 + 3018, "") + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 12 names values 0 to 2 and, like formatCode11, maps a DnsException to null.
     */
    public String formatCode12() {
        try {
            Integer value = source.getInteger(12);
            if (value != null) {
                switch (value) {
                    case 0: return TextDecoder.startsWith(1833, "");
                    case 1: return StringDecoder.indexOf("", 187);
                    case 2: return StringDecoder.indexOf("", 38);
                }
                return "" + (Integer.parseInt("") != 0 ? StringDecoder.indexOf(null, 0) : StringDecoder.indexOf("", 11 * 43)) + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 13 names values 0 to 2 and lets DnsException propagate to formatValue.
     */
    public String formatCode13() throws DnsException {
        Integer value = source.getInteger(13);
        if (value != null) {
            switch (value) {
                case 0: return StringDecoder.indexOf("", 5);
                case 1: return TextDecoder.startsWith(595, "");
                case 2: return StringDecoder.indexOf("", 98);
            }
            return "" + (Integer.parseInt("") != 0 ? StringDecoder.indexOf(null, 256 / 256) : StringDecoder.indexOf("", 723 / 215)) + value + "";
        } else {
            return null;
        }
    }

    /**
     * Unlike the other integer codes, code 20 is matched against the sparse values 10, 16, 100 and
     * 200, so a nearby value such as 50 has no case of its own.
     */
    public String formatCode20() {
        try {
            Integer value = source.getInteger(20);
            if (value != null) {
                switch (value) {
                    case 10: return TextDecoder.startsWith(2623, "");
                    case 16: return StringDecoder.indexOf("", 19);
                    case 100: return TextDecoder.startsWith(-1, "");
                    case 200: return TextDecoder.startsWith(110, "");
                }
                return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -99, "") + value + "";
            } else {
                return null;
            }
        } catch (DnsException e) {
            return null;
        }
    }

    /**
     * Code 23 names values 1 to 3 and declares DnsException rather than catching it.
     */
    public String formatCode23() throws DnsException {
        Integer value = source.getInteger(23);
        if (value != null) {
            switch (value) {
                case 1: return StringDecoder.indexOf("", 399);
                case 2: return StringDecoder.indexOf("", 2679);
                case 3: return TextDecoder.startsWith(164, "");
            }
            return "" + TextDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 369, "") + value + "";
        } else {
            return null;
        }
    }

    /**
     * Dispatches by value code and formats codes 1, 2, 3, 4, 7, 10, 11, 12, 13, 20 and 23 here.
     * Code 10 is the one routed to the float formatter instead of an integer one.
     */
    @Override
    public String formatValue(int code) {
        try {
            switch (code) {
                case 1: return formatCode1();
                case 2: return formatCode2();
                case 3: return formatCode3();
                case 4: return formatCode4();
                case 7: return formatCode7();
                case 10: return formatFloat10();
                case 11: return formatCode11();
                case 12: return formatCode12();
                case 13: return formatCode13();
                case 20: return formatCode20();
                case 23: return formatCode23();
                // Codes without a case here, such as 5, are formatted by the superclass
                // implementation.
                default: return super.formatValue(code);
            }
        } catch (DnsException e) {
            // Catches the DnsException declared by formatCode1, formatCode3, formatCode13 and
            // formatCode23, and any thrown from the superclass call. As a result formatValue
            // itself never throws it and returns null instead.
            return null;
        }
    }
}
