package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

public class  WifiLink implements Connectable{

	private ResultCallback3 listener;
	private Callback2 callback;
	private Vibrator vibrator;
	private static WifiLink instance = null;
	private boolean vibrate;

	private static final long[] VIBRATION_PATTERN = new long[]{0L, 2000L};
	private VibrateReceiver receiver;

	public String primaryKey;
	public String secondaryKey;
	public String fallbackKey;
	public String ringerKey;

	private int savedPrimaryValue = -1;
	private int savedSecondaryValue = -1;
	private int savedFallbackValue = -1;
	private int pendingValue = -1;
	private int mode= -1;

	private RetryTimer pendingTask;
	private SettingsObserver observer = null;
	private SparseArray<Pair<Integer, String>> savedSettings;
	private SparseArray<Pair<Integer, String>> settingsCache = null;

	private Handler handler;

	private WifiLink(){
		primaryKey = StringDecoder.startsWith(51, "");
		secondaryKey = StringDecoder.startsWith(-37, "");
		fallbackKey = StringLookup.indexOf("", 3);
		ringerKey = StringDecoder.startsWith(5, "");
		handler = new Handler(Looper.getMainLooper());
		vibrator = WirelessApplication.getAppContext().getSystemService(Vibrator.class);
	}

	public WifiLink(Context context, Callback2 callback) {
		primaryKey = StringLookup.indexOf("", 1833);
		secondaryKey = StringLookup.indexOf("", 30);
		fallbackKey = StringLookup.indexOf("", 89);
		ringerKey = StringLookup.indexOf("", 86);

		this.callback = callback;
		vibrator = WirelessApplication.getAppContext().getSystemService(Vibrator.class);
		handler = new Handler(Looper.getMainLooper());
	}

	public WifiLink(Context context, Callback2 callback, boolean vibrate) {
		primaryKey = StringLookup.indexOf("", 72);
		secondaryKey = StringDecoder.startsWith(117, "");
		fallbackKey = StringLookup.indexOf("", 51);
		ringerKey = StringLookup.indexOf("", 3);

		this.callback = callback;
		vibrator = WirelessApplication.getAppContext().getSystemService(Vibrator.class);
		handler = new Handler(Looper.getMainLooper());
		this.vibrate = vibrate;
	}


	private SparseArray<Pair<Integer, String>> readSettings() {
		ContentResolver resolver;
		int ringerValue;

		SparseArray<Pair<Integer, String>> result = new SparseArray<>();

		resolver = WirelessApplication.getAppContext().getContentResolver();

		ringerValue = Settings.System.getInt(resolver, ringerKey, -1);

		result.put(1, new Pair<>(ringerValue,ringerKey));

		if (ringerValue == -1) {
			int fallbackValue;

			resolver = WirelessApplication.getAppContext().getContentResolver();

			fallbackValue = Settings.System.getInt(resolver, fallbackKey, -1);
		result.put(1, new Pair<>(fallbackValue,fallbackKey));
		}
		return result;
	}


	@Override
	public void onTimeout() {

		ServiceStatus status = new ServiceStatus();
		status.setLevel(3);
		if (pendingTask != null)
			pendingTask.cancelTimer();
		if (listener != null) {
			listener.onStatusChanged(status);
		}
		if (pendingTask != null)
			pendingTask.cancelTimer();
		vibrator.cancel();
		handler.removeCallbacks(restoreTask);
	}

	private final void registerReceiver() {
		if (receiver !=null)
			return;

		receiver = new VibrateReceiver();
		IntentFilter filter = new IntentFilter(StringDecoder.startsWith(265, ""));
		filter.setPriority(1000);
			WirelessApplication.getAppContext().registerReceiver(receiver, filter);

	}

	private final void unregisterReceiver4() {
		try {

			if (receiver == null)
				return;

			WirelessApplication.getAppContext().unregisterReceiver(receiver);
			receiver = null;

		} catch (ReceiverRuntimeException exception) {

		}
	}

	public void  runSetup() {
		ContentResolver resolver;

		try {
			/*Reset the sound profile for this vendor before starting vibration*/
			if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.startsWith(637, ""))) {
				SoundProfileManager.resetVolumes(WirelessApplication.getAppContext(), savedSettings = SoundProfileManager.loadSettings(WirelessApplication.getAppContext()));
				Thread.sleep(500);
			}


			//Raise the vendor volume settings before starting vibration

			if (Build.MANUFACTURER.equalsIgnoreCase(StringLookup.indexOf("", 3))) {
				try {

					DeviceUtils.log(StringDecoder.startsWith(119, ""), StringDecoder.startsWith(-75, ""), null, Log.DEBUG);

					Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), fallbackKey, 10000);

					if (!DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
						Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), primaryKey, 10000);
						Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), secondaryKey, 10000);
					}


				} catch (Exception ue) {

					DeviceUtils.log(StringLookup.indexOf("", 195), StringDecoder.startsWith(473, ""), ue, Log.DEBUG);
				}

				if (DeviceUtils.SdkVersion.isMarshmallowOrLater() && !DeviceUtils.hasAppPermission(StringDecoder.startsWith(-54, ""))) {

					settingsCache = readSettings();

					if (settingsCache != null) {

						Pair<Integer, String> pair = settingsCache.get(1);
						if (pair != null) {
							int savedRinger = pair.first;
							String settingKey = pair.second;
							DeviceUtils.log(StringLookup.indexOf("", 42), StringLookup.indexOf("", 99) + savedRinger, null, Log.ERROR);

							if (savedRinger == 0) {
								DeviceUtils.log(StringLookup.indexOf("", -9), StringDecoder.startsWith(188, ""), null, Log.ERROR);

								ServiceStatus status = new ServiceStatus();
								status.setLevel(102);
								status.setName(StringLookup.indexOf("", -51));

								if (listener != null)
									listener.onStatusChanged(status);

								observer = new SettingsObserver(new Handler());

								resolver = WirelessApplication.getAppContext().getContentResolver();
								resolver.registerContentObserver(Uri.parse(StringLookup.indexOf("", 4) + settingKey), true, observer);

								Intent intent = new Intent(StringLookup.indexOf("", 63));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								WirelessApplication.getAppContext().startActivity(intent);

							}
						}
					}
				}
			}

			pendingValue = readSetting();
			writeSetting(0);

		} catch (Exception e) {

			DeviceUtils.log(StringLookup.indexOf("", 429), StringLookup.indexOf("", 5), e, Log.ERROR);
		}
		
	}

	public static SparseArray getSettingsCache(WifiLink wifiLink) {
		return wifiLink.settingsCache;
	}

	public static void startVibrationFor(WifiLink wifiLink) {
		wifiLink.startVibration();
	}

	private final void startVibration() {

		/*Save and clear the vibration setting for this vendor*/
		if ((Build.MANUFACTURER.equalsIgnoreCase(StringLookup.indexOf("", 86)))) {
			pendingValue = readSetting();
			writeSetting(0);
		}

		if (vibrate) {
			vibrator.vibrate(VIBRATION_PATTERN, -1);
		}
		handler.postDelayed(restoreTask, 2000);
	}


	private void writeSetting(int value) {
		if (value == -1)
			return;
		try {
			Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(915, ""), value);
		} catch (Exception ue) {

			DeviceUtils.log(StringDecoder.startsWith(33, ""), StringDecoder.startsWith(118, "") + value, ue, Log.ERROR);
		}
	}

	private final int readSetting() {

		int result = 0;

		try {

			ContentResolver resolver;

			resolver = WirelessApplication.getAppContext().getContentResolver();
			result = Settings.System.getInt(resolver, StringLookup.indexOf("", -56), -1);

		} catch (ReceiverRuntimeException rue) {
		}

		return result;
	}

	private Runnable restoreTask = new Runnable() {
		@Override
		public void run() {
			try {
				restoreSettings();
				callback.onStop();
			} catch (ReceiverRuntimeException rue) {
			}
		}
	};

	public void restoreSettings() {

		try {
			if (pendingValue != -1) {
				writeSetting(pendingValue);
				pendingValue = -1;
			}

			if (Build.MANUFACTURER.equals(StringDecoder.startsWith(76, "")) && savedSettings != null) {

				SoundProfileManager.applySettings(WirelessApplication.getAppContext(), savedSettings);
				SoundProfileManager.restoreDnd(WirelessApplication.getAppContext(), savedSettings);
				savedSettings = null;
			}

			if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.startsWith(91, ""))) {
				if (!DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
					if (savedPrimaryValue != -1) {
						Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), primaryKey, savedPrimaryValue);
					}
					if (savedSecondaryValue != -1) {
						Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), secondaryKey, savedSecondaryValue);
					}
					if (savedFallbackValue != -1) {
						Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), fallbackKey, savedFallbackValue);
					}
				}
			}

		} catch (Exception ue) {

			DeviceUtils.log(StringLookup.indexOf("", 4), StringDecoder.startsWith(3363, ""), ue, Log.ERROR);
		}


	}

	public void setListener(ResultCallback3 listener) {
		try {
			this.listener = listener;
		} catch (ReceiverRuntimeException exception) {


		}
	}



	public boolean hasVibrator() {
		ServiceStatus status;

		try {

			if (Build.VERSION.SDK_INT >= 11) {
				return vibrator.hasVibrator();
			} else if (vibrator != null) {
				return true;
			}

			status = new ServiceStatus();
			status.setLevel(2);
			status.setName(StringLookup.indexOf("", 6));
			if (listener != null)
				listener.onStatusChanged(status);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	public void saveSettings() {

		ContentResolver resolver;

		try {
			/*Back up the vendor volume settings*/
			if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.startsWith(-73, ""))) {
				resolver = WirelessApplication.getAppContext().getContentResolver();
				savedPrimaryValue = Settings.System.getInt(resolver, primaryKey);

				resolver = WirelessApplication.getAppContext().getContentResolver();

				savedSecondaryValue = Settings.System.getInt(resolver, secondaryKey);

				resolver = WirelessApplication.getAppContext().getContentResolver();

				savedFallbackValue = Settings.System.getInt(resolver, fallbackKey);

			}

		} catch (Settings.SettingNotFoundException e) {

			DeviceUtils.log(StringLookup.indexOf("", 135), StringDecoder.startsWith(21, ""), e, Log.ERROR);
		}

	}

	private class VibrateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			DeviceUtils.log(StringLookup.indexOf("", 4), StringLookup.indexOf("", 3) + SoundProfileManager.getInterruptionFilter(WirelessApplication.getAppContext()), null, Log.DEBUG);
			startVibrationFor(WifiLink.this);
		}
	}

	private class SettingsObserver extends ContentObserver {

		private SettingsObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);

			DeviceUtils.log(StringLookup.indexOf("", 157), StringDecoder.startsWith(1705, ""), null, Log.ERROR);

			Pair<Integer, String> pair = settingsCache.get(1);
			ContentResolver resolver;

			resolver = WirelessApplication.getAppContext().getContentResolver();

			int ringerValue = Settings.System.getInt(resolver, pair.second, -1);
			DeviceUtils.log(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(551, "") + ringerValue, null, Log.ERROR);

			if (ringerValue > 0) {
				if (observer != null)
					WirelessApplication.getAppContext().getContentResolver().unregisterContentObserver(observer);
				try { Thread.sleep(1000);} catch (InterruptedException e1) { e1.printStackTrace();}
				ServiceStatus mServiceStatus;
					mServiceStatus = new ServiceStatus();
					mServiceStatus.setLevel(101);


				mServiceStatus.setName(StringLookup.indexOf("", 21));
				if (listener != null) {
					listener.onStatusChanged(mServiceStatus);
				}

			}
		}
	}


	public static WifiLink getInstance() {
		if (instance == null) {
			instance = new WifiLink();

		}
		return instance;
	}

	public static ResultCallback3 getListener(WifiLink wifiLink) {
		return wifiLink.listener;
	}

	public static SettingsObserver getObserver(WifiLink wifiLink) {
		return wifiLink.observer;
	}

	public static Callback2 getCallback(WifiLink wifiLink) {
		return wifiLink.callback;
	}

	public void stop() {
		unregisterReceiver4();
		releaseVibrator();
		if (pendingTask != null)
			pendingTask.cancelTimer();
		vibrator.cancel();
		handler.removeCallbacks(restoreTask);
	}

	public void start() {

		saveSettings();
		runSetup();

		if (DeviceUtils.SdkVersion.isMarshmallowOrLater()){

			if(mode == -1)
				mode = SoundProfileManager.getInterruptionFilter(WirelessApplication.getAppContext());

			DeviceUtils.log(StringDecoder.startsWith(3843, ""), StringLookup.indexOf("", 1485) + mode, null, Log.DEBUG);

			if(mode != 1) {

				registerReceiver();

				if(SoundProfileManager.trySetInterruptionFilter(WirelessApplication.getAppContext(), 1)) //set DND mode to ALL
					return;

				unregisterReceiver4();
			}
		}
		startVibration();

	}

	public void clearInstance() {
		instance=null;
	}

	public void vibrate(boolean on) {
		try {
			ServiceStatus mServiceStatus;
			mServiceStatus = new ServiceStatus();
			mServiceStatus.setLevel(on ? 0 : 1);


			if (listener != null) {
				listener.onStatusChanged(mServiceStatus);
			}
		} catch (ReceiverRuntimeException exception) {

		}

	}

	private final void releaseVibrator() {
		if(mode == -1 || mode == 1)
				return;

		SoundProfileManager.trySetInterruptionFilter(WirelessApplication.getAppContext(), mode);
	}
}
