package org.velnovio.wirelessapp;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The dimming test's engine as SessionManager runs it for DimmingTestActivity: a ScreenDimmer over the
 * screen's content that reports to the manager (8 = passed, 3 = timed out).
 */
public class DimmingTask implements PendingTask {

    private final Activity screen;
    private final SessionManager owner;
    private ScreenDimmer dimmer;

    public DimmingTask(Activity screen, SessionManager owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public void start() {
        if (dimmer != null) {
            return;
        }
        dimmer = new ScreenDimmer(screen.getWindow(), (ViewGroup) screen.findViewById(android.R.id.content), true);
        dimmer.setChannel(owner);
    }

    @Override
    public void pause() {
        if (dimmer != null) {
            dimmer.cancelDimming();
            dimmer = null;
        }
    }
}
