package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity {
    private ImageView headerImage;
    private TextView detailedResultsText;
    private RelativeLayout contentPanel;
    private TextView testNotSupportedText;
    private RelativeLayout batteryLayout;
    private LinearLayout listRow;
    private LinearLayout fixResultInfoLayout;
    private TextView designCapacityValue;
    private TextView optionText;
    private RelativeLayout actualCapacityLayout;
    private TextView messageView;
    public HashMap extras;
    private LinearLayout detailedTestResult;
    private Button actionButton;
    public Dialog confirmDialog;
    private TextView notesMessage;
    private LinearLayout actionRow;
    private TextView checkNameView;
    private ImageView statusIcon;
    private ArrayList<CheckItem> checkItems;
    private LinearLayout checksLayout;
    private TextView checkResultView;
    private TextView headerView;
    private RelativeLayout chargeLayout;
    private TextView chargingLevelValue;
    private TextView levelText;
    private LinearLayout buttonRow;
    private LinearLayout extraRow;
    private TextView osVersionValue;
    private TextView batteryStatusText;
    private TextView idText;
    private ImageButton closeButton;
    private ArrayList<String> messages;
    private TextView notesResultHeading;
    private TextView batteryHealthValue;
    private TextView countText;
    private TextView batteryResultsText;
    private TextView firmwareValue;
    private LinearLayout bottomRow;
    public LayoutInflater inflater;
    private ProgressBar progressBar5;
    private TextView captionText;
    public ProgressDialog loadingDialog2;
    private TextView hintText;
    private TextView titleText;
    public ProgressDialog savingDialog;
    private LinearLayout detailRow;
    private TextView dateText;
    private TextView errorText;
    private LinearLayout batteryTestResult;
    private TextView actualCapacityValue;
    private RelativeLayout bannerPanel;
    private TextView resolutionStatus;
    private Button doneButton;
    private TextView originText;
    public int currentState = 0;
    private View itemView = null;
    private View dividerView = null;
    private int defaultState = 1;
    private int stateDone = 2;
    private int columnCount = 3;
    private int itemLimit = 4;
    private boolean locked = false;
    private int attemptCount = 0;
    private final int modeSave;
    private final int modeShare;
    private final int modeDelete;
    private boolean busy;
    private int checkIndex;
    public Handler retryHandler;
    private BroadcastReceiver statusReceiver;

    public BatteryStatusFragment() {
        modeSave = 0;
        modeShare = 1;
        modeDelete = 2;
        busy = false;
        checkIndex = -1;
        // Fires the delayed retry scheduled after a failed save request
        retryHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                retryHandler.removeMessages(0);
                BatteryStatusFragment.handleRetry(BatteryStatusFragment.this);
            }
        };
        statusReceiver = new BatteryStatusReceiver(this);
    }

    private final void saveSummaryImage() {
        if (savingDialog == null) {
            savingDialog = new ProgressDialog(this, 3);
            savingDialog.setTitle(getResources().getString(R.string.saving_summary_image));
            savingDialog.setMessage(getResources().getString(R.string.please_wait));
            savingDialog.setCancelable(false);
            savingDialog.show();
        }

        SessionProfile sessionProfile = new SessionProfile();
        sessionProfile.setSessionId(WifiSessionState.getInstance().getTotalBytes());
        sessionProfile.setLocale(getResources().getString(R.string.locale));

        ApiClient.getInstance().getSecondaryService().getSummaryImage(sessionProfile)
                .enqueue(new Callback<SummaryImageResponse>() {
                    @Override
                    public void onFailure(Call<SummaryImageResponse> call, Throwable e) {
                        String tag = StringLookup.indexOf("", 16);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.startsWith(214, ""));
                        builder.append(e.getMessage());
                        AppLogger.logException(tag, builder.toString(), e, AppLogger.LogLevel.ERROR);

                        // Retry up to two times, ten seconds apart
                        if (BatteryStatusFragment.getRetryCount(BatteryStatusFragment.this) < 2) {
                            BatteryStatusFragment.setRetryCount(BatteryStatusFragment.this,
                                    BatteryStatusFragment.getRetryCount(BatteryStatusFragment.this) + 1);
                            retryHandler.sendEmptyMessageDelayed(0, 10000L);
                        } else {
                            BatteryStatusFragment.setRetryCount(BatteryStatusFragment.this, 0);
                            if (savingDialog != null) {
                                savingDialog.dismiss();
                                savingDialog = null;
                            }
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.unable_to_save), Toast.LENGTH_SHORT).show();
                            ServiceLocator.getInstance().trackEvent(StringDecoder.startsWith(423, ""));
                            ServiceLocator.getInstance().flush();
                        }
                    }

                    @Override
                    public void onResponse(Call<SummaryImageResponse> call, Response<SummaryImageResponse> response) {
                        SummaryImageResponse body = response.body();
                        if (body != null && !TextUtils.isEmpty(body.getData())) {
                            boolean saved = ImageUtils.saveImage(getApplicationContext(), body.getData());
                            if (savingDialog != null) {
                                savingDialog.dismiss();
                                savingDialog = null;
                            }
                            Toast toast;
                            if (saved) {
                                toast = Toast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.saved_summary_image), Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.unable_to_save_denied), Toast.LENGTH_SHORT);
                            }
                            toast.show();
                            String tag = StringDecoder.startsWith(297, "");
                            StringBuilder builder = new StringBuilder();
                            builder.append(StringLookup.indexOf("", 2379));
                            builder.append(body.getData());
                            AppLogger.log(tag, builder.toString());
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            ServiceLocator.getInstance().trackEvent(StringDecoder.startsWith(493, ""));
                        } else {
                            if (savingDialog != null) {
                                savingDialog.dismiss();
                                savingDialog = null;
                            }
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.unable_to_save), Toast.LENGTH_SHORT).show();
                            ServiceLocator.getInstance().trackEvent(StringDecoder.startsWith(76, ""));
                        }
                        ServiceLocator.getInstance().flush();
                    }
                });
    }
}
