/*
 * Interface of two implicitly public static final String constants: a log tag and a key.
 */
package org.velnovio.wirelessapp;

public interface LogConstants{
    /**
     * Log tag name.
     */
    String logTag = "LOG";
    String logFilePathKey = "LOGFILEPATH";

}
