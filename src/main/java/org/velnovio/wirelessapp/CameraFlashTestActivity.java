/*
 * Runs one manual test screen. onCreate reads the test type from the launch intent, shows its name
 * and an animation view built for that type, and wires the stop button to
 * SessionManager.handleFailure. onResume attaches the test type, the frame layout and
 * messageHandler6 to SessionManager unless a dialog is showing, the test is marked running or the
 * permission check fails. messageHandler6 reruns the test after a delay or opens the result,
 * depending on a status string in the message bundle.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class CameraFlashTestActivity extends BaseTestActivity {

	private String testType;
	private TextView nameView;
	private TextView descriptionView;
	private FrameLayout layoutFrame;
	private Button stopTestButton;
	private ProgressBar progressBar9;
	public LinearLayout cameraGifLayout;
	private boolean testRunning = false;

	/**
	 * Passed to SessionManager.attach in onResume and also sent to directly by
	 * onRequestPermissionsResult, so both paths end in the same retry-or-result choice.
	 */
	private Handler messageHandler6 = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				super.handleMessage(message);
				Bundle data = message.getData();
				String status = data.getString(StringLookup.decode("", 1071));
				// Calling equalsIgnoreCase on the decoded constant means a missing (null) status
				// takes the openResult branch instead of throwing.
				if (StringDecoder.decode(1081, "").equalsIgnoreCase(status)) {
					runTestWithDelay(getTestType(CameraFlashTestActivity.this), status, CameraFlashTestActivity.this);
				} else {
					openResult(getTestType(CameraFlashTestActivity.this));
				}
			} catch (WirelessRuntimeErrorE3 e) {
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_cameraflash_test;
	}

	@Override
	public String getTestTitle() {
		return readStringSafely(getIntent().getStringExtra(StringLookup.decode("", 5)));
	}

	/**
	 * Static accessor used by the handler and onResume; it returns null when the launch intent
	 * carried no such extra.
	 */
	public static String getTestType(CameraFlashTestActivity onManualTestActivity) {
		return onManualTestActivity.testType;
	}

	@Override
	public boolean isRootScreen() {
		return true;
	}

	@Override
	public void onPause() {
		try {
			super.onPause();
			// Each pause is reported to the session, whether or not a test was attached.
			SessionManager.getInstance(this).processCommand();
		} catch (WirelessRuntimeErrorE3 e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String extra = intent.getStringExtra(StringDecoder.decode(-85, ""));
		testType = extra;
		nameView = (TextView) findViewById(R.id.test_name);
		this.descriptionView = (TextView) findViewById(R.id.test_description);
		layoutFrame = (FrameLayout) findViewById(R.id.layout_frame);
		(this.stopTestButton) = ((Button) findViewById(R.id.stoptest_btn));
		progressBar9 = ((ProgressBar) findViewById(R.id.manual_Progressbar));

		this.nameView.setText(readStringSafely(testType));

		cameraGifLayout = (LinearLayout)findViewById(R.id.cameraGifViewLayout);
		// Clearing first leaves only the animation view built for this test type.
		cameraGifLayout.removeAllViews(); // CLEAN
		cameraGifLayout.addView(loadAnimationView(getApplicationContext(),testType));

		setFontForView(nameView, 0);
		setFontForView(descriptionView, 0);

		// Reset so the first onResume may attach; only a permission denial sets it true.
		testRunning = false;
		if (ConnectivityUtil.isLegacyMode()) {
			nameView.setVisibility(View.INVISIBLE);
			(this.stopTestButton).setVisibility(View.VISIBLE);
			progressBar9.setVisibility(View.INVISIBLE);

		}

		((Button) findViewById(R.id.stoptest_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {
					SessionManager.getInstance(CameraFlashTestActivity.this).handleFailure();
				} catch (WirelessRuntimeErrorE3 e) {
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// All three conditions must hold: no dialog showing, no earlier denial recorded in
		// testRunning, and checkPermissionsForTest returning true; otherwise nothing is attached
		// on this resume.
		if ((alertDialog == null || !alertDialog.isShowing()) && !testRunning && checkPermissionsForTest(testType)) {
			SessionManager.getInstance(this).attach(getTestType(CameraFlashTestActivity.this), layoutFrame,
					messageHandler6);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean noPermission = false;
		// Any one non-granted entry counts as a denial; an empty grantResults array leaves
		// noPermission false, so no message is sent.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				noPermission = true;
				break;
			}
		}
		if (noPermission) {
			// Setting this before sending keeps later onResume calls from attaching the test
			// again.
			testRunning = true;
			// a denied permission is reported to the handler
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString(StringLookup.decode("", 4), StringDecoder.decode(-67, ""));
			msg.setData(bundle);
			if (messageHandler6 != null) {
				messageHandler6.sendMessage(msg);
			}
		}
	}
}
