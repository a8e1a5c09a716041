package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.view.View;

/**
 * Accept button of the summary's trade-in dialog: closes the dialog and ends the summary as Done does.
 */
public class TradeInAcceptListener implements View.OnClickListener {

    private final SummaryActivity2 activity;
    private final Dialog dialog;

    public TradeInAcceptListener(SummaryActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SummaryActivity2.finishSummary(activity);
    }
}
