/*
 * Timer task that dismisses the activity's current progress dialog and then cancels the Timer that
 * ran it.
 */
package org.velnovio.wirelessapp;

import java.util.Timer;
import java.util.TimerTask;

public class SummaryActivity2$3$1 extends TimerTask {
    public final SummaryActivity2$3 outer;
    public final Timer timer;

    public SummaryActivity2$3$1(SummaryActivity2$3 listener, Timer timer) {
        outer = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            SummaryActivity2$3 listener = outer;
            if (Integer.parseInt("0") == 0) {
                listener.summary.progressDialog.dismiss();
            }
            // Cancelling the Timer after its single run lets its background thread end.
            timer.cancel();
        } catch (UnexpectedStateException e) {
        }
    }
}
