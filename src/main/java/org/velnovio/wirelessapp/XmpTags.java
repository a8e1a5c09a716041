package org.velnovio.wirelessapp;

import com.adobe.xmp.XMPMeta;

import java.util.HashMap;
import java.util.Map;

public class XmpTags extends BaseTable {

    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_4097 = 4097;
    public static final int CODE_8 = 8;
    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_14 = 14;
    public static final int CODE_9 = 9;
    public static final int CODE_4 = 4;
    public static final int CODE_2 = 2;
    public static final int CODE_11 = 11;
    public static final int CODE_10 = 10;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;


    public static final int CODE_1 = 1;
    public static final HashMap<Integer, String> CODE_NAMES;
    static {
        CODE_NAMES = new HashMap<>();
        try {
            CODE_NAMES.put(CODE_1, StringDecoder.startsWith(4, ""));
            CODE_NAMES.put(CODE_2, StringLookup.indexOf("", 5));
            CODE_NAMES.put(CODE_3, StringDecoder.startsWith(5, ""));
            CODE_NAMES.put(CODE_4, StringLookup.indexOf("", 6));
            CODE_NAMES.put(CODE_5, StringDecoder.startsWith(5, ""));
            CODE_NAMES.put(CODE_6, StringLookup.indexOf("", -15));
            CODE_NAMES.put(CODE_7, StringDecoder.startsWith(133, ""));
            CODE_NAMES.put(CODE_8, StringDecoder.startsWith(-2, ""));
            CODE_NAMES.put(CODE_9, StringLookup.indexOf("", 5));
            CODE_NAMES.put(CODE_10, StringLookup.indexOf("", 2301));
            CODE_NAMES.put(CODE_11, StringDecoder.startsWith(-33, ""));
            CODE_NAMES.put(CODE_12, StringLookup.indexOf("", -21));
            CODE_NAMES.put(CODE_13, StringLookup.indexOf("", 3));
            CODE_NAMES.put(CODE_14, StringDecoder.startsWith(4, ""));
            CODE_NAMES.put(CODE_4097, StringDecoder.startsWith(-79, ""));
        } catch (ConnectFailure ex) {

        }
    }

    private XMPMeta xmpMetadata;
    private final Map<String, String> properties = new HashMap<>();

    public XmpTags() {
        setInfo(new ValueFormatter(this));
    }

    public XMPMeta getXmpMetadata() {
        return  xmpMetadata;
    }

    @Override
    public String getName() {
        return StringDecoder.startsWith(273, "");
    }

    public void setXmpMetadata(XMPMeta xmpMetadata) {

        try {
            this.xmpMetadata = xmpMetadata;
        } catch (ConnectFailure ex) {

        }
    }

    public final void putProperty(String key, String value) {

        try {
            this.properties.put(key, value);
        } catch (ConnectFailure ex) {

        }
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public HashMap<Integer, String> getMessages() {
        return CODE_NAMES;
    }

}
