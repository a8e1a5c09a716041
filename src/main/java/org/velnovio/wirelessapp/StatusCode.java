/*
 * Holds three immutable ints (a type, a packed pair of 4-bit values and an extra value) and can be
 * serialized. getDescription maps types 1 to 5 to strings and any other type to null. The nibble
 * getters split the packed field.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class StatusCode implements Serializable {
    private static final long serialVersionUID = 61121257899091914L;

    private final int type;
    /**
     * Only the low 8 bits are read. For 0xA7 the low nibble is 7 and the high nibble is 10 (0xA),
     * and any higher bits are ignored.
     */
    private final int nibbles;
    private final int extra;

    public StatusCode(final int type, final int nibbles, final int extra) {
        this.type = type;
        this.nibbles = nibbles;
        this.extra = extra;
    }

    public int getExtra() {
        return this.extra;
    }

    public String getDescription() {
        // Type 1 breaks out and returns this value after the try. Every other case returns
        // directly, and a CaptureException also falls through to this value.
        String description = null;
        try {
            switch (type) {
                case 1:
                    description = "";
                    break;
                case 2:
                    return StringDecoder.startsWith(851, "");
                case 3:
                    return StringLookup.indexOf("", 51);
                case 4:
                    return "";
                case 5:
                    return "";
                default:
                    return null;
            }
        }
        catch (CaptureException ignored) {
        }
        return description;
    }

    public int getType() {
        return this.type;
    }

    public int getLowNibble() {
        try {
            return this.nibbles & 0x0F;
        }
        catch (CaptureException ignored) {
        }
        return 0;
    }

    public int getHighNibble() {
        try {
            return (this.nibbles >> 4) & 0x0F;
        }
        catch (CaptureException ignored) {
        }
        return 0;
    }

}
