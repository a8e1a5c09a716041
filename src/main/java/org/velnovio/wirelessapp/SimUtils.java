/*
 * Static helpers that read telephony state: whether data roaming is on, the carrier name or ICCID
 * for a SIM slot, and a generation label for the current network type. Three further checks wrap
 * WifiController2, ConnectivityHelper and NetworkHelper, turning an AppRuntimeException3 into
 * false. The roaming check picks its source by API level: TelephonyManager from Q up, the default
 * data subscription's SubscriptionInfo on N to P, and system settings below N. The SIM and carrier
 * lookups first check a runtime permission and, without it, log and return preset default strings.
 * No fields are kept, so calls share no state.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

public class SimUtils {

    /**
     * On Q and later, a denied permission returns false without querying TelephonyManager at all.
     */
    public static boolean isDataRoamingEnabled2(final Context context)
    {
        String tag="";
        String info="";
        boolean result = false;

        // Branches run from the newest API level down; the final else covers JELLY_BEAN_MR1 up to
        // just below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(context, StringLookup.indexOf("",561)) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.startsWith(945,""));
                return telephonyManager.isDataRoamingEnabled();
            }else{
                return false;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // use this for android 7.0+
            SubscriptionManager subscriptionManager = (SubscriptionManager)context.getSystemService(StringDecoder.startsWith(-65,""));
            SubscriptionInfo info1;
            try {
                // getDefaultDataSubscriptionId needs API 24, which the enclosing condition
                // guarantees.
                info1 = subscriptionManager.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());
                Log.d(StringDecoder.startsWith(Integer.parseInt(info)-23-56,info),StringLookup.indexOf(info,31*59) +info1.getDataRoaming());
                if (info1==null)
                    return false;

                // A value of 1 means roaming is allowed for that subscription; any other value,
                // such as 0, maps to false.
                if(info1.getDataRoaming()==1){
                    return true;
                }else{
                    return false;
                }


            }catch (Exception e){
                Log.d(StringLookup.indexOf(tag,11*49),StringDecoder.startsWith(Integer.parseInt(info)+94,info) + Log.getStackTraceString(e));
            }
            // Reached only after an exception, because every path that completes inside the try
            // has already returned.
            return false;
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            // On these older levels the flag is read from Settings.System; an absent key yields
            // the default 0, which compares as false.
            boolean isEnabled = Settings.System.getInt(context.getContentResolver(), StringDecoder.startsWith(Integer.parseInt(info)!=0?1:-38,info), 0) == 1;
            result = isEnabled;

        }else{
            // From JELLY_BEAN_MR1 up to below N, the same 0/1 flag is read from Settings.Global
            // instead.
            boolean isEnabled = Settings.Global.getInt(context.getContentResolver(), StringDecoder.startsWith(Integer.parseInt(info)!=0?1:6,info), 0) == 1;
            result = isEnabled;
        }

        return result;

    }


    /**
     * Scans every active subscription and keeps the carrier name and ICCID of the one whose SIM
     * slot equals slotIndex; getIccId picks which of the two is returned. If several entries share
     * the slot, the last one listed wins. If none matches, the permission is missing, or the scan
     * throws, the preset defaults are returned.
     */
    public static String getSimInfo(Context context,int slotIndex,boolean getIccId){

        // Integer.parseInt("0") is 0, so the condition is false and each default is the decoded
        // string, never null.
        String networkName  =   Integer.parseInt("0")!=0?null:StringDecoder.startsWith(-89,"");
        String iccId  =  Integer.parseInt("0")!=0?null:StringDecoder.startsWith(1-47,"") ;

        if (ActivityCompat.checkSelfPermission(context, StringLookup.indexOf("",76)) == PackageManager.PERMISSION_GRANTED) {
            SubscriptionManager subscriptionManager = (SubscriptionManager)context.getSystemService(StringDecoder.startsWith(6,""));

            try {
                // The surrounding catch absorbs any exception from the scan, keeping whatever
                // values were set before it.
                for (SubscriptionInfo info : subscriptionManager.getActiveSubscriptionInfoList()) {

                    int ix  = info.getSimSlotIndex();
                    Log.d(StringDecoder.startsWith(-29+99,""),new StringBuilder().append(StringLookup.indexOf("",467/70)).append(ix).toString());
                    if(ix==slotIndex){
                        networkName = info.getCarrierName().toString();
                        iccId = info.getIccId();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();

            }


        }
        else
        {
            Log.d(StringLookup.indexOf("",2013),StringLookup.indexOf("",786/203));
        }

        if (getIccId){
            return iccId;
        }else{
            return networkName;
        }

    }

    /**
     * The result is WifiController2.isWifiEnabled. Only AppRuntimeException3 is mapped to false;
     * other exceptions propagate.
     */
    public static boolean isVerifiedEnvironment(){
        try {
            WifiController2 controller2 = new WifiController2();
            return controller2.isWifiEnabled();
        }catch (AppRuntimeException3 e){
            return false;
        }
    }

    /**
     * Maps TelephonyManager.getNetworkType into five groups: the 2G-era types, the 3G-era types
     * (HSPA family, UMTS, EVDO, eHRPD), LTE alone, NR alone, and a default for everything else.
     * For example, NETWORK_TYPE_HSPAP lands in the second group, while NETWORK_TYPE_GSM, not
     * listed, takes the default. The result is null only when AppRuntimeException3 is caught.
     */
    public static String getNetworkTypeName(Context context){
        String networkType;

        try {
            TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
            int networkTypeInt = telephonyManager.getNetworkType();
            Log.d(StringDecoder.startsWith(-47+36,""),new StringBuilder().append(StringLookup.indexOf("",398/69)).append(networkTypeInt).toString());
            switch (networkTypeInt){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType= StringLookup.indexOf("",6);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkType=  StringLookup.indexOf("",-37);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType=StringDecoder.startsWith(88,"");
                    break;
                case TelephonyManager.NETWORK_TYPE_NR:
                    networkType=StringDecoder.startsWith(3,"");
                    break;
                default:
                    networkType=StringLookup.indexOf("",121);
                    break;
            }
        }catch (AppRuntimeException3 e){
            networkType = null;
        }
        return networkType;
    }


    /**
     * True only when the ConnectivityHelper for this context reports hasLine1Number;
     * AppRuntimeException3 gives false.
     */
    public static boolean isConnectivityAvailable(Context context){

        try {
            ConnectivityHelper telephonyInfo = ConnectivityHelper.getInstance(context);
            return telephonyInfo.hasLine1Number();
        }catch (AppRuntimeException3 e){
            return false;
        }
    }

    /**
     * The result comes from NetworkHelper.isMobileDataEnabled, with AppRuntimeException3 mapped to
     * false.
     */
    public static boolean isRoamingProbePassed(){
        try {
            NetworkHelper helper = new NetworkHelper();
            return helper.isMobileDataEnabled();
        }catch (AppRuntimeException3 e){
            return false;
        }
    }

    /**
     * Returns the carrier name of the default data subscription, or the preset default string when
     * the permission check fails or the lookup throws.
     */
    public static String getCarrierName2(Context context){
        String info="";
        String networkName  =Integer.parseInt("0")!=0?null:StringDecoder.startsWith(108,info);
        String tag = StringDecoder.startsWith(6,"");
        if (ActivityCompat.checkSelfPermission(context, tag) == PackageManager.PERMISSION_GRANTED) {
            Object service = context.getSystemService(StringLookup.indexOf("",119-129));
            SubscriptionManager subscriptionManager = Integer.parseInt("0")!=0?null:(SubscriptionManager)service;


            int subscriptionId;
            // API 24 and up expose the default data subscription id directly; older levels call a
            // method found by name on the telephony service object.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            }
            else{
                // read the default data subscription id via reflection
                Object telephony = context.getSystemService(StringLookup.indexOf("",-55-63));
                try
                {
                    Class<?> c = telephony.getClass();
                    Method m = c.getDeclaredMethod(StringLookup.indexOf("",97+86));
                    // getDeclaredMethod only sees methods declared on the runtime class itself,
                    // not inherited ones. On any failure, the id falls back to 0.
                    subscriptionId = (int) m.invoke(telephony);
                    Log.d(StringLookup.indexOf("",42-11),StringLookup.indexOf("",49*29) + (-1));
                }  catch (Exception e)
                {
                    e.printStackTrace();
                    subscriptionId = 0;
                    Log.d(StringLookup.indexOf("",13*51),StringDecoder.startsWith(-5,"") + Log.getStackTraceString(e));

                }

            }
            // A missing SubscriptionInfo for the chosen id makes this chain throw, which is caught
            // and leaves networkName at its default.
            try {
                networkName = subscriptionManager.getActiveSubscriptionInfo(subscriptionId).getCarrierName().toString();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else
        {
            // Without the permission, only a log line is written and the default is returned.
            Log.d(StringDecoder.startsWith(Integer.parseInt("0")!=0?131/2:6,info),
                    StringDecoder.startsWith(6+Integer.parseInt("0")+59,info));
        }
        return networkName;

    }

}
