/*
 * Callback for finishing and for each change of ServiceStatus.
 */
package org.velnovio.wirelessapp;

public interface EventSink {

    void onFinished();

    void onStatusChanged(ServiceStatus serviceStatus);
}
