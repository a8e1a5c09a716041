/*
 * Runs a chain of diagnostic test screens as a shared base activity, with static fields (testList,
 * currentTestName, appContext, isNoBackState and others) carrying the run's state from one
 * activity instance to the next. A test is launched by startTestActivity, which stores a TestItem
 * with a start time in appState's result map and records currentTestName. The test's outcome comes
 * back through processResult or runTestWithDelay, is written by recordTestResult, and is then
 * shown by showTestResult. A delayed message 2222 on messageHandler then calls proceedToNextTest,
 * which picks the entry after currentTestName in testList. Permission handling runs
 * requestPermissionsIfNeeded, onRequestPermissionsResult, handlePermissionResults, checkAndProceed
 * and navigateToNextScreen in that order, with the usage-access check in between. A shared idle
 * timer, re-armed on each touch, shows a timeout dialog over whichever activity set appContext
 * last.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import org.velnovio.onediaglib.R;
import org.velnovio.wirelessapp.models.AbortReasons;

/**
 * Subclasses must supply getLayoutId (inflated in onCreate), getTestTitle (shown in the toolbar)
 * and isRootScreen (decides whether the toolbar shows a back arrow and what its click does). They
 * may override isSpecialFlow, isHomeNavigation, isExitAllowed and onExtrasReceived to change
 * setup, navigation, the menu and message handling.
 */
public abstract class BaseTestActivity extends AppCompatActivity {

	/**
	 * The FONT_* values are the type argument of setFontForView, which has one branch for each
	 * value from 0 to 6. FONT_DEFAULT (0) and any value outside that range each select their own
	 * asset path.
	 */
	public static final int FONT_CONDENSED = 6;
	public static final String EMPTY_TEXT_A = "";
	public static final int DIALOG_INFO = 1;
	public static final String EMPTY_TEXT_B = "";
	/**
	 * The SUGGESTION_*_INDEX values are positions in the per-test typed-array resource read by
	 * getResourceIdFromArray. buildSuggestionDialog reads slot 7 for the message text and slot 8
	 * for the optional image.
	 */
	public static final int SUGGESTION_MESSAGE_INDEX = 7;
	public static final int FONT_BOLD = 3;
	public static final int FONT_LIGHT = 1;
	public static final int FONT_MEDIUM = 2;
	/**
	 * REQUEST_APP_SETTINGS (1) and REQUEST_USAGE_ACCESS (2) equal the request codes that
	 * showPermissionDialog passes to startActivityForResult. onActivityResult handles both by
	 * calling checkAndProceed again.
	 */
	public static final int REQUEST_APP_SETTINGS = 1;
	public static final int FONT_DEFAULT = 0;
	public static final int DIALOG_PERMISSION = 2;
	public static final String EMPTY_TEXT_C = "";
	public static final int FONT_THIN = 5;
	public static final int SUGGESTION_DETAIL_INDEX = 6;
	public static final int FONT_REGULAR = 4;
	public static final int SUGGESTION_TITLE_INDEX = 4;
	public static final int SUGGESTION_SUMMARY_INDEX = 5;
	public static final int SUGGESTION_IMAGE_INDEX = 8;
	/**
	 * DIALOG_NOTICE and DIALOG_SETTINGS share the value 3. showActionDialog treats status 1 and
	 * status 3 the same, as a one-button notice.
	 */
	public static final int DIALOG_NOTICE = 3;
	public static final int REQUEST_USAGE_ACCESS = 2;
	public static final String EMPTY_TEXT_D = "";
	public static final int DIALOG_SETTINGS = 3;

	/**
	 * Holds the activity that most recently ran onCreate. idleTimeoutTask casts this to Activity,
	 * so anything passed to setAppContext must also be an Activity by the time the timer fires.
	 */
	public static Context appContext;
	public static long startTimeMillis = -1L;
	public static PreferenceStore deviceInfo;
	public static ArrayList<WifiNetwork4> resultList;
	public static SessionData sessionData;
	/**
	 * Set only by markOpenedTest, from one fixed test name. While true, back presses are ignored,
	 * results are also queued to the server, and processResult neither shows a result nor advances
	 * to the next test.
	 */
	public static boolean isNoBackState;
	public static boolean isTestInProgress;
	public static boolean isRestarted;
	public static Activity currentActivity;
	/**
	 * A single listener is shared by every instance. onCreate registers it only while this field
	 * is null, and unbindPhoneListener sets it back to null so that the next onCreate registers
	 * again.
	 */
	private static CallStateListener phoneStateListener;
	/**
	 * Ordered names of the tests in the current run. proceedToNextTest finds the position of
	 * currentTestName here and launches the entry after it.
	 */
	public static ArrayList<String> testList;
	public static String currentTestName;
	/**
	 * Shared by showInfoDialog and showCustomDialog, so only the latest of these dialogs is
	 * reachable through this field. onStop dismisses it if it is still showing.
	 */
	public static Dialog cancelDialog;
	public static boolean isAlternateFlow;
	public static boolean inCall;
	public static String mode;
	public static boolean firstRun;
	/**
	 * Set true by markLocationEnabled. In showResultDialog with status 1, either button then opens
	 * a second dialog asking to enable location, instead of opening NetworkInfoActivity.
	 */
	public static boolean gpsEnabled;
	public static boolean settingsOpened;
	public static IdleTimer idleTimer;
	public static SvgView svgView;
	/**
	 * Installed into idleTimer in every onResume. idleTimer.reschedule runs on every user
	 * interaction, so this task fires only after a period without input.
	 */
	public static Runnable idleTimeoutTask;
	public static boolean credsEnabled;
	public static boolean wasKioskFlag;
	public static boolean isRegistered;
	public static boolean isLocked;
	public static boolean isAppStarted;
	public static boolean isLaunching;
	public boolean screenFlag;

	public WifiSessionState appPrefs;
	public PowerManager.WakeLock wakeLock;
	public String gpsNfcSettingsAction;
	public ProgressBar progressBar;
	public Dialog actionDialog;
	public ServiceLocator appState;
	private AlertDialog soundsOffDialog;
	public Toolbar toolbar = null;
	public AlertDialog alertDialog = null;
	public Dialog sharedDialog = null;
	/**
	 * Matches the what value that messageHandler treats as "move to the next test". Retry in the
	 * suggestion dialog removes pending messages with this value so that a queued advance cannot
	 * follow a restarted test.
	 */
	public int timeoutMessageId = 2222;
	/**
	 * Set true by navigateToNextScreen after it calls startSession, so the session is started at
	 * most once. ConnectivityChangeReceiver sets it back to false, which lets the next navigation
	 * start a session again.
	 */
	public boolean sessionEnded = false;
	public boolean permissionRequestPending = false;
	public boolean networkChanged = false;
	public RestartReceiver restartReceiver = null;
	/**
	 * Set by checkPermission. Within one round of checks it only turns true, and
	 * handlePermissionResults clears it after reading it.
	 */
	public boolean permissionDenied = false;
	/**
	 * Turns false when a denied permission also gets no rationale from
	 * shouldShowRequestPermissionRationale. In that state the permission dialog's positive button
	 * reads "settings" instead of OK.
	 */
	public boolean permissionsGranted = true;
	/**
	 * showTestResult uses this text both for the skip result and for one more result type, which
	 * shows the danger image.
	 */
	public int skipStatusId = org.velnovio.mobilediagnostics.R.string.skip_status;

	/**
	 * onCreate registers this handler with WirelessServerClient as both its callback handler and
	 * its main handler. Each message first passes its data bundle to onExtrasReceived. For what
	 * 700, a JSON string stored under a fixed key is parsed into ResponseData and recorded with
	 * sendUpdate false, so the server's reply is not queued back to the server.
	 */
	private Handler statusHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onExtrasReceived(msg.getData());

			if (msg.what == 700) {
				Bundle bundle = msg.getData();
				String data = null;
				if (bundle != null) {
					data = bundle.getString(StringDecryptor.indexOf("", -8));
				}

				ResponseData responseData = null;
				// The JSON is parsed only when the key is present. recordTestResult runs only when
				// parsing produced an object, so a missing or null payload records nothing.
				if (data != null) {
					responseData = (ResponseData) ServiceLocator.getInstance().fromJson(data,
							new TypeToken<ResponseData>() {
							}.getType());
				}
				if (responseData != null) {
					recordTestResult(
							responseData.getToken(),
							responseData.getUser(),
							false);
				}
			}
		}
	};

	/**
	 * Every message first dismisses both alertDialog and sharedDialog, so a result dialog never
	 * stays open over the next screen. Message 1111 relaunches currentTestName, and message 2222
	 * advances to the next test.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (alertDialog != null)
				alertDialog.dismiss();
			if (sharedDialog != null) {
				sharedDialog.dismiss();
			}
			Logger2.log(StringDecryptor.indexOf("", -65), StringDecoder.startsWith(9, "") + msg.what);
			if (msg.what == 1111) {
				startTestActivity(currentTestName);
			} else if (msg.what == 2222) {
				// The result flow can queue 2222 more than once, for example with no delay from
				// processResult or after 3000 ms from showTestResult. Removing the other pending
				// copies makes the advance happen only once.
				removeMessages(msg.what);
				proceedToNextTest();
			}
		}
	};

	/**
	 * Assigned to views that should close the activity. Exceptions from finish() are ignored.
	 */
	public View.OnClickListener finishClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				finish();
			} catch (UiException e) {
			}
		}
	};

	private boolean receiverRegistered = false;
	/**
	 * Registered by registerPackageReceiver, and receiverRegistered records that the registration
	 * happened.
	 */
	private BroadcastReceiver packageReceiver = new ActionBroadcastReceiver(this);

	static {
		// Runs once when the class loads and sets defaults for the shared run state. It also
		// builds the idle timeout task that every activity installs in onResume.
		try {
			testList = new ArrayList<>();
			currentTestName = null;
			cancelDialog = null;
			isAlternateFlow = false;
			inCall = false;
			mode = AppConfig.DEFAULT_MODE;
			firstRun = true;
			gpsEnabled = false;
			settingsOpened = false;
			idleTimer = IdleTimer.getInstance();
			svgView = null;
			// When the idle timer fires, this first turns the timer off with configure(false, 0)
			// so it cannot fire again. It then shows a timed-out alert over the activity in
			// appContext. Pressing Exit ends the session with the TIMED_OUT reason.
			idleTimeoutTask = new Runnable() {
				@Override
				public void run() {
					idleTimer.configure(false, 0);
					Log.d(StringDecoder.startsWith(58 - 43, ""), StringDecryptor.indexOf("", 17));
					if (BaseTestActivity.appContext != null) {
						((Activity) BaseTestActivity.appContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A finishing activity's window may already be gone, and showing a
								// dialog on it can fail. In that case the timeout passes with no
								// alert.
								if (!((Activity) BaseTestActivity.appContext).isFinishing()) {
									DeviceChecks.DialogHelper.showAlert(BaseTestActivity.appContext,
											BaseTestActivity.appContext.getString(R.string.app_name),
											BaseTestActivity.appContext.getString(org.velnovio.mobilediagnostics.R.string.result_timed_out),
											BaseTestActivity.appContext.getString(org.velnovio.mobilediagnostics.R.string.btn_exit),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													try {
														EndSessionActivity.startEndSession(BaseTestActivity.appContext, AbortReasons.TIMED_OUT);
													} catch (EndSessionException e) {
													}
												}
											});
								}
							}
						});
					}
				}
			};
		} catch (UiException e) {
		}
	}

	/**
	 * Builds the shared custom alert with a single OK button, using the static appContext as its
	 * window, so it appears over the most recently created activity. The cancel flags are applied
	 * after show(); the user can close the dialog only through OK.
	 */
	public static void showInfoDialog(String title, String message) {
		cancelDialog = new Dialog(appContext);
		cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cancelDialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
		WindowManager.LayoutParams wmlp = cancelDialog.getWindow().getAttributes();
		wmlp.windowAnimations = org.velnovio.mobilediagnostics.R.style.DialogAnimation;
		TextView alertHead = (TextView) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
		TextView alertText = (TextView) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);
		alertHead.setText(title);
		alertText.setText(message);
		Button alertYes = (Button) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
		Button alertNo = (Button) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);
		// Hiding the second button turns the two-button layout into a plain notice.
		alertNo.setVisibility(View.GONE);
		alertYes.setText(appContext.getResources().getString(org.velnovio.mobilediagnostics.R.string.str_ok));
		alertYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					cancelDialog.dismiss();
				} catch (UiException e) {
				}
			}
		});

		cancelDialog.show();
		cancelDialog.setCancelable(false);
		cancelDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Runs checkPermission on each permission, so one denial anywhere in the array leaves
	 * permissionDenied true. For example, with [granted, denied, granted] the flag is true after
	 * the loop. A denial explains the problem with a status-2 dialog: message 3 when some
	 * permission gave no rationale, otherwise message 2. With no denials, the flow moves on to
	 * checkAndProceed.
	 */
	private void handlePermissionResults(String permissions[]) {
		for (int i = 0; i < permissions.length; i++) {
			checkPermission(permissions[i]);
		}

		if (permissionDenied) {
			// Cleared here so the next round of checks starts fresh, because checkPermission never
			// clears it.
			permissionDenied = false;

			if (!permissionsGranted) {
				// The (0<=0) condition is always true, so the permission-title and message
				// resources are always the ones used.
				showActionDialog(false, getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions:0), getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions_msg3:0), 2, this);
			} else {
				showActionDialog(false, getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions:0), getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions_msg2:0), 2, this);
			}
		} else {
			checkAndProceed();
		}
	}

	/**
	 * ACQUIRE_CAUSES_WAKEUP together with FULL_WAKE_LOCK turns the screen on and keeps it at full
	 * brightness. The lock is not reference-counted and is acquired with no timeout, so the single
	 * release in onDestroy frees it no matter how many times it was acquired.
	 */
	private void acquireWakeLock() {
		PowerManager powerManager = getSystemService(PowerManager.class);
		wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, StringDecryptor.indexOf("", 5));
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();
	}

	/**
	 * Returns an unshown builder whose view holds the suggestion layout; the caller creates the
	 * dialog and stores it in alertDialog. The title switches to "suggestions" only when
	 * SuggestionRegistry has an entry for the name. The message comes from array slot 7, and the
	 * image from slot 8 is shown only when that id is non-zero.
	 */
	private AlertDialog.Builder buildSuggestionDialog(final String name) {
		AlertDialog.Builder alertBuilder = DeviceChecks.DialogHelper.createBuilder(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View suggestionMsgView = inflater.inflate(org.velnovio.mobilediagnostics.R.layout.suggestion_pop_up, null);
		TextView failTitleTxtView = (TextView) suggestionMsgView.findViewById(org.velnovio.mobilediagnostics.R.id.time_out_alrt_msg);
		TextView okTitleTxtView = (TextView) suggestionMsgView.findViewById(org.velnovio.mobilediagnostics.R.id.time_out_alrt_title);
		Button btnFail = (Button) suggestionMsgView.findViewById(org.velnovio.mobilediagnostics.R.id.suggestion_fail_btn);
		Button btnRetry = (Button) suggestionMsgView.findViewById(org.velnovio.mobilediagnostics.R.id.suggestion_retry_btn);
		ImageView mImage = (ImageView) suggestionMsgView.findViewById(org.velnovio.mobilediagnostics.R.id.time_out_alrt_img);

		if (SuggestionRegistry.suggestions.containsKey(name)) {
			okTitleTxtView.setText(org.velnovio.mobilediagnostics.R.string.suggestions);
		}
		int displayValue = getResourceIdFromArray(name, SUGGESTION_MESSAGE_INDEX);
		failTitleTxtView.setText(displayValue);

		int imgValue = getResourceIdFromArray(name, SUGGESTION_IMAGE_INDEX);
		if (imgValue != 0) {
			mImage.setImageResource(imgValue);
			mImage.setVisibility(View.VISIBLE);
		}

		btnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The retry handler relies on the caller having put the built dialog in
				// alertDialog. It cancels any queued advance so that the restarted test is not
				// skipped three seconds later.
				getMessageHandlerOf(BaseTestActivity.this).removeMessages(timeoutMessageId);
				alertDialog.dismiss();
				startTestActivity(name);
			}
		});

		btnFail.setOnClickListener(new DelayedSendClickListener(this, name));

		alertBuilder.setView(suggestionMsgView);

		return alertBuilder;
	}

	/**
	 * Encodes the string with a named charset through a writer into a GZIPOutputStream backed by a
	 * byte array. Closing the writer flushes it and writes the gzip trailer, which must happen
	 * before toByteArray or the data is cut off. Any exception is logged and gives null.
	 */
	public static byte[] gzipCompress(String outstr) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gzipout = new GZIPOutputStream(baos);
			OutputStreamWriter writer = new OutputStreamWriter(gzipout, Charset.forName(StringDecryptor.indexOf("", -7)));
			writer.write(outstr);
			writer.close();
			return baos.toByteArray();
		} catch (Exception e) {
			Logger2.log(StringDecoder.startsWith(1189, ""), StringDecoder.startsWith(135, "") + e.getMessage());
			return null;
		}
	}

	/**
	 * Returns true unless the app-op check, run on API 19 and above, reports a mode other than
	 * MODE_ALLOWED. MODE_DEFAULT and MODE_IGNORED therefore both count as not granted. Exceptions
	 * are ignored and leave the result at true, and devices below KitKat always get true.
	 */
	public static boolean isUsageAccessGranted(Context context) {
		boolean granted = true;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
				AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
				// This local mode shadows the static mode field, which is left unchanged.
				int mode = appOpsManager.checkOpNoThrow(StringDecoder.startsWith(6, ""),
						applicationInfo.uid, applicationInfo.packageName);
				if (mode != AppOpsManager.MODE_ALLOWED) {
					granted = false;
				}
			}
		} catch (Exception e) {
		}
		return granted;
	}

	public static void setAppContext(Context appContext) {
		BaseTestActivity.appContext = appContext;
	}

	/**
	 * Replaces isNoBackState on every call, so opening any other test clears the no-back state.
	 * Only a case-insensitive match with one fixed name sets it.
	 */
	public static void markOpenedTest(String testName) {
		isNoBackState = StringDecryptor.indexOf("", 901).equalsIgnoreCase(testName);

		BrightnessModes.setSharedValue(testName);
	}

	/**
	 * Lets the helper listener classes reach private members of this activity.
	 */
	public static void dismissLoadingDialogOf(BaseTestActivity baseTestActivity) {
		baseTestActivity.dismissLoadingDialog();
	}

	public static Handler getMessageHandlerOf(BaseTestActivity baseTestActivity) {
		return baseTestActivity.messageHandler;
	}

	/**
	 * Adds a listener for changes to the given app op for this package; each call adds another
	 * listener. When a change arrives, the mode is read again, and only MODE_ALLOWED restarts the
	 * activity and removes the listener; inside the listener, this refers to the listener itself.
	 * If the package lookup fails, opMode stays -1 and the listener stays registered.
	 */
	private void watchAppOpsMode(final String op) {
		final AppOpsManager appOpsManager = getSystemService(AppOpsManager.class);
		appOpsManager.startWatchingMode(op, this.getPackageName(), new AppOpsManager.OnOpChangedListener() {
			@Override
			public void onOpChanged(String changedOp, String packageName) {
				PackageManager pm = getPackageManager();

				ApplicationInfo appInfo = null;
				try {
					appInfo = pm.getApplicationInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					Logger2.logException(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(13, ""), e, Logger2.LogLevel.ERROR);
				}
				int opMode = -1;
				if (appInfo != null)
					opMode = appOpsManager.checkOpNoThrow(op, appInfo.uid, appInfo.packageName);
				if (opMode == AppOpsManager.MODE_ALLOWED) {
					restartSelf();
					appOpsManager.stopWatchingMode(this);
				}
			}
		});
	}

	/**
	 * Reports whether currentTestName is in a fixed list of names. runTestWithDelay uses this to
	 * decide whether one result message may be handled at once instead of being posted.
	 */
	private boolean isCurrentTestPermitted() {
		String testNames[] = {StringDecoder.startsWith(28, ""),
				StringDecryptor.indexOf("", 171),
				StringDecoder.startsWith(6, ""),
				StringDecoder.startsWith(6, ""),
				StringDecoder.startsWith(259, ""),
				StringDecryptor.indexOf("", 59),
				StringDecoder.startsWith(204, ""),
				StringDecryptor.indexOf("", 113)
		};

		return Arrays.asList(testNames).contains(currentTestName);
	}

	/**
	 * Reads line by line with the platform default charset and joins the lines without separators,
	 * because readLine removes line endings; "a\nb" becomes "ab". After an IOException it logs and
	 * returns whatever was read so far. The caller keeps ownership of the stream and closes it.
	 */
	public static String readStreamToString(InputStream inputStream) {
		StringBuilder strBuilder = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = reader.readLine()) != null) {
				strBuilder.append(line);
			}
		} catch (IOException e) {
			Logger2.logException(StringDecoder.startsWith(1287, ""), StringDecryptor.indexOf("", 39 * 31) + e.getMessage(), e, Logger2.LogLevel.ERROR);
		}

		return strBuilder.toString();
	}

	/**
	 * Closes the dialog last built by showActionDialog, if there is one.
	 */
	private void dismissLoadingDialog() {
		if (actionDialog != null) {
			actionDialog.dismiss();
		}
	}

	/**
	 * Reads an integer setting from Settings.System below API 17 and from Settings.Global from API
	 * 17 on. A missing setting reads as 0 and gives false, and any non-zero value gives true.
	 */
	public static boolean isSettingEnabled(Context context) {
		if (Build.VERSION.SDK_INT < 17) {
			return Settings.System.getInt(context.getContentResolver(),
					StringDecoder.startsWith(3, ""), 0) != 0;
		}
		return Settings.Global.getInt(context.getContentResolver(),
				StringDecoder.startsWith(39, ""), 0) != 0;
	}

	/**
	 * Starts the activity again with the intent it was launched with, so the original extras carry
	 * over. watchAppOpsMode calls it once the watched permission is granted.
	 */
	public void restartSelf() {
		Intent intent = getIntent();
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * Anchors the snackbar to the manual-test container when the layout has one, and to the root
	 * decor view otherwise. LENGTH_LONG is replaced by an explicit 1000 ms after the snackbar is
	 * made.
	 */
	public void showSnackbar(String message) {
		View toastContainer = getWindow().findViewById(org.velnovio.mobilediagnostics.R.id.activity_manual_test);
		View parent = (toastContainer != null) ? toastContainer : getWindow().getDecorView().getRootView();
		Snackbar snackbar = Snackbar
				.make(parent, message, Snackbar.LENGTH_LONG);

		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView.findViewById(org.velnovio.mobilediagnostics.R.id.snackbar_text);
		textView.setTextColor(Color.WHITE);
		snackbar.setDuration(1000);
		snackbar.show();
	}

	/**
	 * Returns null instead of throwing when the session state cannot provide the header.
	 */
	public String readStringSafely(String key) {
		try {
			return appPrefs.getHeader(key);
		} catch (UiException e) {
			return null;
		}
	}

	/**
	 * Starts the shared session only on the first call while sessionEnded is false, then leaves
	 * for one of three screens. Alternate flow goes to trade-in selection, no-back state goes to
	 * DummyActivity, and otherwise the home splash opens. The activity then finishes.
	 */
	public void navigateToNextScreen() {
		Logger2.log(StringDecryptor.indexOf("", 63), StringDecoder.startsWith(119 + 109, "") + hasStoredName() + !sessionEnded + " " + appPrefs.describe());
		if (!sessionEnded) {
			ServiceLocator.getInstance().startSession();
			sessionEnded = true;
		}
		if (isAlternateFlow) {
			startActivity(new Intent(this, TradeInSelectActivity.class));
			finish();
		} else if (isNoBackState) {
			startActivity(new Intent(this, DummyActivity.class));
		} else {
			HomeSplashActivity2.launchActivity(this, false, false);
		}
		finish();
	}

	/**
	 * Checks the current grant state of the permission list, which depends on the sync flag,
	 * without asking the user again. onActivityResult calls it with request code 158.
	 */
	public void requestRequiredPermissions() {
		try {
			handlePermissionResults(DeviceChecks.PermissionUtil.getPermissionsToCheck(ConnectivityUtil.isSyncEnabled()));
		} catch (UiException e) {
		}
	}

	/**
	 * Does nothing by default. Subclasses override it to see the data bundle of every message that
	 * reaches statusHandler, before the what-700 handling runs.
	 */
	public void onExtrasReceived(Bundle bundle) {
	}

	/**
	 * Opens the manual result screen with the test name and result type as extras.
	 */
	public void openTestResult(String testName, String resultType, Context context) {
		Intent intent = new Intent(context, ManualTestResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(StringDecryptor.indexOf("", -59), testName);
		intent.putExtra(StringDecoder.startsWith(-19, ""), resultType);
		startActivity(intent);
	}

	/**
	 * True only with an active network that is fully connected; no active network gives false.
	 * isNetworkConnecting below also accepts a network that is still connecting.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * On Marshmallow and above, asks for the permission list with request code 0, which
	 * onRequestPermissionsResult sends to handlePermissionResults. Older versions grant
	 * permissions at install time, so the flow goes straight to checkAndProceed.
	 */
	public void requestPermissionsIfNeeded() {
		try {
			this.permissionRequestPending = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				ActivityCompat.requestPermissions(this,
						DeviceChecks.PermissionUtil.getPermissionsToCheck(ConnectivityUtil.isSyncEnabled()),
						0);
			} else {
				checkAndProceed();
			}
		} catch (UiException e) {
		}
	}

	/**
	 * Puts the test name in the token field and the status in the user field of ResponseData, then
	 * queues it under a fixed key. saveTestStatus packs the same way with a different key.
	 */
	public void saveResult(String token, String user) {
		ResponseData reponse = new ResponseData();
		reponse.setToken(token);
		reponse.setUser(user);
		WirelessServerClient helper = WirelessServerClient.getInstance(this);
		helper.enqueue(StringDecryptor.indexOf("", 85), reponse);
	}

	/**
	 * Compares the message, ignoring case, with six result kinds; the first match records a status
	 * and picks its text (pass, fail, timeout with two accepted spellings, access denied, skip,
	 * not supported). An unmatched message records nothing and leaves resultStatus null.
	 * isBackground becomes recordTestResult's sendUpdate flag.
	 */
	public void processResult(String token, String message, boolean isBackground, boolean isUserClick, Context context) {
		String resultStatus = null;
		if (StringDecryptor.indexOf("", 696 / 153).equalsIgnoreCase(message)) {
			recordTestResult(token, StringDecryptor.indexOf("", 29), isBackground);
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.pass_status:0);
		} else if (StringDecoder.startsWith(50, "").equalsIgnoreCase(message)) {
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.fail_status:0);
			recordTestResult(token, StringDecoder.startsWith(35, ""), isBackground);
		} else if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(message) || StringDecoder.startsWith(120, "").equalsIgnoreCase(message)) {
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.timeout_status:0);
			recordTestResult(token, StringDecoder.startsWith(211, ""), isBackground);
		} else if (StringDecoder.startsWith(1881, "").equalsIgnoreCase(message)) {
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accessdenied_status:0);
			recordTestResult(token, StringDecoder.startsWith(-14, ""), isBackground);
		} else if (StringDecoder.startsWith(315, "").equalsIgnoreCase(message)) {
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.skip_status:0);
			recordTestResult(token, StringDecryptor.indexOf("", 63), isBackground);
		} else if (StringDecryptor.indexOf("", 1425).equalsIgnoreCase(message)) {
			resultStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.not_supported_status:0);
			recordTestResult(token, StringDecryptor.indexOf("", 4), isBackground);
		}
		progressBar = findViewById(org.velnovio.mobilediagnostics.R.id.manual_Progressbar);

		// In no-back state nothing is shown and nothing advances. Otherwise a user click shows the
		// result dialog, while a background result queues message 2222 with no delay, which moves
		// straight to the next test.
		if (!isNoBackState) {
			if (isUserClick)
				showTestResult(resultStatus, message, token, context);
			else
				messageHandler.sendEmptyMessageDelayed(timeoutMessageId, 0);
		}
	}

	public boolean isHomeNavigation() {
		return false;
	}

	/**
	 * Looks up the asset path for the test name in WirelessRegistry.stringPairs. If the asset
	 * cannot be opened, the view is still built, with a null stream. The previous shared svgView
	 * is released first so that only one animation view is kept.
	 */
	public SvgView loadAnimationView(Context context, String testName) {
		InputStream svgStream;
		Logger2.log(StringDecryptor.indexOf("", 3), StringDecoder.startsWith(160, "") + testName);
		try {
			Logger2.log(StringDecryptor.indexOf("", 1449), StringDecoder.startsWith(3, "") + WirelessRegistry.stringPairs.get(testName));
			AssetManager am = context.getAssets();
			svgStream = am.open(WirelessRegistry.stringPairs.get(testName));
		} catch (IOException e) {
			e.printStackTrace();
			svgStream = null;
		}
		if (svgView != null) {
			svgView.destroyDrawingCache();
			svgView = null;
		}
		svgView = new SvgView(context, svgStream);
		svgView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		return svgView;
	}

	/**
	 * settingsId 2 selects the usage-stats message, and any other value the generic one. On OK, id
	 * 1 opens a settings screen for this package with request code 1, and other ids open another
	 * settings action with request code 2. Both return through onActivityResult to
	 * checkAndProceed.
	 */
	public void showPermissionDialog(final int settingsId) {
		String title = getString(org.velnovio.mobilediagnostics.R.string.permission);
		String message = getString(settingsId == 2 ? org.velnovio.mobilediagnostics.R.string.enable_usage_stats_permission : org.velnovio.mobilediagnostics.R.string.enable_permissions);
		String buttonText = getResources().getString(org.velnovio.mobilediagnostics.R.string.str_ok);
		DialogInterface.OnClickListener myDialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					if (settingsId == 1) {
						Intent intent = new Intent(StringDecryptor.indexOf("", 74));
						intent.setData(Uri.parse(StringDecryptor.indexOf("", 156) + getApplicationContext().getPackageName()));
						startActivityForResult(intent, 1);
					} else {
						Intent intent = new Intent(StringDecoder.startsWith(-68, ""));
						startActivityForResult(intent, 2);
					}
				} catch (UiException e) {
				}
			}
		};
		DeviceChecks.DialogHelper.showAlert(this, title, message, buttonText, myDialogListener);
	}

	/**
	 * Creates a new TestItem with the current time as its start, replacing any earlier entry for
	 * this name in the shared result map. currentTestName is set before launch so that
	 * proceedToNextTest can later find the test's position. Any failure, including a class name
	 * that cannot be resolved, is printed and nothing launches.
	 */
	public void startTestActivity(String testName) {
		try {
			if (alertDialog != null)
				alertDialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			TestItem test = new TestItem(testName, appPrefs.getHeader(testName), StringDecryptor.indexOf("", -7));
			test.setStartTime(System.currentTimeMillis());
			HashMap<String, TestItem> testItems = appState.getTestResults();
			testItems.put(testName, test);

			currentTestName = testName;
			Class c = loadActivityClass(testName);
			Intent intent = new Intent(BaseTestActivity.this, c);

			intent.putExtra(StringDecoder.startsWith(233, ""), currentTestName);
			intent.putExtra(StringDecoder.startsWith(59, ""), true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean isNetworkConnecting() {
		ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * With testList [A, B, C] and current B, pos is 1 and C opens. With current C, pos is 2, which
	 * equals size - 1, so the run ends: the battery-status fragment outside advanced flow, or
	 * ManualTestEndActivity inside it. A name not in the list gives pos -1, so A opens. An empty
	 * list does nothing.
	 */
	public void proceedToNextTest() {
		Logger2.log(StringDecryptor.indexOf("", 153), StringDecoder.startsWith(3, ""));
		if (testList.size() == 0) {
			return;
		}
		Logger2.log(StringDecryptor.indexOf("", 1281), StringDecoder.startsWith(3, "") + testList.size());
		Intent intent;
		int pos = testList.indexOf(currentTestName);
		if (pos == testList.size() - 1) {
			if (!ConnectivityUtil.isAdvancedFlow()) {
				Logger2.log(StringDecryptor.indexOf("", 98), StringDecoder.startsWith(102, ""));

				BatteryStatusFragment.show(this);
				return;
			}
			intent = new Intent(BaseTestActivity.this, ManualTestEndActivity.class);
		} else {
			String nextTest = testList.get(pos + 1);
			Logger2.log(StringDecryptor.indexOf("", 939 / 183), StringDecoder.startsWith(92, "") + nextTest);
			intent = new Intent(BaseTestActivity.this, ManualTestActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra(StringDecoder.startsWith(107, ""), nextTest);
		}
		startActivity(intent);
	}

	/**
	 * Four fixed names are handed to SessionManager, for currentActivity, instead of being
	 * launched here. Every other name starts its test activity directly.
	 */
	public void handleTestClick(String testName) {
		if (!StringDecryptor.indexOf("", 6).equalsIgnoreCase(testName) && !StringDecryptor.indexOf("", 5).equalsIgnoreCase(testName)
				&& !StringDecryptor.indexOf("", 3).equalsIgnoreCase(testName) && !(StringDecryptor.indexOf("", 113).equalsIgnoreCase(testName))) {
			startTestActivity(testName);
		} else {
			SessionManager.getInstance(currentActivity).dispatchCommand();
		}
	}

	/**
	 * A two-button dialog that cannot be cancelled. No returns to the home splash with its second
	 * flag true, and Yes opens the terms screen with a boolean extra set to true.
	 */
	public void showAlertDialog(String title, String message) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
			dialog.setCancelable(false);
			WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
			wmlp.windowAnimations = org.velnovio.mobilediagnostics.R.style.DialogAnimation;
			TextView alertHead = (TextView) dialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
			TextView alertText = (TextView) dialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);
			Button alertYes = (Button) dialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
			Button alertNo = (Button) dialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);
			alertHead.setText(title);
			alertText.setText(message);
			alertYes.setText(StringDecoder.startsWith(-54, ""));
			alertNo.setText(StringDecoder.startsWith(73, ""));

			alertNo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						dialog.dismiss();
						HomeSplashActivity2.launchActivity(BaseTestActivity.this, false, true);
					} catch (UiException e) {
					}
				}
			});

			alertYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					Intent intent = new Intent(BaseTestActivity.this, TermsAndConditionsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra(StringDecryptor.indexOf("", 255), true);
					startActivity(intent);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} catch (UiException e) {
		}
	}

	/**
	 * Dismisses the dialog only while it is showing. isReset also drops the reference;
	 * showSoundsOffDialog builds a new dialog whenever the old one is not showing, so this only
	 * releases the reference.
	 */
	public void dismissSoundsOffDialog(boolean isReset) {
		if (soundsOffDialog != null && soundsOffDialog.isShowing()) soundsOffDialog.dismiss();

		if (isReset) soundsOffDialog = null;
	}

	/**
	 * Returning true makes onCreate skip all toolbar setup, for layouts that have no toolbar view.
	 */
	public boolean isSpecialFlow() {
		return false;
	}

	/**
	 * Dismisses any shared cancelDialog that is showing, so only one is visible at a time. It then
	 * builds a one-button notice attached to this activity rather than to appContext.
	 */
	public void showCustomDialog(final String title, final String message, Context context) {
		if (cancelDialog != null && cancelDialog.isShowing()) {
			cancelDialog.dismiss();
		}
		cancelDialog = new Dialog(this);
		cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cancelDialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
		cancelDialog.setCancelable(false);
		WindowManager.LayoutParams wmlp = cancelDialog.getWindow().getAttributes();
		wmlp.windowAnimations = org.velnovio.mobilediagnostics.R.style.DialogAnimation;
		TextView alertHead = (TextView) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
		TextView alertText = (TextView) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);
		alertHead.setText(title);
		alertText.setText(message);
		Button alertYes = (Button) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
		Button alertNo = (Button) cancelDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);
		alertYes.setText(org.velnovio.mobilediagnostics.R.string.str_ok);
		alertNo.setVisibility(View.GONE);
		alertYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					cancelDialog.dismiss();
				} catch (UiException e) {
				}
			}
		});

		cancelDialog.show();
		cancelDialog.setCancelable(false);
		cancelDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Reads an integer preference through appContext, so onCreate must have run first. Only the
	 * stored value 1 counts as accepted, and a missing key reads as 0.
	 */
	public boolean isTermsAccepted() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		int prefValue = prefs.getInt(StringDecryptor.indexOf("", 3), 0);
		return prefValue == 1;
	}

	/**
	 * On Marshmallow and above, if any required permission is still missing, a status-2 dialog
	 * explains why before anything is requested. Otherwise the flow goes directly to the
	 * usage-access check.
	 */
	public void requestPermissionsWithRationale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TextUtils.isEmpty(DeviceChecks.PermissionUtil.findMissingPermission(this, ConnectivityUtil.isSyncEnabled()))) {
			showActionDialog(false, getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions:0), getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.accept_permissions_msg:0), 2, this);
		} else {
			checkAndProceed();
		}
	}

	/**
	 * A denial sets permissionDenied. The else-if branch runs only when the flag is already false,
	 * so a later grant never clears an earlier denial in the same round. permissionsGranted turns
	 * false when the denied permission has no rationale to show.
	 */
	public void checkPermission(String permission) {
		int hasPermission = checkSelfPermission(permission);
		if (hasPermission != PackageManager.PERMISSION_GRANTED) {
			permissionDenied = true;
			if (!shouldShowRequestPermissionRationale(permission)) {
				Logger2.log(StringDecoder.startsWith(5, ""), StringDecryptor.indexOf("", 57 * 59) + permission);
				permissionsGranted = false;
			}
		} else if (!permissionDenied) {
			permissionDenied = false;
		}
	}

	/**
	 * Posts ConnectRunnable only in advanced flow, and not when the message equals one value while
	 * the current test is in the permitted list. The post has no delay, except for one test name,
	 * which waits 1000 ms. In every other case the result is processed at once as a background
	 * user click. The new Handler binds to the calling thread's looper.
	 */
	public void runTestWithDelay(String token, String message, Context context) {
		if (ConnectivityUtil.isAdvancedFlow() && (!StringDecoder.startsWith(3, "").equalsIgnoreCase(message) || !isCurrentTestPermitted())) {
			int delay = 0;
			if (currentTestName.equalsIgnoreCase(StringDecoder.startsWith(53 * 33, ""))) {
				delay = 1000;
			}
			new Handler().postDelayed(new ConnectRunnable(this, token, message, context), delay);
		} else {
			processResultSafely(token, message, true, context);
		}
	}

	/**
	 * Counts the names in the current run list.
	 */
	public int getResultCount() {
		try {
			return testList.size();
		} catch (UiException e) {
			return 0;
		}
	}

	/**
	 * Example: FONT_BOLD (3) takes the fourth branch and FONT_CONDENSED (6) the sixth, while -1 or
	 * 7 take the last path. The typeface is created before the null check, so a missing font asset
	 * fails even when view is null.
	 */
	public void setFontForView(TextView view, int type) {
		AssetManager am;
		String fontPath;
		if (type == 0) {
			am = getAssets();
			fontPath = StringDecryptor.indexOf("", 638 / 107);
		} else if (type == 1) {
			am = getAssets();
			fontPath = StringDecoder.startsWith(7, "");
		} else if (type == 2) {
			am = getAssets();
			fontPath = StringDecoder.startsWith(63, "");
		} else if (type == 3) {
			am = getAssets();
			fontPath = StringDecryptor.indexOf("", 750 / 114);
		} else if (type == 4) {
			am = getAssets();
			fontPath = StringDecryptor.indexOf("", 13 - 2);
		} else if (type == 6) {
			am = getAssets();
			fontPath = StringDecoder.startsWith(4, "");
		} else if (type == 5) {
			am = getAssets();
			fontPath = StringDecryptor.indexOf("", 1194 / 181);
		} else {
			am = getAssets();
			fontPath = StringDecoder.startsWith(-28, "");
		}
		Typeface tf = Typeface.createFromAsset(am, fontPath);

		if (view != null) {
			view.setTypeface(tf);
		}
	}

	/**
	 * In no-back state a fixed status is saved to the server first. The result screen then opens
	 * for the named test.
	 */
	public void openResult(String testName) {
		if (isNoBackState) {
			saveResult(testName, StringDecoder.startsWith(297, ""));
		}

		Intent r = new Intent(BaseTestActivity.this, ManualTestResultActivity.class);
		r.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		r.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		r.putExtra(StringDecoder.startsWith(100, ""), testName);
		BaseTestActivity.this.startActivity(r);
	}

	/**
	 * The final gate after runtime permissions. With usage access granted, navigation continues.
	 * Otherwise it shows the usage-access dialog and watches that app op, so granting it in
	 * settings restarts this activity without any further click.
	 */
	public void checkAndProceed() {
		try {
			if (isUsageAccessGranted(this)) {
				navigateToNextScreen();
			} else {
				showPermissionDialog(2);
				watchAppOpsMode(StringDecryptor.indexOf("", 6));
			}
		} catch (UiException e) {
		}
	}

	/**
	 * Removes spaces first, so "Wi Fi" is looked up as "WiFi", then opens the resource found under
	 * that name as a typed array and reads the resource id at index. A missing name gives
	 * identifier 0, and obtainTypedArray then throws NotFoundException, which is caught; a bad
	 * index is caught by the Throwable clause. Either way the result is 0, meaning no resource.
	 */
	public int getResourceIdFromArray(String subString, int index) {
		subString = subString.replaceAll(" ", "");
		TypedArray arrayList = null;
		int id = 0;
		try {
			int arrayResourceId = getResources().getIdentifier(subString, StringDecoder.startsWith(5, ""), getPackageName());
			arrayList = getResources().obtainTypedArray(arrayResourceId);
			id = arrayList.getResourceId(index, 0);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// any other failure also yields no resource
			id = 0;
		} finally {
			// Recycling returns the TypedArray to the framework pool; it runs whether the lookup
			// succeeded or failed.
			if (arrayList != null) {
				arrayList.recycle();
			}
		}
		return id;
	}

	/**
	 * Opens the manual test screen again for currentTestName.
	 */
	public void openReport() {
		Intent intent = new Intent(BaseTestActivity.this, ManualTestActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(StringDecryptor.indexOf("", 6), currentTestName);
		startActivity(intent);
	}

	/**
	 * Builds the shared action dialog and stores it in actionDialog so dismissLoadingDialog can
	 * close it. Status 0 is the network-problem case: the second button offers going offline or
	 * retry, and the first offers exit. Statuses 1 and 3 show one button, and any other status,
	 * such as 2 for permissions, offers cancel with OK or settings. The click handlers receive
	 * status so they can tell these cases apart.
	 */
	public void showActionDialog(boolean isName, String title, String message, int status, final Context context) {
		actionDialog = new Dialog(this);
		actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		actionDialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
		actionDialog.setCancelable(true);
		WindowManager.LayoutParams wmlp = actionDialog.getWindow().getAttributes();

		wmlp.windowAnimations = org.velnovio.mobilediagnostics.R.style.DialogAnimation;
		TextView alertHead = (TextView) actionDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
		TextView alertText = (TextView) actionDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);
		alertHead.setText(title);
		alertText.setText(message);
		Button alertYes = (Button) actionDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
		Button alertNo = (Button) actionDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);

		if (status == 0) {
			if (isName && ConnectivityUtil.isOfflineAllowed()) {
				alertNo.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.btn_go_offline));
				// Offline mode is switched on as soon as the button is labelled, before the user
				// presses anything.
				ServiceLocator.getInstance().setOfflineMode(true);
			} else {
				alertNo.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.btn_retry));
			}

			alertYes.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.btn_exit));
		} else if (status == 1 || status == 3) {
			alertYes.setText(StringDecryptor.indexOf("", 205));
			alertNo.setVisibility(View.GONE);
		} else {
			alertYes.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.action_cancel));
			alertNo.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.str_ok));
			if (!permissionsGranted) {
				alertNo.setText(getResources().getString(org.velnovio.mobilediagnostics.R.string.settings));
			}
		}
		// Cancelable was set true earlier, but it is set to false again below before show(), so
		// the buttons are the only way out.
		alertNo.setOnClickListener(new PermissionClickListener(this, status, isName));

		alertYes.setOnClickListener(new NavigationClickListener(this, status));
		actionDialog.setCanceledOnTouchOutside(false);
		actionDialog.setCancelable(false);
		actionDialog.show();
	}

	/**
	 * Registers packageReceiver for a single action and then records the registration.
	 */
	public void registerPackageReceiver() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(StringDecryptor.indexOf("", 23));
			registerReceiver(packageReceiver, filter);
			receiverRegistered = true;
		} catch (UiException e) {
		}
	}

	/**
	 * Same setup as startTestActivity, but the launch goes through the given activity with
	 * requestCode, so that activity receives the result. The stored TestItem's initial status uses
	 * a different fixed value.
	 */
	public void startTestForResult(String testName, Activity activity, int requestCode) {
		try {
			if (alertDialog != null)
				alertDialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			TestItem test = new TestItem(testName, appPrefs.getHeader(testName), StringDecoder.startsWith(188, ""));
			test.setStartTime(System.currentTimeMillis());
			HashMap<String, TestItem> testItems = appState.getTestResults();
			testItems.put(testName, test);

			currentTestName = testName;
			Class c = loadActivityClass(testName);
			Intent intent = new Intent(BaseTestActivity.this, c);

			intent.putExtra(StringDecoder.startsWith(57, ""), currentTestName);
			intent.putExtra(StringDecryptor.indexOf("", 18), true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void saveTestStatus(String testName, String status) {
		ResponseData reponse = new ResponseData();
		reponse.setUser(status);
		reponse.setToken(testName);
		WirelessServerClient helper = WirelessServerClient.getInstance(this);
		helper.enqueue(StringDecryptor.indexOf("", 36), reponse);
	}

	/**
	 * The result is queued to the server only in no-back state when sendUpdate is true. The
	 * TestItem is taken from the shared map, or created when startTestActivity never stored one.
	 * The end time is stamped unless the status equals one fixed value, which leaves the test
	 * open. The put is needed so that a newly created item ends up in the map.
	 */
	public void recordTestResult(String testName, String status, boolean sendUpdate) {
		if (isNoBackState && sendUpdate) {
			ResponseData reponse = new ResponseData();
			reponse.setToken(testName);
			reponse.setUser(status);
			Logger2.log(StringDecoder.startsWith(6, ""), StringDecryptor.indexOf("", -30));
			WirelessServerClient.getInstance(this).enqueue(StringDecoder.startsWith(41 * 41, ""), reponse);
		}
		TestItem test = appState.getTestResults().get(testName);
		if (test == null) {
			test = new TestItem(testName, appPrefs.getHeader(testName), status);
		}
		if (!StringDecryptor.indexOf("", 90).equalsIgnoreCase(status)) {
			test.setEndTime(System.currentTimeMillis());
		}
		test.setStatus(status);
		appState.getTestResults().put(testName, test);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 2 come back from the settings screens opened by showPermissionDialog. Code
		// 158 re-reads grant state after some other settings round trip.
		if (requestCode == 2 || requestCode == 1) {
			checkAndProceed();
		} else if (requestCode == 158) {
			requestRequiredPermissions();
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// Back is ignored in no-back state and in locked mode; otherwise the default back
			// handling runs.
			if (!isNoBackState && !ConnectivityUtil.isLockedMode()) {
				super.onBackPressed();
			}
		} catch (UiException e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before the layout is inflated, so the views pick up its attributes.
		// The shared server client is pointed at this instance's statusHandler, so replies go to
		// the newest activity. appContext and currentActivity are set only after setContentView.
		super.onCreate(savedInstanceState);

		ThemeHelper.applyTheme(this);

		WirelessServerClient.getInstance(getApplicationContext()).setCallbackHandler(statusHandler);
		WirelessServerClient.getInstance(getApplicationContext()).setMainHandler(statusHandler);

		appState = ServiceLocator.getInstance();
		appPrefs = appState.getSessionState();
		LayoutInflater inflater = getSystemService(LayoutInflater.class);
		View view = inflater.inflate(getLayoutId(), null);
		acquireWakeLock();
		setContentView(view);
		appContext = this;
		currentActivity = this;

		if (!isSpecialFlow()) {
			toolbar = findViewById(org.velnovio.mobilediagnostics.R.id.toolbar);
			toolbar.setTitleTextAppearance(this, org.velnovio.mobilediagnostics.R.style.textStyle_title);
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			deviceInfo = PreferenceStore.getInstance(getApplicationContext());
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			TextView mTitle = toolbar.findViewById(org.velnovio.mobilediagnostics.R.id.toolbar_title);
			mTitle.setText(getTestTitle());
			// Example: not in no-back state, isRootScreen true and not locked, so the tinted back
			// arrow shows. If isHomeNavigation is true, the home icon shows instead, even on a
			// non-root screen. Any other combination puts the logo in the indicator slot and hides
			// the home button.
			if (!isNoBackState && ((isRootScreen() && !ConnectivityUtil.isLockedMode()) || isHomeNavigation())) {
				Drawable upArrow = ContextCompat.getDrawable(appContext,
						(isHomeNavigation()) ? org.velnovio.mobilediagnostics.R.drawable.ic_home : org.velnovio.mobilediagnostics.R.drawable.ic_back);
				if (upArrow != null) {
					int color = ThemeHelper.resolveThemeValue(this, org.velnovio.mobilediagnostics.R.attr.toolbarTextColor);

					upArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
					actionBar.setHomeAsUpIndicator(upArrow);
					actionBar.setDisplayShowHomeEnabled(true);
				}
			} else {
				actionBar.setHomeAsUpIndicator(getResources().getDrawable(org.velnovio.mobilediagnostics.R.drawable.logo_sprint));
				actionBar.setDisplayShowHomeEnabled(false);
			}
			// The handler checks its conditions again on each click: on a root screen outside
			// locked mode it acts as back; otherwise, with home navigation, it returns to
			// HomeActivity2 with CLEAR_TOP and finishes.
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isRootScreen() && !ConnectivityUtil.isLockedMode()) {
						onBackPressed();
					} else if (isHomeNavigation()) {
						Intent intent = new Intent(BaseTestActivity.this, HomeActivity2.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				}
			});
		}

		// Call-state listening is registered once for the whole app, not once for each activity.
		if (phoneStateListener == null) {
			phoneStateListener = new CallStateListener();
			TelephonyManager manager = getSystemService(TelephonyManager.class);
			manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only outside advanced flow. Exit is shown only when the subclass
		// allows it and configuration enables it, and report-a-problem only when enabled. The
		// method returns true even in advanced flow, where the menu stays empty.
		if (!ConnectivityUtil.isAdvancedFlow()) {
			getMenuInflater().inflate(org.velnovio.mobilediagnostics.R.menu.main_menu, menu);
			if (isExitAllowed() && ConnectivityUtil.isExitEnabled())
				menu.findItem(org.velnovio.mobilediagnostics.R.id.exit).setVisible(true);
			if (WifiSessionState.getInstance().isReportEnabled()) {
				menu.findItem(org.velnovio.mobilediagnostics.R.id.reportAProblem).setVisible(true);
			}
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the lock taken in onCreate and nulls the field so a second release cannot
		// happen.
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Copy-logs, exit and report fall through to super after acting, while about returns true.
		// Exit releases the session before the end-session screen opens.
		switch (item.getItemId()) {
			case org.velnovio.mobilediagnostics.R.id.copyLogs:
				FileUtils2.copyToLogFile(StringDecryptor.indexOf("", 437));
				break;
			case org.velnovio.mobilediagnostics.R.id.about:
				startActivity(new Intent(this, EmailSummaryActivity.class));
				return true;
			case org.velnovio.mobilediagnostics.R.id.exit:
				releaseSession();

				startActivity(new Intent(this, EndSessionActivity.class));
				break;

			case org.velnovio.mobilediagnostics.R.id.reportAProblem:
				ReportProblemActivity.start(this, false);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		try {
			return super.onPrepareOptionsMenu(menu);
		} catch (UiException e) {
			return false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 0 is used both by requestPermissionsIfNeeded and by
		// checkPermissionsForTest, so results from either are checked the same way.
		if (requestCode == 0) {
			handlePermissionResults(permissions);
		}
	}

	@Override
	public void onResume() {
		try {
			// The timeout task is installed again on every resume, so whichever activity is in
			// front is the one that gets it.
			idleTimer.setTask(idleTimeoutTask);
			super.onResume();
		} catch (UiException e) {
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (cancelDialog != null && cancelDialog.isShowing()) {
			cancelDialog.dismiss();
		}
	}

	@Override
	public void onUserInteraction() {
		try {
			super.onUserInteraction();
			// Each touch or key press pushes the idle timeout back, so it counts from the last
			// interaction.
			idleTimer.reschedule();
		} catch (UiException e) {
		}
	}

	/**
	 * Records the result with sendUpdate true and ignores UiException.
	 */
	public void recordResultSafely(String testName, String status) {
		try {
			recordTestResult(testName, status, true);
		} catch (UiException e) {
		}
	}

	public abstract boolean isRootScreen();

	/**
	 * Maps a simple test name to a class through WirelessRegistry.classNameRegistry. A null or
	 * empty registry gives null. An unknown class name throws ClassNotFoundException to the
	 * caller, and startTestActivity catches it.
	 */
	public Class<?> loadActivityClass(String simpleName)
			throws ClassNotFoundException {
		try {
			if (WirelessRegistry.classNameRegistry != null
					&& WirelessRegistry.classNameRegistry.size() > 0) {
				return Class.forName(WirelessRegistry.classNameRegistry.get(simpleName));
			}
		} catch (UiException e) {
		}
		return null;
	}

	/**
	 * True whenever any string is stored under the key, even an empty one.
	 */
	public boolean hasStoredName() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		String storedName = prefs.getString(StringDecryptor.indexOf("", 3), null);
		return (storedName != null);
	}

	/**
	 * Without do-not-disturb access, it shows a dialog whose OK opens the policy settings and
	 * returns false so the caller can stop. With access, it returns true and shows nothing.
	 */
	public boolean checkDndPermission() {
		if (!DeviceChecks.hasDndAccess(this)) {
			String title = getString(org.velnovio.mobilediagnostics.R.string.permission);
			String message = getString(org.velnovio.mobilediagnostics.R.string.enable_dnd_permission);
			String buttonText = getResources().getString(org.velnovio.mobilediagnostics.R.string.str_ok);
			DialogInterface.OnClickListener myDialogListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						dialog.dismiss();
						SoundProfileManager.openPolicySettings(BaseTestActivity.this);
					} catch (UiException e) {
					}
				}
			};
			DeviceChecks.DialogHelper.showAlert(this, title, message, buttonText, myDialogListener);
			return false;
		}
		return true;
	}

	public boolean isValidEmail(CharSequence target) {
		try {
			// The whole input must match the EMAIL_ADDRESS pattern, because matches() does not
			// accept a partial match.
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		} catch (UiException e) {
			return false;
		}
	}

	public abstract String getTestTitle();

	/**
	 * Status 0 is a single skip button, disabled in no-back state. Status 1 shows yes and no,
	 * which behave the same. Status 2 is a single settings button that sets settingsOpened and
	 * opens a settings action. With status 1 and gpsEnabled true, either button closes this dialog
	 * and opens a status-2 dialog through this same method, which replaces sharedDialog.
	 */
	public void showResultDialog(String title, String message, final int status) {
		sharedDialog = new Dialog(this);
		sharedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sharedDialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
		WindowManager.LayoutParams wmlp = sharedDialog.getWindow().getAttributes();
		wmlp.windowAnimations = org.velnovio.mobilediagnostics.R.style.DialogAnimation;
		TextView alertHead = (TextView) sharedDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
		TextView alertText = (TextView) sharedDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);
		alertHead.setText(title);
		alertText.setText(message);
		Button alertYes = (Button) sharedDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
		Button alertNo = (Button) sharedDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);
		alertYes.setVisibility(View.VISIBLE);
		alertYes.setText(org.velnovio.mobilediagnostics.R.string.str_yes);
		alertNo.setText(org.velnovio.mobilediagnostics.R.string.str_no);
		if (status == 2) {
			alertYes.setText(getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.settings:0));
			alertNo.setVisibility(View.GONE);
		}
		if (status == 0) {
			alertNo.setVisibility(View.GONE);
			alertYes.setText(getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.str_results_skip:0));
			if (isNoBackState) {
				alertYes.setEnabled(false);
				alertYes.setClickable(false);
			}
		}
		alertYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sharedDialog != null)
					sharedDialog.dismiss();
				if (status == 1) {
					if (gpsEnabled) {
						String deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.gps_service_not_active:0);
						String title = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.enable_gps_services:0);
						showResultDialog(deviceStatus, title, 2);
					} else {
						Intent intent = new Intent(BaseTestActivity.this, NetworkInfoActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				} else if (status == 2) {
					settingsOpened = true;
					Intent intent = new Intent(StringDecryptor.indexOf("", 101));
					startActivity(intent);
				}
			}
		});
		alertNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sharedDialog != null)
					sharedDialog.dismiss();

				if (status == 1) {
					if (gpsEnabled) {
						String deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.gps_service_not_active:0);
						String title = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.enable_gps_services:0);
						showResultDialog(deviceStatus, title, 2);
					} else {
						Intent intent = new Intent(BaseTestActivity.this, NetworkInfoActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}
			}
		});
		sharedDialog.setCanceledOnTouchOutside(false);
		sharedDialog.setCancelable(false);
		sharedDialog.show();
	}

	/**
	 * Spaces are removed, and when shouldPrePend is true the fixed suffix is appended to the end
	 * of the key, not put in front. The lookup is the same as getResourceIdFromArray, so 0 means
	 * not found.
	 */
	public int getTextSafely(String key, int index, boolean shouldPrePend) {
		key = key.replaceAll(" ", "");
		if (shouldPrePend) {
			key = key + StringDecryptor.indexOf("", 129);
		}
		int subStringResouceId = getResourceIdFromArray(key, index);
		return subStringResouceId;
	}

	/**
	 * A missing key counts as enabled; false comes only from a stored false or from UiException.
	 */
	public boolean isPreferenceEnabled() {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
			return prefs.getBoolean(StringDecryptor.indexOf("", 79), true);
		} catch (UiException e) {
			return false;
		}
	}

	public boolean isExitAllowed() {
		return false;
	}

	/**
	 * The first switch maps a test name to a testType from 0 to 9, or -1 when nothing matches, and
	 * -1 returns true. true means every needed permission is already held. false means a request
	 * with code 0 was started, or the name failed the second case-insensitive check. Paths that
	 * set permissions and break out share the request after the switch; all other paths return
	 * directly.
	 */
	public boolean checkPermissionsForTest(String testName) {
		int testType = -1;
		// compiled string switch: the hash selects a candidate key, equals confirms it
		switch (testName.hashCode()) {
			case -1660886499:
				if (testName.equals(StringDecoder.startsWith(3, ""))) {
					testType = 3;
				}
				break;
			case -1576567975:
				if (testName.equals(StringDecoder.startsWith(34, ""))) {
					testType = 2;
				}
				break;
			case -1055785251:
				if (testName.equals(StringDecryptor.indexOf("", 123))) {
					testType = 5;
				}
				break;
			case -967157852:
				if (testName.equals(StringDecoder.startsWith(3, ""))) {
					testType = 9;
				}
				break;
			case -107988944:
				if (testName.equals(StringDecryptor.indexOf("", 125))) {
					testType = 1;
				}
				break;
			case -32197978:
				if (testName.equals(StringDecryptor.indexOf("", -37))) {
					testType = 0;
				}
				break;
			case 238847207:
				if (testName.equals(StringDecryptor.indexOf("", 43))) {
					testType = 7;
				}
				break;
			case 765533337:
				if (testName.equals(StringDecryptor.indexOf("", 5))) {
					testType = 4;
				}
				break;
			case 1532888255:
				if (testName.equals(StringDecryptor.indexOf("", 125))) {
					testType = 8;
				}
				break;
			case 1896437570:
				if (testName.equals(StringDecoder.startsWith(1505, ""))) {
					testType = 6;
				}
				break;
			default:
				break;
		}
		String[] permissions;
		// Types 0, 2 and 3 each need one permission; type 1 and types 8 and 9 need three checks;
		// types 4 to 7 need two. Cases 1, 4 to 7, and 8 and 9 ask for permissions inside the case
		// and return.
		switch (testType) {
			case 0:
				if (testName.equalsIgnoreCase(StringDecoder.startsWith(-3, ""))) {
					if (!hasWritePermission(StringDecoder.startsWith(100, ""))) {
						if (Build.VERSION.SDK_INT >= 23) {
							permissions = new String[]{StringDecoder.startsWith(403, "")};
							break;
						}
						return false;
					}
					return true;
				}
				return false;
			case 1:
				if (testName.equalsIgnoreCase(StringDecryptor.indexOf("", 133))) {
					if (hasWritePermission(StringDecryptor.indexOf("", 101 + 4))
							&& hasWritePermission(StringDecryptor.indexOf("", -32))
							&& hasWritePermission(StringDecoder.startsWith(2907, ""))) {
						return true;
					}
					if (Build.VERSION.SDK_INT >= 23) {
						String[] requested = {StringDecryptor.indexOf("", 117 + 98),
								StringDecryptor.indexOf("", 5),
								StringDecoder.startsWith(208 / 36, "")};
						ActivityCompat.requestPermissions(this, requested, 0);
						return false;
					}
				}
				return false;
			case 2:
			case 3:
				if (!testName.equalsIgnoreCase(StringDecoder.startsWith(225, ""))
						&& !testName.equalsIgnoreCase(StringDecoder.startsWith(1525, ""))) {
					return false;
				}
				if (!hasWritePermission(StringDecoder.startsWith(3, ""))) {
					if (Build.VERSION.SDK_INT >= 23) {
						permissions = new String[]{StringDecoder.startsWith(-27, "")};
						break;
					}
					return false;
				}
				return true;
			case 4:
			case 5:
			case 6:
			case 7:
				if (hasWritePermission(StringDecryptor.indexOf("", 5))
						&& hasWritePermission(StringDecoder.startsWith(3, ""))) {
					return true;
				}
				if (Build.VERSION.SDK_INT >= 23) {
					String[] requested = {StringDecoder.startsWith(-56, ""),
							StringDecryptor.indexOf("", 5)};
					ActivityCompat.requestPermissions(this, requested, 0);
				}
				return false;
			case 8:
			case 9:
				if (hasWritePermission(StringDecryptor.indexOf("", 5))
						&& hasWritePermission(StringDecryptor.indexOf("", 387))
						&& hasWritePermission(StringDecryptor.indexOf("", 5))) {
					return true;
				}
				if (Build.VERSION.SDK_INT >= 23) {
					String[] requested = {StringDecryptor.indexOf("", 61 * 53),
							StringDecryptor.indexOf("", -42 - -55),
							StringDecryptor.indexOf("", 6)};
					ActivityCompat.requestPermissions(this, requested, 0);
					return false;
				}
				return false;
			default:
				return true;
		}
		ActivityCompat.requestPermissions(this, permissions, 0);
		return false;
	}

	/**
	 * Sets the shared flag read by showResultDialog.
	 */
	public void markLocationEnabled() {
		gpsEnabled = true;
	}

	/**
	 * Hides the progress bar and closes any earlier alertDialog. In advanced flow, every result
	 * type except one shows a short centred "completed" toast. Otherwise a dialog is built: in
	 * advanced flow a yes/no question; in normal flow a per-type result view, a retry/fail dialog,
	 * or a suggestion dialog. Each dialog is non-cancelable.
	 */
	public void showTestResult(String message, String resTyp, String name, Context context) {
		Logger2.log(StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 25 * 57) + resTyp + StringDecoder.startsWith(67, "") + message);

		try {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			if (alertDialog != null) {
				alertDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (ConnectivityUtil.isAdvancedFlow() && !StringDecoder.startsWith(50, "").equalsIgnoreCase(resTyp)) {
			Toast toast = Toast.makeText(context, getText(org.velnovio.mobilediagnostics.R.string.completed), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			AlertDialog.Builder alertBuilder = DeviceChecks.DialogHelper.createBuilder(this);

			if (ConnectivityUtil.isAdvancedFlow()) {
				alertBuilder.setMessage(org.velnovio.mobilediagnostics.R.string.time_out_msg_advance_flow);
				alertBuilder.setPositiveButton(org.velnovio.mobilediagnostics.R.string.str_yes, new ConfirmDismissClickListener(this, name));

				alertBuilder.setNegativeButton(org.velnovio.mobilediagnostics.R.string.str_no, new ServerCheckClickListener(this, name));
			} else {
				alertBuilder.setTitle(((0<=0)?org.velnovio.mobilediagnostics.R.string.alert:0));
				alertBuilder.setMessage(message);

				// Two fixed result types skip the inline result view. The first always gets the
				// suggestion dialog. The second gets retry and fail (or skip) buttons when no
				// suggestion exists for the test, and the suggestion dialog when one does.
				if (!StringDecryptor.indexOf("", 5 * 7).equalsIgnoreCase(resTyp)) {
					if (!StringDecryptor.indexOf("", 765).equalsIgnoreCase(resTyp)) {
						LayoutInflater inflater = LayoutInflater.from(context);
						View dialogView = inflater.inflate(org.velnovio.mobilediagnostics.R.layout.test_result_dialog, null);
						if (StringDecoder.startsWith(-15 - 5, "").equalsIgnoreCase(resTyp)) {
							ImageView statusImage = (ImageView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_img);
							TextView statusTxt = (TextView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_msg);
							statusImage.setImageResource(org.velnovio.mobilediagnostics.R.drawable.pass);
							statusTxt.setText(((0<=0)?org.velnovio.mobilediagnostics.R.string.pass_status:0));
						}
						else if (StringDecoder.startsWith(5, "").equalsIgnoreCase(resTyp)) {
							ImageView statusImage = (ImageView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_img);
							TextView statusTxt = (TextView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_msg);
							statusImage.setImageResource(org.velnovio.mobilediagnostics.R.drawable.skip);
							statusTxt.setText(skipStatusId);
						}
						else if (StringDecryptor.indexOf("", 154).equalsIgnoreCase(resTyp)) {
							ImageView statusImage = (ImageView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_img);
							TextView statusTxt = (TextView) dialogView.findViewById(org.velnovio.mobilediagnostics.R.id.test_result_msg);
							statusImage.setImageResource(org.velnovio.mobilediagnostics.R.drawable.danger);
							statusTxt.setText(skipStatusId);
						}
						// The inline result view is kept in sharedDialog so that messageHandler
						// can dismiss it. The early return skips the shared tail below, so the
						// 3-second advance is queued at most once here, and not at all for one
						// result type.
						sharedDialog = new Dialog(context);
						sharedDialog.setContentView(dialogView);

						sharedDialog.show();
						if (!StringDecryptor.indexOf("", 13).equalsIgnoreCase(resTyp)) {
							messageHandler.sendEmptyMessageDelayed(timeoutMessageId, 3000);
						}
						return;
					}
					else if (!SuggestionRegistry.suggestions.containsKey(name)) {
						alertBuilder.setPositiveButton(org.velnovio.mobilediagnostics.R.string.btn_retry, new ShowPanelClickListener(this, name));
						alertBuilder.setNegativeButton(FeatureFlags.isFailButtonEnabled() ? org.velnovio.mobilediagnostics.R.string.fail_btn : org.velnovio.mobilediagnostics.R.string.str_skip, new RetryConnectClickListener(this, name));
					}
					else {
						String suggestionStr = StringDecryptor.indexOf("", -41);
						Log.e(suggestionStr, StringDecryptor.indexOf("", 525 / 83));

						// Replacing the builder drops the title and message set above, so only the
						// suggestion layout appears.
						alertBuilder = buildSuggestionDialog(name);
					}
				}
				else {
					alertBuilder = buildSuggestionDialog(name);
				}
			}

			try {
				alertDialog = alertBuilder.create();
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// For every result type except two, the next test is queued for 3000 ms later.
		// messageHandler then dismisses the dialog and calls proceedToNextTest, unless retry
		// removes the message first.
		if (!StringDecryptor.indexOf("", 94).equalsIgnoreCase(resTyp) &&
				!StringDecryptor.indexOf("", 5).equalsIgnoreCase(resTyp)) {
			messageHandler.sendEmptyMessageDelayed(timeoutMessageId, 3000);
		}
	}

	public abstract int getLayoutId();

	/**
	 * Processes the result with the static appContext as its context, ignoring UiException.
	 */
	public void runTestWithDelaySafely(String token, String message) {
		try {
			runTestWithDelay(token, message, appContext);
		} catch (UiException e) {
		}
	}

	/**
	 * Returns -1 for a name that is not in the list, because List.indexOf does; 0 comes only from
	 * UiException.
	 */
	public int indexOfTest(String testName) {
		try {
			return testList.indexOf(testName);
		} catch (UiException e) {
			return 0;
		}
	}

	/**
	 * The filter matches one action and one data scheme. A new receiver instance is registered on
	 * every call.
	 */
	public void registerPackageChangeReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(StringDecoder.startsWith(54, ""));
		intentFilter.addDataScheme(StringDecoder.startsWith(3, ""));

		registerReceiver(new PackageChangeReceiver(), intentFilter);
	}

	/**
	 * gpsNfcSettingsAction starts at a default and is changed by the status flag, the test name
	 * and the current location or storage-monitor state; the value is later reported when the user
	 * cancels. Settings opens one of two settings actions chosen by test name. Cancel in no-back
	 * state sends the chosen action string as the test's status. When no name matches, both texts
	 * stay empty.
	 */
	public void showSettingsDialog(boolean status, final String testname) {
		String deviceStatus = "";
		String title = "";
		gpsNfcSettingsAction = StringDecryptor.indexOf("", 10 + 14);
		if (status) {
			if (StringDecoder.startsWith(67, "").equalsIgnoreCase(testname)) {
				LocationSettings ls = new LocationSettings();
				if (!ls.isLocationEnabled()) {
					gpsNfcSettingsAction = StringDecryptor.indexOf("", 6);
				}
				deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.gps_service_active:0);
				title = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.disable_gps_services:0);
			} else if (StringDecoder.startsWith(3477, "").equalsIgnoreCase(testname)) {
				StorageMonitor storageMonitor = new StorageMonitor();

				if (!storageMonitor.isEnabled())
					gpsNfcSettingsAction = StringDecoder.startsWith(52, "");
				deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.nfc_services_active:0);
				title = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.disable_nfc:0);
			}
		} else if (StringDecoder.startsWith(26, "").equalsIgnoreCase(testname)) {
			LocationSettings ls = new LocationSettings();
			if (ls.isLocationEnabled()) {
				gpsNfcSettingsAction = StringDecoder.startsWith(182, "");
			}

			deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.gps_service_not_active:0);
			title = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.enable_gps_services:0);
		} else if (StringDecoder.startsWith(67, "").equalsIgnoreCase(testname)) {
			StorageMonitor storageMonitor = new StorageMonitor();

			if (storageMonitor.isEnabled())
				gpsNfcSettingsAction = StringDecoder.startsWith(33, "");
			deviceStatus = getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.nfc_services_not_active:0);
			title = getString((0<=0)?org.velnovio.mobilediagnostics.R.string.enable_nfc:0);
		}

		final Dialog settingsDialog = new Dialog(this);
		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setContentView(org.velnovio.mobilediagnostics.R.layout.cutom_alert_dialog);
		settingsDialog.setCancelable(true);
		TextView alertHead = (TextView) settingsDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_head);
		TextView alertText = (TextView) settingsDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_text);

		alertHead.setText(deviceStatus);
		alertText.setText(title);
		TextView alertTextView = (TextView) settingsDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_no);
		alertTextView.setText(getString((0<=0)?org.velnovio.mobilediagnostics.R.string.settings:0));
		alertTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;

				if (StringDecryptor.indexOf("", 116).equalsIgnoreCase(testname) || StringDecryptor.indexOf("", 5).equalsIgnoreCase(testname)) {
					intent = new Intent(StringDecryptor.indexOf("", 64));
				} else {
					intent = new Intent(StringDecoder.startsWith(6, ""));
				}
				startActivity(intent);
				settingsDialog.dismiss();
			}
		});
		alertTextView = (TextView) settingsDialog.findViewById(org.velnovio.mobilediagnostics.R.id.BL_alert_yes);
		alertTextView.setText(getString((0<=0)?org.velnovio.mobilediagnostics.R.string.cancel_settings:0));
		alertTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingsDialog.dismiss();
				if (isNoBackState) {
					saveTestStatus(testname, gpsNfcSettingsAction);
				}
			}
		});

		settingsDialog.show();
		settingsDialog.setCancelable(false);
		settingsDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * LISTEN_NONE stops the callbacks. Setting the field to null lets the next onCreate register a
	 * fresh listener.
	 */
	public void unbindPhoneListener() {
		if (phoneStateListener != null) {
			TelephonyManager manager = getSystemService(TelephonyManager.class);
			if (manager != null) {
				manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
			phoneStateListener = null;
		}
	}

	/**
	 * Hands the shared service state to ExitHandler to release, ignoring UiException. The exit
	 * menu item calls this before opening the end-session screen.
	 */
	public void releaseSession() {
		try {
			ExitHandler.getInstance().release(this.appState);
		} catch (UiException e) {
		}
	}

	/**
	 * Returns null instead of throwing when the text cannot be read.
	 */
	public String getTextSafely(TextView view) {
		try {
			return view.getText().toString();
		} catch (UiException e) {
			return null;
		}
	}

	/**
	 * Returns early while the dialog is showing, so repeated calls do not stack copies. OK opens a
	 * settings screen with request code 0, and onActivityResult takes no action for that code.
	 */
	public void showSoundsOffDialog() {
		if (soundsOffDialog != null && soundsOffDialog.isShowing()) return;
		String title = getString(org.velnovio.mobilediagnostics.R.string.all_sounds_off);
		String message = getString(org.velnovio.mobilediagnostics.R.string.all_sounds_off_instruction);
		String buttonText = getString(org.velnovio.mobilediagnostics.R.string.str_ok);
		DialogInterface.OnClickListener myDialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					startActivityForResult(new Intent(StringDecryptor.indexOf("", 6)), 0);
				} catch (UiException e) {
				}
			}
		};

		soundsOffDialog = DeviceChecks.DialogHelper.showAlert(this, title, message, buttonText, myDialogListener);
	}

	/**
	 * Always passes isUserClick true, so a non-no-back result shows the result dialog instead of
	 * advancing silently.
	 */
	public void processResultSafely(String token, String message, boolean isBackground, Context context) {
		try {
			processResult(token, message, isBackground, true, context);
		} catch (UiException e) {
		}
	}

	/**
	 * Below Marshmallow it is always true. From Marshmallow on, permission to write system
	 * settings satisfies a check for any name, and otherwise the named runtime permission must be
	 * granted through appContext.
	 */
	public boolean hasWritePermission(String permissionName) {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(getApplicationContext()) || appContext.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Reads the scheme-specific part of the broadcast's data URI without storing it; nothing else
	 * happens when a broadcast arrives.
	 */
	public class PackageChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				intent.getData().getSchemeSpecificPart();
			} catch (UiException e) {
			}
		}
	}

	/**
	 * For one fixed action, it brings this activity back to the front by starting its own launch
	 * intent with REORDER_TO_FRONT.
	 */
	class RestartReceiver extends BroadcastReceiver {
		public RestartReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();
			if (intentAction.equals(StringDecryptor.indexOf("", 88 + 4))) {
				Intent currentIntent = getIntent();
				currentIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				Logger2.log(StringDecoder.startsWith(13 * 21, ""), StringDecryptor.indexOf("", 33 + 89));
				startActivity(currentIntent);
			}
		}
	}

	/**
	 * For one fixed action, and only when no name is stored, it marks the network as changed and
	 * clears sessionEnded so that the next navigation starts a session again. It then shows the
	 * status-0 network dialog. saveName is read right after that same guard, so it is false unless
	 * the preference was written in between, which makes the dialog offer retry.
	 */
	class ConnectivityChangeReceiver extends BroadcastReceiver {
		public ConnectivityChangeReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();

			if (intentAction.equals(StringDecryptor.indexOf("", 108 - 46)) && !hasStoredName()) {
				networkChanged = true;
				BaseTestActivity.this.sessionEnded = false;
				permissionRequestPending = false;
				boolean saveName = hasStoredName();
				showActionDialog(saveName, getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.alert:0), getResources().getString((0<=0)?org.velnovio.mobilediagnostics.R.string.network_msz:0), 0, BaseTestActivity.this);
			}
			// the connection is back: send the reports the upload kept while offline
			if (isNetworkConnecting()) {
				ServiceLocator.getInstance().startFileSync();
			}
		}
	}

	/**
	 * Idle clears inCall, while ringing and off-hook set it. A ringing call also starts an
	 * activity, from an action and a category, in a new task.
	 */
	public class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					inCall = false;
					break;

				case TelephonyManager.CALL_STATE_RINGING:
					inCall = true;

					Intent i = new Intent(StringDecryptor.indexOf("", 2021));
					i.addCategory(StringDecoder.startsWith(1711, ""));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);

					break;

				case TelephonyManager.CALL_STATE_OFFHOOK:
					inCall = true;
					break;
				default:
					break;
			}
		}
	}
}
