/*
 * Decides whether an IMEI string is acceptable and reports a ServiceStatus whose level is 0 on
 * success, 1 on a failed check and 6 for empty or pattern-matched input. validateImei screens the
 * input and passes each piece to checkImei, which picks its rule from the phone type
 * TelephonyManager reports. GSM needs a 15-digit Luhn-valid value, while CDMA or no phone needs
 * only an accepted length after an optional check digit. The device lookups fall back to an empty
 * string on failure.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class ImeiValidator {

    @SuppressWarnings("all")
    public ServiceStatus validateImei(String imei) {
        // Empty input, or any pattern match, returns level 6 before the phone-type rules run.
        if ((TextUtils.isEmpty(imei)) || matchesInvalidPattern(imei)) {
            ServiceStatus ss = new ServiceStatus();
            ss.setLevel(6);
            ss.setName(StringDecoder.startsWith(3, ""));
            return ss;
        }
        // Pieces are checked left to right and the first whose level is not 0 is returned at once.
        // If every non-empty piece passes, the last piece's level-0 status is returned, and if no
        // piece is non-empty the initial level-1 status stands.
        if (imei.contains("")) {
            String imeis[] = imei.split("");
            ServiceStatus ss = new ServiceStatus();
            ss.setLevel(1);
            ss.setName(StringDecryptor.indexOf("", -9));
            for (String _imei : imeis) {
                if (!TextUtils.isEmpty(_imei)) {
                    ss = checkImei(_imei);
                    if (ss.getLevel() != 0) {
                        return ss;
                    }
                }
            }
            return ss;
        } else {
            return checkImei(imei);
        }
    }

    /**
     * Validates a single IMEI according to the device's phone type.
     */
    @SuppressWarnings("all")
    private ServiceStatus checkImei(String imei) {
        ServiceStatus ss = new ServiceStatus();
        ss.setLevel(1);
        // Starts at level 1; only an accepting branch lowers it to 0, so phone types other than
        // GSM, CDMA and none always fail.
        ss.setName(StringDecoder.startsWith(-23, ""));

        Context context = WirelessApplication.getAppContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor
                .indexOf("", 1829));
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            // Any exception, such as Long.parseLong in isValidLuhn rejecting non-digits or
            // untrimmed spaces, is swallowed and leaves level 1.
            try {
                if (imei.trim().length() == 15) {
                    if (!imei.trim().equals(StringDecryptor.indexOf("=>? !\"#$%&'()*+", -115)) && isValidLuhn(imei)) {
                        ss.setLevel(0);
                        ss.setName(StringDecryptor.indexOf("", -36));
                    }
                }
            } catch (Exception e) {
            }

        }

        else if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA
                || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            String prop = getSystemProperty(StringDecoder.startsWith(725, ""));
            if (prop.trim().equals("") || imei.length() == 14) {
                imei = appendCheckDigit(imei);
            }
            // Accepts by length alone. With a blank property, a 15-character input gains a check
            // digit and still passes at 16, and 13 characters become 14.
            if (imei.length() == 14 || imei.length() == 15 || imei
                            .length() == 16) {
                ss.setLevel(0);
                ss.setName(StringDecoder.startsWith(138, ""));
            }
        }
        return ss;
    }

    /**
     * Appends the Luhn check digit computed over the given digits.
     */
    private String appendCheckDigit(String imei) {
        // Doubles digits at odd indexes, folding values over 9 into their digit sum, then appends
        // total*9 mod 10. For example, 12 gives 1 + 4 = 5, and 45 mod 10 = 5, so the result is
        // 125.
        try {
            char[] characters = imei.toCharArray();
            int total = 0;
            for (int i = 0; i < characters.length; i++) {
                int digit = Character.getNumericValue(characters[i]);
                if (i % 2 != 0)
                    if ((digit <<= 1) > 9) {
                        digit = (digit / 10) + (digit % 10);
                    }
                total += digit;
            }

            imei = new StringBuilder().append(imei).append(total * 9 % 10).toString();
        } catch (ImeiError e) {
            return null;
        }
        return imei;
    }

    private boolean isValidLuhn(String imei) {
        int length = imei.length();
        // Parsing runs before the length test, so non-digit input throws NumberFormatException
        // instead of returning false.
        long number = Long.parseLong(imei);
        boolean isValid = false;
        if (length != 15) {
            return false;
        }
        int total = 0;
        // i counts 1-based positions from the left while digits are taken from the right. For 15
        // digits the even positions are every second digit from the right, which get doubled; a
        // doubled 8 gives 16, which digitSum folds to 7.
        for (int i = length; i >= 1; i--) {
            int hDigit = (int) (number % 10);
            if (i % 2 == 0) {
                hDigit *= 2;
            }
            total += digitSum(hDigit);
            number /= 10;
        }
        if (total % 10 == 0) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sums the decimal digits of a non-negative number.
     */
    public static int digitSum(int num) {
        int sum = 0;
        while (num > 0) {
            sum += num % 10;
            num /= 10;
        }
        return sum;
    }

    public boolean matchesInvalidPattern(String imei) {
        // The pattern is compiled on every call, and find() accepts a match anywhere in the
        // string.
        Pattern pat = Pattern.compile(StringDecoder.startsWith(833, ""));
        Matcher mat = pat.matcher(imei);
        return mat.find();
    }

    @Deprecated
    public ServiceStatus validateDeviceImei() {
        try {
            String deviceImei = getDeviceImei();
            ServiceStatus status = validateImei(deviceImei);
            return status;
        } catch (ImeiError e) {
            return null;
        }
    }

    /**
     * Get Imei string from TelephonyManager
     */
    public String getDeviceImei() {
        String deviceId = "";
        Context context = WirelessApplication.getAppContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.startsWith(147, ""));
        try {
            // getDeviceId may throw a SecurityException without phone-state permission; the error
            // is printed and deviceId stays empty, so the Build fallback runs.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceId == null || deviceId.length() == 0) {
            try {
                deviceId = getBuildField(StringDecoder.startsWith(206, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceId;
    }

    private String getBuildField(String field) {
        String fieldData = "";
        try {
            // For a static field the object passed to get is ignored; a missing field or a
            // non-String value falls to the catch and yields the empty string.
            Field f = Build.class.getDeclaredField(field);
            f.setAccessible(true);
            fieldData = (String) f.get(Build.class);
        } catch (Exception e) {
        }
        return fieldData;
    }

    private String getSystemProperty(String key) {
        String ret = "";
        try {
            Context context = WirelessApplication.getAppContext();
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass(StringDecoder.startsWith(6, ""));
            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;

            Method get = SystemProperties.getMethod(StringDecryptor.indexOf("", 46),
                    paramTypes);
            // Parameters
            Object[] params = new Object[1];
            params[0] = new String(key);
            // Passing the class object as receiver works only for a static method; otherwise
            // invoke throws and the catch yields the empty string.
            ret = (String) get.invoke(SystemProperties, params);
        } catch (Exception e) {
            ret = "";
        }
        return ret;

    }

}
