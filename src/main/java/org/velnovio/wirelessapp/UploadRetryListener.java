package org.velnovio.wirelessapp;

import android.content.DialogInterface;
import android.view.View;

/**
 * Button of the summary's upload error dialog. The results stay pending; without internet the upload is
 * tried again at once, when the server could not be reached the summary shows its retry bar instead.
 */
public class UploadRetryListener implements DialogInterface.OnClickListener {

    private final SummaryActivity2 activity;
    private final int errorType;
    private final int resultCode;

    public UploadRetryListener(SummaryActivity2 activity, int errorType, int result, int resultCode) {
        this.activity = activity;
        this.errorType = errorType;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SummaryActivity2.setResultsPending(activity, true);
        if (errorType == SummaryActivity2.getNetworkErrorCode(activity)) {
            SummaryActivity2.setRetryCount(activity, SummaryActivity2.getRetryCount(activity) + 1);
            SummaryActivity2.startUpload(activity, resultCode);
        } else {
            SummaryActivity2.getRetryLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
