package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.velnovio.mobilediagnostics.R;

/**
 * Asks the user the yes/no question of a test key; the answer goes to the listener as a status
 * labelled with the key (level 0 for yes, 1 for no).
 */
public class PromptDialog {
    private final Activity activity;
    private final String key;
    private ResultCallback3 listener;

    public PromptDialog(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void setListener(ResultCallback3 listener) {
        this.listener = listener;
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(key)
                        .setCancelable(false)
                        .setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer(0);
                            }
                        })
                        .setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer(1);
                            }
                        })
                        .show();
            }
        });
    }

    private void answer(int level) {
        ServiceStatus status = new ServiceStatus();
        status.setLabel(key);
        status.setLevel(level);
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }
}
