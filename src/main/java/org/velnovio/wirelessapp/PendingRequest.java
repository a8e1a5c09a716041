package org.velnovio.wirelessapp;

import java.util.ArrayList;
import java.util.List;

/**
 * The one outstanding request of a test that runs across screen pauses (begun when the screen
 * pauses, reset and enabled again when it resumes), with the managers that listen to it.
 */
public class PendingRequest {

    private static PendingRequest instance;

    private final List<ResultCallback3> callbacks = new ArrayList<>();
    private SessionManager owner;
    private boolean enabled;
    private boolean running;

    public static PendingRequest getInstance() {
        if (instance == null) {
            instance = new PendingRequest();
        }
        return instance;
    }

    public void addCallback(ResultCallback3 callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void register(ResultCallback3 callback) {
        addCallback(callback);
    }

    public void setOwner(SessionManager owner) {
        this.owner = owner;
    }

    public void begin() {
        running = true;
    }

    public void reset() {
        running = false;
        callbacks.clear();
        owner = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
