package org.velnovio.wirelessapp;

/** The app log (Logger2) under the name that its callers use. */
public class Logger extends Logger2 {

    public static void f(String tag, String message) {
        log(tag, message, null, LogLevel.DEBUG);
    }
}
