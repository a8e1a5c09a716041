package org.velnovio.wirelessapp;

/**
 * Checked exception that keeps its message as a reason.
 */
public class WirelessException6 extends Exception {
    
    private String reason;
    
    public WirelessException6(final String reason) {
        super(reason);
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }
}
