/*
 * Click handler that checks isNetworkConnecting() on the activity. When it returns true, the
 * handler hides the retry layout and re-enables the send button. Otherwise it builds a new
 * ProgressDialog with the connecting_to_server title and please_wait message, makes it
 * non-cancelable and shows it. It then schedules SummaryActivity2$3$1 to dismiss it after 2000 ms.
 * Each step goes through the activity's progressDialog field, which the timer task also reads.
 */
package org.velnovio.wirelessapp;

import android.app.ProgressDialog;
import android.view.View;

import java.util.Timer;

import org.velnovio.mobilediagnostics.R;

public class SummaryActivity2$3 implements View.OnClickListener {
    public final SummaryActivity2 summary;

    public SummaryActivity2$3(SummaryActivity2 summaryActivity) {
        summary = summaryActivity;
    }

    @Override
    public void onClick(View view) {
        if (summary.isNetworkConnecting()) {
            SummaryActivity2 activity = summary;
            if (Integer.parseInt("0") == 0) {
                SummaryActivity2.getRetryLayout(activity).setVisibility(View.GONE);
            }
            SummaryActivity2.getSendSummaryButton(summary).setEnabled(true);
        } else {
            SummaryActivity2 activity = summary;
            int guard = Integer.parseInt("0");
            ProgressDialog fallbackDialog = null;
            String flag;
            ProgressDialog newDialog;
            int step;
            if (guard != 0) {
                flag = "0";
                newDialog = null;
                step = 12;
            } else {
                newDialog = new ProgressDialog(summary, 3);
                step = 13;
                flag = "13";
            }
            int stage;
            if (step != 0) {
                // The dialog is stored on the activity before the steps below, because they read
                // activity.progressDialog rather than newDialog.
                activity.progressDialog = newDialog;
                activity = summary;
                flag = "0";
                stage = 0;
            } else {
                stage = step + 5;
            }
            ProgressDialog titleDialog;
            SummaryActivity2 titleActivity;
            if (Integer.parseInt(flag) != 0) {
                stage += 5;
                titleDialog = null;
                titleActivity = null;
            } else {
                titleDialog = activity.progressDialog;
                titleActivity = summary;
                stage += 12;
                flag = "13";
            }
            String title;
            if (stage != 0) {
                // stage is 0 + 12 = 12, so the title string is loaded and stage resets to 0.
                title = titleActivity.getResources().getString(R.string.connecting_to_server);
                flag = "0";
                stage = 0;
            } else {
                stage += 9;
                title = null;
            }
            SummaryActivity2 messageActivity;
            if (Integer.parseInt(flag) != 0) {
                stage += 15;
                messageActivity = null;
            } else {
                titleDialog.setTitle(title);
                messageActivity = summary;
                stage += 4;
                flag = "13";
            }
            SummaryActivity2 resourceActivity;
            ProgressDialog messageDialog;
            int next;
            if (stage != 0) {
                messageDialog = messageActivity.progressDialog;
                resourceActivity = summary;
                flag = "0";
                next = 0;
            } else {
                next = stage + 8;
                resourceActivity = null;
                messageDialog = null;
            }
            String message;
            if (Integer.parseInt(flag) != 0) {
                next += 4;
                message = null;
            } else {
                message = resourceActivity.getResources().getString(R.string.please_wait);
                next += 4;
                flag = "13";
            }
            SummaryActivity2 cancelActivity;
            if (next != 0) {
                messageDialog.setMessage(message);
                cancelActivity = summary;
                flag = "0";
                next = 0;
            } else {
                next += 9;
                cancelActivity = null;
            }
            if (Integer.parseInt(flag) == 0) {
                // Without cancelable, the back key could not close the dialog; only the timer task
                // dismisses it.
                cancelActivity.progressDialog.setCancelable(false);
            }
            (next + 12 != 0 ? summary.progressDialog : fallbackDialog).show();
            // Dismisses the dialog after two seconds.
            Timer timer = new Timer();
            // The task receives the timer so it can cancel it. It reads progressDialog when it
            // runs, so a dialog stored there within the 2000 ms is the one dismissed.
            timer.schedule(new SummaryActivity2$3$1(this, timer), 2000L);
        }
    }
}
