package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class AccessoryList {
    private ArrayList<Integer> tags;
    private ArrayList<Integer> labels;

    public ArrayList<Integer> getLabels() {
        return labels;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public void setLabels(ArrayList<Integer> labels) {
        try {
            this.labels = labels;
        } catch (ModelException ignored) {
        }
    }

    public void setTags(ArrayList<Integer> tags) {
        try {
            this.tags = tags;
        } catch (ModelException ignored) {
        }
    }
}
