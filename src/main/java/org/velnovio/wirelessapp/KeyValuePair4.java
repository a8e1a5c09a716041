package org.velnovio.wirelessapp;

public class KeyValuePair4 {
    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        try {
            this.value = value;
        } catch (ConnectionException8 e) {
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (ConnectionException8 e) {
        }
    }
}
