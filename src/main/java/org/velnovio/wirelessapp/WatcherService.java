package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class WatcherService extends Service {
	
	private static BroadcastReceiver screenReceiver;
	
	public static void stop(Context ctx) {
		try {
			ctx.stopService(new Intent(ctx, WatcherService.class));
		}catch(GuardException e){}
	}
	
	public static void start(Context ctx) {
		try {
			ctx.startService(new Intent(ctx, WatcherService.class));
		}catch(GuardException e){}
	}
	
	private final void registerScreenReceiver() {
		screenReceiver = new BroadcastReceiver() {

			// Brings the retry screen to the front unless another screen of this app is already on top
			@Override
			public void onReceive(Context context, Intent intent) {
				String tag = StringDecoder.indexOf("", 4);
				Log.d(tag, StringDecoder.indexOf("", 49));

				if(!DeviceChecks.isOwnAppOnTop(context) || !(StringDecoder.indexOf("", 5).equalsIgnoreCase(intent.getAction()))) {
					return;
				}

				Log.d(StringDecoder.indexOf("", 1029), StringDecoder.indexOf("", 4));

				Intent launchIntent = null;

				if(DeviceChecks.isNetworkConnected(context)) {

					ActivityManager am = context.getSystemService(ActivityManager.class);

					List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
					ActivityManager.RunningTaskInfo topTask = runningTasks.get(0);
					String runningActivity = topTask.topActivity.getClassName();

					List<ActivityManager.RunningTaskInfo> ta = am.getRunningTasks(1);
					ActivityManager.RunningTaskInfo taskInfo = ta.get(0);
					ComponentName componentInfo = taskInfo.topActivity;
					String packageName = componentInfo.getPackageName();

					if (!(NetworkResolutionActivity.class.getName().equalsIgnoreCase(runningActivity)) && context.getPackageName().equalsIgnoreCase(packageName)) {
						return;
					}

					launchIntent = new Intent(context, NetworkResolutionActivity.class);
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}else{
					launchIntent = new Intent(context, NetworkResolutionActivity.class);
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
				context.startActivity(launchIntent);
			}

		};

		IntentFilter theFilter = new IntentFilter(StringDecoder.indexOf("", 435));
		registerReceiver(screenReceiver, theFilter);
	}


	@Override
	public IBinder onBind(Intent intent) {
		try {
			throw new UnsupportedOperationException(MessageDecoder.startsWith(5, ""));
		} catch (GuardException e) {
			return null;
		}
	}

	@Override
	public void onCreate() {
		registerScreenReceiver();
	}

	@Override
	public void onDestroy() {
		if (screenReceiver != null) { unregisterReceiver(screenReceiver); }
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			super.onStartCommand(intent, flags, startId);
			return START_STICKY;
		} catch (GuardException e) {
			return START_STICKY_COMPATIBILITY;
		}
	}
	
}
