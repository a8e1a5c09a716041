package org.velnovio.wirelessapp;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the files the kernel keeps for each power supply (battery, chargers): one (file, first line)
 * pair per readable file, for the device report.
 */
public class FileScanner {

    public static ArrayList<SessionToken> scanFiles() {
        ArrayList<SessionToken> results = new ArrayList<>();
        File[] supplies = new File("/sys/class/power_supply").listFiles();
        if (supplies == null) {
            return results;
        }
        for (File supply : supplies) {
            File[] files = supply.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && file.canRead()) {
                    SessionToken entry = new SessionToken();
                    entry.setUserId(supply.getName() + "/" + file.getName());
                    entry.setToken(FileUtils.readFirstNonBlankLine(file.getPath()));
                    results.add(entry);
                }
            }
        }
        return results;
    }
}
