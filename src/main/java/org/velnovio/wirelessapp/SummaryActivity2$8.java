/*
 * Button handler for an error alert. When the error code captured at creation equals the
 * activity's network error code, it dismisses the alert, re-enables the done button and restarts
 * the upload with the captured retry type. Any other code only dismisses the alert.
 */
package org.velnovio.wirelessapp;

import android.content.DialogInterface;
import android.widget.Button;

public class SummaryActivity2$8 implements DialogInterface.OnClickListener {
    public final SummaryActivity2 summary;
    public final int val$errorCode;
    public final int val$errorCode2;
    public final int val$retryType;

    public SummaryActivity2$8(SummaryActivity2 summaryActivity, int errorCode, int errorCode2, int retryType) {
        summary = summaryActivity;
        val$errorCode = errorCode;
        val$errorCode2 = errorCode2;
        val$retryType = retryType;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is never read, so every button of the alert behaves the same way.
        if (val$errorCode == SummaryActivity2.getNetworkErrorCode(summary)) {
            SummaryActivity2 activity = summary;
            SummaryActivity2$8 self;
            if (Integer.parseInt("0") != 0) {
                self = null;
            } else {
                activity.alertDialog.dismiss();
                self = this;
            }
            Button button = SummaryActivity2.getDoneButton(self.summary);
            if (Integer.parseInt("0") == 0) {
                button.setEnabled(true);
                int secondaryCode = val$errorCode2;
            }
            SummaryActivity2.getLastStatus(summary);
            SummaryActivity2.startUpload(summary, val$retryType);
        } else {
            summary.alertDialog.dismiss();
        }
    }
}
