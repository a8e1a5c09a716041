/*
 * Extends CustomerRatingActivity to send a session rating for one record to the server. launch
 * packs the record id into the intent, and onCreate reads it back and builds an EmailPresenter.
 * When onSubmit receives ratings, it stamps them with the record id, logs them and sends them
 * through ApiClient. A response whose field matches the expected value, ignoring case, starts
 * EndSessionActivity in a cleared task. Any other response, or a failure, shows an
 * internet-unavailable toast.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.velnovio.mobilediagnostics.R;

public class ServerConnectActivity extends CustomerRatingActivity {

    private static final String recordIdKey = "recordId";
    private static final String fromPageKey = "fromPage";
    private EmailPresenter presenter;
    /**
     * Stays -1 when the intent has no extras. Bundle.getLong gives 0 if extras exist but lack the
     * key.
     */
    private long recordId = -1;
    /**
     * onSubmit relies on both fields set here, so this must run during onCreate.
     */
    private final void readExtrasAndCreatePresenter() {
        Bundle extras;
        if ((extras = this.getIntent().getExtras()) != null) recordId = extras.getLong(recordIdKey);
        presenter = new EmailPresenter(this);
    }

    /**
     * recordId must be non-null, because putLong unboxes it. The fromPage entry is always stored
     * as null.
     */
    public static void launch(Activity activity, Long recordId) {
        String str;
        Intent intent ;
            intent = new Intent(activity, ServerConnectActivity.class);
            Bundle bundle;
            // The parse is of "0", so the bundle is always created and each later guarded put
            // runs.
            if (Integer.parseInt(str = "0") == 0) {
                bundle = new Bundle();
                str = "0";
            }else{
                bundle=null;
            }
            if (Integer.parseInt(str) == 0) bundle.putLong(recordIdKey, recordId);
            if (Integer.parseInt(str) == 0) bundle.putString(fromPageKey, null);
            if (Integer.parseInt(str) == 0) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Static accessor that the anonymous callback uses to reach presenter.
     */
    public static EmailPresenter getPresenter(ServerConnectActivity serverConnectActivity) {
        return serverConnectActivity.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A SyncException4 from setup is caught and ignored; if it happens before
        // readExtrasAndCreatePresenter finishes, presenter can stay null.
        try {
            super.onCreate(savedInstanceState);
            readExtrasAndCreatePresenter();
        } catch (SyncException4 err) {}
    }

    @Override
    public void onSubmit(SessionRatings sessionRatings_) {
        String str;
        // The progress view is shown and hidden straight away, before the request is sent; the
        // callbacks also call dismissProgress.
        if (Integer.parseInt(str = "0") == 0) presenter.showProgress(R.string.connecting_to_server, R.string.please_wait);
        if (Integer.parseInt(str) == 0) presenter.hideProgress();
        // Stamps the ratings with the record id read in onCreate.
        if (Integer.parseInt(str) == 0) sessionRatings_.setSessionId(recordId);
        if (Integer.parseInt(str) == 0)
            Logger2.log(StringDecryptor.decrypt("", 141),
                    StringDecryptor.decrypt("", 29 - 8) + sessionRatings_.toString());

        ApiClient.getInstance().fetchJson(sessionRatings_, new ResponseCallback() {
            @Override
            public void onFailure() {
                String str;
                if (Integer.parseInt(str = "0") == 0) Logger2.log(StringDecryptor.decrypt("", 735), StringDecoder.decode(5, ""));
                if (Integer.parseInt(str) == 0) getPresenter(ServerConnectActivity.this).dismissProgress();
                if (Integer.parseInt(str) == 0) Toast.makeText(ServerConnectActivity.this, getResources().getString(R.string.internet_unvailable),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Object response_) {
                // A null response passes the cast and goes to the else branch.
                JsonObject jobj = (JsonObject)response_; String str;
                if (Integer.parseInt(str = "0") == 0) getPresenter(ServerConnectActivity.this).dismissProgress();

                // Success needs a non-null object whose field, read as a string, equals the
                // expected value ignoring case.
                if (jobj != null && (Integer.parseInt(str) != 0 ? "" : StringDecryptor.decrypt("", 819)).equalsIgnoreCase((Integer.parseInt(str) != 0 ? "" : jobj.get(StringDecoder.decode(259, "")).getAsString()))) {
                  if (Integer.parseInt(str) == 0) Logger2.log((Integer.parseInt(str) != 0 ? "" : StringDecoder.decode(5, "")),
                            (Integer.parseInt(str) != 0 ? "" : StringDecoder.decode(180, "")) + (Integer.parseInt(str) != 0 ? "" : jobj.toString()));
                    Intent intent = null;
                    if (Integer.parseInt(str) == 0) intent = new Intent(getApplicationContext(), EndSessionActivity.class);
                    if (Integer.parseInt(str) == 0) intent.putExtra(StringDecryptor.decrypt("", 5), true);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // so back cannot return to the rating screens.
                    if (Integer.parseInt(str) == 0) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (Integer.parseInt(str) == 0) startActivity(intent);
                    if (Integer.parseInt(str) == 0) finish();
                } else {
                  // Any other response, including null, is logged in full and gets the same toast
                  // as a network failure.
                  if (Integer.parseInt(str) == 0) Logger2.log((Integer.parseInt(str) != 0 ? "" : StringDecoder.decode(18, "")),
                            (Integer.parseInt(str) != 0 ? "" : StringDecryptor.decrypt("", 768 / 178)) + (Integer.parseInt(str) != 0 ? "" : response_));
                    if (Integer.parseInt(str) == 0) Toast.makeText(ServerConnectActivity.this, getResources().getString(R.string.internet_unvailable),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
