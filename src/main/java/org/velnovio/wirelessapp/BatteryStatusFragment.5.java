package org.velnovio.wirelessapp;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity{

    private int defaultState = 1;
    private static final int WIFI_REQUEST_CODE = 2200;
    private boolean busy = false;
    private final int REPLACE_BATTERY_STATE = 2;

    private View itemView = null;
    public LayoutInflater inflater;
    private TextView checkNameView;
    private TextView checkResultView;
    private View dividerView = null;
    private LinearLayout extraRow;
    private LinearLayout actionRow;
    private TextView errorText;
    private TextView headerView;
    private TextView messageView;
    private TextView batteryStatusText;
    private ImageView statusIcon;
    private int checkIndex;

    public static int getCheckIndex(BatteryStatusFragment activity) {
        return activity.checkIndex;
    }

    public static int getDefaultState(BatteryStatusFragment activity) {
        return activity.defaultState;
    }

    public static TextView getHeaderView(BatteryStatusFragment activity) {
        return activity.headerView;
    }

    public static void initialize(Context context) {
        ContextHelper.initialize(context);
    }

    public static boolean isBusy(BatteryStatusFragment activity) {
        return activity.busy;
    }

    private final void proceedToNext() {
        try {
            urStatusFlow();


            if (busy) {
                applyState(REPLACE_BATTERY_STATE);
            } else {
                Intent nextActivity = new Intent(BatteryStatusFragment.this, EndSessionActivity.class);
                startActivity(nextActivity);
            }
        }catch (DecodeException5 ignored){

        }
    }

    private final void showResultSummary() {



        String check = ServiceLocator.getInstance().getReplacementStatus();
        if (check.equals(StringDecoder.startsWith(1281, ""))) {
            if (Integer.parseInt("") != 0) {
            } else {
                batteryStatusText.setText(R.string.replace_not_needed);
            }
            batteryStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_passed, 0, 0, 0);
        } else if (check.equals(StringDecoder.startsWith(715, ""))) {
            if (Integer.parseInt("") != 0) {
            } else {
                batteryStatusText.setText(R.string.consider_replace);
            }
            batteryStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.results_warning, 0, 0, 0);
        } else if (check.equals(StringDecryptor.indexOf("", 28))) {
            if (Integer.parseInt("") != 0) {
            } else {
                batteryStatusText.setText(R.string.replace_battery);
            }
            batteryStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_failed, 0, 0, 0);
        }
        String title;
        Object res;
        for (Object key : ServiceLocator.getInstance().getCheckResults().keySet()) {
            title = (String) key;
            itemView = inflater.inflate(R.layout.five_point_result_layout, null);
            checkResultView = (TextView) itemView.findViewById(R.id.five_point_check_result);
            checkNameView = (TextView) itemView.findViewById(R.id.five_point_check_name);
            checkNameView.setText(title);
            res = ServiceLocator.getInstance().getCheckResults().get(title);
            checkResultView.setText((CharSequence) res);
            actionRow.addView(itemView);
        }
    }

    @Override
    public boolean isHomeNavigation() {
        return true;
    }

    private final void showSelectedChecks() {
        int selectedChecksCount = ServiceLocator.getInstance().getSelectedChecks().size();
        if (selectedChecksCount > 0 && FeatureFlags2.isSelectionEnabled()) {


            boolean check = ServiceLocator.getInstance().getSelectedChecks().containsValue(true);

            if(!check){
                TextView none_selected = (TextView) findViewById(R.id.none_selected);
                none_selected.setVisibility(View.VISIBLE);
                return;
            }

        }else{
            extraRow.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            return;
        }

        for (Object item : ResourceIds2.getChecks().keySet()) {
            itemView = inflater.inflate(R.layout.five_point_result_layout, null);
            checkResultView = (TextView) itemView.findViewById(R.id.five_point_check_result);
            checkNameView = (TextView) itemView.findViewById(R.id.five_point_check_name);

            String key = (String) item;
            if ((Boolean) ServiceLocator.getInstance().getSelectedChecks().get(key)) {
                checkNameView.setText(key);
                checkResultView.setText(R.string.str_yes);
                extraRow.addView(itemView);
            } else {
                continue;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != -1 && data != null && requestCode == WIFI_REQUEST_CODE) {
                FeatureFlags2.lastResult = data.getStringExtra(StringDecoder.startsWith(3, ""));
                messageView.setText(data.getStringExtra(StringDecryptor.indexOf("", -13)));
                applyState(-1);
            }
        } catch (DecodeException5 ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        if (!inProgress && !FeatureFlags2.isLocked()) {
            proceedToNext();
        }
    }
}
