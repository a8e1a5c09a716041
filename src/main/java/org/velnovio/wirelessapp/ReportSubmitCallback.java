/*
 * Receives the result of the upload started by ReportProblemActivity.submitReport. Both outcomes
 * dismiss the activity's progress dialog, show a toast and finish the activity; success shows its
 * toast before finishing, failure finishes first.
 */
package org.velnovio.wirelessapp;

import okhttp3.ResponseBody;

import org.velnovio.mobilediagnostics.R;

public class ReportSubmitCallback implements ResponseCallback {

    public final ReportProblemActivity activity;

    public ReportSubmitCallback(ReportProblemActivity rap) {
        this.activity = rap;
    }

    @Override
    public void onSuccess(Object object) {
        try {
            handleResponse((ResponseBody) object);
        } catch (ScanResultException e) {
        }
    }

    @Override
    public void onFailure() {
        ReportProblemActivity.getProgressDialog(this.activity).dismiss();
        this.activity.finish();
        ToastHelper.show(this.activity.getString(R.string.unknown_error));
    }

    public void handleResponse(ResponseBody ms) {
        ReportProblemActivity.getProgressDialog(this.activity).dismiss();
        ToastHelper.show(this.activity.getString(R.string.rap_submit_success));
        this.activity.finish();
    }
}
