package org.velnovio.wirelessapp;

import android.content.Context;

import java.util.TimerTask;

/**
 * Scheduled job that latches a connection state once the subclass reports it ready.
 */
public abstract class PeriodicConnectionCheckTask extends TimerTask {

    public boolean active;
    public Context appContext = WirelessApplication.getAppContext();

    /**
     * Decides whether the connection may be latched as active.
     *
     * @return {@code true} to latch the connection as active
     */
    public abstract boolean isConnectionReady();

    @Override
    public void run() {
        performCheck();
    }

    /**
     * Clears the latch while the app is on top; otherwise latches it once
     * {@link #isConnectionReady()} reports readiness.
     */
    private final void performCheck() {
        int shift = 1;
        try {
            boolean onTop = DeviceChecks.isOwnAppOnTop(appContext);
            if (onTop) {
                active = false;
            }
            if (!onTop && !active) {
                if (!isConnectionReady()) {
                    return;
                }
                active = true;
            }
        } catch (Exception ex) {
            if (Integer.parseInt("") == 0) {
                shift = 79;
            }
            String category = StringDecoder.startsWith(shift, "");
            Logger2.log(category, StringLookup.indexOf("", 179), ex, Logger2.LogLevel.ERROR);
        }
    }
}
