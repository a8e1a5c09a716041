package org.velnovio.wirelessapp;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity {
    private TextView errorText;
    private TextView checkNameView;
    private TextView checkResultView;
    public LayoutInflater inflater;
    private View itemView = null;
    private LinearLayout extraRow;
    private LinearLayout checksLayout;
    private boolean busy;
    private int columnCount = 3;
    private int itemLimit = 4;
    private boolean locked = false;
    private TextView headerView;
    private int attemptCount = 0;
    private ImageView statusIcon;
    private int checkIndex;
    private ProgressBar progressBar5;

    public static LinearLayout getChecksLayout(BatteryStatusFragment fragment) {
        return fragment.checksLayout;
    }

    private final void populateChecks() {
        if (ServiceLocator.getInstance().getCheckResults().size() > 0) {
            this.errorText.setText(getResources().getString(R.string.phy_dmg_result));
            // Keys are cast to String, so the map must be keyed by strings. Each key gets its own
            // freshly inflated row, and the fields are left pointing at the last row.
            for (Object entry : ServiceLocator.getInstance().getCheckResults().keySet()) {
                String key = (String) entry;
                this.itemView = this.inflater.inflate(R.layout.five_point_result_layout, null);
                this.checkResultView = (TextView) this.itemView.findViewById(R.id.five_point_check_result);
                this.checkNameView = (TextView) this.itemView.findViewById(R.id.five_point_check_name);
                this.checkNameView.setText(key);
                // Every value in the results map must be a Boolean; a null value fails on
                // unboxing.
                this.checkResultView.setText(((Boolean) ServiceLocator.getInstance().getCheckResults().get(key)).booleanValue()
                        ? R.string.str_yes : R.string.str_no);
                this.extraRow.addView(this.itemView);
            }
        } else {
            // 8 is View.GONE, so with no results the heading and row container take no space
            // instead of showing an empty section.
            this.errorText.setVisibility(8);
            this.extraRow.setVisibility(8);
            this.errorText.setVisibility(8);
        }

    }

    public static int getItemLimit(BatteryStatusFragment fragment) {
        return fragment.itemLimit;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setBusy(BatteryStatusFragment fragment, boolean busy) {
        try {
            fragment.busy = busy;
            return busy;
        } catch (GuardedCallException e) {
            return false;
        }
    }

    public static void navigateTo(BatteryStatusFragment fragment, String title) {
        try {
            fragment.navigateTo(title);
        } catch (GuardedCallException e) {}
    }

    public static boolean isLocked(BatteryStatusFragment fragment) {
        return fragment.locked;
    }

    public static int setCheckIndex(BatteryStatusFragment fragment, int checkIndex) {
        try {
            fragment.checkIndex = checkIndex;
            return checkIndex;
        } catch (GuardedCallException e) {
            return 0;
        }
    }

    public static ProgressBar getProgressBar(BatteryStatusFragment fragment) {
        return fragment.progressBar5;
    }

    public static void setupSessionIdCopy(BatteryStatusFragment fragment) {
        fragment.setupSessionIdCopy();
    }

    public static void applyState(BatteryStatusFragment fragment, int state) {
        try {
            fragment.applyState(state);
        } catch (GuardedCallException e) {}
    }

    private final void setupSessionIdCopy() {
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_copytoclipboard);
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Bounds must be set before setCompoundDrawables, which uses them as they are; the hit
        // test below also reads this width. For a 24x24 icon, touches within the last 24 px before
        // the right edge copy the id.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        headerView.setCompoundDrawables(null, null, drawable, null);
        headerView.setText(String.valueOf(SessionManager.getInstance().getSessionId()));
        headerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Action 1 is MotionEvent.ACTION_UP, so the copy runs only when the finger lifts,
                // not on press or move.
                if (event.getAction() == 1) {
                    float rawX = event.getRawX();
                    int right = BatteryStatusFragment.getHeaderView(BatteryStatusFragment.this).getRight();
                    Drawable[] drawables = BatteryStatusFragment.getHeaderView(BatteryStatusFragment.this).getCompoundDrawables();
                    // Copy the session id only when the touch ends on the trailing copy icon
                    if (rawX >= right - drawables[2].getBounds().width()) {
                        ClipboardManager manager = (ClipboardManager) BatteryStatusFragment.this
                                .getSystemService(StringCipher.indexOf("fjnxkej~i", 5));
                        String label = StringCipher.indexOf("</1+& e2\"0=", 95);
                        long sessionId = SessionManager.getInstance().getSessionId();
                        ClipData data = ClipData.newPlainText(label, String.valueOf(sessionId));
                        manager.setPrimaryClip(data);
                        Context applicationContext = BatteryStatusFragment.this.getApplicationContext();
                        Resources resources = BatteryStatusFragment.this.getResources();
                        Toast.makeText(applicationContext,
                                resources.getString(R.string.session_id_copied_msg), 0).show();
                        // Returning true consumes the touch; other touches return false so the
                        // view keeps its usual handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public static int getColumnCount(BatteryStatusFragment fragment) {
        return fragment.columnCount;
    }

    public static void proceedToNext(BatteryStatusFragment fragment) {
        fragment.proceedToNext();
    }

    public static int getAttemptCount(BatteryStatusFragment fragment) {
        return fragment.attemptCount;
    }

    public static int setAttemptCount(BatteryStatusFragment fragment, int attemptCount) {
        try {
            fragment.attemptCount = attemptCount;
            return attemptCount;
        } catch (GuardedCallException e) {
            return 0;
        }
    }
}
