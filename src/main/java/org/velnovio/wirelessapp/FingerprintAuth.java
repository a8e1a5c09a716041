/*
 * Wraps a fingerprint reader reached through the Spass SDK. `init` builds the SDK objects from an
 * activity, initializes `Spass` and calls `startIdentify`. `startIdentify` either starts
 * identification, when a finger is registered, or launches finger registration. Results and
 * failures reach the app as status strings through the `StateListener` callback, are logged
 * through `DeviceUtils`, and failures are also appended to the `log` text. The two SDK listeners
 * restart identification or re-arm the `RetryTimer`, whose `onTimeout` reports a `ServiceStatus`
 * to the reporter. The `identifying` flag blocks a second identify or registration while one is
 * running, and `release` cancels identification and writes out any stored `tag` once.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

import java.lang.reflect.Method;

/**
 * Implements `PreviewCallbacks` so that the `RetryTimer` built with `this` can call `onTimeout` on
 * this object.
 */
public class FingerprintAuth implements PreviewCallbacks {

    /**
     * Created in `init`, so it is null until then. `startIdentify`, `registerFingerprint` and both
     * listeners use it, so `init` must run first.
     */
    private SpassFingerprint fingerprint;
    /**
     * Set to the activity in `init`. `release` clears it only when it cancels a running identify.
     * `isSupported` and `registerFingerprint` read it.
     */
    private Context context;
    /**
     * Receives the status strings sent by `notifyCallback`, which skips it when null. The listener
     * branches also call it directly through `getCallback`.
     */
    private StateListener callback;
    /**
     * Set together with `tag` in the matched `IllegalStateException` branch of `startIdentify`.
     * `release` logs `tag` once and then clears this flag.
     */
    private boolean logPending;
    private ResultCallback3 reporter;
    private Spass spass;
    private boolean pending = false;
    private String model = Build.MODEL;
    /**
     * True once `startIdentify` has started identification or registration. While it is true,
     * `startIdentify` returns early. It is cleared by the identify listener's `onFinished`, by
     * `release` and by `setIdentifying`.
     */
    private boolean identifying = false;
    /**
     * Caches the last result of `isFeatureEnabled(0)` read in `startIdentify`.
     */
    private boolean featureEnabled = false;
    /**
     * Failure text accumulates here by plain concatenation, with no separator between entries.
     */
    private String log = "";
    private boolean active = false;
    /**
     * Replaced by a fixed prefix plus the exception text when `matchesStackTrace` matches.
     * `release` logs it while `logPending` is set.
     */
    private String tag = StringLookup.indexOf("", 160);

    /**
     * Runs when finger registration finishes. In both outcomes it reports a status and re-arms the
     * timer with `RetryTimer.delayMillis`. When a finger is now registered, it schedules the timer
     * before updating the callback; otherwise it does so after. A `SafeException` ends the handler
     * without further reporting.
     */
    private SpassFingerprint.RegisterListener registerListener = new SpassFingerprint.RegisterListener() {
        @Override
        public void onFinished() {
            try {
                SpassFingerprint fingerprint = getFingerprint(FingerprintAuth.this);
                boolean state = fingerprint.hasRegisteredFinger();

                if (state) {
                    notifyError(FingerprintAuth.this, StringDecoder.startsWith(111, ""));
                    DeviceUtils.log(StringDecoder.startsWith(10, ""), StringDecoder.startsWith(9 * 21, ""), null, 3);
                    getHelper(FingerprintAuth.this).schedule(RetryTimer.delayMillis);
                    getCallback(FingerprintAuth.this).onStateChanged(StringLookup.indexOf("", 61 + 29));
                } else {
                    notifyError(FingerprintAuth.this, StringDecoder.startsWith(108, ""));
                    getCallback(FingerprintAuth.this).onStateChanged(StringDecoder.startsWith(2475, ""));
                    getHelper(FingerprintAuth.this).schedule(RetryTimer.delayMillis);
                }
            } catch (SafeException e) {
                return;
            }
        }
    };

    /**
     * Handles the end of one identify attempt. Password success and operation denied return inside
     * their branches. Every other status, including success, quality failure, cancel, timeout and
     * sensor failure, reaches the shared tail that reports a status and calls `startIdentify`
     * again.
     */
    private SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            // Cleared first so that the `startIdentify` calls below pass its busy guard and begin
            // a new attempt.
            identifying = false;
            int FingerprintIndex = 0;
            String FingerprintGuideText = null;
            try {

                if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                    // On success the index is read, and the flow then falls through to the shared
                    // tail, so identification restarts.
                    FingerprintIndex = fingerprint.getIdentifiedFingerprintIndex();
                } else if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS) {
                    FingerprintIndex = fingerprint.getIdentifiedFingerprintIndex();
                    // Returning here skips the shared tail, so no new attempt is started after a
                    // password success.
                    return;
                } else if (eventStatus == SpassFingerprint.STATUS_OPERATION_DENIED) {
                    notifyError(FingerprintAuth.this, StringDecoder.startsWith(1689, ""));
                    DeviceUtils.log("", StringDecoder.startsWith(118, ""), null, 3);
                    // On denial the retry timer is cancelled before the status is reported and
                    // identification is restarted.
                    getHelper(FingerprintAuth.this).cancelTimer();
                    notifyError(FingerprintAuth.this, StringDecoder.startsWith(1705, ""));
                    getCallback(FingerprintAuth.this).onStateChanged(StringLookup.indexOf("", 17));
                    startIdentify();
                    // Returns so that the shared tail does not call `startIdentify` a second time.
                    return;
                } else if (eventStatus == SpassFingerprint.STATUS_QUALITY_FAILED) {
                    // The SDK's guide text for a poor scan is forwarded as the status, and then
                    // the tail still runs.
                    FingerprintGuideText = fingerprint.getGuideForPoorQuality();
                    notifyError(FingerprintAuth.this, FingerprintGuideText);
                } else if (eventStatus == SpassFingerprint.STATUS_USER_CANCELLED) {

                } else if (eventStatus == SpassFingerprint.STATUS_TIMEOUT_FAILED) {

                } else if (eventStatus == SpassFingerprint.STATUS_SENSOR_FAILED) {
                    notifyError(FingerprintAuth.this, StringDecoder.startsWith(1712, ""));
                } else if (eventStatus == SpassFingerprint.STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE) {

                }

                // Shared tail: reports a fixed status and restarts identification. This is reached
                // by every status except password success and denial.
                String result = StringLookup.indexOf("", 335);
                notifyError(FingerprintAuth.this, result);
                startIdentify();
            } catch (SafeException e) {
                return;
            }
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStarted() {
            /* Not used */
        }

        @Override
        public void onCompleted() {
        }
    };
    /**
     * Field initializers run before the constructor body, so `helper` already exists when the
     * constructor schedules it.
     */
    private RetryTimer helper = new RetryTimer(this);

    public FingerprintAuth() {
        // The timer is armed at construction, before `init` or `setReporter`, which is why
        // `onTimeout` checks `reporter` for null.
        helper.schedule(RetryTimer.delayMillis);
    }

    /* Checks if fingerprint reader is present and functioning. */
    public boolean isSupported() {

        if (Build.VERSION.SDK_INT >= 23)
            return false;

        // `invokeStringMethod` catches its own reflection errors, including a null `context`, and
        // then yields an empty string instead of throwing.
        String firmwareVersion = invokeStringMethod(context, StringDecoder.startsWith(-50 - -43, ""));

        if (!firmwareVersion.equalsIgnoreCase(StringLookup.indexOf("", 56)))
            return false;

        if (Build.VERSION.SDK_INT <= 17) {
            return false;
        }

        if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(80, "")))
            return false;

        if (Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 103)))
            return false;

        if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3245, ""))) {
            return false;
        }

        // A local `Spass` is used, so this check leaves the `spass` field and the rest of the
        // object's state unchanged.
        Spass spass = new Spass();
        boolean isFeatureEnabled = false;

        try {
            spass.initialize(context);
        } catch (SsdkUnsupportedException e) {
            DeviceUtils.log(StringDecoder.startsWith(1029, ""), StringDecoder.startsWith(33 * 17, ""), e, 6);
            return false;
        } catch (UnsupportedOperationException e1) {
            DeviceUtils.log(StringDecoder.startsWith(-4, ""), StringLookup.indexOf("", -51 + 9),
                    e1, 6);
            return false;
        }

        // Feature id 0 is the same feature that `startIdentify` requires before it identifies.
        isFeatureEnabled = spass.isFeatureEnabled(0);

        if (!isFeatureEnabled) {
            return false;
        }

        return true;
    }

    /**
     * Public entry point that delegates to `resolveLabel`.
     */
    public static String getLabel(int state) {
        return resolveLabel(state);
    }

    /**
     * Maps the state codes 0, 4, 8, 12, 7 and 100 to fixed labels. Any other code, for example 3,
     * takes the `default` branch; the position of `default` before case 100 does not change which
     * case matches. A `SafeException` yields null.
     */
    private static String resolveLabel(int state) {
        try {
            switch (state) {
                case 0:
                    return StringLookup.indexOf("", 5);
                case 4:
                    return StringLookup.indexOf("", 246);
                case 8:
                    return StringDecoder.startsWith(-96, "");
                case 12:
                    return StringDecoder.startsWith(315,
                            "");
                case 7:
                    return StringDecoder.startsWith(1035,
                            "");
                default:
                    return StringLookup.indexOf("",
                            -47);
                case 100:
                    return StringDecoder.startsWith(59,
                            "");
            }
        } catch (SafeException e) {
            return null;
        }
    }

    //Reports a fixed status, then appends the message to the log
    private void recordMessage(String message) {

        StringBuilder builder;

        // Clears `pending` after reporting, and appends directly to `log`: with `log` equal to "a"
        // and message "b", the result is "ab".
        notifyCallback(StringDecoder.startsWith(156, ""));
        builder = new StringBuilder();

        builder.append(log);
        builder.append(message);

        log = builder.toString();
        pending = false;
    }

    //Appends the message to the log
    private void appendLog(String message) {

        // Unlike `recordMessage`, it sends no status and leaves `pending` as it is.
        StringBuilder builder;

        builder = new StringBuilder();

        builder.append(log);
        builder.append(message);

        log = builder.toString();
    }

    //Logs as error and triggers status update via the callback
    private void notifyCallback(String activityState) {

        // Swallowing `SafeException` keeps a failing listener from breaking out of the caller's
        // `startIdentify` or registration flow.
        try {
            DeviceUtils.log(StringDecoder.startsWith(37, ""), activityState, null, 6);

            if (callback != null)
                callback.onStateChanged(activityState);

        } catch (SafeException e) {
        }

    }

    /**
     * Walks the frames from the top of the trace and logs each class name and method name. It
     * returns true at the first frame where both match the expected pair, so later frames are not
     * logged. An empty trace returns false.
     */
    private boolean matchesStackTrace(Exception exception) {
        String expectedClass = StringDecoder.startsWith(6, "");
        String expectedMethod = StringLookup.indexOf("", 1184 / 181);

        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;

        for (int j = 0; j < length; j++) {
            StackTraceElement element = stackTrace[j];
            DeviceUtils.log(StringDecoder.startsWith(6, ""),
                    (new StringBuilder()).append(StringDecoder.startsWith(345, "")).append(element.getClassName()).toString(),
                    null, 4);
            DeviceUtils.log(StringDecoder.startsWith(503 / 108, ""),
                    (new StringBuilder()).append(StringLookup.indexOf("", -49 - 40)).append(element.getMethodName()).toString(),
                    null, 4);

            if (element.getClassName().equals(expectedClass) && element.getMethodName().equals(expectedMethod))
                return true;
        }
        return false;
    }

    /**
     * Reports and stops if feature 0 is disabled or an attempt is already running. With a
     * registered finger it starts identify; otherwise it cancels the timer and launches
     * registration. The inner handlers are tried in order, specific types before the catch-all.
     * Most of them report through `recordMessage`; a `SpassInvalidStateException` only notifies.
     */
    private final void startIdentify() {
        try {
            // An `UnsupportedOperationException` thrown here reaches the outermost handler at the
            // end of the method.
            featureEnabled = spass.isFeatureEnabled(0);
            if (!featureEnabled) {
                notifyCallback(StringLookup.indexOf("", 1881));
                return;
            }

            try {
                if (identifying) {
                    notifyCallback(StringLookup.indexOf("", -43));
                    DeviceUtils.log(StringDecoder.startsWith(3 * 53, ""), StringLookup.indexOf("", 110 / 33), null, 3);
                    return;
                }

                boolean flag = fingerprint.hasRegisteredFinger();

                if (flag) {

                    DeviceUtils.log(StringDecoder.startsWith(118, ""), StringDecoder.startsWith(143, ""), null, 3);

                    try {
                        String logTag = StringDecoder.startsWith(5, "");
                        String logMessage = StringLookup.indexOf("", 43 * 31);
                        DeviceUtils.log(logTag, logMessage, null, 6);
                        fingerprint.startIdentify(identifyListener);
                        // Set only after `startIdentify` returns, so a call that throws leaves the
                        // flag false and a later call can try again.
                        identifying = true;
                        return;

                    } catch (SpassInvalidStateException ise) {

                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.startsWith(78, ""));
                        builder.append(ise.getMessage());
                        // This case only notifies the callback and does not add to `log`.
                        notifyCallback(builder.toString());

                        DeviceUtils.log(StringLookup.indexOf("", 6), StringLookup.indexOf("", 407 / 109), ise, 6);
                        return;

                    } catch (UnsupportedOperationException unsupportedoperationexception) {

                        DeviceUtils.log(StringLookup.indexOf("", 3), StringDecoder.startsWith(783 / 221, ""),
                                unsupportedoperationexception, 6);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.startsWith(407, ""));
                        builder.append(unsupportedoperationexception.toString());
                        recordMessage(builder.toString());
                        return;

                    } catch (IllegalStateException ise2) {

                        DeviceUtils.log(StringLookup.indexOf("", 343), StringDecoder.startsWith(3,
                                ""), ise2, 6);
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append(StringDecoder.startsWith(13 * 51, ""));
                        builder1.append(ise2.toString());
                        recordMessage(builder1.toString());
                        return;

                    } catch (IllegalArgumentException iae) {

                        DeviceUtils.log(StringLookup.indexOf("", 663), StringLookup.indexOf("", 105 + 46),
                                iae, 6);
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append(StringLookup.indexOf("", 124 + 99));
                        builder1.append(iae.toString());
                        recordMessage(builder1.toString());
                        return;

                    } catch (Exception identifyException) {

                        DeviceUtils.log(StringDecoder.startsWith(5, ""), StringLookup.indexOf("", 3 * 11),
                                identifyException, 6);
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append(StringDecoder.startsWith(-76, ""));
                        builder1.append(identifyException.toString());
                        recordMessage(builder1.toString());
                        return;
                    }

                }

                try {

                    DeviceUtils.log(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(157, ""), null, 3);
                    // The timer is cancelled before registration; `registerListener` schedules it
                    // again when registration finishes.
                    helper.cancelTimer();
                    notifyCallback(StringDecoder.startsWith(4, ""));
                    // `registerFingerprint` catches and reports any exception from
                    // `registerFinger` itself, so in that case control still continues to the next
                    // line.
                    registerFingerprint();
                    // The flag stays true after registration. Only the identify listener's
                    // `onFinished`, `release` or `setIdentifying` clears it, so later
                    // `startIdentify` calls are refused until then.
                    identifying = true;
                    return;

                } catch (SpassInvalidStateException ise) {

                    DeviceUtils.log(StringLookup.indexOf("", 4), StringDecoder.startsWith(-11 - -35, ""), ise, 6);
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(StringDecoder.startsWith(885, ""));
                    builder2.append(ise.getMessage());
                    notifyCallback(builder2.toString());
                    return;

                } catch (UnsupportedOperationException unsupportedoperationexception) {

                    DeviceUtils.log(StringDecoder.startsWith(90, ""), StringLookup.indexOf("", 4),
                            unsupportedoperationexception, 6);
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append(StringDecoder.startsWith(1705, ""));
                    builder1.append(unsupportedoperationexception.toString());
                    recordMessage(builder1.toString());
                    return;

                } catch (IllegalStateException ise2) {

                    // A known reader state: remember it for the release report and register again
                    if (matchesStackTrace(ise2)) {
                        // For a matched exception the text is kept in `tag` with `logPending` set,
                        // so `release` logs it once, and then registration is attempted again.
                        DeviceUtils.log(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(3, ""), ise2, 6);

                        StringBuilder builder2 = new StringBuilder();
                        builder2.append(StringDecoder.startsWith(6, ""));
                        builder2.append(ise2.toString());

                        tag = builder2.toString();
                        logPending = true;

                        notifyCallback(StringLookup.indexOf("", 37 * 7));
                        registerFingerprint();
                        return;

                    } else {

                        DeviceUtils.log(StringLookup.indexOf("", 663), StringDecoder.startsWith(3,
                                ""), ise2, 6);
                        StringBuilder builder1 = new StringBuilder();
                        builder1.append(StringDecoder.startsWith(-57, ""));
                        builder1.append(ise2.toString());
                        recordMessage(builder1.toString());
                        return;
                    }

                } catch (IllegalArgumentException iae) {

                    DeviceUtils.log(StringLookup.indexOf("", 57), StringDecoder.startsWith(35 - -9, ""),
                            iae, 6);
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append(StringLookup.indexOf("", 1431 / 225));
                    builder1.append(iae.toString());
                    recordMessage(builder1.toString());
                    return;

                } catch (Exception registerException) {

                    DeviceUtils.log(StringDecoder.startsWith(2601, ""), StringDecoder.startsWith(-10 - -24, ""),
                            registerException, 6);
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.startsWith(4, ""));
                    builder.append(registerException.toString());
                    recordMessage(builder.toString());
                    return;
                }

            } catch (Exception exception) {
                DeviceUtils.log(StringDecoder.startsWith(-40, ""), StringLookup.indexOf("", 64 + 24), exception, 6);
                StringBuilder builder = new StringBuilder();
                builder.append(StringLookup.indexOf("", 233 / 53));
                builder.append(exception.toString());
                appendLog(builder.toString());
                return;
            }

        } catch (UnsupportedOperationException unsupportedoperationexception) {
            notifyCallback(StringLookup.indexOf("", 93 + 16));
            DeviceUtils.log(StringLookup.indexOf("", -49 - -17), StringDecoder.startsWith(799 / 167, ""),
                    unsupportedoperationexception, 6);
            appendLog(StringLookup.indexOf("", 595 / 128));
        }
    }

    /**
     * Static accessors such as this let the anonymous listeners reach private state of the
     * enclosing instance.
     */
    public static RetryTimer getHelper(FingerprintAuth fingerprintauth) {
        return fingerprintauth.helper;
    }

    /**
     * Returns the flag it stored, or false if a `SafeException` is thrown.
     */
    public static boolean setIdentifying(
            FingerprintAuth fingerprintauth, boolean flag) {

        try {
            fingerprintauth.identifying = flag;

            return flag;
        } catch (SafeException e) {
            return false;
        }
    }

    /**
     * Loads a class by name through the context's class loader and calls its public one-`String`
     * method, passing the `Class` object as the receiver, which reflection ignores for a static
     * method. Any exception, including a null `context`, is logged and the method returns the
     * empty string. A null result from the call is returned as is.
     */
    private final String invokeStringMethod(Context context, String s) {

        try {
            ClassLoader classloader = context.getClassLoader();
            Class loadedClass = classloader.loadClass(StringDecoder.startsWith(74, ""));
            Class[] parameterTypes = new Class[1];

            parameterTypes[0] = String.class;

            Method method = loadedClass.getMethod(StringDecoder.startsWith(5, ""), parameterTypes);
            Object[] args = new Object[1];

            args[0] = new String(s);

            String result = (String) method.invoke(loadedClass, args);
            return result;
        } catch (Exception exception) {
            DeviceUtils.log(StringDecoder.startsWith(969, ""), StringLookup.indexOf("", 1205 / 236), exception, 6);
        }
        return "";
    }

    public static SpassFingerprint getFingerprint(FingerprintAuth fingerprintauth) {
        return fingerprintauth.fingerprint;
    }

    /**
     * Static wrapper used by the listeners. It also swallows `SafeException`.
     */
    public static void notifyError(FingerprintAuth fingerprintauth, String message) {

        try {
            fingerprintauth.notifyCallback(message);

            return;
        } catch (SafeException e) {
            return;
        }

    }

    public static StateListener getCallback(FingerprintAuth fingerprintauth) {
        return fingerprintauth.callback;
    }

    /**
     * Starts registration with `registerListener`, which handles the outcome in its `onFinished`.
     * Any exception from `registerFinger` is sent to the callback with its text, logged with the
     * throwable, and not rethrown.
     */
    private final void registerFingerprint() {

        String s = StringLookup.indexOf("", 6);
        String s1 = StringLookup.indexOf("", -12 - -58);
        DeviceUtils.log(s, s1, null, 3);

        try {
            fingerprint.registerFinger(context, registerListener);
        } catch (Exception exception1) {

            StringBuilder buffer = new StringBuilder();
            buffer.append(StringDecoder.startsWith(17, ""));
            buffer.append(exception1.toString());
            s = buffer.toString();

            notifyCallback(s);

            s = StringLookup.indexOf("", 231);
            s1 = StringDecoder.startsWith(6 - -22, "");
            DeviceUtils.log(s, s1, exception1, 6);

        }

    }

    /**
     * Cancels identify only when `fingerprint` exists and an attempt is running, and clears
     * `context` only in that case. If `cancelIdentify` throws, the error is logged and
     * `identifying` and `context` keep their values. `active` is cleared in every case, then any
     * pending `tag` is logged once.
     */
    public void release() {
        int level = 3;

        try {
            if (fingerprint != null && identifying == true) {

                fingerprint.cancelIdentify();
                identifying = false;
                context = null;
            }

        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(110, ""),
                    StringDecoder.startsWith(6, ""), e, 6);
        }

        active = false;

        if (logPending) {
            String s1 = StringLookup.indexOf("", 4);
            StringBuilder builder3 = new StringBuilder();

            builder3.append(StringLookup.indexOf("", 1165 / 224));
            builder3.append(tag);

            String s = builder3.toString();

            DeviceUtils.log(s1, s, null, level);

            logPending = false;
        }

    }

    /**
     * Called through `PreviewCallbacks` when the retry timer fires. It builds a level 3 status,
     * cancels the timer and passes the status to `reporter` when one is set.
     */
    @Override
    public void onTimeout() {

        try {
            ServiceStatus servicestatus = new ServiceStatus();

            servicestatus.setLevel(3);

            if (helper != null)
                helper.cancelTimer();

            if (reporter != null)
                reporter.onStatusChanged(servicestatus);

        } catch (SafeException e) {
            return;
        }
    }

    /**
     * Must run before identification can begin: it stores the activity as `context` and creates
     * the SDK objects. `startIdentify` is reached only if `initialize` succeeds. An
     * `SsdkUnsupportedException` notifies the callback and appends fixed text to `log`. An
     * `UnsupportedOperationException` is logged and appended without any notification.
     */
    public void init(Activity activity) {

        DeviceUtils.log(StringDecoder.startsWith(60, ""), StringDecoder.startsWith(87, ""), null, 3);
        active = true;
        context = activity;

        fingerprint = new SpassFingerprint(context);
        spass = new Spass();

        String s;

        try {
            spass.initialize(context);
            startIdentify();
            return;

        } catch (SsdkUnsupportedException ssdkunsupportedexception) {

            StringBuilder builder = new StringBuilder();

            builder.append(StringLookup.indexOf("", 208 / 32));
            builder.append(ssdkunsupportedexception);

            s = builder.toString();
            notifyCallback(s);

            builder = new StringBuilder();
            builder.append(log);
            builder.append(StringLookup.indexOf("", 64));

            log = builder.toString();
            return;

        } catch (UnsupportedOperationException unsupportedoperationexception) {

            String s1 = StringLookup.indexOf("", -22);
            String s2 = StringLookup.indexOf("",
                    42 +
                            125);
            DeviceUtils.log(s1, s2, unsupportedoperationexception, 6);
            StringBuilder builder1 = new StringBuilder();

            builder1.append(log);
            builder1.append(StringLookup.indexOf("", 616 / 106));

            log = builder1.toString();
        }

    }

    /**
     * Replaces the status listener and logs it at level 4. Null is accepted, and `notifyCallback`
     * then only logs.
     */
    public void setCallback(StateListener callback) {

        if (this.callback != null)
            this.callback = null;

        this.callback = callback;

        StringBuilder builder = new StringBuilder();
        String s3 = StringDecoder.startsWith(44, "");

        builder.append(StringDecoder.startsWith(4, ""));
        builder.append(this.callback);

        DeviceUtils.log(s3, builder.toString(), null, 4);
    }

    /**
     * Replaces the receiver of timeout reports and logs it at level 4. Only `onTimeout` reads it,
     * and it checks for null.
     */
    public void setReporter(ResultCallback3 reporter) {

        if (this.reporter != null)
            this.reporter = null;

        this.reporter = reporter;

        String s2 = StringDecoder.startsWith(61, "");
        StringBuilder builder = new StringBuilder();

        builder.append(StringLookup.indexOf("", 1135 / 172));
        builder.append(this.reporter);

        DeviceUtils.log(s2, builder.toString(), null, 4);
    }

}
