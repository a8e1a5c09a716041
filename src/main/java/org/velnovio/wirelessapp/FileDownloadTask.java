/*
 * Downloads the resource at a URL into a local file and measures the transfer, building on
 * TimedTransfer, which supplies copy, the speed meter and the progress, speed and error callbacks.
 * compute opens an HttpURLConnection and requires an HTTP 200 response. It then streams the body
 * through copy into a file from StorageFiles and returns copy's result. A non-200 status or an
 * IOException is logged and rethrown as WirelessException6, and the connection is disconnected in
 * the finally block either way. The overridden callbacks pass their value to the superclass and
 * log a line built from a decoded prefix and that value.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends TimedTransfer {
    public static final String LABEL = "";
    /**
     * Kept as text and parsed only inside compute, so a malformed address shows up there as
     * MalformedURLException, an IOException, and is rethrown as WirelessException6.
     */
    private final String url;

    /**
     * Every argument except the URL goes straight to TimedTransfer.
     */
    public FileDownloadTask(String url, long messageChannel, ProgressListener speedMeter, Describable task, Handler counter) {
        super(messageChannel, speedMeter, task, counter);
        this.url = url;
    }

    /**
     * result is assigned only after copy returns, so every other path out of this method throws
     * WirelessException6.
     */
    @Override
    public final double compute() throws WirelessException6 {
        double result;
        // Declared outside the try so that finally can reach it; it stays null if the connection
        // is never opened, and the null check there covers that case.
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(this.url);

            // The connection is opened in the branch taken when the parsed check is zero; the
            // other branch leaves it null.
            if (Integer.parseInt("") != 0) {
                urlConnection = null;
            } else {
                urlConnection = (HttpURLConnection) url.openConnection();
            }
            // Connecting here means network failures surface as IOException and reach the catch
            // below before any status is read.
            urlConnection.connect();

            // Only 200 counts as success; any other status fails, including other 2xx codes such
            // as 204.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // report the HTTP status and fail
                StringBuilder sb = new StringBuilder();
                String flag = "";
                int state;
                int key;
                // When the parsed check is zero, key 165 is chosen as the TextCodec argument for
                // the message prefix.
                if (Integer.parseInt("") != 0) {
                    state = 5;
                    key = 1;
                } else {
                    key = 165;
                    flag = "";
                    state = 7;
                }
                int counter;
                if (state != 0) {
                    // The message is built as prefix, status code, a space, then the reason
                    // phrase, e.g. prefix + "404" + " " + "Not Found".
                    sb.append(TextCodec.decode(key, ""));
                    flag = "";
                    counter = 0;
                } else {
                    counter = state + 7;
                }
                if (Integer.parseInt(flag) != 0) {
                    counter += 11;
                } else {
                    sb.append(urlConnection.getResponseCode());
                    counter += 8;
                    flag = "";
                }
                String responseMessage;
                if (counter != 0) {
                    sb.append(" ");
                    // getResponseMessage can return null, and StringBuilder then appends the
                    // literal text null.
                    responseMessage = urlConnection.getResponseMessage();
                    flag = "";
                    counter = 0;
                } else {
                    counter += 15;
                    responseMessage = null;
                }
                String message;
                if (Integer.parseInt(flag) != 0) {
                    counter += 13;
                    message = null;
                } else {
                    message = sb.append(responseMessage).toString();
                    counter += 14;
                    flag = "";
                }
                // On this path the tag argument is 1261 / 251 = 5 by integer division (5 * 251 =
                // 1255, remainder 6).
                int dividend = 256;
                int divisor;
                String tagSeed;
                if (counter != 0) {
                    dividend = 1261;
                    divisor = 251;
                    tagSeed = "";
                    flag = "";
                } else {
                    tagSeed = null;
                    divisor = 256;
                }
                if (Integer.parseInt(flag) == 0) {
                    // The same text is logged at priority 4 and carried by the thrown exception.
                    DeviceUtils.log(StringCodec.decode(tagSeed, dividend / divisor), message, null, 4);
                }
                throw new WirelessException6(message);
            }

            // download the file
            InputStream input = urlConnection.getInputStream();
            // FileOutputStream truncates any existing file at the path that StorageFiles.getFileIn
            // resolves from the decoded name.
            FileOutputStream output = new FileOutputStream(StorageFiles.getFileIn(TextCodec.decode(70, "")));
            // copy, inherited from TimedTransfer, moves the bytes and produces the value that
            // compute returns.
            result = copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
            int step = 0;
            String tag = null;
            int state;
            String flag;
            int factor;
            if (Integer.parseInt("") != 0) {
                state = 10;
                flag = "";
                factor = 0;
            } else {
                state = 3;
                flag = "";
                step = 39;
                factor = 29;
            }
            if (state != 0) {
                // The tag key is step * factor = 39 * 29 = 1131.
                tag = TextCodec.decode(step * factor, "");
                flag = "";
            }
            if (Integer.parseInt(flag) == 0) {
                DeviceUtils.log(tag, e.getMessage(), e, 6);
            }
            throw new WirelessException6(e.getMessage());
        } finally {
            // Runs on success and on failure alike, releasing the connection whichever way compute
            // ends.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * The speed goes to the superclass in the branch taken when the parsed check is zero. The log
     * line is a decoded prefix, the speed, a space and the meter's unit, written at priority 3.
     */
    @Override
    public final void sendSpeed(double speed) {
        int check = Integer.parseInt("");
        int offset = 0;
        String flag;
        int state;
        int left;
        int right;
        if (check != 0) {
            flag = "";
            state = 4;
            left = 0;
            right = 0;
        } else {
            super.sendSpeed(speed);
            flag = "";
            state = 7;
            left = 11;
            right = 53;
        }
        String tag;
        if (state != 0) {
            // The tag key is left * right = 11 * 53 = 583.
            tag = TextCodec.decode(left * right, "");
            flag = "";
            state = 0;
        } else {
            state += 6;
            tag = null;
        }
        StringBuilder sb;
        if (Integer.parseInt(flag) != 0) {
            state += 7;
            sb = null;
        } else {
            sb = new StringBuilder();
            state += 15;
            flag = "";
        }
        int key;
        if (state != 0) {
            flag = "";
            state = 0;
            key = 100;
        } else {
            state += 9;
            key = 1;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 12;
        } else {
            sb.append(TextCodec.decode(key, ""));
            state += 9;
            flag = "";
        }
        String separator;
        if (state != 0) {
            // The double is appended in Java's standard text form, e.g. 12.5.
            sb.append(speed);
            separator = " ";
            flag = "";
        } else {
            offset = state + 12;
            separator = null;
        }
        int last;
        ProgressListener meter;
        if (Integer.parseInt(flag) != 0) {
            last = offset + 7;
            meter = null;
        } else {
            sb.append(separator);
            meter = speedMeter;
            // On this path last becomes 4, so the conditional below builds the full text instead
            // of passing null.
            last = offset + 4;
        }
        DeviceUtils.log(tag, last != 0 ? sb.append(meter.getUnit()).toString() : null, null, 3);
    }

    /**
     * Superclass start handling runs before the log. The tag is decoded from key 74, and the
     * message's decode argument is 11 when the parsed flag is zero, otherwise fallback 1.
     */
    @Override
    public final void onStart() {
        super.onStart();
        int check = Integer.parseInt("");
        int fallback = 1;
        int state;
        String flag;
        int key;
        if (check != 0) {
            state = 9;
            flag = "";
            key = 1;
        } else {
            key = 74;
            state = 8;
            flag = "";
        }
        String tag;
        String seed;
        if (state != 0) {
            tag = TextCodec.decode(key, "");
            seed = "";
            flag = "";
        } else {
            tag = null;
            seed = null;
        }
        DeviceUtils.log(tag, StringCodec.decode(seed, Integer.parseInt(flag) == 0 ? 11 : fallback), null, 3);
    }

    /**
     * The progress value goes to the superclass in the branch taken when the parsed check is zero.
     * The log line is a decoded prefix followed by checkId.
     */
    @Override
    public final void sendProgress(long checkId) {
        int dividend;
        String flag;
        String tag;
        int state;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            flag = "";
            tag = null;
            state = 12;
        } else {
            super.sendProgress(checkId);
            tag = "";
            dividend = 312;
            state = 6;
            flag = "";
        }
        int offset = 0;
        int counter;
        if (state != 0) {
            // The tag argument is 312 / 55 = 5 by integer division (275, remainder 37).
            tag = StringCodec.decode(tag, dividend / 55);
            flag = "";
            counter = 0;
        } else {
            counter = state + 4;
        }
        StringBuilder sb;
        if (Integer.parseInt(flag) != 0) {
            counter += 11;
            sb = null;
        } else {
            sb = new StringBuilder();
            counter += 4;
            flag = "";
        }
        int key;
        if (counter != 0) {
            key = 8;
            flag = "";
        } else {
            offset = counter + 10;
            key = 1;
        }
        if (Integer.parseInt(flag) != 0) {
            offset += 12;
        } else {
            sb.append(TextCodec.decode(key, ""));
            offset += 5;
        }
        // offset is 5 on this path, so the line with checkId appended is logged at priority 3.
        DeviceUtils.log(tag, offset != 0 ? sb.append(checkId).toString() : null, null, 3);
    }

    /**
     * Superclass error handling runs first, and the log line is a decoded prefix followed by the
     * message.
     */
    @Override
    public final void sendError(String message) {
        super.sendError(message);
        int check = Integer.parseInt("");
        int offset = 0;
        int state;
        String flag;
        String tag;
        int base;
        int shift;
        if (check != 0) {
            state = 9;
            flag = "";
            tag = null;
            base = 0;
            shift = 0;
        } else {
            shift = -53;
            flag = "";
            tag = "";
            base = 15;
            state = 10;
        }
        StringBuilder sb;
        if (state != 0) {
            // The tag argument is base - shift = 15 - (-53) = 68.
            tag = StringCodec.decode(tag, base - shift);
            sb = new StringBuilder();
            flag = "";
        } else {
            offset = state + 4;
            sb = null;
        }
        int key;
        if (Integer.parseInt(flag) != 0) {
            offset += 6;
            key = 1;
        } else {
            key = 567;
            offset += 7;
            flag = "";
        }
        if (offset != 0) {
            sb.append(TextCodec.decode(key, ""));
            flag = "";
        }
        // A null message is appended as the text null rather than failing.
        DeviceUtils.log(tag, Integer.parseInt(flag) != 0 ? null : sb.append(message).toString(), null, 3);
    }

}
