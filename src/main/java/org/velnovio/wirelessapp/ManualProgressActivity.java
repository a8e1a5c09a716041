/*
 * Activity that hides its progress bar on create. On the first resume with no alert dialog
 * showing, it asks WirelessController7 to handle an action and passes a ManualProgressHandler
 * bound to itself for replies. A back press calls processCommand on the controller after the
 * default handling.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import org.velnovio.mobilediagnostics.R;

public class ManualProgressActivity extends BaseTestActivity2 {
    public ProgressBar progressBar4;
    private boolean scanStarted = false;
    private Handler handler = new ManualProgressHandler(this);

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();


            WirelessController7.getInstance(this).processCommand();

        } catch (WirelessRuntimeErrorA2 e) {
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressBar4 = findViewById(R.id.manual_Progressbar);
        progressBar4.setVisibility(View.INVISIBLE);
        scanStarted = false;
        Log.d(StringDecryptor.indexOf("", -40), StringDecryptor.indexOf("", 1749));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(StringDecoder.decode(5, ""), StringDecoder.decode(56, ""));
        // scanStarted makes the request run once per instance; while a dialog is showing, the
        // request waits for a later resume.
        if (!scanStarted && (alertDialog == null || !alertDialog.isShowing())) {
            scanStarted = true;
            WirelessController7.getInstance(this).handleAction(StringDecoder.decode(6, ""), handler);
        }
    }

    @Override
    public void stopTest() {
    }

    @Override
    public String getTestTitle() {
        try {
            return readStringSafely(StringDecryptor.indexOf("", 132));
        } catch (WirelessRuntimeErrorA2 e) {
            // A WirelessRuntimeErrorA2 from the lookup yields a null title.
            return null;
        }
    }
}
