package org.velnovio.wirelessapp;

public class KeyValuePair3 {
    private String key;
    private String value;

    public KeyValuePair3(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public void setValue(String value) {
        try {
            this.value = value;
        } catch (StorageException e) {

        }
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (StorageException e) {

        }
    }
}
