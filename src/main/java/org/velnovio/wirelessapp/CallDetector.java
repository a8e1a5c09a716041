/*
 * Places an outgoing call to a stored number and reports how it went to a CallListener as
 * ServiceStatus objects. placeCall checks the telephony feature and two permissions, then picks
 * the first SIM slot whose state is READY. It builds a call intent aimed at a system-app activity,
 * tags it with that slot, and registers a CallStateListener. It then starts the activity and, when
 * a permission allows, registers a CallLogObserver on the call log. Call-state and call-log events
 * schedule or run checkCallLog, which reads the call log and reports. The flags missed, dialing,
 * handled and idle are shared by the outer class, the listener and the observer, and
 * notifyListener releases all registrations before every report.
 */
package org.velnovio.wirelessapp;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CallDetector
{
    /**
     * Result code sent through notifyListener by placeCall when neither slot 0 nor slot 1 has a
     * SIM in the READY state.
     */
    public static final int RESULT_NO_CALL = 73728;

    /**
     * Result code reported by CallStateListener when the service state stops being
     * STATE_IN_SERVICE.
     */
    public static final int RESULT_CALL_ENDED = 73729;

    private static final String LOG_TAG = "";
    /**
     * Set only by CallStateListener after it has seen off-hook, then ringing (callEnded), then
     * idle. checkCallLog needs it, along with dialing and handled, before it sends its second kind
     * of result-0 report.
     */
    private boolean missed = false;
    /**
     * Set when an idle state follows an off-hook state. checkCallLog reads it, and it is cleared
     * when the call-log permission is missing.
     */
    private boolean dialing = false;
    /**
     * checkCallLog sets this to false when it starts, and the ringing and off-hook callbacks set
     * it back to true. stop() runs its reflective block only while it is true.
     */
    public boolean idle = true;
    /**
     * Volatile because the listener writes it from telephony callbacks and the static setter can
     * write it from elsewhere.
     */
    private volatile boolean active = false;
    private final Context context;
    private final TelephonyManager telephony;
    /**
     * Target number. It is URI-encoded into the call intent and compared with call-log and
     * off-hook numbers through PhoneNumberUtils.compare, which tolerates formatting differences.
     */
    private String number;

    /**
     * May be null. Every call site in this class checks for null before calling it.
     */
    private CallListener callback;

    private CallLogObserver callLogObserver;
    /**
     * Created in placeCall only after the call activity starts, and set back to null by
     * releaseResources. Delayed checks are posted only while it is non-null.
     */
    private Handler handler;

    private CallStateListener phoneListener;

    /**
     * When false, checkCallLog releases every registration in its finally block, so monitoring
     * ends after one check. When true, the observer and listener stay registered, so later changes
     * trigger further checks.
     */
    private boolean handled = false;

    /**
     * Stores the context and fetches the TelephonyManager once. Nothing is registered until
     * placeCall runs.
     */
    public CallDetector(Context context, String phone, CallListener callback)
    {
        this.context = context;
        this.telephony = context.getSystemService(TelephonyManager.class);
        this.number = phone;
        this.callback = callback;
    }

    // Fallback lookup of a slot's SIM state from stored text values; -1 when nothing was found.
    private static int readSimStateFallback(int slot)
    {
        // When this first property holds several values, the value is split and the slot's element
        // is classified. A single value counts only for slot 0.
        String value = DeviceUtils.getSystemProperty(StringDecoder.startsWith(14, ""));
        if (!TextUtils.isEmpty(value))
        {
            if (value.contains(""))
            {
                String[] parts = value.split(StringDecoder.startsWith(6, ""));
                return classifyText(parts[slot].trim());
            }
            if (slot == 0)
            {
                return classifyText(value.trim());
            }
        }

        // Four more property names are tried in turn, and the first non-empty one wins. The first
        // two get the zero-based slot appended and the last two get slot + 1, so slot 1 tries
        // suffixes 1, 1, 2 and 2.
        value = DeviceUtils.getSystemProperty(StringLookup.indexOf("", 513) + slot);
        if (TextUtils.isEmpty(value))
        {
            value = DeviceUtils.getSystemProperty(StringDecoder.startsWith(-29, "") + slot);
        }
        if (TextUtils.isEmpty(value))
        {
            value = DeviceUtils.getSystemProperty(StringLookup.indexOf("", 10) + (slot + 1));
        }
        if (TextUtils.isEmpty(value))
        {
            value = DeviceUtils.getSystemProperty(StringDecoder.startsWith(82, "") + (slot + 1));
            if (TextUtils.isEmpty(value))
            {
                // -1 tells getSimStateForSlot to fall back to the single-SIM getSimState.
                return -1;
            }
        }

        return classifyText(value.trim());
    }

    private final void checkCallLog()
    {
        // Clearing idle here means stop() skips its reflective block until the next ringing or
        // off-hook callback.
        this.idle = false;
        Cursor cur = null;

        try
        {
            ContentResolver resolver = this.getContext().getContentResolver();

            // Without this permission, all three flags are reset and the callback gets a count of
            // -1. notifyListener then reports result 8 and releases every registration.
            if (!DeviceUtils.hasPermission(this.getContext(), StringDecoder.startsWith(97, "")))
            {
                this.dialing = false;
                this.missed = false;
                this.handled = false;
                if (callback != null)
                {
                    callback.onCallLogCount(-1);
                }
                this.notifyListener(8, StringLookup.indexOf("", -55));
                return;
            }

            cur = resolver.query(
                            CallLog.Calls.CONTENT_URI,
                            new String[] {
                                    StringDecoder.startsWith(34, ""),
                                    StringLookup.indexOf("", -113)
                            },
                            null,
                            null,
                            StringLookup.indexOf("", 35)
                    );

            // A null cursor returns without any report, but the finally block still releases
            // registrations when handled is false.
            if (cur == null)
            {
                return;
            }

            if (!cur.moveToFirst())
            {
                cur.close();
                return;
            }

            // Only the first row the query returns is examined, using one text column (the number)
            // and one integer column (status).
            String number =
                    cur.getString(cur.getColumnIndex(StringLookup.indexOf("",
                            -52)));
            {
                DeviceUtils.log(LOG_TAG,
                        StringDecoder.startsWith(116,
                                "") + number,
                        null,
                        Log.DEBUG);
                int status = cur.getInt(cur.getColumnIndex(StringLookup.indexOf("",
                        102)));

                DeviceUtils.log(LOG_TAG,
                        StringDecoder.startsWith(6,
                                "") + status,
                        null,
                        Log.DEBUG);
                // Only when that row's number matches the target does the callback receive the
                // status. A positive status with handled still false is then reported as result 0.
                if (PhoneNumberUtils.compare(this.getContext(), number, this.number))
                {
                    if (callback != null)
                    {
                        callback.onCallLogCount(status);
                    }

                    if (status > 0 && !handled)
                    {
                        this.notifyListener(0, StringDecoder.startsWith(5, ""));
                    }
                }

                // This check does not depend on the number match. When the caller has set handled
                // and the listener recorded both missed and dialing, a positive status reports
                // result 0 and clears missed.
                if (handled && missed && dialing && status > 0)
                {
                    String message =
                            StringDecoder.startsWith(41, "");
                    notifyListener(0, message);
                    this.missed = false;
                }
            }

        }
        catch (Exception ex)
        {
            // Any failure while reading is only logged. No status is reported for it, but the
            // finally block still runs.
            DeviceUtils.log(LOG_TAG,
                    StringDecoder.startsWith((39 * 59),
                            ""),
                    ex,
                    Log.ERROR);

        }
        finally
        {
            if (cur != null)
            {
                cur.close();
            }


            // Only unhandled checks tear down the observer, handler and listener. Handled checks
            // leave monitoring in place.
            if (!handled)
            {
                releaseResources();
            }
        }
    }

    /**
     * Builds a fresh listener that remembers the slot. On Lollipop and later, when
     * readLongFromService returns something other than -1, that id is written by reflection into a
     * field declared on PhoneStateListener.
     */
    private final void startListening(int slot)
    {
        phoneListener = new CallStateListener();
        phoneListener.setState(slot);

        if (DeviceUtils.SdkVersion.isLollipopOrLater())
        {
            long slot2 = readLongFromService(slot);

            if (slot2 != -1)
            {
                try
                {
                    Field phoneStateListenerField = phoneListener.getClass().
                                                    getSuperclass().
                                                    getDeclaredField(StringDecoder.startsWith(141,
                                                            ""));

                    phoneStateListenerField.setAccessible(true);

                    // The field may be declared as int or long, so the matching setter is chosen.
                    // For an int field, the long id is narrowed by a cast.
                    if(phoneStateListenerField.getType() == Integer.TYPE || phoneStateListenerField.getType() == int.class)
                    phoneStateListenerField.setInt(phoneListener, (int) slot2);
                    if(phoneStateListenerField.getType() == Long.TYPE || phoneStateListenerField.getType() == long.class)
                    phoneStateListenerField.setLong(phoneListener, slot2);
                }
                catch (Exception ex)
                {
                    // A reflection failure is logged, and listening still goes ahead with the
                    // field left unchanged.
                    DeviceUtils.log(LOG_TAG,
                            StringDecoder.startsWith((12 * 11),
                                    ""),
                            ex,
                            Log.ERROR);
                }

            }
        }

        // Registers for both service-state and call-state changes. releaseResources undoes this
        // with LISTEN_NONE.
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_CALL_STATE
        );


    }

    /**
     * Turns a SIM state code from 1 to 5 into text for the no-call message, with a default text
     * for any other code. A SilentFailure yields null, which string concatenation then prints as
     * "null".
     */
    private static final String describeCode(int code)
    {
        try
        {
            switch (code)
            {
                case 1:
                    return StringLookup.indexOf("", 5);
                case 2:
                    return StringLookup.indexOf("", 1311);
                case 3:
                    return StringDecoder.startsWith(-82, "");
                case 4:
                    return StringDecoder.startsWith(5, "");
                case 5:
                    return StringLookup.indexOf("", 2585);
                default:
                    return StringDecoder.startsWith(2279,
                            "");
            }
        }
        catch (SilentFailure exception)
        {
            return null;
        }
    }

    /**
     * Upper-cases with Locale.US so the default locale cannot change the match. The substrings are
     * tested in a fixed order and the first hit wins, giving 1 to 5, or 0 when nothing matches.
     * These values are later compared with TelephonyManager SIM_STATE constants, where 5 is
     * SIM_STATE_READY.
     */
    private static int classifyText(String value)
    {
        try
        {
            String key = value.toUpperCase(Locale.US);
            if (key.contains(StringLookup.indexOf("", 3)))
                return 5;
            if (key.contains(StringLookup.indexOf("", -33)))
                return 1;
            if (key.contains(StringDecoder.startsWith(91, "")))
                return 2;
            if (key.contains(StringDecoder.startsWith(4, "")))
                return 3;
            if (key.contains(StringDecoder.startsWith(4, "")))
                return 4;
            key.contains(StringLookup.indexOf("", 2035));
        }
        catch (SilentFailure exception)
        {
        }

        return 0;
    }

    /**
     * Walks the activities that resolve the intent in the order PackageManager returns them. It
     * takes the first one whose package DeviceUtils.isSystemApp accepts, skipping null entries and
     * entries with no activityInfo, and returns null when none qualifies.
     */
    private static ComponentName findDialerComponent(Context ctx, Intent intent)
    {
        PackageManager pm = ctx.getPackageManager();

        List<ResolveInfo> resolvedActivities
                = pm.queryIntentActivities(intent,
                0);

        Iterator<ResolveInfo> iterator = resolvedActivities.iterator();
        if (iterator == null)
        {
            return null;
        }
        while (iterator.hasNext())
        {
            ResolveInfo resolvedApp = iterator.next();
            if (resolvedApp != null)
            {
                if (resolvedApp.activityInfo != null)
                {
                    if (DeviceUtils.isSystemApp(ctx, resolvedApp.activityInfo.packageName))
                    {
                        ComponentName cn
                                = new ComponentName(resolvedApp.activityInfo.packageName, resolvedApp.activityInfo.name);
                        return cn;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Static setter for missed that returns the value it was given, or false on SilentFailure.
     */
    public static boolean setMissed(CallDetector callDetector, boolean b)
    {
        try
        {
            callDetector.missed = b;
            return b;
        }
        catch (SilentFailure exception)
        {
            return false;
        }
    }

    /**
     * Copies the number character by character, replacing each '#' with the result of Uri.encode
     * so it survives Uri.parse. For example, "12#3" becomes "12", then the encoded text, then "3".
     * The number must not be null.
     */
    private static String encodeNumber(String number)
    {
        StringBuffer retval = new StringBuffer();
        int t = number.length();
        for (int i = 0; i < t; i++)
        {
            char ch = number.charAt(i);
            if (ch == '#')
            {
                retval.append(Uri.encode(""));
            }
            else
            {
                retval.append(ch);
            }
        }

        return retval.toString();

    }

    /**
     * Static setter for active that returns the value it was given, or false on SilentFailure.
     */
    public static boolean setActive(CallDetector callDetector, boolean b)
    {
        try
        {
            callDetector.active = b;
            return b;
        }
        catch (SilentFailure exception)
        {
            return false;
        }
    }

    public static String getNumber(CallDetector callDetector) {
        return callDetector.number;
    }

    /**
     * Shared entry point for the delayed runnables and the call-log observer, so each path runs
     * the same checkCallLog.
     */
    public static void runCheck(CallDetector callDetector)
    {
        callDetector.checkCallLog();
    }

    /**
     * Returns the current handler, which is null before placeCall starts the call and after
     * releaseResources.
     */
    public static Handler getHandler(CallDetector callDetector)
    {
        return callDetector.handler;
    }


    /**
     * Writes the chosen slot index under each of 17 extra keys, then sets two boolean extras to
     * true. A key that appears twice only overwrites the same extra with the same value.
     */
    private final void addCallExtras(Intent callIntent, int slot)
    {
        final String[] extras =
                new String[]{
                        StringLookup.indexOf("", 118),
                        StringDecoder.startsWith(33 * 21,
                                ""),
                        StringLookup.indexOf("", 31 + 14),
                        StringDecoder.startsWith(27 * 21, ""),
                        StringDecoder.startsWith(6,
                                ""),
                        StringDecoder.startsWith(1154 / 176,
                                ""),
                        StringLookup.indexOf("", -33 + 46),
                        StringLookup.indexOf("", -4 - -45),
                        StringLookup.indexOf("", -75),
                        StringDecoder.startsWith(57 + 66,
                                ""),
                        StringDecoder.startsWith(4,
                                ""),
                        StringDecoder.startsWith(9 * 21,
                                ""),
                        StringLookup.indexOf("", 32 + 65),
                        StringDecoder.startsWith(4,
                                ""),
                        StringDecoder.startsWith(38 + 44,
                                ""),
                        StringDecoder.startsWith(61 - 56,
                                ""),
                        StringLookup.indexOf("", 191 / 59)
                };
        for (int i = 0; i < extras.length; i++)
        {
            callIntent.putExtra(extras[i], slot);
        }

        callIntent.putExtra(StringLookup.indexOf("", 36), true);
        callIntent.putExtra(StringDecoder.startsWith(48, ""), true);

    }


    /**
     * Reflectively calls a static method that takes an int. It accepts an int[] or long[] result
     * and returns its first element widened to long. A null result, any other type, an empty array
     * or any exception ends in -1.
     */
    public static long readLongFromService( int slot)
    {
        try
        {
            Class<?> targetClass = Class.forName(StringDecoder.startsWith(945,
                    ""));
            Method method =
                    targetClass.getDeclaredMethod(StringLookup.indexOf("", 6),
                            int.class);
            method.setAccessible(true);
            Object ret = method.invoke(null,slot);
            if(ret != null)
            {
                if(ret instanceof int[])
                {
                    int[] values = (int[]) ret;
                    return (long)values[0];//just take first.
                }
                else if(ret instanceof long[])
                {
                    long[] values = (long[]) ret;
                    return values[0];//just take first.
                }
            }
        }
        catch (Exception ex)
        {

            DeviceUtils.log(LOG_TAG,
                    
            StringDecoder.startsWith((7*22),"")
                            + slot,
                    ex,
                    Log.ERROR);
        }

        return -1;
    }


    /**
     * First tries a hidden per-slot method on TelephonyManager. If that fails, it uses
     * readSimStateFallback, and when that returns -1 it uses the single-SIM getSimState. As a
     * result, on failure every slot reports the device's default SIM state.
     */
    public static int getSimStateForSlot(Context context, int slotIndex)
    {
        TelephonyManager telephonyManager =
                context.getSystemService(TelephonyManager.class);
        try
        {
            Class<?> telephonyClass = telephonyManager.getClass();

            String methodName =
                    StringLookup.indexOf("", 260 / 75);

            Class[] parameter = new Class[1];
            parameter[0] = int.class;
            Method simStateMethod =
                    telephonyClass.getDeclaredMethod(methodName,
                            parameter);

            simStateMethod.setAccessible(true);
            // The reflective result is unboxed from Integer, so a method returning another type
            // ends up in the catch block.
            return (Integer) simStateMethod.invoke(telephonyManager,
                    Integer.valueOf(slotIndex));
        }
        catch (Exception ex)
        {
            DeviceUtils.log(LOG_TAG,
                    StringLookup.indexOf("", (27 + 87))
                            + slotIndex
                            + StringDecoder.startsWith(((-20) + (52)),
                            ""),
                    ex,
                    Log.ERROR);

            // The fallback's 0 to 5 codes share a range with the SIM_STATE constants, so placeCall
            // can compare them with SIM_STATE_READY unchanged.
            int simState = readSimStateFallback(slotIndex);
            if (simState != -1)
            {
                return simState;
            }
            return telephonyManager.getSimState();
        }
    }

    public static boolean setDialing(CallDetector callDetector, boolean b)
    {
        try
        {
            callDetector.dialing = b;
            return b;
        }
        catch (SilentFailure exception)
        {
            return false;
        }
    }

    public static String getTag()
    {
        return LOG_TAG;
    }

    /**
     * Requires the system feature and, on Lollipop MR1 and later, isVoiceCapable as well.
     * placeCall repeats this same test inline.
     */
    public boolean hasTelephony()
    {
        boolean telephonyAvailable = getContext().getPackageManager().hasSystemFeature(StringLookup.indexOf("", -49 - 40));

        telephonyAvailable = DeviceUtils.SdkVersion.isLollipopMr1OrLater() ?
                telephonyAvailable & telephony.isVoiceCapable() : telephonyAvailable;

        return telephonyAvailable;
    }

    /**
     * A slot of 0 or below uses the plain getSimState. Other slots go through a reflective
     * per-slot method, and any failure, including a non-Integer result, returns -1.
     */
    public int getSimStateCompat(int slotId)
    {
        if (slotId <= 0)
        {
            return telephony.getSimState();
        }
        int retval;
        try
        {
            Class<?> telephonyClass = telephony.getClass();

            String methodName = StringDecoder.startsWith((38 - 1),
                    "");
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Integer.TYPE;

            Method m = telephonyClass.getDeclaredMethod(methodName,
                    parameterTypes);

            m.setAccessible(true);
            Object[] args = new Object[1];
            args[0] = slotId;
            Object ret = m.invoke(telephony,
                    args);
            retval = (Integer) ret;
        }
        catch (Exception ex)
        {
            DeviceUtils.log(LOG_TAG,StringLookup.indexOf("",-20 + 33)+slotId,ex,Log.ERROR);
            retval = -1;
        }
        return retval;
    }

    /**
     * Only while idle, fetches an object from TelephonyManager through a no-argument hidden
     * method, then calls a no-argument method on that object. Failures are only logged, and
     * registrations are released in every case.
     */
    public void stop()
    {
        if (this.idle)
        {
            try
            {
                TelephonyManager tm =
                        (TelephonyManager) this.getContext().
                                getSystemService(StringDecoder.startsWith(4,
                                        ""));
                {
                    Class<?> c = Class.forName(tm.getClass().getName());
                    Method m = c.getDeclaredMethod(StringLookup.indexOf("", 4));
                    m.setAccessible(true);
                    Object target = m.invoke(tm);

                    c = Class.forName(target.getClass().getName());
                    m = c.getDeclaredMethod(StringLookup.indexOf("", 3));

                    m.setAccessible(true);
                    m.invoke(target);

                }

            }
            catch (Exception ex)
            {
                DeviceUtils.log(LOG_TAG,StringLookup.indexOf("",20),ex,Log.ERROR);
            }
        }

        this.releaseResources();
    }

    /**
     * Public route to notifyListener, so outside callers also release registrations before the
     * callback is told.
     */
    public void reportStatus(int result, String extraInfo)
    {
        try
        {
            notifyListener(result, extraInfo);
        }
        catch (SilentFailure exception)
        {
        }
    }

    /**
     * Each precondition that fails reports once through notifyListener and returns: no telephony
     * gives 2, missing permissions give 6, no ready SIM gives RESULT_NO_CALL, and no system
     * activity gives 1. onDialStarted is always called first, even when a later check fails.
     */
    public void placeCall()
    {

        if (this.callback != null)
        {
            callback.onDialStarted();
        }

        boolean telephonyAvailable = this.getContext().getPackageManager().hasSystemFeature(StringLookup.indexOf("", 802 / 186));

        telephonyAvailable = DeviceUtils.SdkVersion.isLollipopMr1OrLater() ?
                telephonyAvailable & telephony.isVoiceCapable() : telephonyAvailable;

        if(!telephonyAvailable)
        {
            String retval = StringDecoder.startsWith(6, "");
            this.notifyListener(2, retval);
            return;
        }

        // The second permission is checked only when the first is granted. Either one missing
        // leads to result 6, with a message built from the package name.
        boolean phonePermGranted =  DeviceUtils.hasPermission(this.getContext(),StringDecoder.startsWith(53, ""));

        boolean hasAccessPermissions = false;

        if (phonePermGranted)
        {
            hasAccessPermissions = DeviceUtils.hasPermission(getContext(), StringLookup.indexOf("", 63 + 93));
        }

        if (!hasAccessPermissions)
        {
            String retval = getContext().getPackageName()
                    + StringDecoder.startsWith(27 * 25, "")
                    + StringDecoder.startsWith(484 / 112, "")
                    + StringLookup.indexOf("", 61 * 3)
                    + StringLookup.indexOf("", -48 + 22)
                    + StringLookup.indexOf("", 9 * 7);

            this.notifyListener(6, retval);
            return;
        }

        // Pick the slot whose SIM is ready; fail when neither is.
        int sim0slot = getSimStateForSlot(this.getContext(), 0);
        if (sim0slot != TelephonyManager.SIM_STATE_READY)
        {
            int sim1slot =  getSimStateForSlot(this.getContext(), 1);
            if (sim1slot != TelephonyManager.SIM_STATE_READY)
            {
                // When neither slot is ready, both slot states are described in the message. For
                // example, states 1 and 0 produce the texts for code 1 and for the default case.
                final String retval =
                        StringDecoder.startsWith(93,
                                "") +
                                describeCode(sim0slot) +
                                StringDecoder.startsWith(33 * 33,
                                        "") +
                                describeCode(sim1slot);

                this.notifyListener(
                        RESULT_NO_CALL, retval);
                return;
            }
            else
            {
                // sim0slot is reused from here on to hold the chosen slot index rather than a
                // state. For example, state 1 on slot 0 and 5 on slot 1 selects slot 1.
                sim0slot = 1;
            }
        }
        else
        {
            sim0slot = 0;
        }


        // The data URI is a fixed prefix plus the encoded number, so a '#' in the number does not
        // cut the URI short.
        Intent intent = new Intent(StringDecoder.startsWith(793, ""),
                Uri.parse(StringLookup.indexOf("", 134)+encodeNumber(number)));


        final ComponentName componentName =
                findDialerComponent(getContext(), intent);

        if (componentName == null)
        {
            this.notifyListener(1,
                    StringDecoder.startsWith(61, ""));
            return;
        }

        intent.setComponent(componentName);

        // The slot extras and the call-state listener are set up before startActivity, so state
        // changes caused by the new call reach the listener.
        addCallExtras(intent, sim0slot);

        startListening(sim0slot);

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        if (this.callback != null)
        {
            callback.onCallConnected();
        }

        // The Handler binds to the looper of the thread that calls placeCall, which needs a
        // Looper. It is created after the activity starts, so listener events that arrive before
        // this line post no delayed check.
        this.handler = new Handler();
        // The observer watches the call-log URI and its descendants, and is registered only when
        // this permission is granted.
        if (DeviceUtils.hasPermission(getContext(),
                StringLookup.indexOf("", 123 - 31)))

        {
            callLogObserver = new CallLogObserver(handler);

            getContext().getContentResolver().
                    registerContentObserver(CallLog.Calls.CONTENT_URI,
                            true,
                            callLogObserver);
        }


    }

    /**
     * Releases first and only then informs the callback. Every report, including success,
     * therefore ends monitoring, and repeated reports are harmless because releaseResources checks
     * each field for null.
     */
    public void notifyListener(int result, String extraInfo)
    {
        this.releaseResources();

        if (this.callback != null)
        {
            ServiceStatus s = new ServiceStatus();
            s.setLevel(result);
            s.setName(extraInfo);

            callback.onStatusChanged(s);
        }
    }


    /**
     * The Boolean is unboxed when assigned.
     */
    public void setHandled(Boolean handled)
    {
        try
        {
            this.handled = handled;
        }
        catch (SilentFailure exception)
        {
        }
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Each resource is cleared after it is released, so later calls do nothing.
     * removeCallbacksAndMessages(null) also cancels checks that are still pending.
     */
    public void releaseResources()
    {
        {
            if(this.callLogObserver != null)
            {
                this.getContext().getContentResolver().unregisterContentObserver(this.callLogObserver);
                this.callLogObserver = null;
            }
            if (this.handler != null)
            {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

            if (phoneListener != null)
            {
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                phoneListener = null;
            }
        }
    }

    public static CallListener getCallback(CallDetector callDetector)
    {
        return callDetector.callback;
    }

    /**
     * Tracks call states in three flags. The first idle callback only sets ringing. A later idle
     * seen after off-hook marks dialing and schedules a check in 3000 ms. The ringing state sets
     * callEnded, which on the next idle either records a missed call or reports result 1.
     */
    class CallStateListener  extends PhoneStateListener
    {
        private int state;
        private boolean ringing = false;
        private boolean offhook = false;
        private boolean callEnded = false;

        public CallStateListener()
        {
        }

        private final void processState()
        {
            DeviceUtils.log(LOG_TAG,
                    StringLookup.indexOf("",382/63)
                            +ringing
                            + StringDecoder.startsWith(29,
                                    "")
                            + offhook ,
                    null,
                    Log.DEBUG
            );

            // Trace: idle sets ringing to true; off-hook sets offhook to true; the next idle sets
            // active and dialing and posts a check. callEnded is still false, so nothing more
            // happens.
            if (!ringing)
            {
                ringing = true;
            }
            else if (offhook)
            {
                active = true;
                if(ringing)
                {
                    dialing = true;
                    if(handler != null)
                    {
                        Runnable runnable = new Runnable(){
                            @Override
                            public void run() {

                                DeviceUtils.log(LOG_TAG,StringDecoder.startsWith(825,""),null,Log.DEBUG);
                                runCheck(CallDetector.this);
                            }
                        };
                        handler.postDelayed(runnable, 3000);
                    }
                }
            }

            // With callEnded set and off-hook seen, missed is set, a second check is posted, and
            // ringing and offhook are reset so the sequence starts again.
            if (callEnded)
            {
                if (offhook)
                {
                    if(ringing)
                    {
                        missed = true;
                        if(handler != null)
                        {
                            Runnable runnable = new Runnable(){
                                @Override
                                public void run() {

                                    DeviceUtils.log(LOG_TAG,StringLookup.indexOf("",7 * 31),null,Log.DEBUG);
                                    runCheck(CallDetector.this);
                                }
                            };
                            handler.postDelayed(runnable, 3000);
                        }
                        ringing = false;
                        offhook = false;

                    }
                }
                //call did not get answered
                else
                {
                    // callEnded without any off-hook reports result 1, which releases everything.
                    notifyListener(1, StringDecoder.startsWith(431 / 69, ""));
                }
            }

        }

        public void setState(int state)
        {
            try
            {
                this.state = state;
            }
            catch (SilentFailure exception)
            {
            }
        }


        /**
         * Idle states drive processState. Ringing sets callEnded, and off-hook sets offhook. Both
         * also mark idle, which re-enables the reflective block in stop().
         */
        @Override
        public void onCallStateChanged(int state, String number)
        {
            switch (state)
            {
                case TelephonyManager.CALL_STATE_IDLE:
                    DeviceUtils.log(LOG_TAG,
                            StringDecoder.startsWith(3,
                                    ""),
                            null,
                            Log.DEBUG);
                    this.processState();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    DeviceUtils.log(LOG_TAG,
                            StringDecoder.startsWith(5,
                                    "") + number,
                            null,
                            Log.DEBUG);

                    callEnded = true;
                    idle = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    DeviceUtils.log(LOG_TAG,
                            StringDecoder.startsWith(75,
                                    ""),
                            null,
                            Log.DEBUG);

                    this.offhook = true;
                    idle = true;

                    // Stops only when a non-empty number differs from the target or there is no
                    // callback. An empty or matching number calls onDialStarted again.
                    if(!TextUtils.isEmpty(number) &&
                            !PhoneNumberUtils.compare(CallDetector.this.getContext(), number, getNumber(CallDetector.this))
                            || getCallback(CallDetector.this) == null)
                            break;

                    getCallback(CallDetector.this).onDialStarted();
                    break;
                default:
                    break;
            }

        }


        /**
         * When the service state is anything but in service, Lollipop and later always report
         * RESULT_CALL_ENDED. Earlier versions report it only if the slot 0 SIM is ready.
         */
        @Override
        public void onServiceStateChanged(ServiceState serviceState)
        {
            super.onServiceStateChanged(serviceState);

            int state = serviceState.getState();
            DeviceUtils.log(LOG_TAG,
                    StringLookup.indexOf("", 15 * 55)
                            +state, null, Log.DEBUG);
            if (state != ServiceState.STATE_IN_SERVICE)
            {
                if (DeviceUtils.SdkVersion.isLollipopOrLater() || getSimStateForSlot(getContext(),
                        0) == TelephonyManager.SIM_STATE_READY )
                {
                    notifyListener(RESULT_CALL_ENDED, StringDecoder.startsWith(-32 - 8, ""));

                }
            }

        }
    }

    /**
     * Runs onChange on the handler given to it. Each change the observer does not mark as its own
     * triggers one checkCallLog.
     */
    private class CallLogObserver  extends ContentObserver
    {
        public CallLogObserver(Handler handler)
        {
            super(handler);
        }
        @Override
        public boolean deliverSelfNotifications() {
            // Self notifications are allowed through here but are then dropped in onChange.
            return true;
        }
        @Override
        public void onChange(boolean selfChange)
        {
            try
            {
                DeviceUtils.log(LOG_TAG,
                        StringDecoder.startsWith(987,
                                "")
                                + selfChange , null, Log.DEBUG);

                /**
                 * re-entrant check
                 */

                if (selfChange)
                {
                    return;
                }

                super.onChange(selfChange);

                DeviceUtils.log(LOG_TAG, StringLookup.indexOf("", -89), null, Log.DEBUG);
                runCheck(CallDetector.this);
            }
            catch (SilentFailure exception)
            {
            }

        }

    };

    /**
     * Receives progress from CallDetector. onCallLogCount gets the integer read from the matching
     * call-log row, or -1 when the call-log permission is missing.
     */
    public interface CallListener extends ResultCallback3
    {
        void onDialStarted();
        void onCallLogCount(int count);
        void onCallConnected();

    }

}
