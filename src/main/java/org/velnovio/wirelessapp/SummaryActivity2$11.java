/*
 * Handles the outcome of an asynchronous Retrofit call that returns ApiResponse5 for the summary
 * activity, saving returned image data or reporting a failed save. On a response it always
 * restores the activity's buttons first. A body with non-empty data goes to
 * ConnectivityUtil2.saveImage, and a toast reports whether that save succeeded. A null body or
 * empty data is handled like a failed save: the save dialog is dismissed and cleared, an
 * unable-to-save toast is shown and an event is tracked. On a failed call, the activity's retry
 * count decides between posting a delayed retry to the activity's handler and giving up with the
 * same dialog, toast and event steps.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the activity reference so both callbacks can read and update its retry count, save dialog
 * and buttons through SummaryActivity2's static accessors.
 */
public class SummaryActivity2$11 implements Callback<ApiResponse5> {
    public final SummaryActivity2 summary;

    public SummaryActivity2$11(SummaryActivity2 summaryActivity) {
        summary = summaryActivity;
    }

    /**
     * Logs the error, then either retries or gives up. When the stored count is below 2, the count
     * goes up by one and message 0 is posted to the activity's handler with a 10000 ms delay.
     * Otherwise the count is reset to 0, the save dialog is dismissed, a toast is shown, and an
     * event is tracked and flushed.
     */
    @Override
    public void onFailure(Call<ApiResponse5> call, Throwable t) {
        SummaryActivity2 activity = summary;
        // parseInt("0") is 0, so the else branch runs: the buttons are restored, tagKey starts at
        // -48 and stage is 8.
        int guard = Integer.parseInt("0");
        int step = 8;
        int key = 0;
        Handler handler = null;
        ServiceLocator locator = null;
        String flag;
        String tag;
        int stage;
        int tagKey;
        if (guard != 0) {
            flag = "0";
            tag = null;
            stage = 13;
            tagKey = 0;
        } else {
            SummaryActivity2.restoreButtons(activity);
            tagKey = -48;
            flag = "0";
            tag = "";
            stage = 8;
        }
        if (stage != 0) {
            // stage is 8 here, so tagKey becomes -48 - 59 = -107, the key that StringDecryptor
            // uses to produce the log tag.
            tagKey -= 59;
            tag = StringDecryptor.indexOf(tag, tagKey);
            flag = "0";
            stage = 0;
        } else {
            stage += 7;
        }
        StringBuilder message;
        if (Integer.parseInt(flag) != 0) {
            stage += 15;
            message = null;
        } else {
            message = new StringBuilder();
            stage += 10;
            flag = "0";
        }
        int dividend = 256;
        int divisor;
        String prefix;
        int next;
        if (stage != 0) {
            // stage is 10 after the builder step, so this branch runs; integer division 763 / 249
            // gives 3, the key used for the message prefix.
            dividend = 763;
            divisor = 249;
            flag = "0";
            prefix = "";
            next = 0;
        } else {
            next = stage + 13;
            prefix = null;
            divisor = 256;
        }
        if (Integer.parseInt(flag) != 0) {
            next += 7;
        } else {
            message.append(StringDecryptor.indexOf(prefix, dividend / divisor));
            next += 6;
            flag = "0";
        }
        if (next != 0) {
            // next is 6 here, so the throwable's message is appended after the prefix; a null
            // message appends the text null.
            message.append(t.getMessage());
            flag = "0";
        }
        if (Integer.parseInt(flag) == 0) {
            Logger2.log(tag, message.toString(), t, Logger2.LogLevel.ERROR);
        }
        int retryCount = SummaryActivity2.getRetryCount(summary);
        int countStep = 12;
        // Only counts of 0 and 1 lead to a retry. Counting up from 0, two retries follow the first
        // failure before this else branch runs.
        if (retryCount < 2) {
            SummaryActivity2 retryActivity = summary;
            int retryGuard = Integer.parseInt("0");
            int increment = 1;
            String retryFlag;
            int current;
            if (retryGuard != 0) {
                retryFlag = "0";
                current = 1;
                increment = 0;
            } else {
                // The count is read again from the activity, and countStep becomes 15, so the next
                // block stores current + 1.
                current = SummaryActivity2.getRetryCount(retryActivity);
                retryFlag = "0";
                countStep = 15;
            }
            if (countStep != 0) {
                SummaryActivity2.setRetryCount(retryActivity, current + increment);
                retryFlag = "0";
            }
            // Retries the upload after ten seconds.
            (Integer.parseInt(retryFlag) == 0 ? summary.handler : handler).sendEmptyMessageDelayed(0, 10000L);
        } else {
            SummaryActivity2 resetActivity = summary;
            if (Integer.parseInt("0") == 0) {
                // Resetting to 0 gives a later attempt the full number of retries again.
                SummaryActivity2.setRetryCount(resetActivity, 0);
            }
            // The dialog is dismissed only when one is set, and clearing the reference afterwards
            // makes later paths skip it.
            if (SummaryActivity2.getSaveDialog(summary) != null) {
                SummaryActivity2 dialogActivity = summary;
                SummaryActivity2$11 self;
                if (Integer.parseInt("0") != 0) {
                    self = null;
                } else {
                    SummaryActivity2.getSaveDialog(dialogActivity).dismiss();
                    self = this;
                }
                SummaryActivity2.setSaveDialog(self.summary, null);
            }
            SummaryActivity2 toastActivity = summary;
            String toastFlag;
            Context context;
            SummaryActivity2 resourceActivity;
            if (Integer.parseInt("0") != 0) {
                toastFlag = "0";
                context = null;
                resourceActivity = null;
                step = 11;
            } else {
                context = toastActivity.getApplicationContext();
                resourceActivity = summary;
                toastFlag = "0";
            }
            String text;
            int toastStep;
            // step is still 8, so the unable_to_save string is loaded and toastStep becomes 0.
            if (step != 0) {
                text = resourceActivity.getResources().getString(R.string.unable_to_save);
                toastFlag = "0";
                toastStep = 0;
            } else {
                toastStep = step + 7;
                text = null;
            }
            int showStep;
            if (Integer.parseInt(toastFlag) != 0) {
                showStep = toastStep + 11;
            } else {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                showStep = toastStep + 12;
            }
            String event;
            // showStep is 0 + 12 = 12, so the locator is fetched and key becomes 18 + 97 = 115 for
            // the tracked event name.
            if (showStep != 0) {
                locator = ServiceLocator.getInstance();
                event = "";
                key = 18;
            } else {
                event = null;
            }
            key += 97;
            locator.trackEvent(StringDecryptor.indexOf(event, key));
            // Only the give-up branch flushes; the retry branch returns after posting the delayed
            // message.
            ServiceLocator.getInstance().flush();
        }
    }

    /**
     * Restores the buttons, then branches on the body. Non-empty data is saved, and the toast text
     * follows the boolean that saveImage returns. Otherwise an unable-to-save toast is shown. Both
     * branches dismiss the save dialog and track an event, and the shared flush at the end sends
     * it.
     */
    @Override
    public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
        SummaryActivity2.restoreButtons(summary);
        ApiResponse5 body = response.body();
        int step = 10;
        int key = 0;
        String event = null;
        ServiceLocator locator = null;
        // TextUtils.isEmpty is true for null and zero-length data. A non-success response, whose
        // body Retrofit returns as null, also falls to the else branch.
        if (body != null && !TextUtils.isEmpty(body.getData())) {
            SummaryActivity2 activity = summary;
            Context context;
            String data;
            if (Integer.parseInt("0") != 0) {
                context = null;
                data = null;
            } else {
                context = activity.getApplicationContext();
                data = body.getData();
            }
            // saveImage receives the application context and the raw data string, and its result
            // picks which toast is shown below.
            boolean saved = ConnectivityUtil2.saveImage(context, data);
            // The dialog is dismissed only after saveImage returns, so it stays up while the save
            // runs.
            if (SummaryActivity2.getSaveDialog(summary) != null) {
                SummaryActivity2 dialogActivity = summary;
                SummaryActivity2$11 self;
                if (Integer.parseInt("0") != 0) {
                    self = null;
                } else {
                    SummaryActivity2.getSaveDialog(dialogActivity).dismiss();
                    self = this;
                }
                SummaryActivity2.setSaveDialog(self.summary, null);
            }
            Toast toast;
            if (saved) {
                SummaryActivity2 toastActivity = summary;
                int toastStep;
                SummaryActivity2 resourceActivity;
                Context toastContext;
                if (Integer.parseInt("0") != 0) {
                    toastStep = 15;
                    resourceActivity = null;
                    toastContext = null;
                } else {
                    toastContext = toastActivity.getApplicationContext();
                    resourceActivity = summary;
                    toastStep = 2;
                }
                // toastStep is 2 in the branch that runs, so the saved_summary_image text is used;
                // the duration 0 equals Toast.LENGTH_SHORT.
                toast = Toast.makeText(toastContext,
                        toastStep != 0 ? resourceActivity.getResources().getString(R.string.saved_summary_image) : null, 0);
            } else {
                SummaryActivity2 toastActivity = summary;
                Context toastContext;
                SummaryActivity2 resourceActivity;
                if (Integer.parseInt("0") != 0) {
                    toastContext = null;
                    resourceActivity = null;
                } else {
                    toastContext = toastActivity.getApplicationContext();
                    resourceActivity = summary;
                }
                toast = Toast.makeText(toastContext, resourceActivity.getResources().getString(R.string.unable_to_save_denied), Toast.LENGTH_SHORT);
            }
            toast.show();
            String flag = "0";
            String tag;
            int stage;
            if (Integer.parseInt("0") != 0) {
                tag = "";
                stage = 5;
            } else {
                tag = StringDecryptor.indexOf("", 111);
                flag = "0";
                stage = 4;
            }
            StringBuilder message;
            int next;
            if (stage != 0) {
                message = new StringBuilder();
                flag = "0";
                next = 0;
            } else {
                next = stage + 4;
                message = null;
            }
            int prefixKey;
            String prefix;
            if (Integer.parseInt(flag) != 0) {
                next += 13;
                step = 0;
                prefixKey = 0;
                prefix = null;
            } else {
                prefix = "";
                prefixKey = 44;
                next += 5;
                flag = "0";
            }
            int after;
            if (next != 0) {
                // next is 0 + 5 = 5, so this appends the prefix decrypted with key 44 + 10 = 54,
                // since step is still 10.
                message.append(StringDecryptor.indexOf(prefix, prefixKey + step));
                flag = "0";
                after = 0;
            } else {
                after = next + 12;
            }
            if (Integer.parseInt(flag) != 0) {
                after += 12;
            } else {
                // The whole data string follows the prefix in the info log line.
                message.append(body.getData());
                after += 12;
                flag = "0";
            }
            ServiceLocator tracker;
            if (after != 0) {
                Logger2.info(tag, message.toString());
                tracker = ServiceLocator.getInstance();
                flag = "0";
            } else {
                tracker = null;
            }
            int offset;
            if (Integer.parseInt(flag) != 0) {
                offset = 0;
            } else {
                event = "";
                key = 97;
                offset = -42;
            }
            // key 97 plus offset -42 gives 55 as the key for the tracked event name.
            tracker.trackEvent(StringDecryptor.indexOf(event, key + offset));
        } else {
            // Reached for a null body or empty data, and handled the same as a failed save.
            if (SummaryActivity2.getSaveDialog(summary) != null) {
                SummaryActivity2 dialogActivity = summary;
                SummaryActivity2$11 self;
                if (Integer.parseInt("0") != 0) {
                    self = null;
                } else {
                    SummaryActivity2.getSaveDialog(dialogActivity).dismiss();
                    self = this;
                }
                SummaryActivity2.setSaveDialog(self.summary, null);
            }
            SummaryActivity2 toastActivity = summary;
            String flag = "0";
            Context context;
            SummaryActivity2 resourceActivity;
            if (Integer.parseInt("0") != 0) {
                context = null;
                resourceActivity = null;
                step = 5;
            } else {
                context = toastActivity.getApplicationContext();
                resourceActivity = summary;
                flag = "0";
            }
            String text;
            // step is still 10, so the unable_to_save string is loaded; step is reset to 0 and
            // then becomes 13 once the toast is shown.
            if (step != 0) {
                text = resourceActivity.getResources().getString(R.string.unable_to_save);
                flag = "0";
                step = 0;
            } else {
                step += 8;
                text = null;
            }
            if (Integer.parseInt(flag) != 0) {
                step += 12;
            } else {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                step += 13;
            }
            int dividend = 256;
            int divisor;
            // step is 13, so the locator is fetched and 564 / 146 = 3 is the key given to
            // StringDecoder for the event name.
            if (step != 0) {
                locator = ServiceLocator.getInstance();
                dividend = 564;
                divisor = 146;
            } else {
                divisor = 256;
            }
            locator.trackEvent(StringDecoder.startsWith(dividend / divisor, ""));
        }
        // Runs after both branches, so every response flushes the event tracked above.
        ServiceLocator.getInstance().flush();
    }
}
