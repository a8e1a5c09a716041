package org.velnovio.wirelessapp;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wireless Cellular Signal Strength listener
 */
public class SignalStrengthListener extends PhoneStateListener {

    public static class SignalStrengthInfo {
        public int level;
        public int dbm;
    }

    public interface SignalStrengthCallback {
        void onSignalStrength(SignalStrengthInfo info);
    }

    private SignalStrengthCallback callback;

    private TelephonyManager telephonyManager;


    public SignalStrengthListener(SignalStrengthCallback callback) {
        this.callback = callback;
        telephonyManager = (TelephonyManager) WirelessApplication.getAppContext().getSystemService(StringLookup.indexOf("", 46));
    }

    public void startSignalListening() {

        try {
            if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                callback.onSignalStrength(null);
                return;
            }

            telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (WirelessInternalException14 ex) {

        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);

        try {
            // the values are read through hidden SignalStrength getters
            Class SignalStrenth = signalStrength.getClass();
            Method mDbm = SignalStrenth.getDeclaredMethod(StringLookup.indexOf("", Integer.parseInt("") != 0 ? 0 : 51 * 43));
            mDbm.setAccessible(true);
            int dbm  = (int) mDbm.invoke(signalStrength);

            int level;
            Class SignalStrength2 = signalStrength.getClass();
            Method mLevel = SignalStrength2.getDeclaredMethod(StringDecoder.startsWith(109 + 47, ""));
            mLevel.setAccessible(true); // if security settings allow this
            level = (int) mLevel.invoke(signalStrength);

            if (level == 0){
                Class SignalStrength3 = signalStrength.getClass();
                Method mLevel2 = SignalStrength3.getDeclaredMethod(StringDecoder.startsWith(165, ""));
                mLevel2.setAccessible(true); // if security settings allow this
                level = (int) mLevel2.invoke(signalStrength);
            }

            SignalStrengthInfo info = new SignalStrengthInfo();
            if (Integer.parseInt("") != 0) ;
            else info.dbm = dbm;
            info.level = level;
            callback.onSignalStrength(info);



        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        }
    }

    public void stopSignalListening() {

        try {
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        } catch (WirelessInternalException14 ex) {

        }
    }
}
