package org.velnovio.wirelessapp;

public interface ResultCallback3 extends EventSink {

    // A finished camera check (ConnectionManager$1) reports its result as a status change.
    default void onTestFinished(ServiceStatus result) {
        onStatusChanged(result);
    }
}
