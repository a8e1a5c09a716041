/*
 * Gathers per-SIM telephony details and checks network reachability. getInstance builds one shared
 * instance on its first call, reading a device id, a line number and two SIM-ready flags through
 * reflective calls for slots 0 and 1, with a second set of method names to try when the first
 * fails. The static methods work alone: getConnectionError pairs an HTTP probe with a check of the
 * connected network type to yield an error message or null, and createErrorSource defers that
 * check until asked.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ConnectivityHelper {
	/**
	 * Set once and then returned to every caller; its values are captured at creation and never
	 * refreshed, whatever Context later calls pass.
	 */
	private static ConnectivityHelper instance = null;
	private String deviceId;
	/**
	 * Slot 0 ready flag: seeded from the default SIM state, then replaced by a successful
	 * reflective read.
	 */
	private boolean simReady;
	/**
	 * Null unless a reflective read for slot 1 returned a non-null value; hasLine1Number tests
	 * exactly that.
	 */
	private String line1Number;
	private boolean simReady2;

	private ConnectivityHelper() {
		super();
	}

	public static ConnectivityHelper getInstance(final Context context) {
		if (ConnectivityHelper.instance == null) {
			ConnectivityHelper helper = new ConnectivityHelper();

			TelephonyManager telephonyManager = null;
			if (Integer.parseInt("") == 0) {
				ConnectivityHelper.instance = helper;
				telephonyManager = (TelephonyManager) context.getSystemService(StringLookup.indexOf(
						"",
						101));
			}
			// Below API 29 the direct getDeviceId call seeds the value, from API 29 it starts
			// null; either way a successful reflective read replaces it.
			if (Build.VERSION.SDK_INT < 29) {
				ConnectivityHelper.instance.deviceId = telephonyManager.getDeviceId();
			} else {
				ConnectivityHelper.instance.deviceId = null;
			}
			ConnectivityHelper.instance.line1Number = null;
			// If either call with the first names throws, both are retried with the second names,
			// so an id read that already succeeded can still be overwritten.
			try {
				ConnectivityHelper.instance.deviceId = readTelephonyString(context,
						StringLookup.indexOf("", 665 - 260), 0);
				ConnectivityHelper.instance.line1Number = readTelephonyString(context,
						StringDecoder.startsWith(85 - 22, ""), 1);
			} catch (ReflectionException ex) {
				ex.printStackTrace();
				try {
					// If the fallback also fails, each field keeps the value it last received,
					// such as the API-level id or a null number.
					ConnectivityHelper.instance.deviceId = readTelephonyString(context,
							StringDecoder.startsWith(58 - 101, ""), 0);
					ConnectivityHelper.instance.line1Number = readTelephonyString(context,
							StringLookup.indexOf("", 462 - 344), 1);
	        
	    } catch (ReflectionException ex2) {
	        ex2.printStackTrace();
	    }
	}
	// 5 is TelephonyManager's ready state; this default-SIM result stands unless a per-slot read
	// below succeeds.
	ConnectivityHelper.instance.simReady = (telephonyManager.getSimState() == 5);
	ConnectivityHelper.instance.simReady2 = false;
	// Same two-stage pattern as above, applied to the ready flags for slots 0 and 1.
	try {
	    ConnectivityHelper.instance.simReady = readSimReady(context, StringLookup.indexOf("", 695 - 572), 0);
	    ConnectivityHelper.instance.simReady2 = readSimReady(context, StringDecoder.startsWith(59 - 53, ""),
	            1);
	        
	    } catch (ReflectionException ex3) {
	        ex3.printStackTrace();
	        try {
	            ConnectivityHelper.instance.simReady = readSimReady(context, StringDecoder.startsWith(37, ""), 0);
	            ConnectivityHelper.instance.simReady2 = readSimReady(context,
	                    StringLookup.indexOf("", 99), 1);
	        
	    } catch (ReflectionException ex4) {
	        ex4.printStackTrace();
	    }
	}
    }
    // Failed reads are only printed, never thrown, so the instance is returned even when every
    // read failed.
    return ConnectivityHelper.instance;
}

	// Invokes the named TelephonyManager method for the given SIM slot via reflection.
	private static String readTelephonyString(final Context context, final String name, final int simIndex)
			throws ReflectionException {
		int sequenceLength = 0;
		String variable = "";

		final TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(StringDecoder.startsWith(30 + 42, ""));
		try {
			// Searches the manager's runtime class, whose public methods include any that a
			// device-specific subclass adds.
			Class<?> managerClass = telephonyManager.getClass();
			if (Integer.parseInt("") == 0) {
				managerClass = Class.forName(managerClass.getName());
				sequenceLength = 2;
			} else {
				managerClass = null;
				sequenceLength = 11;
			}
			Class<?>[] parameterTypes = null;
			if (sequenceLength != 0) {
				parameterTypes = new Class[1];
				sequenceLength = 0;
				variable = "";
			} else {
				sequenceLength += 15;
			}
			if (Integer.parseInt(variable) != 0) {
				sequenceLength += 7;
			} else {
				parameterTypes[0] = Integer.TYPE;
				sequenceLength += 10;
				variable = "";
			}
			Method getterMethod = null;
			if (sequenceLength != 0) {
				// The method must be public and take a single int, the SIM slot; any other
				// signature makes getMethod throw.
				getterMethod = managerClass.getMethod(name, parameterTypes);
				variable = "";
				sequenceLength = 0;
			} else {
				sequenceLength += 12;
			}
			Object[] arguments = null;
			if (Integer.parseInt(variable) != 0) {
				sequenceLength += 11;
				getterMethod = null;
			} else {
				arguments = new Object[1];
				sequenceLength += 5;
			}
			if (sequenceLength != 0) {
				arguments[0] = simIndex;
			} else {
				arguments = null;
			}
			final Object object = getterMethod.invoke(telephonyManager, arguments);
			String returnValue = null;
			if (object != null) {
				returnValue = object.toString();
			}
			return returnValue;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ReflectionException(name);
		}
	}

	// Invokes the named TelephonyManager method for the given SIM slot and checks for state 5 (ready).
	private static boolean readSimReady(final Context context, final String name, final int simIndex)
			throws ReflectionException {
		int sequenceLength = 0;
		String variable = "";

		final TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(StringDecoder.startsWith(67 - 14, ""));
		try {
			Class<?> managerClass = telephonyManager.getClass();
			if (Integer.parseInt("") == 0) {
				managerClass = Class.forName(managerClass.getName());
				sequenceLength = 3;
			} else {
				managerClass = null;
				sequenceLength = 8;
			}
			Class<?>[] parameterTypes = null;
			if (sequenceLength != 0) {
				parameterTypes = new Class[1];
				sequenceLength = 0;
				variable = "";
			} else {
				sequenceLength += 6;
			}
			if (Integer.parseInt(variable) != 0) {
				sequenceLength += 4;
			} else {
				parameterTypes[0] = Integer.TYPE;
				sequenceLength += 7;
				variable = "";
			}
			Method getterMethod = null;
			if (sequenceLength != 0) {
				getterMethod = managerClass.getMethod(name, parameterTypes);
				variable = "";
				sequenceLength = 0;
			} else {
				sequenceLength += 5;
			}
			Object[] arguments = null;
			if (Integer.parseInt(variable) != 0) {
				sequenceLength += 6;
				getterMethod = null;
				arguments = null;
			} else {
				arguments = new Object[1];
				sequenceLength += 9;
			}
			if (sequenceLength != 0) {
				arguments[0] = simIndex;
			} else {
				arguments = null;
			}
			final Object object = getterMethod.invoke(telephonyManager, arguments);
			// A returned value whose text is 5 gives true, any other value or null gives false;
			// non-numeric text throws and becomes a ReflectionException.
			return object != null && Integer.parseInt(object.toString()) == 5;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ReflectionException(name);
		}
	}

public String getDeviceId() {
    return deviceId;
}

/**
 * True only when line1Number is non-null; its content is not checked.
 */
public boolean hasLine1Number() {
    boolean result = false;

    try {
        if (line1Number != null) {
            result = true;
        }
    } catch (WirelessStateException3 ex3) {
    }
    return result;
}

public boolean isSimReady() {
    return simReady;
}

public String getLine1Number() {
    return line1Number;
}

public boolean isSimReady2() {
    return simReady2;
}

    private static final String TAG = "";

    /**
     * Checks run in order, so missing internet access outranks a type mismatch: asking for WIFI
     * while only mobile data is connected gives the second message. The internet check makes a
     * blocking HTTP call, so this must run off the main thread.
     */
    public static String getConnectionError(NetworkStates.NetworkType2 type, Context context) {
        try {
            if (!hasInternetAccess(context)) {
                return StringDecoder.startsWith(-49, "");
            }
            if (NetworkStates.NetworkType2.WIFI == type && getNetworkType(context) != NetworkStates.NetworkType2.WIFI) {
                return StringLookup.indexOf("", 255);
            }
            if (NetworkStates.NetworkType2.MOBILE == type && getNetworkType(context) != NetworkStates.NetworkType2.MOBILE) {
                return StringLookup.indexOf("", 455);
            }
        } catch (ConnectionException3 ex) {
        }

        return null;
    }

    public static Describable createErrorSource(final NetworkStates.NetworkType2 type, final Context context) {
        try {
            // describe runs the check on every call, so it reports the network at that moment
            // rather than at creation.
            return new Describable() {
                @Override
                public String describe() {
                    try {
                        return getConnectionError(type, context);
                    } catch (ConnectionException3 ex) {
                    }
                    return null;
                }
            };
        } catch (ConnectionException3 ex) {
        }
        return null;
    }

    public static boolean hasInternetAccess(Context context) {
        if (isNetworkConnected(context)) {
            try {
                URL url = new URL(StringLookup.indexOf("", 6));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty(StringDecoder.startsWith(52, ""), StringDecoder.startsWith(-77, ""));
                urlConnection.setRequestProperty(StringDecoder.startsWith(130, ""), StringDecoder.startsWith(194, ""));
                // Gives up connecting after 1.5 s; an unreachable host then surfaces as an
                // IOException, which is logged and yields false.
                urlConnection.setConnectTimeout(1500);
                urlConnection.connect();
                // Only an empty 204 response counts as real internet access
                return (urlConnection.getResponseCode() == 204 && urlConnection.getContentLength() == 0);
            } catch (IOException e) {
                DeviceUtils.log(TAG, StringLookup.indexOf("", 28), e, Log.ERROR);
            }
        }
        return false;
    }

    public static NetworkStates.NetworkType2 getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringLookup.indexOf("", -6));

        NetworkInfo[] netInfoAll = connectivityManager.getAllNetworkInfo();
        // Returns on the first connected entry whose type name matches either looked-up name, in
        // system order; with no match, or an empty array, the result is MOBILE.
        for (NetworkInfo networkInfo : netInfoAll) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringLookup.indexOf("", 6)))
                if (networkInfo.isConnected()) {
                    return NetworkStates.NetworkType2.WIFI;
                }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringLookup.indexOf("", 0 + 50 + 19)))
                if (networkInfo.isConnected()) {
                    return NetworkStates.NetworkType2.MOBILE;
                }
        }
        return NetworkStates.NetworkType2.MOBILE;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(StringLookup.indexOf("", 3 + 20));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Looks only at the active network; no active network counts as not connected.
        return (networkInfo != null && networkInfo.isConnected());
    }

/**
 * Checked, so getInstance must handle each failed reflective read; the message is the name of the
 * method that failed.
 */
private static class ReflectionException extends Exception {
    private static final long serialVersionUID = -996812356902545308L;

    public ReflectionException(final String message) {
        super(message);
    }
}
}
