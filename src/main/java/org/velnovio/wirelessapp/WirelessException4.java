/*
 * Subclass of WirelessAppException3 whose three constructors pass a message, a message with a
 * cause, or a cause straight to the superclass.
 */
package org.velnovio.wirelessapp;

public class WirelessException4 extends WirelessAppException3 {
    private static final long serialVersionUID = -1658134119488001891L;

    public WirelessException4(String str) {
        super(str);
    }

    public WirelessException4(String str, Throwable th) {
        super(str, th);
    }

    public WirelessException4(Throwable th) {
        super(th);
    }
}
