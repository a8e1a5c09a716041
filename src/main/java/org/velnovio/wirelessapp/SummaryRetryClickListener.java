package org.velnovio.wirelessapp;

import android.view.View;

/**
 * The summary's retry bar: hides the bar and sends the pending results again.
 */
public class SummaryRetryClickListener implements View.OnClickListener {

    private final SummaryActivity2 activity;

    public SummaryRetryClickListener(SummaryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SummaryActivity2.getRetryLayout(activity).setVisibility(View.GONE);
        SummaryActivity2.startUpload(activity, SummaryActivity2.getResultCode(activity));
    }
}
