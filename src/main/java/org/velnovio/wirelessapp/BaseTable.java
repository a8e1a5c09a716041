package org.velnovio.wirelessapp;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of values read from a file segment, keyed by numeric code, with the names of its
 * codes, the formatter that describes its values and the errors met while reading it.
 */
public abstract class BaseTable {

    private final Map<Integer, Object> values = new HashMap<>();
    private final List<String> errors = new ArrayList<>();
    private ValueFormatter2<?> formatter;

    public abstract String getName();

    public abstract HashMap<Integer, String> getMessages();

    public void setInfo(ValueFormatter2<?> formatter) {
        this.formatter = formatter;
    }

    public void setValue(int code, Object value) {
        values.put(code, value);
    }

    public Object getObject(int code) {
        return values.get(code);
    }

    public String getString(int code) {
        Object value = values.get(code);
        if (value == null || !value.getClass().isArray()) {
            return value == null ? null : value.toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Array.getLength(value); i++) {
            if (i > 0) sb.append(' ');
            sb.append(Array.get(value, i));
        }
        return sb.toString();
    }

    public Integer getInteger(int code) {
        Object value = values.get(code);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value instanceof String ? Integer.valueOf(((String) value).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Float getFloat(int code) {
        Object value = values.get(code);
        if (value instanceof Number) return ((Number) value).floatValue();
        try {
            return value instanceof String ? Float.valueOf(((String) value).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Fraction getFraction(int code) {
        Object value = values.get(code);
        return value instanceof Fraction ? (Fraction) value : null;
    }

    public byte[] getBytes(int code) {
        Object value = values.get(code);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    public int[] getIntArray(int code) {
        Object value = values.get(code);
        if (value instanceof int[]) return (int[]) value;
        if (value instanceof Number) return new int[] { ((Number) value).intValue() };
        if (value == null || !value.getClass().isArray()) return null;
        int[] ints = new int[Array.getLength(value)];
        for (int i = 0; i < ints.length; i++) {
            Object item = Array.get(value, i);
            if (!(item instanceof Number)) return null;
            ints[i] = ((Number) item).intValue();
        }
        return ints;
    }

    public String[] getStringArray(int code) {
        Object value = values.get(code);
        if (value instanceof String[]) return (String[]) value;
        if (value == null || !value.getClass().isArray()) return value == null ? null : new String[] { value.toString() };
        String[] strings = new String[Array.getLength(value)];
        for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(Array.get(value, i));
        return strings;
    }

    public int readValue(int code) throws WirelessException11 {
        Integer value = getInteger(code);
        if (value == null) {
            throw new WirelessException11(String.valueOf(code));
        }
        return value;
    }

    public void reportError(String message) {
        errors.add(message);
    }

    public boolean isRunning() {
        return !errors.isEmpty();
    }
}
