/*
 * Runnable that reapplies the owning Session2's stored audioState through that session's
 * AudioManager, using Session2.applyAudioState. Any WirelessSessionError is swallowed.
 */
package org.velnovio.wirelessapp;

import android.media.AudioManager;

public class Session2$1 implements Runnable {
    public final Session2 this$0;

    public Session2$1(Session2 session2) {
        this$0 = session2;
    }

    @Override
    public void run() {
        try {
            Session2 session = this$0;
            int parseInt = Integer.parseInt("0");
            Session2$1 self = null;
            AudioManager manager;
            // parseInt is 0, so the else branch fetches the manager and sets self to this.
            if (parseInt != 0) {
                manager = null;
            } else {
                manager = session.getAudioManager();
                self = this;
            }
            Session2.applyAudioState(session, manager, self.this$0.audioState);
        } catch (WirelessSessionError e) {
        }
    }
}
