package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.velnovio.mobilediagnostics.R;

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
                BatteryStatusFragment.runUpdate(BatteryStatusFragment.this);
            }
        };
        receiver = new ConnectionStateReceiver(this);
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

        ApiClient.getInstance().getSecondaryService().pushSummary(sessionProfile)
                .enqueue(new Callback<ApiResponse5>() {
                    @Override
                    public void onFailure(Call<ApiResponse5> call, Throwable e) {
                        String tag = StringLookup.indexOf("", 16);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.startsWith(214, ""));
                        builder.append(e.getMessage());
                        AppLogger.logException(tag, builder.toString(), e, AppLogger.LogLevel.ERROR);

                        // Retry up to two times, ten seconds apart
                        if (BatteryStatusFragment.getAttemptCount(BatteryStatusFragment.this) < 2) {
                            BatteryStatusFragment.setAttemptCount(BatteryStatusFragment.this,
                                    BatteryStatusFragment.getAttemptCount(BatteryStatusFragment.this) + 1);
                            retryHandler.sendEmptyMessageDelayed(0, 10000L);
                        } else {
                            BatteryStatusFragment.setAttemptCount(BatteryStatusFragment.this, 0);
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
                    public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
                        ApiResponse5 body = response.body();
                        if (body != null && !TextUtils.isEmpty(body.getData())) {
                            boolean saved = ConnectivityUtil2.saveImage(getApplicationContext(), body.getData());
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

    private BroadcastReceiver receiver;



    private final void applyState(int i2) {
        this.checkIndex = i2;
        if (isNetworkConnecting()) {
            this.progressBar5.setVisibility(View.VISIBLE);
            LocalBroadcastManager.getInstance(
                Integer.parseInt("0") != 0 ? null : this).
            registerReceiver(this.receiver, Integer.parseInt("0") != 0 ? null : new IntentFilter(StringLookup.indexOf("lvb(wm{|joda!gx`vxpedyij5HXMK_SGPQIRTW\\ZOMYKK", 3)));
            ServiceLocator.getInstance().startUploadNow();
            return;
        }
        showErrorDialog(this.checkIndex, this.defaultState, this.columnCount);
    }

    
    private final void updateBatteryInfo() {
        try {
            this.titleText.setText(R.string.battery_performance_results);
            if (BatteryInfo2.getInstance().getBatteryScale() == 0 || BatteryInfo2.getInstance().getBatteryScale() == 1) {
                this.batteryTestResult.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                this.contentPanel.setVisibility(View.VISIBLE);
                if (BatteryInfo2.getInstance().getChargeState() > BatteryInfo2.getInstance().getBatteryHealth()) {
                    this.actualCapacityLayout.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                }
                this.batteryLayout.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                if (StringLookup.indexOf("\t%3;\u0004+*\"", -33).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())) {
                    this.batteryHealthValue.setText(R.string.vgood);
                } else if (StringLookup.indexOf("\u001e548", -7).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())) {
                    this.batteryHealthValue.setText(R.string.good);
                } else if (StringLookup.indexOf("Fdb", 4).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())) {
                    this.batteryHealthValue.setText(R.string.bad);
                } else {
                    this.batteryHealthValue.setText(R.string.unknown);
                }
                TextView textView = this.levelText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append((int) BatteryInfo2.getInstance().getBatteryTemperature());
                sb2.append("%");
                textView.setText(sb2.toString());
                TextView textView2 = this.designCapacityValue;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("");
                sb3.append((int) BatteryInfo2.getInstance().getBatteryLevel());
                textView2.setText(sb3.toString());
                TextView textView3 = this.actualCapacityValue;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("");
                sb4.append((int) BatteryInfo2.getInstance().getBatteryCapacity());
                textView3.setText(sb4.toString());
                TextView textView4 = this.chargingLevelValue;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("");
                sb5.append(BatteryInfo2.getInstance().readBatteryLevel(this));
                textView4.setText(sb5.toString());
                TextView textView5 = this.hintText;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("");
                sb6.append(BatteryInfo.getBatteryFraction(this));
                textView5.setText(sb6.toString());
                return;
            }
            updateResultsView();
        } catch (WirelessAppException e2) {
        }
    }

    private final void updateDeviceInfo() {
        WifiSessionState instance = WifiSessionState.getInstance();
        DeviceInfo3 deviceInfo = DeviceInfo3.getInstance(Integer.parseInt("0") != 0 ? null : this);
        TextView textView = this.dateText;
        if (!(Integer.parseInt("0") != 0)) {
            textView.setText(deviceInfo.capitalize(deviceInfo.getManufacturer()));
            textView = this.idText;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView.setText(instance.getApiKey());
        }
        String file = deviceInfo.getImei();
        if (file == null || file.isEmpty()) {
            file = getResources().getString(R.string.not_available);
        }
        TextView textView2 = this.captionText;
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(file);
            textView2 = this.firmwareValue;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(deviceInfo.getDeviceId());
            textView2 = this.osVersionValue;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(new StringBuilder().append(StringDecoder.startsWith(6, "Gil{ebh-")).append(deviceInfo.getAndroidVersion2()).toString());
            instance = WifiSessionState.getInstance();
        }
        String formatDefault = Integer.parseInt("0") != 0 ? null : FileUtils2.DateUtils.formatDefault(instance.getReceivedBytes());
        this.countText.setText(formatDefault);
        if (this.locked) {
            setupSessionIdCopy();
        } else {
            this.headerView.setText(StringDecoder.startsWith(3, "ME"));
        }
    }

    // Opens this results screen (after the last test, or when a category has no tests)
    public static void show(Context context) {
        context.startActivity(new Intent(context, BatteryStatusFragment.class));
    }

    public static void startDiagnostics(Context context) {
        show(context);
    }

    // No battery figures to show: the battery section says the test is not supported
    private final void updateResultsView() {
        this.contentPanel.setVisibility(View.GONE);
        this.batteryLayout.setVisibility(View.GONE);
        this.actualCapacityLayout.setVisibility(View.GONE);
        this.testNotSupportedText.setVisibility(View.VISIBLE);
    }

    private final void logWifiState(boolean batteryTestRun) {
        Log.d(BatteryStatusFragment.class.getSimpleName(), String.valueOf(batteryTestRun));
    }

    public static void runUpdate(BatteryStatusFragment batteryStatusFragment) {
        batteryStatusFragment.saveSummaryImage();
    }

    public static void applyValues(BatteryStatusFragment batteryStatusFragment, int i2, int i3, int i4) {
        try {
            batteryStatusFragment.showErrorDialog(i2, i3, i4);
        } catch (WirelessAppException e2) {
        }
    }

    public static BroadcastReceiver getReceiver(BatteryStatusFragment batteryStatusFragment) {
        return batteryStatusFragment.receiver;
    }

    public static Button getActionButton(BatteryStatusFragment batteryStatusFragment) {
        return batteryStatusFragment.actionButton;
    }

    public static boolean setRefreshPending(BatteryStatusFragment batteryStatusFragment, boolean z) {
        try {
            batteryStatusFragment.locked = z;
            return z;
        } catch (WirelessAppException e2) {
            return false;
        }
    }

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
                this.checkResultView.setText(ServiceLocator.getInstance().getCheckResults().get(key).booleanValue()
                        ? R.string.str_yes : R.string.str_no);
                this.extraRow.addView(this.itemView);
            }
        } else {
            // 8 is View.GONE, so with no results the heading and row container take no space
            // instead of showing an empty section.
            this.errorText.setVisibility(View.GONE);
            this.extraRow.setVisibility(View.GONE);
            this.errorText.setVisibility(View.GONE);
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
        Resources resources = appContext.getResources();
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

	private void showErrorDialog(final int columnCount, int stringRowIndex,
								 int statusIconId) {
		String logTag = StringDecoder.decode("", 99);
		String logMessage = StringDecoder.decode("", 25) + stringRowIndex
				+ StringDecoder.decode("", 9) + statusIconId;

        Logger3.log(logTag, logMessage, null, Logger3.Level.ERROR);

    	final int ROW_NET_NOT_AVAILABLE = this.columnCount;
    	
    	if (statusIconId == ROW_NET_NOT_AVAILABLE) {
        	DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					try {
						getRetryButton(BatteryStatusFragment.this).setEnabled(true);
						alertDialog.dismiss();
					} catch (GuardException e) {
					}
				}
			};
			
        	alertDialog = DeviceChecks.DialogHelper.showTwoButtonDialog(this
    				, getString(R.string.internet_not_available)
        			, getString(R.string.network_msz)
    				, getString(R.string.btn_retry)
        			, new DialogResultListener(this, statusIconId, stringRowIndex, columnCount)
        			, getString(R.string.action_cancel)
        			, okListener);
    	}
    	else {
				// Server not availeble
        	alertDialog = DeviceChecks.DialogHelper.showTwoButtonDialog(this
        			, getString(R.string.server_not_rechable)
        			, getString(R.string.server_unavailable_msg)
        			, getString(R.string.str_ok)
        			, new DialogResultListener(this, statusIconId, stringRowIndex, columnCount)
        			, getString(R.string.action_cancel)
        			, null);
    	}
    	
		alertDialog.show();
	}

	private void navigateTo(String tagName) {
		try {
			String className = StringDecoder.decode("", 1855);

			Bundle b = new Bundle();
			if (extras.containsKey(tagName)) {
				className = ((TestItem) extras.get(tagName)).getType();
			}

			Intent i = null;

			if (StringDecoder.decode("", 177).equalsIgnoreCase(className)) {
				i = new Intent(this, ResultDetailsActivity.class);
				b.putString(KeyDecoder.decode(4, ""), className);
				i.putExtras(b);
			}
			else if (KeyDecoder.decode(79, "").equalsIgnoreCase(className)) {
				i = new Intent(this, ResultDetailsActivity.class);
				b.putString(KeyDecoder.decode(4, ""), className);
				i.putExtras(b);
			}
			else {
				this.busy = true;

				// Tag values are stored encoded, so they are matched by hash first
				int target;
				switch (tagName.hashCode()) {
				case -2101383528:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 1 : -1;
					break;
				case -1962333799:
					target = tagName.equals(KeyDecoder.decode(3, "")) ? 23 : -1;
					break;
				case -1732810888:
					target = tagName.equals(StringDecoder.decode("", 171)) ? 3 : -1;
					break;
				case -1671770321:
					target = tagName.equals(KeyDecoder.decode(4, "")) ? 7 : -1;
					break;
				case -1494390143:
					target = tagName.equals(KeyDecoder.decode(1591, "")) ? 25 : -1;
					break;
				case -1106966996:
					target = tagName.equals(StringDecoder.decode("", 6)) ? 5 : -1;
					break;
				case -1089311509:
					target = tagName.equals(StringDecoder.decode("", 156)) ? 0 : -1;
					break;
				case -1024994729:
					target = tagName.equals(StringDecoder.decode("", -73)) ? 6 : -1;
					break;
				case -988319693:
					target = tagName.equals(KeyDecoder.decode(119, "")) ? 13 : -1;
					break;
				case -895333705:
					target = tagName.equals(KeyDecoder.decode(-44, "")) ? 16 : -1;
					break;
				case -756983449:
					target = tagName.equals(KeyDecoder.decode(51, "")) ? 19 : -1;
					break;
				case -726776757:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 10 : -1;
					break;
				case -490693157:
					target = tagName.equals(KeyDecoder.decode(123, "")) ? 22 : -1;
					break;
				case -386427896:
					target = tagName.equals(KeyDecoder.decode(12, "")) ? 21 : -1;
					break;
				case -105757572:
					target = tagName.equals(KeyDecoder.decode(19, "")) ? 17 : -1;
					break;
				case 74710533:
					target = tagName.equals(KeyDecoder.decode(3591, "")) ? 2 : -1;
					break;
				case 92762783:
					target = tagName.equals(KeyDecoder.decode(3, "")) ? 9 : -1;
					break;
				case 256417316:
					target = tagName.equals(StringDecoder.decode("", 825)) ? 8 : -1;
					break;
				case 345867123:
					target = tagName.equals(StringDecoder.decode("", 184)) ? 20 : -1;
					break;
				case 354571897:
					target = tagName.equals(StringDecoder.decode("", 26)) ? 24 : -1;
					break;
				case 529325800:
					target = tagName.equals(StringDecoder.decode("", 21)) ? 14 : -1;
					break;
				case 803552918:
					target = tagName.equals(StringDecoder.decode("", 4)) ? 18 : -1;
					break;
				case 839387385:
					target = tagName.equals(StringDecoder.decode("", 5)) ? 11 : -1;
					break;
				case 1221913407:
					target = tagName.equals(KeyDecoder.decode(253, "")) ? 12 : -1;
					break;
				case 1224912955:
					target = tagName.equals(KeyDecoder.decode(585, "")) ? 15 : -1;
					break;
				case 2086058177:
					target = tagName.equals(StringDecoder.decode("", 931)) ? 4 : -1;
					break;
				default:
					target = -1;
					break;
				}

				switch (target) {
				case 0:
				case 1:
				case 2:
				case 3:
					i = new Intent(this, StorageResolutionsActivity.class);
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					i = new Intent(this, AppResolutionsActivity.class);
					break;
				case 12:
				case 13:
					i = new Intent(this, StorageResolutionsActivity.class);
					break;
				case 14:
					i = new Intent(this, BluetoothToggleActivity.class);
					break;
				case 15:
				case 16:
					i = new Intent(this, ResolutionSettingActivity2.class);
					break;
				case 17:
				case 18:
					i = new Intent(this, ResolutionSettingActivity.class);
					break;
				case 19:
					i = new Intent(this, WifiResolutionSettingActivity.class);
					break;
				case 20:
					i = new Intent(this, ScreenTimeoutActivity.class);
					break;
				case 21:
					i = new Intent(this, BrightnessModeActivity.class);
					break;
				case 22:
				case 23:
				case 24:
					i = new Intent(this, ResultDetailsActivity.class);
					break;
				case 25:
					i = new Intent(this, ResultDetailsActivity.class);
					break;
				default:
					busy = false;
				}
				
			}

			if (i != null) {
				i.putExtra(KeyDecoder.decode(295, ""), tagName);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		} catch (GuardException e) {
		}
	}

	public static Button getRetryButton(BatteryStatusFragment activity) {
		return activity.doneButton;
	}
	
	private static class DialogResultListener implements DialogInterface.OnClickListener {

		BatteryStatusFragment activity;
		int statusIconId;
		int stringRowIndex;
		int columnCount;
		
		DialogResultListener(BatteryStatusFragment activity, final int statusIconId, final int stringRowIndex, final int columnCount) {
			this.activity = activity;
			this.statusIconId = statusIconId;
			this.stringRowIndex = stringRowIndex;
			this.columnCount = columnCount;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		
			if (statusIconId == activity.columnCount)  {
				getRetryButton(activity).setEnabled(true);
			}
			else {
				activity.finish();
			}			
		}
	}

    private static final int WIFI_REQUEST_CODE = 2200;
    private final int REPLACE_BATTERY_STATE = 2;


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
        BaseTestActivity.setAppContext(context);
    }

    public static boolean isBusy(BatteryStatusFragment activity) {
        return activity.busy;
    }

    private final void proceedToNext() {
        try {
            unbindPhoneListener();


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
            if (Integer.parseInt("0") != 0) {
            } else {
                batteryStatusText.setText(R.string.replace_not_needed);
            }
            batteryStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_passed, 0, 0, 0);
        } else if (check.equals(StringDecoder.startsWith(715, ""))) {
            if (Integer.parseInt("0") != 0) {
            } else {
                batteryStatusText.setText(R.string.consider_replace);
            }
            batteryStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.results_warning, 0, 0, 0);
        } else if (check.equals(StringDecryptor.indexOf("", 28))) {
            if (Integer.parseInt("0") != 0) {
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
            checkResultView.setText((Boolean) res ? R.string.str_yes : R.string.str_no);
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

        for (Object item : appPrefs.getSelectedOptions().keySet()) {
            itemView = inflater.inflate(R.layout.five_point_result_layout, null);
            checkResultView = (TextView) itemView.findViewById(R.id.five_point_check_result);
            checkNameView = (TextView) itemView.findViewById(R.id.five_point_check_name);

            String key = (String) item;
            if (ServiceLocator.getInstance().getSelectedChecks().get(key)) {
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
        if (!BaseActivity.isVerified() && !FeatureFlags2.isLocked()) {
            proceedToNext();
        }
    }

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// The Integer.parseInt checks always take the same branch; the step counters only guard unreachable paths.
		String state;
		int step;
		Context context;
		BatteryStatusFragment target;
		if(Integer.parseInt("0")!=0){state="0";step = 7;context = null;target = null;}else{
		context = getApplicationContext();
		target = this;
		state="36";
		step = 15;
		}
		int retryStep = 0;
		if(step!=0){
		target.inflater = LayoutInflater.from(context);
		state="0";
		target = this;
		step = 0;
		}else{step +=15;}
	
		View view;
		if(Integer.parseInt(state)!=0){step +=15;view = null;}else
		{view = target.findViewById(R.id.layout_fix_result_info);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.fixResultInfoLayout = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=15;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.layout_detailedResults);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.buttonRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.layout_info);
		step +=4;
		state="36";}
	
		int reorderStep = 9;
		if(step!=0){
		target.bottomRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.detailed_test_result);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.detailedTestResult = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=13;view = null;}else
		{view = target.findViewById(R.id.battery_test_result);
		step +=6;
		state="36";}
	
		if(step!=0){
		target.batteryTestResult = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=4;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.design_capacity_layout);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.contentPanel = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=14;}
	
		if(Integer.parseInt(state)!=0){step +=10;view = null;}else
		{view = target.findViewById(R.id.actual_capacity_layout);
		step +=7;
		state="36";}
	
		int enableStep = 5;
		if(step!=0){
		target.actualCapacityLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.charging_level_layout);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.batteryLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.soh_layout);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.chargeLayout = (RelativeLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;}
	
		if(Integer.parseInt(state)!=0){step +=7;view = null;}else
		{view = target.findViewById(R.id.five_point_check_result);
		step +=5;
		state="36";}
	
		if(step!=0){
		target.extraRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=8;}
	
		int notesStep = 2;
		if(Integer.parseInt(state)!=0){step +=4;view = null;}else
		{view = target.findViewById(R.id.layout_resolution);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.listRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.battery_health_check_layout);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.actionRow = (LinearLayout) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=4;}
	
		if(Integer.parseInt(state)!=0){step +=4;view = null;}else
		{view = target.findViewById(R.id.done_tv);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.doneButton = (Button) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.send_summary);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.actionButton = (Button) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=5;view = null;}else
		{view = target.findViewById(R.id.text_detailedResults);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.detailedResultsText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;}
	
		if(Integer.parseInt(state)!=0){step +=14;view = null;}else
		{view = target.findViewById(R.id.text_suggestedFixes);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.optionText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=11;}
	
		if(Integer.parseInt(state)!=0){step +=8;view = null;}else
		{view = target.findViewById(R.id.text_battery_results);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.batteryResultsText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.text_quick_battery);
		step +=12;
		state="36";}
	
		if(step!=0){
		target.titleText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=12;}
	
		if(Integer.parseInt(state)!=0){step +=6;view = null;}else
		{view = target.findViewById(R.id.five_point_check_result_heading);
		step +=11;
		state="36";}
	
		if(step!=0){
		target.errorText = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=11;view = null;}else
		{view = target.findViewById(R.id.notes_result_heading);
		step +=6;
		state="36";}
	
		if(step!=0){
		target.notesResultHeading = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=14;}
	
		if(Integer.parseInt(state)!=0){step +=12;view = null;}else
		{view = target.findViewById(R.id.notes_message);
		step +=5;
		state="36";}
	
		if(step!=0){
		target.notesMessage = (TextView) view;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;}
	
		TextView summaryTitle;
		if(Integer.parseInt(state)!=0){step +=4;summaryTitle = null;}else
		{summaryTitle = (TextView) target.findViewById(R.id.device_info_summary_title);
		step +=2;
		state="36";}
	
		if(step!=0){
		state="0";
		target = this;
		step = 0;
		}else{step +=15;
		summaryTitle = null;
		target = null;}
	
		TextView textView;
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.battery_health_value);
		step +=9;
		state="36";}
	
		if(step!=0){
		target.batteryHealthValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.design_capacity_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.designCapacityValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.actual_capacity_value);
		step +=9;
		state="36";}
	
		if(step!=0){
		target.actualCapacityValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=8;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=9;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.charging_level_value);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.chargingLevelValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.temperature_value);
		step +=10;
		state="36";}
	
		if(step!=0){
		target.hintText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=13;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.soh_value);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.levelText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=4;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.test_not_supported);
		step +=12;
		state="36";}
	
		if(step!=0){
		target.testNotSupportedText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.text_battery_status);
		step +=14;
		state="36";}
	
		if(step!=0){
		target.batteryStatusText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=15;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_make_value);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.dateText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=6;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_model_value);
		step +=15;
		state="36";}
	
		if(step!=0){
		target.idText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=11;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_imei_value);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.captionText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=12;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=10;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_firmware_value);
		step +=4;
		state="36";}
	
		if(step!=0){
		target.firmwareValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=7;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=14;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_os_version_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.osVersionValue = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=13;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_ran_value);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.messageView = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;}
	
		RelativeLayout ranContainer;
		if(Integer.parseInt(state)!=0){step +=8;ranContainer = null;}else
		{ranContainer = (RelativeLayout) target.findViewById(R.id.device_info_ran_container);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.bannerPanel = ranContainer;
		state="0";
		target = this;
		step = 0;
		}else{step +=11;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=8;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.device_info_start_time_value);
		step +=8;
		state="36";}
	
		if(step!=0){
		target.countText = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=5;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=15;textView = null;}else
		{textView = (TextView) target.findViewById(R.id.session_Id_value);
		step +=11;
		state="36";}
	
		if(step!=0){
		target.headerView = textView;
		state="0";
		target = this;
		step = 0;
		}else{step +=6;target = null;}
	
		ProgressBar progressBar;
		if(Integer.parseInt(state)!=0){step +=6;progressBar = null;}else
		{progressBar = (ProgressBar) target.findViewById(R.id.result_upload_progress);
		step +=2;
		state="36";}
	
		if(step!=0){
		target.progressBar5 = progressBar;
		state="0";
		target = this;
		step = 0;
		}else{step +=13;target = null;}
	
		LinearLayout retryLayout;
		if(Integer.parseInt(state)!=0){step +=4;retryLayout = null;}else
		{retryLayout = (LinearLayout) target.findViewById(R.id.internet_unavailable_retry);
		step +=13;
		state="36";}
	
		if(step!=0){
		target.checksLayout = retryLayout;
		state="0";
		target = this;
		step = 0;
		}else{step +=9;target = null;}
	
		ImageButton retryButton;
		if(Integer.parseInt(state)!=0){step +=5;retryButton = null;}else
		{retryButton = (ImageButton) target.findViewById(R.id.iv_retry);
		step +=7;
		state="36";}
	
		if(step!=0){
		target.closeButton = retryButton;
		progressBar = this.progressBar5;
		state="0";
		step = 0;
		}else{step +=12;progressBar = null;}
	
		if(Integer.parseInt(state)!=0){step +=7;target = null;}else
		{progressBar.setVisibility(View.GONE);
		step +=15;
		state="36";
		target = this;}
	
		TextView fontView;
		if(step!=0){
		fontView = target.detailedResultsText;
		state="0";
		step = 0;
		}else{step +=12;fontView = null;}
	
		if(Integer.parseInt(state)!=0){step +=12;target = null;}else
		{target.setFontForView( fontView, 0);
		step +=11;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( target.optionText, 0);
		state="0";
		step = 0;
		}else{step +=7;}
	
		if(Integer.parseInt(state)!=0){step +=5;target = null;fontView = null;}else
		{fontView = batteryResultsText;
		step +=11;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( fontView, 0);
		state="0";
		target = this;
		step = 0;
		}else{step +=5;}
	
		if(Integer.parseInt(state)!=0){step +=4;fontView = null;}else
		{fontView = target.errorText;
		step +=7;
		state="36";}
	
		if(step!=0){
		target.setFontForView( fontView, 0);
		state="0";
		target = this;
		step = 0;
		}else{step +=14;target = null;}
	
		if(Integer.parseInt(state)!=0){step +=10;}else
		{target.setFontForView( target.notesResultHeading, 0);
		step +=15;
		state="36";}
	
		if(step!=0){
		fontView = this.notesMessage;
		state="0";
		target = this;
		step = 0;
		}else{step +=10;target = null;fontView = null;}
	
		if(Integer.parseInt(state)!=0){step +=9;}else
		{target.setFontForView( fontView, 2);
		step +=5;
		state="36";
		target = this;}
	
		if(step!=0){
		target.setFontForView( summaryTitle, 0);
		state="0";
		step = 0;
		}else{step +=9;}
	
		if(Integer.parseInt(state)!=0){step +=9;target = null;fontView = null;}else
		{fontView = titleText;
		step +=7;
		state="36";
		target = this;}
	
		ServiceLocator locator;
		if(step!=0){
		target.setFontForView( fontView, 0);
		locator = ServiceLocator.getInstance();
		state="0";
		}else{locator = null;}
	
		String encodedKey;
		int seed;
		int factor;
		if(Integer.parseInt(state)!=0){encodedKey = null;seed = 0;factor = 0;}else
		{encodedKey ="\u000b\u000f\u0006\u001c";
		seed = 41;
		factor = 37;}
	
		boolean switchIndex = !locator.getSetting(StringDecryptor.indexOf(encodedKey, seed *factor)).isEmpty() && WifiSessionState.getInstance().isDirty();
	
		if(switchIndex){
		RanNumberActivity.launch(this, false);
		}
		bannerPanel.setVisibility(switchIndex ? View.VISIBLE : View.GONE);
	
		if(ConnectivityUtil.isInfoFirst()){
			LinearLayout resultInfo = this.fixResultInfoLayout;
			state = "0";
			if(Integer.parseInt("0")==0){resultInfo.removeView(buttonRow);
			state="36";
			reorderStep = 5;}
			if(reorderStep != 0){resultInfo = this.fixResultInfoLayout;
			state="0";
			target = this;
			step = 0;}else{step = reorderStep +12;target = null;resultInfo = null;}
			if(Integer.parseInt(state)!=0){step +=4;target = null;}else
			{resultInfo.removeView(target.bottomRow);
			step +=10;
			state="36";
			target = this;}
			LinearLayout infoLayout;
			if(step !=0){resultInfo = target.fixResultInfoLayout;
			infoLayout = this.bottomRow;
			state="0";}else{infoLayout = null;resultInfo = null;}
			if(Integer.parseInt(state)!=0){target = null;}else
			{resultInfo.addView(infoLayout, 1);
			target = this;}
			target.fixResultInfoLayout.addView(buttonRow, 2);
		}
	
		if(ConnectivityUtil.isRepairMode()){
		doneButton.setText(R.string.send_to_repair);}
		Button done = this.doneButton;
		if(Integer.parseInt("0")!=0){target = null;}else
		{done.setEnabled(false);
		target = this;
		enableStep = 11;}
		if(enableStep != 0){
		target.doneButton.setClickable(true);}
		if(!ServiceLocator.getInstance().getNotes().isEmpty()){
			TextView notes = this.notesMessage;
			if(Integer.parseInt("0")!=0){target = null;notesStep = 10;}else
			{notes.setVisibility(View.VISIBLE);
			target = this;}
			if(notesStep != 0){
			target.notesResultHeading.setVisibility(View.VISIBLE);}
			notesMessage.setText(ServiceLocator.getInstance().getNotes());
		}
	
		doneButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{	
				try
				{
					if(ConnectivityUtil.isRepairMode())
					{
						WebViewActivity.launch(BatteryStatusFragment.this, (DeviceInfo3.getInstance(BatteryStatusFragment.this)).getImei());
					}else if(ConnectivityUtil.isSessionEndEnabled() && isLocked(BatteryStatusFragment.this)){
						unbindPhoneListener();
						if(isBusy(BatteryStatusFragment.this))
						{
							applyState(BatteryStatusFragment.this, 2);
						}else
						{						
							Intent intent = new Intent(BatteryStatusFragment.this, SessionIdEndActivity.class);
							startActivity(intent);
						}
					}
					else
					{
						proceedToNext(BatteryStatusFragment.this);
					}
				}
				catch (DecodeException5 e)
				{
				}
				
			}
		});


		if(ConnectivityUtil.isSummaryHidden())
		{
			actionButton.setVisibility(View.GONE);
		}
		if(ConnectivityUtil.isEmailSummary())
		{
			actionButton.setText(R.string.email_summary);
		}

		actionButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					if(ConnectivityUtil.isEmailSummary())
					{
						if(isBusy(BatteryStatusFragment.this))
						{
							applyState(BatteryStatusFragment.this, 0);
						}else
						{
							EmailSender.launch(BatteryStatusFragment.this);
						}
					}
					else
					{
						if(isBusy(BatteryStatusFragment.this))
						{
							applyState(BatteryStatusFragment.this, 1);
						}else
						{
							runUpdate(BatteryStatusFragment.this);
						}
					}
				}
				catch (DecodeException5 e)
				{
				}
				
			}
		});
		

		if(ConnectivityUtil.isResolutionHidden())
		{
			optionText.setVisibility(View.GONE);
			listRow.setVisibility(View.GONE);

		}
		if (busy)
		{
			doneButton.setEnabled(false);
		}

		SessionManager controller = SessionManager.getInstance(this);
		state = "0";
		String resultKey;
		if(Integer.parseInt("0")!=0){step = 7;resultKey = null;locator = null;}else
		{controller.resetState();
		locator = ServiceLocator.getInstance();
		state="36";
		resultKey = "Jox\u007fxml";
		step = 6;}
		int keyFactor;
		if(step != 0){state="0";step = 0;keyFactor = 57;}else{step +=8;keyFactor = 1;}
		if(Integer.parseInt(state)!=0){step +=4;target = null;}else
		{locator.remove(StringDecryptor.indexOf(resultKey, keyFactor));
		step +=6;
		state="36";
		target = this;}
		if(step != 0){
		target.applyState(-1);
		state="0";
		target = this;
		}else{retryStep = step +12;}
		if(Integer.parseInt(state)!=0){retryStep +=7;}else
		{target.checksLayout.setVisibility(View.GONE);
		retryStep +=11;
		state="36";}
		Button summary;
		if(retryStep != 0){summary = this.actionButton;state="0";target = this;}else{target = null;summary = null;}
		if(Integer.parseInt(state)!=0){target = null;}else
		{summary.setEnabled(target.isNetworkConnecting());
		target = this;}
		target.closeButton.setOnClickListener(new ConnectClickListener(this));
	}

    public int resolutionCount = 0;


    private ArrayList<TestItem> pendingItems;

    @Override
    public void onResume() {
        super.onResume();
        idleTimer.configure(false, appPrefs.getChannelCount());
        messages = new ArrayList<>();

        messages.addAll(CleanupManager.getInstance().getPendingPaths());

        HashMap<String, TestItem> additionalTests = ServiceLocator.getInstance().getAdditionalResults();
        if (additionalTests != null) {
            for (Map.Entry<String, TestItem> es : additionalTests.entrySet()) {
                es.getValue().getType();
            }
        }

        updateDeviceInfo();

        pendingItems=new ArrayList<TestItem>();
        extras = ServiceLocator.getInstance().getTestResults();
        extras.putAll(ServiceLocator.getInstance().getManualResults());
        extras.putAll(ServiceLocator.getInstance().getAdditionalResults());
        for (Object es : extras.entrySet()) {
            TestItem item = (TestItem) ((Map.Entry) es).getValue();
            pendingItems.add(item);
        }

        Collections.sort(pendingItems, new PairComparator());
        detailedTestResult.removeAllViews();
        if(!FeatureFlags2.isCompatible()) {
            listRow.removeAllViews();
        }
        extraRow.removeAllViews();
        actionRow.removeAllViews();
        resolutionCount = messages.size();
        if(!FeatureFlags2.isCompatible()) {
            if (resolutionCount > 0) {
                for (String element : messages) {

                    itemView = inflater.inflate(R.layout.resolution_list_view, null);

                    detailRow = (LinearLayout) itemView.findViewById(R.id.suggested_fixes_ll);
                    detailRow.setGravity(Gravity.CENTER_VERTICAL);

                    originText = (TextView) itemView.findViewById(R.id.resolution_name);
                    statusIcon = (ImageView) itemView.findViewById(R.id.resolution_image);
                    resolutionStatus = (TextView) itemView.findViewById(R.id.resolution_status);

                    if (element.equalsIgnoreCase(StringDecryptor.indexOf("", 145))) {
                        resolutionStatus.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    } else {
                        resolutionStatus.setVisibility(View.VISIBLE);
                    }
                    originText.setGravity(Gravity.CENTER_VERTICAL);
                    String header = WifiSessionState.getInstance().getHeader(element);
                    if (header != null && !header.equalsIgnoreCase("")) {
                        originText.setText(header);
                    } else {
                        originText.setText(DeviceStatusHelper.resolutionStrings.get(element).intValue());
                    }

                    if (DeviceStatusHelper.resolutionIcons.containsKey(element))
                        statusIcon.setImageDrawable(AppCompatResources.getDrawable(appContext, DeviceStatusHelper.resolutionIcons.get(element)));

                    if(!isNoBackState) {
                        String title = element;
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    navigateTo(BatteryStatusFragment.this, title);
                                } catch (DecodeException5 e) {

                                }
                            }
                        });
                    }
                    listRow.addView(itemView);

                }
            } else {
                // Nothing to resolve: show a two-line summary instead
                Resources res = getResources();
                String text = res.getString(R.string.all_test_complete);
                res = getResources();
                String text1 = res.getString(R.string.no_issues_found);

                for (int i = 0; i < 2; i++) {
                    itemView = inflater.inflate(R.layout.resolution_list_view, null);
                    dividerView = itemView.findViewById(R.id.divider_resoltuon_list);
                    originText = (TextView) itemView.findViewById(R.id.resolution_name);
                    headerImage = (ImageView) itemView.findViewById(R.id.resolution_nxt);

                    headerImage.setVisibility(View.GONE);

                    if (!FeatureFlags2.isCompatible()) {
                        detailRow = (LinearLayout) itemView.findViewById(R.id.suggested_fixes_ll);
                        detailRow.setGravity(Gravity.CENTER);
                    }
                    originText.setGravity(Gravity.CENTER);
                    if (i == 0) {

                        setFontForView(originText, 2);

                        originText.setPadding(0, 30, 55, 0);
                        originText.setText(text);
                        dividerView.setVisibility(View.INVISIBLE);

                    } else {
                        setFontForView(originText, android.graphics.Typeface.NORMAL);
                        originText.setPadding(0, 0, 55, 30);
                        originText.setTextSize(14);
                        originText.setText(text1);
                        dividerView.setVisibility(View.INVISIBLE);

                    }
                    listRow.addView(itemView);
                }
            }
        }
        boolean hasMatchingTest = false;
        for (TestItem val : pendingItems) {
            if (StringDecryptor.indexOf("", 195).equalsIgnoreCase(val.getName())) {
                hasMatchingTest = true;
            }
        }
        for (TestItem val : pendingItems) {
            if (hasMatchingTest && (BatteryInfo2.getInstance().getBatteryScale() == 0 || BatteryInfo2.getInstance().getBatteryScale() == 1) && StringDecoder.startsWith(120, "").equalsIgnoreCase(val.getName()))
                continue;
            itemView = inflater.inflate(R.layout.results_text, null);
            checkResultView = (TextView) itemView.findViewById(R.id.result_test_observation);

            checkNameView = (TextView) itemView.findViewById(R.id.result_test_name);
            ImageView resultImage = (ImageView) itemView.findViewById(R.id.result_image);
            checkNameView.setText(val.getValue());
            checkResultView.setText(DeviceChecks.getResultText(val.getType()));

            if (StringDecryptor.indexOf("", 172).equals(val.getType())) {
                String actualKey = WifiSessionState.getInstance().getSessionKey();
                String curKey = StringDecryptor.indexOf("", -102);
                if (actualKey.equalsIgnoreCase(curKey)) {
                    resultImage.setImageResource(R.drawable.results_optimizable_amber);
                } else {
                    resultImage.setImageResource(R.drawable.ic_canbeimproved);
                }
            } else if (StringDecoder.startsWith(6, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_passed);
            } else if (StringDecryptor.indexOf("", 6).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_failed);
            } else if (StringDecoder.startsWith(3717, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_passed);
            } else if(StringDecoder.startsWith(357, "").equals(val.getType())) {
                    resultImage.setImageResource(R.drawable.ic_not_equipped);
            } else if (StringDecoder.startsWith(115, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_skipped);
            } else if (StringDecryptor.indexOf("", 147).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_error);
            } else if (StringDecryptor.indexOf("", 82).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_notsupported);
            } else {
                resultImage.setImageResource(R.drawable.ic_not_equipped);
            }
            detailedTestResult.addView(itemView);
        }

        if (FeatureFlags2.isAlternateLayout()) {
            populateChecks();
        } else {
            showSelectedChecks();
        }
        String tt1 = (StringDecoder.startsWith(4, ""));
        Log.d(tt1, new StringBuilder().append(StringDecryptor.indexOf("", 134)).append(DeviceChecks.isBuildMatch()).toString());
        logWifiState(hasMatchingTest);
        if (hasMatchingTest) {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            updateBatteryInfo();
        }
        else if (DeviceChecks.isBuildMatch()) {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            updateResultsView();
        }
        else if (FeatureFlags2.isEmulator()) {
            showResultSummary();
        }
        else {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.result_text);
        } catch (DecodeException5 e) {
        }
        return null;
    }


    @Override
    public boolean isExitAllowed() {
        return true;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }
}
