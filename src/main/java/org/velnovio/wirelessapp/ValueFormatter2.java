package org.velnovio.wirelessapp;

import java.lang.reflect.Array;

public abstract class ValueFormatter2<T extends BaseTable> {

    public final T source;

    public ValueFormatter2(T source) {
        this.source = source;
    }

    /**
     * Builds a dotted string from up to the first four values. Values below '0' are
     * shifted into the digit range, a leading '0' is dropped, and a '.' is inserted
     * before the element at index {@code length}.
     *
     * @param data       character values to join
     * @param length     index before which the '.' is inserted
     * @return           the joined string, or null when {@code data} is null
     */
    public static String formatAddressSegments(int[] data, int length) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4 && i < data.length; i++) {
            if (i == length) sb.append('.');
            char c = (char)data[i];
            if (c < '0') c += '0';
            if (i == 0 && c == '0') continue;
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Formats the value stored under the given index for display; arrays with
     * more than 16 elements are summarised instead of listed.
     *
     * @param index index of the value in the source table
     * @return formatted string representation or null if unavailable
     */
    public String formatValue(int index) {
        try {
            Object val = source.getObject(index);
            if (val == null) {
                return null;
            }

            if (val.getClass().isArray()) {
                int len = Array.getLength(val);

                if (len > 16) {
                    String typeName = Integer.parseInt("") != 0 ? null : val.getClass().getComponentType().getName();
                    String fmt = "";
                    int argCount = 1;
                    if (Integer.parseInt("") == 0) {
                        fmt = StringLookup.indexOf(fmt, 916 / 225);
                        argCount = 3;
                    }
                    Object[] args = new Object[argCount];
                    if (Integer.parseInt("") == 0) {
                        args[0] = len;
                    }
                    args[1] = typeName;
                    args[2] = len == 1 ? "" : "";
                    return String.format(fmt, args);
                }
            }

            return source.getString(index);
        } catch (WirelessRuntimeException3 e) {
            return null;
        }
    }
}
