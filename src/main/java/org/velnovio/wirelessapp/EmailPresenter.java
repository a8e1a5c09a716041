package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The "please wait" dialog of the screens that send or fetch something (e-mail summary, RAN
 * number, IMEI capture, server connect, Wi-Fi check, problem report): a title, a message, shown
 * and dismissed around the request.
 */
public class EmailPresenter {
    private final Activity activity;
    private ProgressDialog dialog;
    private CharSequence title;
    private CharSequence message;

    public EmailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setText(int titleId, int messageId) {
        setContent(activity.getString(titleId), activity.getString(messageId));
    }

    public void setMessage(int titleId, int messageId) {
        setText(titleId, messageId);
    }

    public void setContent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void showProgress(int titleId, int messageId) {
        setText(titleId, messageId);
        show();
    }

    public void showLoading() {
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void hideProgress() {
        dismiss();
    }

    public void dismissProgress() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }
}
