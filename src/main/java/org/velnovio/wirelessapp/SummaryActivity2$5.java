/*
 * Click handler bound to a dialog. It dismisses the dialog, tracks an event, then calls
 * SummaryActivity2.startUpload with type 2.
 */
package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.view.View;

public class SummaryActivity2$5 implements View.OnClickListener {
    public final SummaryActivity2 summary;
    public final Dialog val$dialog;

    public SummaryActivity2$5(SummaryActivity2 summaryActivity, Dialog dialog) {
        summary = summaryActivity;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = val$dialog;
        String flag = "0";
        int guard = Integer.parseInt("0");
        SummaryActivity2$5 self = null;
        int step;
        int factor;
        ServiceLocator locator;
        if (guard != 0) {
            step = 4;
            factor = 0;
            locator = null;
        } else {
            dialog.dismiss();
            locator = ServiceLocator.getInstance();
            factor = 37;
            flag = "0";
            step = 13;
        }
        int key;
        String event;
        if (step != 0) {
            // factor is 37, so the key is 37 * 17 = 629, and it is passed to
            // StringDecoder.startsWith with the event text.
            key = factor * 17;
            event = "";
            flag = "0";
        } else {
            key = 1;
            event = null;
        }
        if (Integer.parseInt(flag) == 0) {
            locator.trackEvent(StringDecoder.startsWith(key, event));
            self = this;
        }
        // Reached after the event is tracked, because self is set only in the branch that always
        // runs.
        SummaryActivity2.startUpload(self.summary, 2);
    }
}
