package org.velnovio.wirelessapp;

public final class BuildConfig2 {
    public static final boolean DEBUG;

    static {
        boolean debug = false;
        try {
            debug=Boolean.parseBoolean(StringLookup.indexOf("",1155));
        } catch (WirelessException ex) {
        }
        DEBUG = debug;
    }
    public static final String PACKAGE_NAME = "com.example.batterydiaglib";
    public static final String VERSION_SUFFIX = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String BUILD_TYPE = "debug";
}
