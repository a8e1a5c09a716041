/*
 * Shows a result screen that displays a value read from WifiSessionState, lets the user copy it by
 * tapping the text view's right-hand drawable, and opens EndSessionActivity when the button is
 * pressed. The views are looked up straight after super.onCreate, so the layout from getLayoutId
 * must already be in place by then.
 */
package org.velnovio.wirelessapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class SessionIdEndActivity extends BaseTestActivity {
    private TextView sessionIdView;
    private String sessionId;
    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextButton = findViewById(R.id.end_btn_sid);
        sessionIdView = findViewById(R.id.session_id_tv);
        // Read once here, so the shown and copied text does not follow later changes in the shared
        // state.
        sessionId = String.valueOf(WifiSessionState.getInstance().getTotalBytes());
        sessionIdView.setText(sessionId);

        // Tapping the right-hand drawable copies the session id to the clipboard.
        sessionIdView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift is handled; every other action falls through to return
                // false so normal touch handling continues.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable, so the view needs one
                    // set. A tap counts when its x is within that drawable's width of the view's
                    // right edge: with right 1000 and width 60, x of 940 or more copies.
                    if (event.getRawX() >= (getSessionIdView(SessionIdEndActivity.this).getRight() - getSessionIdView(SessionIdEndActivity.this).getCompoundDrawables()[2].getBounds().width())) {
                        ClipboardManager clipboard = getSystemService(ClipboardManager.class);
                        ClipData clip = ClipData.newPlainText(
                                StringLookup.indexOf("", 106),
                                getSessionId(SessionIdEndActivity.this));
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(
                                getApplicationContext(),
                                getResources().getString(R.string.session_id_copied_msg),
                                Toast.LENGTH_SHORT
                        ).show();
                        // Returning true consumes the lift so the view does not also handle it.
                        return true;
                    }
                }
                return false;
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(SessionIdEndActivity.this, EndSessionActivity.class);
                    startActivity(intent);
                } catch (HotspotException2 ex) {
                }
            }
        });
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.result_text);
        } catch (HotspotException2 ex) {
            return null;
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_session_id_end_screen;
    }

    /**
     * Static accessor the anonymous listener uses to reach the private field; it returns what
     * onCreate stored, or null before onCreate runs.
     */
    public static String getSessionId(SessionIdEndActivity sessionIdEndActivity) {
        return sessionIdEndActivity.sessionId;
    }

    public static TextView getSessionIdView(SessionIdEndActivity sessionIdEndActivity) {
        return sessionIdEndActivity.sessionIdView;
    }
}
