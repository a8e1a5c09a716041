package org.velnovio.wirelessapp;

/**
 * A test engine that SessionManager runs for the current test and pauses, resumes and lets go of
 * with the test screen.
 */
public interface PendingTask {

    void start();

    /** Lets go of the engine: a plain engine pauses. */
    default void stop() {
        pause();
    }

    void pause();

    default void detach(SessionManager owner) {
        pause();
    }

    default void release(SessionManager owner) {
        pause();
    }
}
