/*
 * Mutable pair of two strings, a key and a value, each null until its setter runs; setters assign
 * and getters return the stored reference.
 */
package org.velnovio.wirelessapp;

public class KeyValuePair2 {

    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {

        try {
            this.value = value;
        } catch (final PairUpdateException e) {
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(final String key) {

        try {
            this.key = key;
        } catch (final PairUpdateException e) {
        }
    }
}
