package org.velnovio.wirelessapp;

import com.obdator.sdk.Webroot;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;
import org.velnovio.wirelessapp.standin.SdkApiServer;

/**
 * The manifest's application (WebrootApplication) as every Robolectric test starts it: Robolectric
 * takes "Test" + the application's class name from the test class path. Its onCreate is the real one
 * and initialises the security SDK. Robolectric makes a new application for each test, but the SDK's
 * state is static and stays in the test class loader, so around each test:
 * - before onCreate the SDK stand-in (SdkApiServer, on 127.0.0.1) is started and the SDK's settings
 *   name it, so no test reaches out to the network and the application's start meets the licensing
 *   service, which refuses; a test may point the settings at a stand-in of its own;
 * - the test starts once the application's own initialisation has been answered (the refusal), so
 *   that answer cannot reach a listener the test adds;
 * - after the test the SDK is stopped, so the next application initialises it with its own context.
 */
public class TestWebrootApplication extends WebrootApplication implements TestLifecycleApplication {

    private SdkApiServer services;

    @Override
    public void onCreate() {
        try {
            services = new SdkApiServer(0).start();
            services.applySettings();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
        long end = System.currentTimeMillis() + 15000;
        while (Boolean.TRUE.equals(Webroot.isInitialized()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Webroot.stop();
        services.stop();
    }
}
