/*
 * Turns each incoming message into a test report for the manager's listener, reading the manager's
 * completed flag, result text and error to pick one outcome. For the chosen outcome it fills the
 * manager's shared test result with a code, a status and possibly the result text, then calls
 * onTestFinished with that same object. If no listener is set, nothing happens. If the manager is
 * completed but has neither text nor error, nothing happens either.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ConnectionManager$1 extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a listener the message is dropped, and the shared test result keeps whatever
        // values it held before.
        if (ConnectionManager.getListener(manager) != null) {
            if (ConnectionManager.isCompleted(manager)) {
                // Result text wins over an error: when both are set, the success branch runs and
                // the error is ignored.
                if (manager.resultText == null) {
                    if (manager.error == null) {
                        // A completed manager with neither text nor error sends no report, so the
                        // listener is not told the test finished.
                        return;
                    } else {
                        // The error's message must be a decimal integer, for example "3" gives
                        // result code 3. A null or non-numeric message makes Integer.parseInt
                        // throw NumberFormatException before the listener is called.
                        ConnectionManager.getTestResult(manager)
                                .setResultCode(
                                        Integer.parseInt(manager.error.getMessage()));

                        ConnectionManager.getTestResult(manager)
                                .setStatus(StringDecryptor.indexOf(
                                        "Vfgye8pt;o|hv.&b%-)#",
                                        -77));

                        // Log the stack trace of the reported error.
                        Log.d(
                                StringDecryptor.indexOf(
                                        "]oxxNobucsC}vbbj|", 63 * 23),
                                new StringBuilder()
                                        .append(
                                                StringDecryptor
                                                        .indexOf(
                                                        "A}ebx}cdb7.",
                                                                1027 / 216))
                                        .append(
                                                Log.getStackTraceString(manager.error))
                                        .toString());
                        ConnectionManager.getListener(manager)
                                .onTestFinished(ConnectionManager.getTestResult(
                                        manager));
                    }
                } else {
                    // Success path: code 0 plus the result text copied from the manager.
                    ConnectionManager.getTestResult(manager)
                            .setResultCode(0);

                    ConnectionManager.getTestResult(manager)
                            .setStatus(StringDecryptor.indexOf(
                                    "Ojino+ol~{ecww",
                                    527 / 82));

                    ConnectionManager.getTestResult(manager).setResult(
                            manager.resultText);
                    ConnectionManager.getListener(manager)
                            .onTestFinished(ConnectionManager.getTestResult(
                                    manager));
                }
            } else {
                // A manager that is not completed still reports code 0, but with a different
                // status and without setting result text.
                ConnectionManager.getTestResult(manager)
                        .setResultCode(0);
                ConnectionManager.getTestResult(manager).setStatus(
                        StringDecoder.startsWith(
                                70 + 117,
                                "Rq|yz`\"#3004\","));

                ConnectionManager.getListener(manager)
                        .onTestFinished(ConnectionManager.getTestResult(
                                manager));
            }
        }
    }

    /**
     * The manager whose listener, flags, text and error are read on every message; it is set once
     * in the constructor.
     */
    public final ConnectionManager manager;
    public ConnectionManager$1(ConnectionManager manager) {
        this.manager = manager;
    }
}
