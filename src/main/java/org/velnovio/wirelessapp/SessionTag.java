package org.velnovio.wirelessapp;

public class SessionTag {
    private static SessionTag instance;
    private String tag = "";

    static {
        try {
            instance = new SessionTag();
        } catch (WirelessStateException19 se19) {}
    }

    private SessionTag() {
    }


    public static SessionTag getInstance() {

        return instance;
    }

    public boolean matchesTag()
    {
        return StringDecoder.startsWith(1035, "").equalsIgnoreCase(this.tag);
    }

    public void setTag(String tag) {

        this.tag = tag;

    }
}
