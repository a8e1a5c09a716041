/*
 * Holds a mutable pair of strings, a label and a value. The constructor sets both, and the getters
 * and setters read or replace either one on its own.
 */
package org.velnovio.wirelessapp;

public class LabelValuePair {
    private String label;
    private String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (CacheException e) {
        }
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String s) {
        try {
            this.value = s;
        } catch (CacheException e) {
        }
    }
}
