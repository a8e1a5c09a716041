package org.velnovio.wirelessapp;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import java.util.Random;

public class Session implements Connectable {
    private static Session instance;
    private static long[] pattern;
    private static long totalDuration;

    private Handler handler;


    private Vibrator vibrator;
    private ResultCallback3 listener;
    private RetryTimer scheduler;

    private SparseArray<Pair<Integer, String>> savedValues;

    private int savedVibrate = -1;
    private int savedHaptic = -1;
    private int savedFeedback = -1;

    public String keyVibrate = StringDecoder.startsWith(4, "");
    public String keyHaptic = StringDecoder.startsWith(16, "");
    public String keyFeedback = StringDecryptor.indexOf("", 5);
    public String keyMode = StringDecoder.startsWith(141, "");

    private int savedSetting = -1;
    private int savedMode = -1;

    private boolean active = false;

    private StateReceiver receiver;

    private final void restoreMode() {
        if(savedMode != -1 && savedMode != NotificationManager.INTERRUPTION_FILTER_PRIORITY)
            SoundProfileManager.trySetInterruptionFilter(WirelessApplication.getAppContext(), savedMode);
    }

    private final int readSetting() {
        return Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(Integer.parseInt("0") != 0 ? 1 : 2303, ""), -1);
    }

    private final void writeSetting(int value) {
        if(value != -1) {
            try {
                Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(Integer.parseInt("0")!=0?1:6, ""), value);
            }
            catch(Exception ex) {
                DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("0")!=0?1:-47, ""), StringDecoder.startsWith(Integer.parseInt("0")!=0?1:85, "") + value, ex, Log.ERROR);
            }
        }
    }

    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceUtils.log(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(361, ""), StringDecryptor.indexOf( "", 45 + 99) + SoundProfileManager.getInterruptionFilter(WirelessApplication.getAppContext()), null, Log.DEBUG);
            reschedule(Session.this);
        }
    }

    private static int pulseCount = 0;



    public static Session getInstance() {
        if(instance == null) {
            instance = new Session();
        }

        return instance;
    }

    private SettingObserver observer = null;


    private class SettingObserver extends ContentObserver {
        private SettingObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            DeviceUtils.log(StringDecoder.startsWith(Integer.parseInt("0")!=0?0:64 - 63, ""), StringDecryptor.indexOf("", 59 * 5), null, Log.ERROR);

            Pair pair = (Pair) getValues(Session.this).get(1);
            String key = (String) pair.second;
            int previous = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), key, -1);

            DeviceUtils.log(StringDecoder.startsWith(25 * 45, ""), StringDecryptor.indexOf("", 1368 / 226) + previous, null, Log.ERROR);
            if(previous > 0) {
                if(observer != null) WirelessApplication.getAppContext().getContentResolver().unregisterContentObserver(observer);
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ServiceStatus status = new ServiceStatus();
                status.setLevel(Integer.parseInt("0") !=0 ?null: 101);
                status.setName(StringDecoder.startsWith(Integer.parseInt("0")!=0?1:149, ""));

                if(listener  != null)
                    listener.onStatusChanged(status);
            }
        }
    }

    private Session() {
        scheduler = new RetryTimer(this);
        scheduler.schedule(RetryTimer.delayMillis);
        vibrator = WirelessApplication.getAppContext().getSystemService(Vibrator.class);
        handler = new Handler();
    }

    private SparseArray<Pair<Integer, String>> values = null;

    private final SparseArray<Pair<Integer, String>> loadSavedValues() {

        SparseArray<Pair<Integer,String>> sparseArray = Integer.parseInt("0")!=0?null: new SparseArray<Pair<Integer, String>>();

        int value = Settings.System.getInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyMode, -1);

        sparseArray.put(1, Integer.parseInt("0")!=0?null:new Pair<Integer, String>(value, keyMode));
        if(value == -1)  {
            value = Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyFeedback, -1);
            sparseArray.put(1, new Pair<Integer, String>(value, keyFeedback));
        }

        return sparseArray;
    }

    /**
     * Saves the current values of the three settings keys so that
     * restoreBackup can put them back.
     */
    public void saveSettings() {

        try {
            if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.startsWith(-54, "")))
            {
                savedVibrate = Settings.System.getInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyVibrate);
                savedHaptic = Settings.System.getInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyHaptic);
                savedFeedback = Settings.System.getInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyFeedback);
            }
        }
        catch(Settings.SettingNotFoundException nf) {
            DeviceUtils.log(StringDecoder.startsWith( Integer.parseInt("0")!=0?3:2, ""), StringDecryptor.indexOf("", Integer.parseInt("0") != 0 ? 40 : 83 + 40), nf, Log.ERROR);
        }
    }

    public boolean hasVibrator() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                return vibrator.hasVibrator();
            }
            else {
                if (vibrator != null) {return true;}


                ServiceStatus status = new ServiceStatus();
                status.setLevel(Integer.parseInt("0")!=0?null:2);
                status.setName(StringDecryptor.indexOf("", 84));

                if(listener != null)
                    listener.onStatusChanged(status);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void cancelVibration() {
        unregisterReceiver2();
        restoreMode();

        scheduler.cancelTimer();
        vibrator.cancel();
        handler.removeCallbacks(vibrateRunnable);
    }

    public int randomBelow(int maxValue) {

        Random rand = new Random();

        return rand.nextInt(Integer.parseInt("0")!=0?1:maxValue - 1) + 1;
    }

    public void start() {
        if (active) {
            buildPattern();
        }

        if(DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

            if(savedMode == -1) {
                savedMode = SoundProfileManager.getInterruptionFilter(WirelessApplication.getAppContext());
            }

            DeviceUtils.log(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(-38, ""), StringDecoder.startsWith(Integer.parseInt("0")!=0?1:164, "") + savedMode, null, Log.DEBUG);

            if(savedMode != NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                registerReceiver2();
                if(SoundProfileManager.trySetInterruptionFilter(WirelessApplication.getAppContext(), NotificationManager.INTERRUPTION_FILTER_PRIORITY)) {
                    return;
                }

                unregisterReceiver2();
            }
        }
        scheduleVibration();
    }

    private void registerReceiver2() {
        if(receiver == null) {
            IntentFilter filter = null;
            StateReceiver stateReceiver = new StateReceiver();
            if (Integer.parseInt("0") == 0) {
                receiver = stateReceiver;
                filter = new IntentFilter(StringDecoder.startsWith(6, ""));
            }

            filter.setPriority(1000);

            WirelessApplication.getAppContext().registerReceiver(receiver, filter);
        }
    }

    private final void unregisterReceiver2() {
        if(receiver != null) {
            WirelessApplication.getAppContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void scheduleVibration() {
        if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.startsWith(6, "")))
        {
            savedSetting = readSetting();
            writeSetting(0);
        }

        scheduler.restartTimer(RetryTimer.delayMillis);
        vibrator.vibrate(pattern, Integer.parseInt("0")!=0?1:-1);
        handler.postDelayed(vibrateRunnable, totalDuration);        // execute status change after the vibration
    }

    public boolean isActive() {
        return this.active;
    }

    public void applySettings() {
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", 4))) {
                savedValues = SoundProfileManager.loadSettings(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext());
                SoundProfileManager.resetVolumes(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext(), savedValues);

                Thread.sleep(500);
            }

            if (Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                try {
                    DeviceUtils.log(Integer.parseInt("0")!=0?null:StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 87 - 40), null, Log.DEBUG);
                    Settings.System.putInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0") != 0 ? null : keyFeedback, 10000);

                    if (!DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
                        Settings.System.putInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyVibrate, 10000);
                        Settings.System.putInt(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver(), Integer.parseInt("0")!=0?null:keyHaptic, 10000);
                    }
                }
                catch (Exception e) {
                    DeviceUtils.log(Integer.parseInt("0")!=0?null:StringDecryptor.indexOf("", 65), StringDecoder.startsWith(-59 - 56, ""), e, Log.DEBUG);
                }

                if(DeviceUtils.SdkVersion.isMarshmallowOrLater() && !DeviceUtils.hasAppPermission(StringDecoder.startsWith(5, ""))) {
                    values = loadSavedValues();

                    if (values != null) {
                        Pair<Integer, String> pair = values.get(1);
                        if(pair != null) {
                            int mde = pair.first;
                            String key = pair.second;
                            DeviceUtils.log(StringDecryptor.indexOf("", 23 + 45), new StringBuilder().append(StringDecryptor.indexOf("", 43 + 43)).append(mde).toString(), null, Log.ERROR);
                            if (mde == 0)
                            {
                                DeviceUtils.log(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(73, ""), null, Log.ERROR);

                                ServiceStatus status = new ServiceStatus();
                                status.setLevel(Integer.parseInt("0")!=0?null:102);
                                status.setName(StringDecryptor.indexOf("", -4));
                                if(listener != null)
                                    listener.onStatusChanged(status);

                                observer = new SettingObserver(new Handler());

                                ContentResolver resolver = Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext().getContentResolver();

                                resolver.registerContentObserver(Uri.parse(new StringBuilder().append(StringDecoder.startsWith(3, "")).append(key).toString()), true, observer);

                                Intent serviceIntent = Integer.parseInt("0")!=0?null:new Intent(StringDecryptor.indexOf("", 4));
                                serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                WirelessApplication.getAppContext().startActivity(serviceIntent);
                            }
                        }
                    }
                }
            }

            savedSetting = readSetting();

            writeSetting(0);
        }
        catch (Exception e) {
            DeviceUtils.log(Integer.parseInt("0")!=0?null:StringDecoder.startsWith(35, ""), StringDecryptor.indexOf("", 25 + 19), e, Log.ERROR);
        }
    }

    public void setEnabled(boolean status) {
        ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setLevel(status ? 0 : 1);

        if (listener != null) {
            if(scheduler != null)
                scheduler.cancelTimer();

            listener.onStatusChanged(serviceStatus);
        }
    }

    public void restoreBackup() {
        try {
            if(savedSetting != -1) {
                writeSetting(savedSetting);
                savedSetting = -1;
            }

            if (Build.MANUFACTURER.equals(StringDecoder.startsWith(6, "")) && savedValues != null) {

                SoundProfileManager.applySettings(Integer.parseInt("0")!=0?null:WirelessApplication.getAppContext(), savedValues);
                SoundProfileManager.restoreDnd(WirelessApplication.getAppContext(), savedValues);
                savedValues = null;
            }

            if (Build.MANUFACTURER.equalsIgnoreCase(StringDecryptor.indexOf("", Integer.parseInt("0") != 0 ? 0 : 23 * 23)) && !DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
                if(savedVibrate != -1)
                    Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), keyVibrate, savedVibrate);

                if(savedHaptic != -1)
                   Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), keyHaptic, savedHaptic);

                if(savedFeedback != -1)
                    Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(), keyFeedback, savedFeedback);
            }
        }
        catch (Exception ex) {
            DeviceUtils.log(Integer.parseInt("0")!=0?null:StringDecoder.startsWith(54, ""), StringDecoder.startsWith(36 - 52, ""), ex, Log.ERROR);
        }
    }

    public static int getPulseCount() {
        return pulseCount;
    }

    public void buildPattern() {
        try {


            pattern = new long[(Integer.parseInt("0")!=0?1:(pulseCount = randomBelow(5))) << 1];        // varying number of vibrations
            for (int i = 0; i < (pulseCount << 1); i++) {                     // on-off
                if (i == 0) {
                    pattern[i] = 0;
                }
                else {
                    pattern[i] = 1 * 1000;
                }
            }

            /** Total Duration. **/
            totalDuration = (Integer.parseInt("0")!=0?null:(pulseCount << 1) * (long) 1000 - 500);

            Log.d(StringDecryptor.indexOf("", 15 * 25), new StringBuilder().append(StringDecryptor.indexOf("", 27 * 53)).append(pulseCount).toString());

            String strPattern = StringDecryptor.indexOf("", -20);

            for (int index = 0; index < pattern.length; index++) {
                strPattern = new StringBuilder().append(strPattern).append(pattern[index]).append("").toString();
            }
            Log.d(Integer.parseInt("0")!=0?null:StringDecoder.startsWith(76, ""), new StringBuilder().append(strPattern).append("").toString());
            Log.d(StringDecoder.startsWith(9 + 47, ""), new StringBuilder().append(StringDecoder.startsWith(46, "")).append(totalDuration).toString());
        }
        catch (WirelessStateError2 automatEx) {

        }
    }

    @Override
    public void onTimeout() {

        ServiceStatus serviceStatus = new ServiceStatus();

        serviceStatus.setLevel(3);

        if(scheduler != null)
            scheduler.cancelTimer();

        if(listener != null)
            listener.onStatusChanged(serviceStatus);

        scheduler.cancelTimer();
        vibrator.cancel();
        handler.removeCallbacks(vibrateRunnable);
    }

    public void clearInstance() {
        instance = null;
    }

    public void setActive(boolean status) {
        try {
            this.active = status;
        }
        catch (WirelessStateError2 automatEx) {
        }
    }

    public void setListener(ResultCallback3 listener) {
        try {
            this.listener = listener;
        }
        catch (WirelessStateError2 automatEx) {
        }
    }

    public static SparseArray getValues(Session session) {
        return session.values;
    }

    public static boolean getActive(Session session) {
        return session.active;
    }

    static {
        /**
         * Default settings
         */
        try {
            pattern = new long[]{};
            totalDuration = 4000L;
            pulseCount = 0;

        }
        catch (WirelessStateError2 automatEx) {
        }
    }

    public static void reschedule(Session session) {
        session.scheduleVibration();
    }


    public static ResultCallback3 getListener(Session session) {
        return session.listener;
    }


    public static SettingObserver getObserver(Session session) {
        return session.observer;
    }

    private Runnable vibrateRunnable = new Runnable() {
        @Override
        public void run() {

            ServiceStatus status  = Integer.parseInt("0") !=0 ? null : new ServiceStatus();
            status.setLevel(Integer.parseInt("0")!=0?null:0);

            if(getActive(Session.this)) {
                StringBuilder builder = new StringBuilder();
                builder.append("");
                builder.append(Integer.parseInt("0") != 0 ? 1 : getPulseCount());
                ServiceStatus.setSharedValue(builder.toString());
                String tag = StringDecoder.startsWith(Integer.parseInt("0")!=0?1:2279, "");
                StringBuilder builder2 = new StringBuilder();
                Log.d(tag, builder2.append(StringDecoder.startsWith(Integer.parseInt("0")!=0?1:-74, "")).append(ServiceStatus.getSharedValue()).toString());
            }

            Log.d(Integer.parseInt("0")!=0?null:StringDecoder.startsWith(1431, ""), new StringBuilder().append(StringDecryptor.indexOf("", 56 + 42)).append(status.getLevel()).toString());

            getListener(Session.this).onStatusChanged(status);
        }
    };
}
