/*
 * Runs a time-limited data transfer on the thread that calls execute and reports each stage to an
 * Android Handler as messages. execute first checks the status source. It then starts a watchdog
 * thread that raises the shared cancelled flag after delayMillis, calls the subclass's compute,
 * and posts either the resulting speed or an error. copy is a helper a compute implementation can
 * use. It pumps one stream into another, checks the flag between reads so the watchdog can cut the
 * transfer short, and turns bytes moved and elapsed time into a speed through the
 * ProgressListener.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimedTransfer
{
    public final ProgressListener speedMeter;
    /**
     * Its describe result decides whether execute may start: null means go ahead, and any other
     * text is sent as the error.
     */
    private final Describable statusSource;
    private final Handler  handler;
    /**
     * Written by the watchdog thread and read by the copy loop on another thread, so it is atomic
     * to keep the change visible; nothing in this class sets it back to false.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Time limit in milliseconds, counted from when execute starts the watchdog; copy stops at its
     * first flag check after the limit passes.
     */
    private final long delayMillis;

    public TimedTransfer(long delayMillis,
                         final ProgressListener speedMeter,
                         Describable statusSource,
                         Handler handler)
    {
        this.delayMillis = delayMillis;
        this.speedMeter = speedMeter;
        this.statusSource = statusSource;
        this.handler = handler;
    }

    /**
     * Subclass hook that does the actual transfer on the thread that called execute; its return
     * value is posted as the speed, and a WirelessException6 is reported as an error instead.
     */
    public abstract double compute() throws WirelessException6;

    /**
     * Hook run first in execute, before the status check; it does nothing here.
     */
    public void onStart()
    {
    }

    // arg1 tells the handler which kind of update the message carries
    public void sendStarted()
    {
        Message msg = Message.obtain();
        // Code 1 means the transfer has started and carries no payload.
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    public void sendProgress(long totalBytesRead)
    {
        Message msg = Message.obtain();
        msg.arg1 = 2;
        // Code 2 carries the running byte total in arg2, narrowed to int.
        msg.arg2 = (int) totalBytesRead;
        handler.sendMessage(msg);
    }

    public void sendSpeed(double speed)
    {
        Message msg = Message.obtain();
        msg.arg1 = 3;
        // Code 3 carries the final speed, boxed in obj.
        msg.obj = new Double(speed);
        handler.sendMessage(msg);
    }

    public void sendError(String reason)
    {
        Message msg = Message.obtain();
        msg.arg1 = 4;
        // Code 4 carries the failure text in obj.
        msg.obj = reason;
        handler.sendMessage(msg);
    }

    public final void cancel()
    {
        try
        {
            // This is the same flag the watchdog sets; copy sees it after its next read and stops
            // early.
            cancelled.set(true);
        }
        catch (NetworkFailure e)
        {
        }
    }

    public double execute()
    {
        DeviceUtils.log(StringDecoder.startsWith(105, ""),
                new StringBuilder()
                        .append(StringUnmasker.indexOf("", 172))
                        .append(Thread.currentThread().getName())
                        .toString(),
                null, Log.DEBUG);

        onStart();
        // When this is non-null, the method returns before the watchdog thread or the started
        // message, so only the error message reaches the handler.
        final String statusAtStart = statusSource.describe();

        if (statusAtStart != null)
        {
            sendError(statusAtStart);
            return 0;
        }

        // Marks the transfer as cancelled once the time limit has passed.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // This runs on its own thread, so the sleep does not hold up compute; it reaches
                // the private fields through the static accessors.
                SystemClock.sleep(getDelayMillis(TimedTransfer.this));
                getCancelled(TimedTransfer.this).set(true);
            }
        }).start();

        sendStarted();

        // Stays 0.0 when compute throws, and that is then what execute returns.
        double speed = 0.0;

        try
        {
            speed = compute();
            sendSpeed(speed);
        }
        catch (WirelessException6 transferFailure)
        {
            DeviceUtils.log(StringDecoder.startsWith(69, ""),
                    new StringBuilder()
                            .append(StringUnmasker.indexOf("", 957))
                            .append(transferFailure.getMessage())
                            .toString(),
                    transferFailure, Log.ERROR);
            // The handler gets the exception's reason, while the log gets its message.
            sendError(transferFailure.getReason());
        }

        DeviceUtils.log(StringDecoder.startsWith(741, ""),
                new StringBuilder()
                        .append(StringDecoder.startsWith(-57, ""))
                        .append(Thread.currentThread().getName())
                        .toString(),
                null, Log.DEBUG);
        return speed;
    }

    public final boolean isCancelled()
    {
        try
        {
            return cancelled.get();
        }
        catch (NetworkFailure e)
        {
        }

        return false;
    }

    /**
     * Returns the speed for the bytes actually written, whether the stream ended or the flag cut
     * the transfer short; closing both streams is attempted on every path.
     */
    public double copy(InputStream input, OutputStream output) throws WirelessException6
    {
        final byte[] buffer = new byte[4096];
        long totalBytesRead = 0;
        long startTimeInMillis = System.currentTimeMillis();
        boolean stoppedEarly = false;
        double speed = 0.0;

        try
        {
            try
            {
                int bytesRead;
                int index = 0;

                while ((bytesRead = input.read(buffer)) != -1)
                {
                    // Checked after a read but before the write, so the chunk read when the limit
                    // hit is neither counted nor written.
                    if (isCancelled())
                    {
                        input.close();
                        speed = speedMeter.computeSpeed(totalBytesRead, System.currentTimeMillis() - startTimeInMillis);

                        DeviceUtils.log(StringUnmasker.indexOf("", 145),
                                new StringBuilder()
                                        .append(StringDecoder.startsWith(5, ""))
                                        .append(speed)
                                        .append(StringUnmasker.indexOf("", 17))
                                        .append(totalBytesRead)
                                        .toString(),
                                null, Log.DEBUG);
                        stoppedEarly = true;
                        break;
                    }

                    totalBytesRead += bytesRead;

                    output.write(buffer, 0, bytesRead);

                    // Progress goes out on the 1st, 51st, 101st read and so on; with full
                    // 4096-byte reads, the first two reports show 4096 and 208896 bytes.
                    if (index++ % 50 == 0)
                    {
                        sendProgress(totalBytesRead);
                    }
                }
            }
            catch (IOException e)
            {
                DeviceUtils.log(StringDecoder.startsWith(3, ""),
                        new StringBuilder()
                                .append(StringUnmasker.indexOf("", 138))
                                .append(e.getMessage())
                                .toString(),
                        e, Log.ERROR);
                // IO errors are logged and rethrown as WirelessException6 with the same message,
                // which then passes through the outer handler below for cleanup.
                throw new WirelessException6(e.getMessage());
            }
        }
        catch (Throwable failure)
        {
            // The streams are closed before the failure is passed on.
            try
            {
                if (output != null)
                {
                    output.flush();
                    output.close();
                }

                if (input != null)
                {
                    input.close();
                }
            }
            catch (IOException e)
            {
                DeviceUtils.log(StringUnmasker.indexOf("", 5),
                        new StringBuilder()
                                .append(StringUnmasker.indexOf("", 6))
                                .append(e.getMessage())
                                .toString(),
                        e, Log.ERROR);
            }
            // Rethrown after cleanup; a close error here is only logged, so it does not replace
            // the original failure.
            throw failure;
        }

        // speed was already computed when the stop happened, before closing, so close time is not
        // part of it.
        if (stoppedEarly)
        {
            try
            {
                if (output != null)
                {
                    output.flush();
                    output.close();
                }

                if (input != null)
                {
                    input.close();
                }
            }
            catch (IOException e)
            {
                DeviceUtils.log(StringDecoder.startsWith(114, ""),
                        new StringBuilder()
                                .append(StringUnmasker.indexOf("", 63))
                                .append(e.getMessage())
                                .toString(),
                        e, Log.ERROR);
            }
            return speed;
        }

        try
        {
            if (output != null)
            {
                output.flush();
                output.close();
            }

            if (input != null)
            {
                input.close();
            }
        }
        catch (IOException e)
        {
            DeviceUtils.log(StringDecoder.startsWith(-39, ""),
                    new StringBuilder()
                            .append(StringUnmasker.indexOf("", 16))
                            .append(e.getMessage())
                            .toString(),
                    e, Log.ERROR);
        }

        // On a normal end, the elapsed time is taken after the streams are flushed and closed, so
        // the final flush counts toward the speed.
        speed = speedMeter.computeSpeed(totalBytesRead, System.currentTimeMillis() - startTimeInMillis);

        DeviceUtils.log(StringUnmasker.indexOf("", 3),
                new StringBuilder()
                        .append(StringUnmasker.indexOf("", 2009))
                        .append(speed)
                        .append(StringUnmasker.indexOf("", 1))
                        .append(totalBytesRead)
                        .toString(),
                null, Log.DEBUG);
        return speed;
    }

    /**
     * These static accessors let the watchdog Runnable reach the private fields.
     */
    public static long getDelayMillis(TimedTransfer transfer)
    {
        return transfer.delayMillis;
    }

    public static AtomicBoolean getCancelled(TimedTransfer transfer)
    {
        return transfer.cancelled;
    }
}
