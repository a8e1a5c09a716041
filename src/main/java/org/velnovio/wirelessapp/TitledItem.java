package org.velnovio.wirelessapp;

public class TitledItem extends ServiceStatus {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (WirelessScanException2 e) {

        }
    }
}
