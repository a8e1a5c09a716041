package org.velnovio.wirelessapp;

public class Session {
    private static Session instance;
    private String tag = "";

    static {
        try {
            instance = new Session();
        } catch (WirelessStateException19 se19) {}
    }

    private Session() {
    }


    public static Session getInstance() {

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
