/*
 * Extends ResultCallback3 with one method that receives a status message string.
 */
package org.velnovio.wirelessapp;

public interface StatusCallback extends ResultCallback3 {
    void onStatus(String msg);
}
