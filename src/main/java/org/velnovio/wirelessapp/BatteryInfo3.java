/*
 * Reads values from the sticky broadcast that matches each method's intent filter and turns
 * numeric codes into looked-up text. Keys, actions and message texts come from
 * StringLookup.indexOf or StringDecoder.startsWith rather than literals. Each method walks a chain
 * of stage flags, and a nonzero flag selects the branch that fetches the application context and
 * filter. With a null receiver, registerReceiver returns the current sticky intent without
 * registering anything. getBatteryCapacity instead builds an object reflectively from the caller's
 * context and returns a double it reports, or 0.0 after logging a failure.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.lang.reflect.Constructor;

public class BatteryInfo3 {

    /**
     * Returns the integer extra read from the sticky intent, or -1 when the intent lacks that
     * extra.
     */
    public static int getBatteryScale() {
        IntentFilter ifilter = new IntentFilter(StringLookup.indexOf("", 3));

        Context context;

        if (Integer.parseInt("") != 0) {

            ifilter = null;

            context = null;
        } else {
            context = WirelessApplication.getAppContext();
        }
        return context.registerReceiver(null, ifilter).getIntExtra(StringLookup.indexOf("", 2), -1);
    }

    public static int getBatteryLevel() {
        IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(999, ""));

        int parseInt = Integer.parseInt("");

        Intent batteryStatus = null;

        int stage;

        Context context;

        if (parseInt != 0) {

            stage = 15;

            ifilter = null;

            context = null;
        } else {
            context = WirelessApplication.getAppContext();

            stage = 6;
        }
        // The stage flag is 6 on the context branch, so the sticky intent is read; a zero stage
        // would select the null batteryStatus instead.
        return (stage != 0 ? context.registerReceiver(null, ifilter) : batteryStatus)
                .getIntExtra(StringLookup.indexOf("", 1305), -1);
    }

    public static int getBatteryVoltage() {
        IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(4, ""));

        int parseInt = Integer.parseInt("");

        Intent batteryStatus = null;

        int stage;

        Context context;

        if (parseInt != 0) {

            stage = 15;

            ifilter = null;

            context = null;
        } else {
            context = WirelessApplication.getAppContext();

            stage = 8;
        }
        // As in getBatteryLevel, -1 comes back when the extra is absent from the sticky intent.
        return (stage != 0 ? context.registerReceiver(null, ifilter) : batteryStatus)
                .getIntExtra(StringDecoder.startsWith(667, ""), -1);
    }

    /**
     * Three stage steps run in order: the first sets a nonzero stage, the second builds the filter
     * and resets stage to 0, and the third fetches the context and adds 7. The final stage is
     * therefore nonzero, and the sticky intent is queried.
     */
    public static String getBatteryStatus() {

        String seed = "";

        int stage;

        if (Integer.parseInt("") != 0) {

            stage = 13;
        } else {
            StringDecoder.startsWith(6, "");

            stage = 11;

            seed = "";
        }
        Intent batteryStatus = null;

        IntentFilter ifilter;

        if (stage != 0) {

            ifilter = new IntentFilter(StringDecoder.startsWith(22, ""));

            stage = 0;

            seed = "";
        } else {
            stage += 12;

            ifilter = null;
        }
        Context context;

        if (Integer.parseInt(seed) != 0) {

            stage += 12;

            context = null;

            ifilter = null;
        } else {
            context = WirelessApplication.getAppContext();

            stage += 7;
        }
        int status = (stage != 0 ? context.registerReceiver(null, ifilter) : batteryStatus)
                .getIntExtra(StringLookup.indexOf("", 157), -1);

        String msgSeed;

        int msgKey;

        // Maps the status code to a message: 4 uses key -14, 1 returns a decoded string directly,
        // 2 uses key 169. Any other value, including the -1 default for a missing extra, uses key
        // 693.
        if (status != 4) {
            switch (status) {
                case 1:
                    return StringDecoder.startsWith(110, "");
                case 2:
                    msgSeed = "";
                    msgKey = 169;
                    break;
                default:
                    msgSeed = "";
                    msgKey = 693;
                    break;
            }
        } else {
            msgSeed = "";

            msgKey = -14;
        }
        return StringLookup.indexOf(msgSeed, msgKey);
    }

    /**
     * Returns null, not the empty string, when a TimeoutException4 is thrown inside the try,
     * because msg keeps its initial value.
     */
    public static String getBatteryHealth() {

        String msg = null;

        try {
            String seed = "";

            int stage;

            if (Integer.parseInt("") != 0) {

                stage = 4;
            } else {
                StringLookup.indexOf("", -12);

                stage = 7;

                seed = "";
            }
            IntentFilter ifilter;

            if (stage != 0) {

                ifilter = new IntentFilter(StringLookup.indexOf("", 1769));

                seed = "";

                stage = 0;
            } else {
                stage += 12;

                ifilter = null;
            }
            Context context;

            if (Integer.parseInt(seed) != 0) {

                stage += 6;

                context = null;

                ifilter = null;
            } else {
                context = WirelessApplication.getAppContext();

                stage += 9;
            }
            // Codes 1 through 5 each map to their own looked-up text; any other code, such as -1
            // for a missing extra, gives the empty string.
            switch ((stage != 0 ? context.registerReceiver(null, ifilter) : null)
                    .getIntExtra(StringLookup.indexOf("", 64), -1)) {
                case 1:
                    msg = StringLookup.indexOf("", 1053);
                    break;
                case 2:
                    msg = StringLookup.indexOf("", 6);
                    break;
                case 3:
                    msg = StringLookup.indexOf("", 5);
                    break;
                case 4:
                    msg = StringDecoder.startsWith(172, "");
                    break;
                case 5:
                    msg = StringLookup.indexOf("", 22);
                    break;
                default:
                    msg = "";
                    break;
            }
        }
        catch (TimeoutException4 e)
        {

        }

        return msg;
    }

    /**
     * Unlike the other getters this reads a string extra, so a missing extra yields null rather
     * than -1.
     */
    public static String getBatteryTechnology() {

        IntentFilter ifilter = new IntentFilter(StringDecoder.startsWith(6, ""));

        int parseInt = Integer.parseInt("");

        Intent batteryStatus = null;

        int stage;

        Context context;

        if (parseInt != 0) {

            stage = 5;

            ifilter = null;

            context = null;
        } else {
            context = WirelessApplication.getAppContext();

            stage = 3;
        }
        return (stage != 0 ? context.registerReceiver(null, ifilter) : batteryStatus)
                .getStringExtra(StringDecoder.startsWith(-14, ""));
    }

    // Loads a class reflectively, builds it with the context and reads a double from a method of a second class.
    public static double getBatteryCapacity(Context ctx) {

        // The decoded value is discarded; only the call itself runs.
        StringDecoder.startsWith(75, "");

        int tagKey = 1;

        String tagSeed = null;

        double batteryCapacity;

        try {
            String powerProfileClassName = "";
            int nameStep;
            String seed;
            // parseInt of "0" is zero, so the else branch runs and yields the class name and a
            // nonzero nameStep.
            if (Integer.parseInt("0") != 0) {
                seed = "";
                nameStep = 8;
            } else {
                powerProfileClassName = StringLookup.indexOf("", 5);
                nameStep = 4;
                seed = "";
            }
            Class[] paramTypes;
            Class powerProfileClass;
            int classStep;
            if (nameStep != 0) {
                // Class.forName throws ClassNotFoundException when the name resolves to no class;
                // the outer catch turns that into a logged 0.0.
                powerProfileClass = Class.forName(powerProfileClassName);
                paramTypes = new Class[1];
                seed = "";
                classStep = 0;
            } else {
                classStep = nameStep + 14;
                paramTypes = null;
                powerProfileClass = null;
            }
            int parseInt = Integer.parseInt(seed);
            int methodKeyFactor = 7;
            int typeStep;
            Class[] typesTarget;
            int typeIndex;
            Class<Context> contextType;
            if (parseInt != 0) {
                typeStep = classStep + 5;
                typesTarget = null;
                typeIndex = 1;
                contextType = null;
            } else {
                contextType = Context.class;
                typeStep = classStep + 7;
                seed = "";
                typeIndex = 0;
                typesTarget = paramTypes;
            }
            Constructor cons;
            int ctorStep;
            int argCount;
            if (typeStep != 0) {
                // Fills the single parameter slot with Context.class so getConstructor looks up
                // the one-argument constructor taking a Context.
                typesTarget[typeIndex] = contextType;
                cons = powerProfileClass.getConstructor(paramTypes);
                seed = "";
                ctorStep = 0;
                argCount = 1;
            } else {
                ctorStep = typeStep + 8;
                cons = null;
                argCount = 0;
            }
            Object[] args;
            if (Integer.parseInt(seed) != 0) {
                ctorStep += 5;
                args = null;
            } else {
                args = new Object[argCount];
                ctorStep += 9;
                seed = "";
            }
            Object mPowerProfile_;
            int invokeStep;
            if (ctorStep != 0) {
                // The caller's ctx is the sole constructor argument; args has length argCount,
                // which is 1 on this branch.
                args[0] = ctx;
                mPowerProfile_ = cons.newInstance(args);
                seed = "";
                invokeStep = 0;
            } else {
                invokeStep = ctorStep + 8;
                mPowerProfile_ = null;
            }
            int keyBase;
            int keyOffset;
            if (Integer.parseInt(seed) != 0) {
                invokeStep += 9;
                mPowerProfile_ = null;
                keyBase = 0;
                keyOffset = 0;
            } else {
                keyBase = 40;
                keyOffset = 53;
                invokeStep += 5;
                seed = "";
            }
            String ownerClassName;
            if (invokeStep != 0) {
                // keyBase 40 minus keyOffset 53 passes -13 to the decoder to get the owner class
                // name.
                ownerClassName = StringDecoder.startsWith(keyBase - keyOffset, "");
                seed = "";
                invokeStep = 0;
            } else {
                invokeStep += 11;
                ownerClassName = null;
            }
            Class ownerClass;
            String methodName;
            if (Integer.parseInt(seed) != 0) {
                invokeStep += 15;
                ownerClass = null;
                methodName = null;
                methodKeyFactor = 0;
            } else {
                ownerClass = Class.forName(ownerClassName);
                methodName = "";
                invokeStep += 2;
                seed = "";
            }
            if (invokeStep != 0) {
                // methodKeyFactor stays 7 on this path, so the lookup key is 7 * 39 = 273.
                methodName = StringLookup.indexOf(methodName, methodKeyFactor * 39);
                seed = "";
            }
            // The no-argument method is invoked on the constructed instance. Its result is cast to
            // Double and unboxed, so a null or non-Double result throws and falls into the catch.
            batteryCapacity = (Double) (Integer.parseInt(seed) != 0 ? null : ownerClass.getMethod(methodName))
                    .invoke(mPowerProfile_);
        } catch (Exception e) {
            // Picks the log tag key 1323; tagKey and tagSeed start as 1 and null for the branch
            // not taken.
            if (Integer.parseInt("0") == 0) {
                tagKey = 1323;
                tagSeed = "";
            }
            // Logs at Log.ERROR with the exception attached, then reports 0.0 so callers get a
            // number instead of an exception.
            DeviceUtils.log(StringDecoder.startsWith(tagKey, tagSeed), StringLookup.indexOf("", 3), e, Log.ERROR);
            batteryCapacity = 0.0;
        }

        return batteryCapacity;
    }
}
