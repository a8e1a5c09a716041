/*
 * Runs a fingerprint check as one test screen, using a fingerprint provider and recording outcomes
 * through a shared SessionManager. onCreate builds the provider, or records result 6 at once when
 * fingerprint support is absent. Each onResume with no dialog showing calls init, which either
 * registers this activity as the provider's callback or shows a skip or enrol prompt. Provider
 * callbacks reach onStateChanged, which turns the state into a result code, records it and starts
 * the provider again.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class FingerprintActivity extends BaseTestActivity2 implements StateListener {
	
	/**
	 * Set only when init finds the provider already running; onDestroy reads it.
	 */
	private boolean listening;
	
	// Unique request code.
	public static final int REQUEST_CODE = 2008;
	
	private SessionManager helper;
	
	/**
	 * Stays null when fingerprint support is missing, and init then does nothing.
	 */
	private FingerprintService authenticator = null;
	

	private String keyName = StringLookup.indexOf("", 67);
	
	/**
	 * Counts the outcome under keyName first, then passes the message text for mesgId to the
	 * delayed test run.
	 */
	private final void reportResult(int mesgId){		
		 	helper.incrementCallCount(keyName,mesgId);
			runTestWithDelaySafely(keyName,WirelessRegistry.getStringByIndex(mesgId));
			
	}
	
	
	/**
	 * Initializes states.
	 */
	private final void init() {
		try
		{
			helper = SessionManager.getInstance(this);
			
			if(authenticator == null)
				return;
			
			// A running provider only needs this activity as its callback; otherwise the user must
			// choose before anything starts.
			if (authenticator.isRunning()) {
				listening = true;
				authenticator.setCallback(this);
			}
			else {
				showPrompt();
			}
		}
		catch(WirelessRuntimeErrorI wre) {
			
		}
	}
	
	/**
	 * Displays prompt for scanning fingerprint.
	 */
	private final void showPrompt() {

		String message = getString( R.string.finger_print_pop_up_description );
		
		String[] options = new String[2];
		
		options[0] = getString(R.string.str_skip);
		options[1] = getString(R.string.enrol);


			// The first listener is for the skip option and the second for enrol, matching the
			// order of options.
			DeviceChecks.DialogUtil.showCustomDialog(this, getString(R.string.alert), message, options,
				
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						runTestWithDelaySafely(StringDecoder.startsWith(6, ""), StringLookup.indexOf("", 6));
					}
				},
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Stops the timer service before the provider takes over the activity.
						TimerService.stop(getApplicationContext());
						getAuthenticator(FingerprintActivity.this).attachActivity(FingerprintActivity.this);
					}
				});
	}
	
	/**
	 * Starts the activity for scanning fingerprint.
	 * 
	 * @param activity
	 *            calling activity.
	 */
	public static void start(Activity activity) {
		try
		{
			Intent i = new Intent(activity, FingerprintActivity.class);
			// REQUEST_CODE lets the caller match this screen's result in onActivityResult.
			activity.startActivityForResult(i, REQUEST_CODE);
		}
		catch(WirelessRuntimeErrorI wre)
		{
			
		}
	}
	
	@Override
	public void onStateChanged(Object stateObj) {
		try
		{
			int result = 0;
			// stateObj must be a non-null Integer for the cast and unboxing. State 5 gives 1;
			// state 4 gives 1 when getCallCount(keyName, 3) is true, else 3; any other state, 6
			// included, leaves 0.
			if(((Integer)stateObj) == 5)
				result = 1;
			else if(((Integer)stateObj) == 4)
				result = helper.getCallCount(keyName,3) ? 1 : 3;
			else if(((Integer)stateObj) == 6)
				Toast.makeText(getApplicationContext(), getString(R.string.finger_print_too_many_attempts), Toast.LENGTH_SHORT).show();
			
			reportResult(result);
			// Restarts the provider after each reported state so that it can deliver further
			// callbacks.
			if(authenticator != null)
				authenticator.start();
		}
		catch(WirelessRuntimeErrorI wre)
		{
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try
		{
			super.onCreate(savedInstanceState);
			helper = SessionManager.getInstance(this);
			if (FingerprintSupport.isFingerprintAvailable()) {
				FingerprintSupport fsupport = FingerprintSupport.getInstance();
				authenticator = fsupport.createFingerprintProvider();
			}
			else {
				// Without support there is no provider, so init returns early on every resume.
				reportResult(6);
			}
		}
		catch(WirelessRuntimeErrorI wre)
		{
			
		}
	}
	
	public static FingerprintService getAuthenticator(FingerprintActivity act) {
		return act.authenticator;
	}
	
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(authenticator == null)
			return;
		if (listening)
			authenticator.start();
	}
	
	@Override
	public void onPause() {
		try
		{
			super.onPause();
			// Lets the shared session helper run its pending work whenever the screen leaves the
			// foreground.
			helper.processCommand();
		}
		catch(WirelessRuntimeErrorI wre)
		{
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setPaused(false);
		// Skips init while a dialog is up, so that resuming does not stack a second prompt.
		if(alertDialog == null ||!alertDialog.isShowing()){
			init();
		}
	}

@Override
public void stopTest() {	
	
}

@Override
public String getTestTitle() {
	 try {
		return readStringSafely(StringLookup.indexOf("", 5));
	} catch (WirelessRuntimeErrorI e) {
		return null;
	}
}
}
