package org.velnovio.wirelessapp;

public class NameHolder {
    private String name;

    public NameHolder() {

    }

    public void setName(String name) {
        try {
            this.name=name;
        } catch ( WirelessTimeoutException2 e ) {
            // ignore
        }
    }

    public String getName() {
        return name;
    }
}
