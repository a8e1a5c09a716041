/*
 * Builds a ServiceStatus saying whether the device lock screen is secure: level 0 with one name
 * when it is, level 1 with another when it is not. From JELLY_BEAN onward the code asks
 * KeyguardManager.isKeyguardSecure. Earlier releases load a class by name through reflection,
 * construct it with the application context and invoke a no-argument method returning a Boolean.
 * Any exception in these steps is logged at error level, and the ServiceStatus is then returned as
 * constructed, without a level or name set.
 */
package org.velnovio.wirelessapp;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class KeyguardChecker {

    public ServiceStatus checkDeviceSecurity() {
        ServiceStatus serviceStatus= new ServiceStatus();
        String prefix = "";

        try {
            boolean keyguardSet;
            // isKeyguardSecure exists only from API 16 (JELLY_BEAN), which is why older releases
            // take the reflective branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Context context = WirelessApplication.getAppContext();

                String serviceName = Integer.parseInt(prefix) != 0 ? StringDecoder.startsWith(1, null) : StringDecoder.startsWith(6, prefix);
                KeyguardManager mKeyguardManager = (KeyguardManager)context.getSystemService(serviceName);
                keyguardSet = mKeyguardManager.isKeyguardSecure();
            }
            else {
                // older releases: query the lock screen state through reflection
                String className = Integer.parseInt(prefix) == 0 ?StringDecoder.startsWith(1995, prefix) : null;
                Class classLockscreenManager = Class.forName(className);

                Constructor construct = Integer.parseInt(prefix) == 0 ? classLockscreenManager.getConstructor(Context.class) : null;
                construct.setAccessible(true);

                Object lockscreenManager = Integer.parseInt(prefix) == 0 ? construct.newInstance(WirelessApplication.getAppContext()) : null;
                String methodName = Integer.parseInt(prefix) == 0 ? StringDecoder.startsWith(47, prefix) : null;
                Method method = Integer.parseInt(prefix) == 0 ? classLockscreenManager.getMethod(methodName) : null;
                // The result is cast to Boolean and unboxed, so a null return would throw and end
                // up in the catch below.
                keyguardSet = (Boolean)method.invoke(lockscreenManager);
            }

            if (keyguardSet) {
                serviceStatus.setLevel(0);
                // prefix is reused here as input to the decode, and the resulting string becomes
                // the status name.
                prefix = StringDecoder.startsWith(6, prefix);
            }
            else {
                serviceStatus.setLevel(1);
                prefix = StringDecoder.startsWith(-4, prefix);
            }
            serviceStatus.setName(prefix);
        }
        catch(Exception e) {
            // Integer.parseInt("0") is 0, so tagIndex is 1995 when building the log tag.
            int tagIndex = Integer.parseInt("0") != 0 ? 0 : 1995;
            String log = StringDecryptor.indexOf("", -70);
            // Logs the exception with the tag and message at Log.ERROR; the method still returns
            // serviceStatus below.
            DeviceUtils.log(StringDecryptor.indexOf("", tagIndex), log, e, Log.ERROR);
        }
        return serviceStatus;
    }
}
