package org.velnovio.wirelessapp;

import android.view.KeyCharacterMap;

import java.util.ArrayList;

public class KeyCodePartitioner {
    private static String label;
    public int[] keyCodes = {};

    static {
        try {
            label = StringDecryptor.indexOf("", 133);
        } catch (WirelessIoException5 ignored) {
        }
    }

    // Splits the key codes into those the device has and those it lacks.
    public AccessoryList partitionKeys() throws Exception {
        AccessoryList accessoryList = new AccessoryList();
        ArrayList<Integer> missing = null;
        if (Integer.parseInt("0") != 0) {
            accessoryList = null;
        } else {
            missing = new ArrayList<>();
        }
        ArrayList<Integer> present = new ArrayList<>();
        for (int i = 0; i < this.keyCodes.length; i++) {
            if (KeyCharacterMap.deviceHasKey(this.keyCodes[i])) {
                present.add(Integer.valueOf(this.keyCodes[i]));
            } else {
                missing.add(Integer.valueOf(this.keyCodes[i]));
            }
        }
        accessoryList.setLabels(present);
        accessoryList.setTags(missing);
        return accessoryList;
    }
}
