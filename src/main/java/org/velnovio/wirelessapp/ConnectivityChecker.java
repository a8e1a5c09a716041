/*
 * Reports whether the device can resolve a fixed host name, either on the caller's thread or by
 * handing the same check to a one-thread executor and blocking on its future. A failed lookup or
 * any exception during it counts as not connected, and the outcome is written to the debug log.
 */
package org.velnovio.wirelessapp;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ConnectivityChecker {

    // Checks connectivity on the calling thread
    public static boolean isConnected() {
        return hasInternetAccess();
    }

    // Runs the connectivity check on a separate thread and waits for its result
    public static boolean isConnectedWithTimeout() {
        // Parsing "0" yields 0, so the else branch runs and the executor and task are always
        // created.
        int parseInt = Integer.parseInt("0");
        ExecutorService service = null;
        Callable getIsConnectedCallback;
        if (parseInt != 0) {
            getIsConnectedCallback = null;
        } else {
            service = Executors.newSingleThreadExecutor();
            getIsConnectedCallback = new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    try {
                        return isConnected();
                    } catch (WirelessConfigException2 e) {
                        return null;
                    }
                }
            };
        }

        Future<Boolean> f = service.submit(getIsConnectedCallback);

        boolean isConnected = false;
        try {
            // Blocks until the task finishes; a null task result fails on unboxing, and the catch
            // then leaves the answer false.
            isConnected = f.get();
            service.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    // Returns false if the host name cannot be resolved
    private static boolean hasInternetAccess() {
        boolean connected = true;

        try {
            // A failed lookup throws, and the catch below turns that into false.
            InetAddress inetAddress = InetAddress.getByName(StringLookup.indexOf("", 124));
            if ((inetAddress == null) || inetAddress.equals(""))
                connected = false;
        } catch (Exception e) {
            DebugLog.logDebug(StringDecoder.startsWith((Integer.parseInt("") != 0) ? 1 : 833, "") + e.toString());
            connected = false;
        }
        DebugLog.logDebug(StringLookup.indexOf((Integer.parseInt("0") != 0) ? null : "", (Integer.parseInt("0") != 0) ? 0 : (51 * 43)) + connected);
        return (connected);
    }

}
