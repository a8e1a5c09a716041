/*
 * Sends ServiceStatus levels to one ResultCallback3 listener. registerReceiver registers
 * StateChangeReceiver on the application context and schedules a RetryTimer that is handed this
 * monitor. The receiver cancels that timer and sends level 0, while onTimeout sends level 3.
 * reportNetworkState sends 0 or 1 from a charging check, and unregisterReceiver drops the
 * listener, cancels the timer and unregisters.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConnectivityMonitor2 implements PreviewCallbacks {


	public Context context;
	public ResultCallback3 listener;
	public StateChangeReceiver receiver;
	public IntentFilter filter;
	
	private RetryTimer monitorSession;
	
	public ConnectivityMonitor2() {
		this.context = WirelessApplication.getAppContext();
	}
	
	public class StateChangeReceiver extends BroadcastReceiver {
		// Once the boolean extra is set, stop the timer, report level 0 and unregister.
		@Override
		public void onReceive(Context ctx, Intent intent) {
			// A null intent or missing extras counts as false, so such a broadcast leaves the
			// timer running and the receiver registered.
			boolean extraFlag = intent != null && intent.getExtras() != null ? intent.getExtras().getBoolean(StringDecoder.startsWith(2, "aljkcd|ln")) : false;
			if (extraFlag) {
				if (getMonitorSession() != null) {
					getMonitorSession().cancelTimer();
				}
				ServiceStatus status = new ServiceStatus();
				status.setLevel(0);
				if (listener != null) {
					listener.onStatusChanged(status);
				}
				if (receiver != null) {
					ctx.unregisterReceiver(receiver);
				}
			}
		}
	}

	public void reportNetworkState() {
		final ChargingChecker checker = new ChargingChecker();
		
		ServiceStatus status = null;
		// Charging gives level 0 and anything else gives level 1. Each call builds a fresh
		// ServiceStatus.
		if(checker.isCharging()) {
			status = new ServiceStatus();
			status.setLevel(0);
			if (listener != null) {
				listener.onStatusChanged(status);
			}
		} else {
			status = new ServiceStatus();
			status.setLevel(1);
			if (listener != null) {
				listener.onStatusChanged(status);
			}
		}
		
	}

	@Override
	public void onTimeout() {
		ServiceStatus status = new ServiceStatus();
		status.setLevel(3);
		if (listener != null) {
			listener.onStatusChanged(status);
		}
	}

	public void registerReceiver() {
		filter = new IntentFilter();
		filter.addAction(StringDecryptor.indexOf("dhczfco\"eo}tfsaq;cdz7{xhtqq.TQA[VRF\\L", 5));
		receiver = new StateChangeReceiver();
		context.registerReceiver(receiver, filter);
		monitorSession = new RetryTimer(this);
		monitorSession.schedule(RetryTimer.delayMillis);
	}
	
	public void setListener(ResultCallback3 listener) {
		try {
			this.listener = listener;
		} catch(ListenerFailure e) {
		}
	}

	public void unregisterReceiver() {
		listener = null;
		// Must follow registerReceiver: before that call monitorSession is null, and this line
		// throws.
		monitorSession.cancelTimer();
		try {
			// If onReceive has already unregistered the receiver, Android throws here, and the
			// catch logs the failure instead.
			context.unregisterReceiver(receiver);
		} catch(Exception e) {
			DeviceUtils.log(StringDecoder.startsWith(28, "HxmkUr`@kkhbk}cdb"), StringDecoder.startsWith(-84, "Iumj`e{|z"), e, 6);
		}
	}
	
	private RetryTimer getMonitorSession() {
		return monitorSession;
	}
	
}
