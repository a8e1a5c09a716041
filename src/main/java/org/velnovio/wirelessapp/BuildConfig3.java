/*
 * Holds build constants; DEBUG_ENABLED is set once, at class load, from a decoded string.
 */
package org.velnovio.wirelessapp;

/**
 * {@link BuildConfig3} represents build config constants
 */
public final class BuildConfig3 {
    public static final boolean DEBUG_ENABLED;

    static {
        boolean baseValue = false;
        try {

            String rawStatus = StringDecoder.decode(713, "=8>)");

            // Boolean.parseBoolean yields true only for the text true in any letter case; any
            // other text, or a WirelessStateException15 from decoding, leaves the value false.
            boolean finalResult = Boolean.parseBoolean(rawStatus);
            baseValue = finalResult;
        } catch (WirelessStateException15 e) {
        }

        DEBUG_ENABLED = baseValue;
    }

    public static final String LIBRARY_PACKAGE = "org.velnovio.onediaglib";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 88;
    public static final String EMPTY_STRING = "";
    public static final String VERSION_NAME = "1.88.2";
}
