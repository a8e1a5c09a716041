package org.velnovio.wirelessapp;

import java.util.ArrayList;

public class ItemList
{

    /**
     * Null until setItems runs; getItems hands back this same list.
     */
    private ArrayList<DeviceEntry> items;

    public ArrayList<DeviceEntry> getItems() {  return this.items;   }

    public void setItems(ArrayList<DeviceEntry> items) {
        this.items = items;
    }

}
