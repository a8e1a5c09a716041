/*
 * Shows a test screen whose progress bar starts hidden. On resume it asks the shared
 * SessionManager to handle an action, passing a Handler that receives the result. The polling flag
 * stops a later resume from sending a second request. hideProgress clears that flag, and it runs
 * on create and on each new intent. The Handler either shows a toast asking for USB or passes the
 * received text to runTestWithDelay.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class ManualProgressActivity2 extends BaseTestActivity2 {

	public ProgressBar progressBar10;
	/**
	 * Set in onResume when a request is sent, and cleared only by hideProgress.
	 */
	private boolean polling=false;
	private void hideProgress()
	{
		if(progressBar10!=null)
		{
			progressBar10.setVisibility(View.INVISIBLE);
		}
		polling=false;
		Log.d(StringDecoder.startsWith(779, ""), StringDecoder.startsWith(25, ""));		

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		progressBar10 = (ProgressBar) findViewById(R.id.manual_Progressbar);
		hideProgress();
		Log.d(StringDecoder.startsWith(-35, ""), StringLookup.indexOf("", 81));		

	}

	@Override
	public void onNewIntent(Intent intent) {
		try
		{
		super.onNewIntent(intent);
		// Android delivers onNewIntent before onResume, so clearing polling here lets the next
		// resume send a fresh request.
		hideProgress();
		}
		catch(WirelessIoException ioe)
		{	
		}

	}


	@Override
	public void onResume() {
        super.onResume();
		Log.d(StringDecoder.startsWith(5, ""), StringLookup.indexOf("", 931));		


        // Start polling only once, and not while the dialog is showing
        if (!polling && (alertDialog == null || !alertDialog.isShowing())) {
        	polling = true;
            
            SessionManager sessionManager = SessionManager.getInstance(this);
            sessionManager.handleAction(StringDecoder.startsWith(5, ""), handler);
        }
	}

	/**
	 * Does nothing, so no work is cancelled when the test stops.
	 */
	@Override
	public void stopTest() {
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Bundle data = msg.getData();
			String text = data.getString(StringLookup.indexOf("", 39));
			// Code 0x42 only shows the USB toast and ignores any text. Other codes act only when
			// the bundle carries text.
			if (msg.what == 0x42) {
				Toast.makeText(ManualProgressActivity2.this, getResources().getString(R.string.please_connect_usb), Toast.LENGTH_SHORT).show();
			} else if (text != null) {
				Log.d(StringDecoder.startsWith(0x2, ""), new StringBuilder().append(StringLookup.indexOf("", 133)).append(text).toString());
				// 260/39 is integer division and yields 6.
				ManualProgressActivity2.this.runTestWithDelay(StringLookup.indexOf("", 260/39), text, ManualProgressActivity2.this);
			}
		}
	};

	@Override
	public String getTestTitle()
	{
		try
		{
		// A WirelessIoException from the read gives a null title.
		return readStringSafely(StringLookup.indexOf("", 33));
		}
		catch(WirelessIoException ioe)
		{
			return null;
		}
	}


}
