/*
 * Holds a status record with a name, label, integer level and a string pair device. It also keeps
 * shared integer constants, an EMPTY_TEXT string that other classes pass to their string helpers,
 * and a process-wide static sharedValue.
 */
package org.velnovio.wirelessapp;

public class ServiceStatus {
    public static final String EMPTY_TEXT = "";
    public static final int CODE_4 = 4;
    public static final int CODE_1 = 1;
    public static final int CODE_6 = 6;
    public static final int CODE_16 = 16;
    public static final int CODE_0 = 0;

    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_7 = 7;
    public static final int CODE_2 = 2;
    public static final int CODE_8 = 8;

    /**
     * Static, so one value is shared by every instance and is readable before any instance exists;
     * the accessors add no locking.
     */
    private static String sharedValue;
    private String name;
    private String label;
    private int level;
    public static final int CODE_9 = 9;

    public static String getSharedValue() {
        return sharedValue;
    }
    public static void setSharedValue(String sharedValue) {
        ServiceStatus.sharedValue = sharedValue;
    }

    /**
     * Setters assign inside a try that catches StateException and ignores it.
     */
    public void setName(String name) {
        try{
            this.name = name;
        }catch(StateException e){}
    }

    public String getName() { return name; }

    public void setLabel(String label) {
        try{
        this.label = label;
    }catch(StateException e){}
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Appends level, name and label, each after a StringDecoder fragment, ends with a closing
     * brace, and returns null instead of text if a StateException is caught.
     */
    @Override
    public String toString() {
        String retVal = null;
        try {
            retVal =  new StringBuilder()
                    .append(StringDecoder.startsWith(-45, EMPTY_TEXT))
                    .append(level)
                    .append(StringDecoder.startsWith(17, EMPTY_TEXT))
                    .append(name)
                    .append('\'')
                    .append(StringDecoder.startsWith(31*27, EMPTY_TEXT))
                    .append(label)
                    .append((char) 39)
                    .append('}')
                    .toString();
        } catch (StateException e) {
        }
        return retVal;
    }

    private android.util.Pair<String, String> device;

    public void setDevice(android.util.Pair<String, String> device) {
        this.device = device;
    }

    public void setLevel(int level) {
        try{
            this.level = level;
        }catch(StateException e){}
    }
}
