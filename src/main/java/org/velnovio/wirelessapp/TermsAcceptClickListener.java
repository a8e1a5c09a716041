/*
 * Handles the accept button on the terms screen: it stores the value 1 in default shared
 * preferences, then either closes the screen with a positive result or shows a network alert
 * dialog.
 */
package org.velnovio.wirelessapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.velnovio.mobilediagnostics.R;

public class TermsAcceptClickListener implements View.OnClickListener {

    public final TermsAndConditionsActivity activity;

    public TermsAcceptClickListener(TermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseTestActivity.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        // The key name comes from KeyDecoder; commit() writes synchronously, so the value is
        // stored before the activity can finish below.
        editor.putInt(KeyDecoder.indexOf("", 1739), 1);
        editor.commit(); // commit changes

        // When isNetworkConnecting() is false the screen stays open and only the alert dialog
        // appears.
        if (activity.isNetworkConnecting())
            TermsAndConditionsActivity.closeWithResult(activity,true);
        else {
            activity.showActionDialog(activity.hasStoredName(), activity.getResources().getString(R.string.alert), activity.getResources().getString(R.string.network_msz), 0, activity);
        }
    }
}
