/*
 * Runnable that marks a SessionManager as stopped and then winds down the current operation. If
 * the manager's mode matches a decoded name, ignoring case, it stores the PendingRequest from
 * getInstance on the manager, makes the manager its callback and owner, and calls begin.
 * Otherwise, if a pendingTask exists, it stops that task, then detaches and releases the manager
 * from it. Exceptions are caught and logged at debug level under the manager's tag.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

public class SessionManager$2 implements Runnable {
    public final SessionManager this$0;

    public SessionManager$2(SessionManager manager) {
        this$0 = manager;
    }

    @Override
    public void run() {
        int state = 12;
        int offset = 0;
        String seed = null;
        try {
            SessionManager manager = this$0;
            String flag = "0";
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 13;
            } else {
                // The stopped flag is set before either branch, whatever the mode is.
                SessionManager.setStopped(manager, true);
                step = 11;
                flag = "0";
            }
            int left;
            int right;
            if (step != 0) {
                flag = "0";
                left = 33;
                right = 55;
            } else {
                left = 0;
                right = 0;
            }
            // The mode name is decoded from key left * right = 33 * 55 = 1815. If getMode returns
            // null, equalsIgnoreCase gives false rather than throwing.
            if ((Integer.parseInt(flag) != 0 ? null : TextCodec.decode(left * right, "")).equalsIgnoreCase(SessionManager.getMode(this$0))) {
                SessionManager current = this$0;
                String check = "0";
                int phase;
                if (Integer.parseInt("0") != 0) {
                    phase = 12;
                } else {
                    // The request is stored on the manager first, because the next steps read it
                    // back through getPendingRequest.
                    SessionManager.setPendingRequest(current, PendingRequest.getInstance());
                    check = "0";
                    phase = 7;
                }
                PendingRequest request;
                if (phase != 0) {
                    request = SessionManager.getPendingRequest(this$0);
                    check = "0";
                    phase = 0;
                } else {
                    phase += 8;
                    request = null;
                }
                if (Integer.parseInt(check) != 0) {
                    phase += 8;
                } else {
                    // Callback and owner are both set before begin, so the request is linked to
                    // this manager when it starts.
                    request.addCallback(this$0);
                    phase += 8;
                    check = "0";
                }
                PendingRequest sameRequest;
                if (phase != 0) {
                    sameRequest = SessionManager.getPendingRequest(this$0);
                    check = "0";
                } else {
                    sameRequest = null;
                }
                if (Integer.parseInt(check) == 0) {
                    sameRequest.setOwner(this$0);
                }
                SessionManager.getPendingRequest(this$0).begin();
            } else if(this$0.pendingTask != null) {
                SessionManager current = this$0;
                int phase;
                String check;
                SessionManager$2 self;
                if (Integer.parseInt("0") != 0) {
                    phase = 4;
                    check = "0";
                    self = null;
                } else {
                    // The calls run in a fixed order on the same pendingTask field: stop, then
                    // detach, then release.
                    current.pendingTask.stop();
                    phase = 3;
                    check = "0";
                    self = this;
                }
                PendingTask task;
                SessionManager$2 owner;
                if (phase != 0) {
                    task = self.this$0.pendingTask;
                    check = "0";
                    owner = this;
                } else {
                    owner = null;
                    task = null;
                }
                SessionManager$2 last;
                if (Integer.parseInt(check) != 0) {
                    last = null;
                } else {
                    task.detach(owner.this$0);
                    last = this;
                }
                last.this$0.pendingTask.release(this$0);
            }
        } catch(Exception e) {
            String tag = SessionManager.getTag();
            String flag = "0";
            StringBuilder sb;
            if (Integer.parseInt("0") != 0) {
                sb = null;
                state = 7;
            } else {
                sb = new StringBuilder();
                flag = "0";
            }
            int shift;
            if (state != 0) {
                seed = "";
                offset = -7;
                shift = 48;
                flag = "0";
            } else {
                shift = 0;
            }
            if (Integer.parseInt(flag) == 0) {
                // state is still 12 here, so the prefix argument is offset - shift = -7 - 48 =
                // -55.
                sb.append(StringCodec.decode(seed, offset - shift));
            }
            Log.d(tag, sb.append(e.getMessage()).toString());
        }

    }
}
