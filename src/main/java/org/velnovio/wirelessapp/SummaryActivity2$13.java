/*
 * Handles the broadcast that ends a result upload. It hides the upload progress view, restores the
 * buttons, unregisters the activity's stored result receiver, and logs the status extra. When
 * FeatureFlags2.matchesRole() is false, status 1 refreshes the screen, re-enables the send button
 * and dispatches on the activity's stored result code to the next screen or upload. After that
 * dispatch the stored code is set to -1 and the pending flag is cleared. Any other status shows an
 * error built from the result code, the last status and the unknown-error code.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SummaryActivity2$13 extends BroadcastReceiver {
    public final SummaryActivity2 summary;

    public SummaryActivity2$13(SummaryActivity2 summaryActivity) {
        summary = summaryActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SummaryActivity2 activity = summary;
        String flag = "0";
        int guard = Integer.parseInt("0");
        int step = 6;
        int stage;
        if (guard != 0) {
            stage = 12;
        } else {
            // The progress view is hidden first, so it goes away whatever the status turns out to
            // be.
            SummaryActivity2.getUploadProgress(activity).setVisibility(View.GONE);
            flag = "0";
            stage = 6;
        }
        if (stage != 0) {
            SummaryActivity2.restoreButtons(summary);
            flag = "0";
            stage = 0;
        } else {
            stage += 4;
        }
        int managerGuard = Integer.parseInt(flag);
        SummaryActivity2 pendingActivity = null;
        SummaryActivity2$13 self = null;
        int managerStage;
        LocalBroadcastManager manager;
        if (managerGuard != 0) {
            managerStage = stage + 6;
            manager = null;
        } else {
            manager = LocalBroadcastManager.getInstance(summary);
            managerStage = stage + 2;
            flag = "0";
        }
        BroadcastReceiver receiver;
        int next;
        if (managerStage != 0) {
            // Unregistering the stored receiver means later broadcasts are not delivered to it
            // unless it is registered again.
            receiver = SummaryActivity2.getResultReceiver(summary);
            flag = "0";
            next = 0;
        } else {
            next = managerStage + 9;
            receiver = null;
        }
        int statusGuard = Integer.parseInt(flag);
        int resultCode = 1;
        int status;
        if (statusGuard != 0) {
            next += 14;
            status = 1;
        } else {
            manager.unregisterReceiver(receiver);
            // A missing extra yields 0, which takes the error branch below.
            status = intent.getIntExtra(StringDecryptor.indexOf("", 5), 0);
            next += 6;
            flag = "0";
        }
        int prefixDividend = 256;
        int tagStep;
        int tagDividend;
        int tagDivisor;
        if (next != 0) {
            flag = "0";
            tagStep = 0;
            // next is 6, so this branch runs; the tag key is 296 / 53 = 5 and status keeps the
            // value read from the intent.
            tagDividend = 296;
            tagDivisor = 53;
        } else {
            tagStep = next + 12;
            tagDividend = 256;
            tagDivisor = 0;
            status = 1;
        }
        String tag;
        if (Integer.parseInt(flag) != 0) {
            tagStep += 8;
            tag = null;
        } else {
            tag = StringDecoder.startsWith(tagDividend / tagDivisor, "");
            tagStep += 7;
            flag = "0";
        }
        StringBuilder message;
        if (tagStep != 0) {
            message = new StringBuilder();
            flag = "0";
            tagStep = 0;
        } else {
            tagStep += 10;
            message = null;
        }
        String prefix;
        int prefixDivisor;
        if (Integer.parseInt(flag) != 0) {
            tagStep += 7;
            prefix = null;
            prefixDivisor = 0;
        } else {
            prefix = "";
            // The prefix key is 427 / 78 = 5 by integer division.
            prefixDividend = 427;
            prefixDivisor = 78;
            tagStep += 8;
        }
        if (tagStep != 0) {
            message.append(StringDecryptor.indexOf(prefix, prefixDividend / prefixDivisor));
        }
        Logger2.info(tag, message.append(status).toString());
        // When matchesRole() is true, nothing runs after the log, so only the hidden progress view
        // and restored buttons change.
        if (!FeatureFlags2.matchesRole()) {
            if (status == 1) {
                SummaryActivity2 refreshActivity = summary;
                String refreshFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                } else {
                    // refresh runs before the send button is re-enabled.
                    SummaryActivity2.refresh(refreshActivity);
                    refreshActivity = summary;
                    refreshFlag = "0";
                }
                if (step != 0) {
                    SummaryActivity2.getSendSummaryButton(refreshActivity).setEnabled(true);
                    refreshFlag = "0";
                }
                boolean inProgress;
                if (Integer.parseInt(refreshFlag) != 0) {
                    inProgress = false;
                } else {
                    // pendingActivity is set only here, so setUploadInProgress receives the
                    // activity and true.
                    pendingActivity = summary;
                    inProgress = true;
                }
                SummaryActivity2.setUploadInProgress(pendingActivity, inProgress);
                Intent target;
                // Result code 0 opens EmailSender, 1 starts the image upload, and 3 launches the
                // restriction check with the device IMEI. Code 2 starts SessionIdEndActivity when
                // isRestricted() is true and EndSessionActivity otherwise; any other code starts
                // nothing.
                if (SummaryActivity2.getResultCode(summary) == 0) {
                    target = new Intent(summary, EmailSender.class);
                    summary.startActivity(target);
                } else if (SummaryActivity2.getResultCode(summary) == 1) {
                    SummaryActivity2.startImageUpload(summary);
                } else if (SummaryActivity2.getResultCode(summary) == 3) {
                    SummaryActivity2 launchActivity = summary;
                    RestrictionCheckActivity.launch(launchActivity, DeviceInfo3.getInstance(launchActivity).getImei());
                } else if (SummaryActivity2.getResultCode(summary) == 2) {
                    target = FeatureFlags2.isRestricted()
                            ? new Intent(summary, SessionIdEndActivity.class)
                            : new Intent(summary, EndSessionActivity.class);
                    summary.startActivity(target);
                }
                SummaryActivity2 resetActivity = summary;
                if (Integer.parseInt("0") == 0) {
                    // -1 matches none of the codes above, so a repeated status-1 broadcast starts
                    // nothing more.
                    SummaryActivity2.setResultCode(resetActivity, -1);
                }
                SummaryActivity2.setResultsPending(summary, false);
            } else {
                SummaryActivity2 errorActivity = summary;
                if (Integer.parseInt("0") == 0) {
                    // resultCode starts at 1 but is replaced by the stored code, because this
                    // branch always runs.
                    resultCode = SummaryActivity2.getResultCode(errorActivity);
                    self = this;
                }
                SummaryActivity2.showError(errorActivity, resultCode,
                        SummaryActivity2.getLastStatus(self.summary), SummaryActivity2.getUnknownErrorCode(summary));
            }
        }
    }
}
