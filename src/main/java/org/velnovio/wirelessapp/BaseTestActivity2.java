/*
 * Base screen for one diagnostic test; subclasses supply getTestTitle and stopTest. onCreate reads
 * the test type from the launching intent and uses it to fill the title, the description and the
 * animation area. FeatureFlags.isLegacyMode then decides whether the stop button shows. The stop
 * button hands control to the subclass's stopTest, and onStop dismisses any open inherited
 * alertDialog.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import org.velnovio.mobilediagnostics.R;

public abstract class BaseTestActivity2 extends BaseTestActivity {

	private TextView titleText;
	public TextView statusText;
	/**
	 * Set from an intent extra in onCreate; when the extra is absent it stays null and the title,
	 * description and animation are left untouched.
	 */
	public  String testType=null;

	private Button stopButton;
	private Intent intent;
	private ProgressBar progressBar3;
	public LinearLayout gifLayout;
	private boolean paused;

	/** Whether the test screen is paused (its subclasses clear it when they resume). */
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public abstract String getTestTitle();
	
	@Override
	public boolean isRootScreen() {
		return true;
	}
	@Override
	public void onBackPressed() {
        // The parent handles back only when FeatureFlags.isSupported() is false; otherwise the
        // press is consumed and the screen stays open.
        if(!FeatureFlags.isSupported()) {
            super.onBackPressed();
        }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		intent = getIntent();
		testType = intent.getStringExtra(StringDecryptor.indexOf("", 84));
		titleText = (TextView) findViewById(R.id.test_name);
		statusText = (TextView) findViewById(R.id.test_description);
		gifLayout = (LinearLayout) findViewById(R.id.sensor_gifViewLayout);
		stopButton = (Button) findViewById(R.id.stoptest_btn);
		progressBar3 = (ProgressBar) findViewById(R.id.manual_Progressbar);
		
		stopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A WirelessBusyError thrown by the subclass's stopTest is caught here, so it does
				// not propagate out of the click handler.
				try {
					stopTest();
				} catch (WirelessBusyError wirelessBusyError) {

				}
			}
		});
		if (testType != null) {
			titleText.setText(readStringSafely(testType));
			currentTestName = testType;
			// Three specific test types, compared case-insensitively, take their description from
			// index 5 of getResourceIdFromArray; every other type uses index 3.
			if ((StringDecoder.startsWith(55, "")).equalsIgnoreCase(testType) || (StringDecoder.startsWith(107, "")).equalsIgnoreCase(testType)|| (StringDecoder.startsWith(65, "")).equalsIgnoreCase(testType)) {
				statusText.setText(getResourceIdFromArray(testType, 5));
			} else {
				statusText.setText(getResourceIdFromArray(testType, 3));
			}
			
			// Earlier views are removed first, so the layout holds only this test's animation
			// view.
			gifLayout.removeAllViews();
			gifLayout.addView(loadAnimationView(getApplicationContext(), testType));
		}
		// In legacy mode the title is hidden but keeps its space, and the description switches to
		// index 6 when that lookup is nonzero and is hidden otherwise; outside legacy mode the
		// stop button is removed from layout with GONE.
		if(FeatureFlags.isLegacyMode()) {
			titleText.setVisibility(View.INVISIBLE);
			if(getResourceIdFromArray(testType, 6) !=0)
				statusText.setText(getResourceIdFromArray(testType, 6));
			else statusText.setVisibility(View.INVISIBLE);

			// Only in legacy mode, and only for the tests isExcludedTest lists, does the stop
			// button appear while the progress bar is hidden.
			if(isExcludedTest()) {
				stopButton.setVisibility(View.VISIBLE);
				progressBar3.setVisibility(View.INVISIBLE);
			}
		} else stopButton.setVisibility(View.GONE);
		setFontForView(statusText, 0);
		setFontForView(titleText, 0);
	}

    /**
     * Uses List.contains, so the match is exact and case-sensitive, unlike the equalsIgnoreCase
     * checks in onCreate.
     */
    private final boolean isExcludedTest() {
        return Arrays.asList(new String[]{
                StringDecoder.startsWith(43*19, ""),
                StringDecoder.startsWith(1113, ""),
                StringDecoder.startsWith(15*3, "")
        }).contains(testType);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the options menu empty.
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(StringDecryptor.indexOf("", 791/169),StringDecryptor.indexOf("", 459));
		// An exception from dismiss only prints a stack trace, so onStop still completes.
		try {
			if(alertDialog!=null) {
			    Log.d(StringDecoder.startsWith(5, ""),StringDecryptor.indexOf("", -5-5));
				alertDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public abstract void stopTest();

	@Override
	public int getLayoutId() {
		return R.layout.activity_progressbar;
	}

}
