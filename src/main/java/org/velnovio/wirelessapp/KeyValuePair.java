package org.velnovio.wirelessapp;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
    private static final long serialVersionUID = 1L;
    private String label;
    private String value;


    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (ThrottleException e) {

        }

    }

    public void setValue(String value) {
        try {
            this.value = value;
        } catch (ThrottleException e) {

        }
    }

    public String getLabel() {
        return label;
    }
}
