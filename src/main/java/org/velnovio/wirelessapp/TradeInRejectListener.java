package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.view.View;

/**
 * Reject button of the summary's trade-in dialog: closes the dialog and stays on the summary.
 */
public class TradeInRejectListener implements View.OnClickListener {

    private final SummaryActivity2 activity;
    private final Dialog dialog;

    public TradeInRejectListener(SummaryActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
