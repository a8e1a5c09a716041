package org.velnovio.wirelessapp;

public class ValueHolder {

    private String key;
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setKey(String key)
    {
        try {
            this.key=key;
        } catch (ValueHolderException e) {
        }
    }
    public String getKey()
    {
        return key;
    }

    public void setValue(Object value)
    {
        try {
            this.value=value;
        } catch (ValueHolderException e) {
        }
    }
}
