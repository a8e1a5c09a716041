package org.velnovio.wirelessapp;

import com.obdator.sdk.Webroot;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.robolectric.TestLifecycleApplication;
import org.velnovio.wirelessapp.standin.SdkApiServer;

/**
 * The manifest's application (WebrootApplication) as every Robolectric test starts it: Robolectric
 * takes "Test" + the application's class name from the test class path. Its onCreate is the real one
 * and initialises the security SDK. Robolectric makes a new application for each test, but the SDK's
 * state is static and stays in the test class loader, so around each test:
 * - before onCreate the SDK's settings name a closed port on 127.0.0.1 and the stand-in's pin, so no
 *   test reaches out to the network; a test that runs the SDK stand-in points them at it itself;
 * - the test starts once the application's own initialisation has been answered (the licence check
 *   cannot connect and fails), so that answer cannot reach a listener the test adds;
 * - after the test the SDK is stopped, so the next application initialises it with its own context.
 */
public class TestWebrootApplication extends WebrootApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("webroot.service.url", "https://127.0.0.1:" + closed.getLocalPort());
            System.setProperty("webroot.service.pins", SdkApiServer.pin());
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
    }
}
