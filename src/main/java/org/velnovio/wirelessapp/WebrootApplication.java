/*
 * Application subclass whose onCreate chains a crash handler in front of the existing default one,
 * runs the base onCreate, then initializes the SDK with an API key from resources and logs the
 * result.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

import com.obdator.sdk.Webroot;
import com.obdator.sdk.data.WebrootConfig;
import com.obdator.sdk.event.InitializationEvent;
import com.obdator.sdk.event.InitializationFail;
import com.obdator.sdk.event.InitializationSuccess;

import org.velnovio.mobilediagnostics.R;

public class WebrootApplication extends WirelessApplication2 {

    @Override
    public void onCreate() {
        try {
            // 1. Get the existing exception handler.
            final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();

            // 2. Set the new exception handler.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
            {
                @Override
                public void uncaughtException(Thread thread, Throwable exception) {
                    Log.d(StringDecryptor.indexOf("", 87), StringDecryptor.indexOf("", 5));
                    // Releases the ServiceLocator before delegating, so cleanup happens before the
                    // previous handler sees the crash; with no previous handler, nothing further
                    // is done.
                    ServiceLocator.getInstance().release();

                    // 3. Delegate the exception handling to the previous exception handler
                    if (oldHandler != null) {
                        oldHandler.uncaughtException(thread, exception);
                    }
                }
            });
            // The handler is installed before super.onCreate, so crashes during base
            // initialization pass through it. A WirelessRoamException from super.onCreate skips
            // initWebroot, and one from either call is swallowed.
            super.onCreate();
            initWebroot();
        } catch (WirelessRoamException e) {
        }
    }

    private void initWebroot(){

        // Initialize the Webroot SDK
        Webroot.initialize(new WebrootConfig.Builder(getApplicationContext())
                .withApiKey(this.getString(R.string.webroot_key))
                .build(), new InitializationEvent() {

            @Override
            public void onFail(InitializationFail failEvent)
            {
                // The initialization outcome is only logged; a failure does not stop the app.
                Log.d(StringDecryptor.indexOf("", 81), failEvent.toString());
            }

            @Override
            public void onSuccess(InitializationSuccess successEvent)
            {
                Log.d(StringDecoder.decode(150, ""), successEvent.toString());
            }
        });
    }


}
