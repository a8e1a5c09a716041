/*
 * Holds a list of SessionInfo objects; items stays null until setItems runs, and setItems stores
 * the caller's own list reference rather than a copy.
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class EntryContainer {
    private ArrayList<SessionInfo> items;

    public ArrayList<SessionInfo> getItems() {
        return items;
    }

    public void setItems(ArrayList<SessionInfo> items) {

        this.items = items;

    }
}
