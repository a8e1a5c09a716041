package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class AccessoryList {
    private ArrayList<String> tags;
    private ArrayList<String> labels;

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setLabels(ArrayList<String> labels) {
        try {
            this.labels = labels;
        } catch (ModelException ignored) {
        }
    }

    public void setTags(ArrayList<String> tags) {
        try {
            this.tags = tags;
        } catch (ModelException ignored) {
        }
    }
}
