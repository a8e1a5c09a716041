/*
 * Click handler bound to a dialog. It dismisses the dialog, tracks an event whose name comes from
 * StringDecryptor with key 22, then calls SummaryActivity2.startUpload with type 3.
 */
package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.view.View;

public class SummaryActivity2$4 implements View.OnClickListener {
    public final SummaryActivity2 summary;
    public final Dialog val$dialog;

    public SummaryActivity2$4(SummaryActivity2 summaryActivity, Dialog dialog) {
        summary = summaryActivity;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = val$dialog;
        String flag = "0";
        int guard = Integer.parseInt("0");
        SummaryActivity2$4 self = null;
        int step;
        String event;
        ServiceLocator locator;
        if (guard != 0) {
            step = 15;
            event = null;
            locator = null;
        } else {
            dialog.dismiss();
            locator = ServiceLocator.getInstance();
            event = "";
            flag = "0";
            step = 12;
        }
        int key;
        if (step != 0) {
            key = 22;
            flag = "0";
        } else {
            key = 1;
        }
        if (Integer.parseInt(flag) == 0) {
            locator.trackEvent(StringDecryptor.indexOf(event, key));
            self = this;
        }
        // self is set only in the branch that always runs, so startUpload receives this listener's
        // activity after tracking.
        SummaryActivity2.startUpload(self.summary, 3);
    }
}
