/*
 * Builds, once per process, the set of names whose entry in an XML asset lists the current device
 * model, and reports whether a package is a system app. getInstance creates the single instance
 * with the first context it receives. The constructor calls loadEntries, which parses the asset
 * only for one manufacturer and otherwise leaves matchingNames null. readModelEntries walks the
 * pull parser's events and collects the matching names in a HashSet.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DeviceModelFilter {
    private final static String logTag = "";
    private static DeviceModelFilter instance = null;
    private Context context;
    /**
     * Filled by readModelEntries; stays null when the manufacturer does not match or parsing
     * fails.
     */
    private HashSet<String> matchingNames;

    private DeviceModelFilter(Context context) {
        this.context = context;
        loadEntries();
    }
    
    public static DeviceModelFilter getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument, so the first
        // caller's context is the one kept.
        if(instance == null) {
            instance = new DeviceModelFilter(context);
        }
        return instance;
    }

    private final HashSet<String> readModelEntries() {
        try {
            HashSet<String> entries = new HashSet<String>();
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlFactoryObject.newPullParser();
            AssetManager assetManager = context.getAssets();
            InputStream in_s = assetManager.open(StringDecryptor.indexOf("", -18+17));
            parser.setInput(new InputStreamReader(in_s));
            int event = parser.getEventType();
            String currentName = null;
            String attrVal = null;
            String tagName = null;
            // currentName holds the first attribute of the latest matching opening tag until the
            // matching closing tag resets it; text seen while it is set is checked against the
            // device model.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                         tagName = parser.getName();
                        if ( tagName != null && tagName.equals(StringDecoder.startsWith(37, "")) )
                        {
                            // Only the first attribute is read, whatever its name; a matching tag
                            // without attributes leaves currentName at its previous value.
                            if(parser.getAttributeCount() > 0) {
                                attrVal = parser.getAttributeValue(0);
                                currentName = attrVal;
                            }
                        }   break;

                    case XmlPullParser.TEXT: {
                        if(currentName != null) {
                             attrVal = parser.getText();
                            if(TextUtils.isEmpty(attrVal) == false) {
                                // String.split treats the separator as a regular expression, and
                                // each piece must equal Build.MODEL exactly, case and whitespace
                                // included. Example: with pieces "A1" and "B2" and model "B2",
                                // currentName is added; the HashSet keeps repeated matches as one
                                // entry.
                                String[] devices = attrVal.split(StringDecryptor.indexOf("", 5));
                                 if (devices != null && devices.length > 0) {
                                     for(String dev : devices) {
                                        if (dev.equals(Build.MODEL)) {
                                            entries.add(currentName);
                                        }
                                    }
                                }
                            }
                        }
                    }   break;

                    case XmlPullParser.END_TAG: {
                         tagName = parser.getName();
                        if ( tagName != null && tagName.equals(StringDecoder.startsWith(17*3, "")) )
                        {
                            currentName = null;
                        }
                    }   break;
                }
                // The parser advances after every event, including ignored ones, so the loop ends
                // only at END_DOCUMENT or when next() throws.
                event = parser.next();
            }
            in_s.close();
            return entries;
        }
        catch (Exception ex) {
            // Any failure while opening or parsing the asset is logged and printed, and null is
            // returned instead of a partial set.
            DeviceUtils.log(logTag, StringDecryptor.indexOf("", 61*63), ex, 6);
            ex.printStackTrace();
        }
        return null;
    }

    private final void loadEntries() {
        // The asset is read only when Build.MANUFACTURER equals a decoded name, ignoring case; on
        // any other device matchingNames is never assigned.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", 275))) {
            matchingNames = readModelEntries();
        }
    }
    
    /**
     * Returns whether the FLAG_SYSTEM bit is set for the installed package; an unknown package or
     * any other exception is logged and yields false.
     */
    public boolean isSystemApp(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        catch (Exception ex) {
            DeviceUtils.log(logTag, StringDecryptor.indexOf("", 91+107), ex, 6);
        }
        return false;
    }
}
