package org.velnovio.wirelessapp;

public class LabeledItem extends ServiceStatus {
    private String label2;

    public void setLabel2(String label2) {

        try {
            this.label2 = label2;
        } catch (WirelessAppException2 e) {
        }
    }

    public String getLabel2() {
        return label2;
    }
}
