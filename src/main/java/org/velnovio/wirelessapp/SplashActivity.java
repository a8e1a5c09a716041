/*
 * A splash screen that styles a title with a font loaded from the app's assets. When the screen
 * resumes, or when a flagged new intent arrives, it asks SessionManager to run an action. The
 * reply comes back through a SplashHandler that the constructor creates, so the handler exists
 * before either trigger can fire.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class SplashActivity extends BaseTestActivity {

    private Handler messageHandler5;

    public SplashActivity() {

        // Handler's no-argument constructor binds to the looper of the thread that constructs it.
        messageHandler5 = new SplashHandler(this);
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accelerometer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView) findViewById(R.id.splashAppTxt)).setVisibility(View.GONE);

        TextView mSprintTextview = (TextView) findViewById(R.id.sprint_textview);
        mSprintTextview.setText(getString(R.string.rotate));
        mSprintTextview.setTextAppearance(this, R.style.appname_title);

        // The font file is loaded from the assets again each time the screen is created.
        mSprintTextview.setTypeface(Typeface.createFromAsset(
                getAssets(),
                StringDecoder.startsWith(138, "ldby} b~p|`zI{q~ro2ijy")));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The flag is read from getIntent(), the activity's stored intent, not from the intent
        // argument, and a false extra is then written back to that stored intent. The integer
        // arguments work out to 66 and 5, the latter from 722/135 under integer division.
        if (getIntent().getBooleanExtra(StringLookup.indexOf("wqgu|]oxx",4), false)) {
            getIntent().putExtra(StringLookup.indexOf("17%72\u0013-:>", 48 + 18), false);
            SessionManager.getInstance(this).handleAction(
                    StringLookup.indexOf("Dedmeoyc`k{ucFvga", 722/135)
                    , messageHandler5);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The action is requested only when no alert dialog exists or the one that exists is not
        // showing.
        if (alertDialog == null || !alertDialog.isShowing()) {
            SessionManager.getInstance(this)
                    .handleAction(StringDecoder.startsWith(2961, "Pqpqysewt\u007foyoJzsu"), messageHandler5);
        }
    }
}
