package org.velnovio.wirelessapp;

/**
 * A test engine that SessionManager runs for the current test and pauses, resumes and lets go of
 * with the test screen.
 */
public interface PendingTask {

    void start();

    void stop();

    void pause();

    void detach(SessionManager owner);

    void release(SessionManager owner);
}
