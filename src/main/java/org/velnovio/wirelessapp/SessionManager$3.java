/*
 * Runnable that clears a SessionManager's stopped flag and resumes the current operation. If the
 * mode matches a decoded name, ignoring case, it resets the manager's PendingRequest and then
 * enables it. Otherwise, if a pendingTask exists, it calls start and then pause on that task and
 * fixes the activity's orientation to portrait. Exceptions are caught and logged at debug level
 * with a decoded prefix.
 */
package org.velnovio.wirelessapp;

import android.util.Log;
import android.content.pm.ActivityInfo;

public class SessionManager$3 implements Runnable {
    public final SessionManager this$0;

    public SessionManager$3(SessionManager manager) {
        this$0 = manager;
    }

    @Override
    public void run() {
        int key = 1;
        StringBuilder sb = null;
        try {
            SessionManager manager = this$0;
            String flag = "0";
            int check = Integer.parseInt("0");
            int phase = 9;
            int left = 0;
            int step;
            if (check != 0) {
                step = 9;
            } else {
                // The stopped flag is cleared before the mode is checked.
                SessionManager.setStopped(manager, false);
                step = 8;
                flag = "0";
            }
            String expected;
            int right;
            if (step != 0) {
                left = 44;
                flag = "0";
                expected = "";
                right = 24;
            } else {
                expected = null;
                right = 0;
            }
            SessionManager$3 self;
            if (Integer.parseInt(flag) != 0) {
                self = null;
            } else {
                // The mode name is decoded with left - right = 44 - 24 = 20.
                expected = StringCodec.decode(expected, left - right);
                self = this;
            }
            if (expected.equalsIgnoreCase(SessionManager.getMode(self.this$0))) {
                SessionManager current = this$0;
                SessionManager$3 owner;
                if (Integer.parseInt("0") != 0) {
                    owner = null;
                } else {
                    // reset runs before setEnabled(true), so the request is enabled only after it
                    // has been reset.
                    SessionManager.getPendingRequest(current).reset();
                    owner = this;
                }
                SessionManager.getPendingRequest(owner.this$0).setEnabled(true);
            } else if(this$0.pendingTask != null) {
                SessionManager current = this$0;
                SessionManager$3 owner;
                if (Integer.parseInt("0") != 0) {
                    phase = 13;
                    owner = null;
                } else {
                    current.pendingTask.start();
                    owner = this;
                }
                // phase keeps its initial 9, so pause always follows start on this path.
                if (phase != 0) {
                    owner.this$0.pendingTask.pause();
                }
                // The orientation is locked to portrait only in the pendingTask branch.
                SessionManager.getActivity(this$0).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch(Exception e) {
            String tag = SessionManager.getTag();
            String flag = "0";
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 11;
            } else {
                sb = new StringBuilder();
                step = 15;
                flag = "0";
            }
            if (step != 0) {
                // Key 4 selects the decoded prefix placed before the exception message.
                key = 4;
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                sb.append(TextCodec.decode(key, ""));
            }
            Log.d(tag, sb.append(e.getMessage()).toString());
        }

    }
}
