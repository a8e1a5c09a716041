/*
 * Checks a list of items on an AsyncTask background thread, filling in each item's status text and
 * reporting progress to a LoadListener. doInBackground hands the first list to processItems, which
 * copies it into the shared pending list. For each item, processItems publishes a (position, item)
 * pair before and after resolving the status through resolveStatus. AsyncTask delivers those pairs
 * to onProgressUpdate, which forwards them to listener.onItemUpdated, and delivers the final list
 * to onPostExecute, which logs it and calls listener.onItemsLoaded. A MappingFailureAlt thrown
 * inside these three callbacks is swallowed; in doInBackground it turns the result into null.
 */
package org.velnovio.wirelessapp;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PageLoadTask extends AsyncTask<List<CheckItem>, Pair<Integer, CheckItem>, List<CheckItem>> {
    /**
     * The constructor sets this field once, and it is dereferenced without a null check, so a null
     * listener fails at the first progress callback.
     */
    private LoadListener listener;
    /**
     * This work list is reused across runs: processItems clears and refills it and then returns
     * this same object, so onItemsLoaded receives the task's own list, not the one passed to
     * execute.
     */
    private List<CheckItem> pending = new ArrayList<>();

    public PageLoadTask(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public List<CheckItem> doInBackground(List<CheckItem>... params) {
        try {
            // Only params[0] is read, so executing with no lists makes processItems index an empty
            // array.
            return processItems(params);
        } catch (MappingFailureAlt unused) {
            // AsyncTask still passes this null to onPostExecute, so the listener's onItemsLoaded
            // receives null.
            return null;
        }
    }

    @Override
    public void onProgressUpdate(Pair<Integer, CheckItem>... progressInfo) {
        try {
            deliverProgress(progressInfo);
        } catch (MappingFailureAlt unused) {
        }
    }

    @Override
    public void onPostExecute(List<CheckItem> items) {
        try {
            deliverResult(items);
        } catch (MappingFailureAlt unused) {
        }
    }

    // Resolves the status text shown for a check of the given type.
    public String resolveStatus(CheckItem.CheckType type) {
        // str stays empty and goes to every string lookup along with an integer key.
        // StringDecoder.startsWith takes the key first, while StringDecryptor.indexOf takes it
        // second.
        String str = "";
        switch (type) {
            case MDM: {
                WirelessStatusProvider provider = new WirelessStatusProvider();
                // Integer.parseInt("0") is 0, so the ternary always uses the fresh checker's
                // result. Level 512 chooses key 289 and any other level chooses key 43. A new
                // provider is built on each call, so nothing is cached between items.
                if ((Integer.parseInt("0") == 0 ? provider.createStatus() : null).getLevel() == 512) {
                    return StringDecoder.startsWith(289, str);
                }
                return StringDecryptor.indexOf(str, 43);
            }
            case GOOGLE: {
                SimStateHelper helper = new SimStateHelper();
                // Level 0 chooses key 729, and any other level chooses key 4.
                if ((Integer.parseInt("0") == 0 ? helper.getSimInfo() : null).getLevel() == 0) {
                    return StringDecryptor.indexOf(str, 729);
                }
                return StringDecryptor.indexOf(str, 4);
            }
            case PIN: {
                KeyguardChecker checker = new KeyguardChecker();
                // Level 1 chooses key 3, and any other level chooses key 2623.
                if ((Integer.parseInt("0") == 0 ? checker.checkDeviceSecurity() : null).getLevel() == 1) {
                    return StringDecoder.startsWith(3, str);
                }
                return StringDecryptor.indexOf(str, 2623);
            }
            case GRFP: {
                AccountChecker probe = new AccountChecker();
                String level = null;
                int state;
                ServiceStatus accountStatus;
                String flag;
                if (Integer.parseInt("0") != 0) {
                    flag = "0";
                    state = 13;
                    accountStatus = null;
                } else {
                    // The account result is fetched once here, and its level is read three times
                    // below: once for the log line and once for each of the two comparisons.
                    accountStatus = probe.buildAccountResult();
                    flag = "0";
                    state = 14;
                }
                int next = 0;
                int keyLeft;
                int keyRight;
                if (state != 0) {
                    flag = "0";
                    state = 0;
                    keyLeft = -17;
                    keyRight = -43;
                } else {
                    state += 5;
                    accountStatus = null;
                    keyLeft = 0;
                    keyRight = 0;
                }
                String tag;
                if (Integer.parseInt(flag) != 0) {
                    state += 15;
                    tag = null;
                } else {
                    // The log tag key is -17 - (-43) = 26.
                    tag = StringDecoder.startsWith(keyLeft - keyRight, "");
                    state += 14;
                    flag = "0";
                }
                StringBuilder sb;
                if (state != 0) {
                    sb = new StringBuilder();
                    flag = "0";
                    state = 0;
                } else {
                    state += 5;
                    sb = null;
                }
                int prefixLeft;
                int prefixRight;
                String prefixSource;
                if (Integer.parseInt(flag) != 0) {
                    state += 9;
                    prefixLeft = 0;
                    prefixRight = 0;
                    prefixSource = null;
                } else {
                    prefixSource = "";
                    prefixLeft = 77;
                    prefixRight = -57;
                    state += 13;
                    flag = "0";
                }
                if (state != 0) {
                    // The message prefix key is 77 + (-57) = 20, and the numeric level is appended
                    // after it before logging.
                    sb.append(StringDecryptor.indexOf(prefixSource, prefixLeft + prefixRight));
                    flag = "0";
                } else {
                    next = state + 8;
                }
                if (Integer.parseInt(flag) != 0) {
                    next += 5;
                } else {
                    level = String.valueOf(accountStatus.getLevel());
                    next += 7;
                }
                if (next != 0) {
                    Log.d(tag, sb.append(level).toString());
                }
                // Level 0 maps to key 2565, level 6 maps to key 3, and every other level maps to
                // key 32.
                if (accountStatus.getLevel() == 0) {
                    return StringDecryptor.indexOf(str, 2565);
                }
                if (accountStatus.getLevel() == 6) {
                    return StringDecryptor.indexOf(str, 3);
                }
                return StringDecryptor.indexOf(str, 32);
            }
            default:
                // Any type outside the four handled cases gets the label with key 12.
                return StringDecoder.startsWith(12, str);
        }
    }

    /**
     * This runs when AsyncTask calls onProgressUpdate. It reads only pairs[0], which matches
     * processItems publishing a single pair per call. The first value of the pair is the item's
     * index in pending.
     */
    public void deliverProgress(Pair<Integer, CheckItem>... pairs) {
        super.onProgressUpdate(pairs);
        Pair pair = pairs[0];
        int parseInt = Integer.parseInt("0");
        PageLoadTask task = null;
        int state;
        Integer position;
        if (parseInt != 0) {
            state = 12;
            position = null;
        } else {
            position = (Integer) pair.first;
            state = 4;
        }
        int index;
        if (state != 0) {
            // Unboxing throws if a pair was published with a null position.
            index = position;
            task = this;
        } else {
            index = 1;
        }
        task.listener.onItemUpdated(index, (CheckItem) pair.second);
    }

    /**
     * Logs the finished list under the tag with key 363, prefixed by the label with key 52, and
     * then hands the same list to the listener.
     */
    public void deliverResult(List<CheckItem> list) {
        super.onPostExecute(list);
        int parseInt = Integer.parseInt("0");
        int labelKey = 1;
        int state;
        String flag;
        int tagKey;
        if (parseInt != 0) {
            state = 9;
            flag = "0";
            tagKey = 1;
        } else {
            tagKey = 363;
            state = 13;
            flag = "0";
        }
        int stage = 0;
        PageLoadTask task = null;
        StringBuilder sb;
        String tag;
        int phase;
        if (state != 0) {
            tag = StringDecoder.startsWith(tagKey, "");
            sb = new StringBuilder();
            flag = "0";
            phase = 0;
        } else {
            phase = state + 7;
            sb = null;
            tag = null;
        }
        if (Integer.parseInt(flag) != 0) {
            phase += 8;
        } else {
            labelKey = 52;
            phase += 12;
            flag = "0";
        }
        if (phase != 0) {
            sb.append(StringDecoder.startsWith(labelKey, ""));
            flag = "0";
        } else {
            stage = phase + 6;
        }
        String message;
        if (Integer.parseInt(flag) != 0) {
            stage += 4;
            message = null;
        } else {
            // A null list appears as the text null in the log message.
            message = sb.append(list).toString();
            stage += 12;
        }
        if (stage != 0) {
            Log.d(tag, message);
            task = this;
        }
        // task is this here because stage is 12 at the test above.
        task.listener.onItemsLoaded(list);
    }

    // Checks every item in turn, publishing progress before and after each check.
    public List<CheckItem> processItems(List<CheckItem>... lists) {
        // pending is cleared before lists[0] is copied in, so items from an earlier run are
        // dropped. The loop walks pending rather than the caller's list.
        List<CheckItem> items = pending;
        String flag = "0";
        int state;
        if (Integer.parseInt("0") != 0) {
            state = 14;
        } else {
            items.clear();
            items = pending;
            state = 3;
            flag = "0";
        }
        if (state != 0) {
            items.addAll(lists[0]);
            flag = "0";
        }
        int position;
        if (Integer.parseInt(flag) != 0) {
            position = 1;
        } else {
            // Positions start at 0 and rise by one per item, so each one matches the item's index
            // in pending.
            position = 0;
        }
        for (Object entry : pending) {
            int parseInt = Integer.parseInt("0");
            Pair[] progress = null;
            int step;
            CheckItem item;
            String mark;
            if (parseInt != 0) {
                step = 7;
                mark = "0";
                item = null;
            } else {
                item = (CheckItem) entry;
                // The flag is set before the first pair is published and cleared before the
                // second. Both pairs reference this same item object rather than a snapshot, so
                // the listener reads the flag as it stands when each callback arrives.
                item.setInProgress(true);
                mark = "0";
                step = 15;
            }
            Pair pair;
            if (step != 0) {
                pair = new Pair<>(position, item);
                mark = "0";
                step = 0;
            } else {
                step += 9;
                pair = null;
            }
            PageLoadTask task;
            int size;
            if (Integer.parseInt(mark) != 0) {
                step += 15;
                pair = null;
                task = null;
                size = 0;
            } else {
                step += 7;
                task = this;
                mark = "0";
                size = 1;
            }
            Pair[] started;
            Pair[] startedArgs;
            if (step != 0) {
                started = new Pair[size];
                mark = "0";
                startedArgs = started;
                step = 0;
            } else {
                step += 4;
                started = null;
                startedArgs = null;
            }
            if (Integer.parseInt(mark) != 0) {
                step += 9;
            } else {
                started[0] = pair;
                // The first publication reports the item that is about to be checked.
                task.publishProgress(startedArgs);
                step += 8;
                mark = "0";
            }
            PageLoadTask resolver;
            CheckItem.CheckType type;
            if (step != 0) {
                type = item.getType();
                mark = "0";
                resolver = this;
                step = 0;
            } else {
                step += 12;
                resolver = null;
                type = null;
            }
            String status;
            if (Integer.parseInt(mark) != 0) {
                step += 11;
                status = null;
            } else {
                // The status is computed on the background thread and stored on the item before
                // the second publication.
                status = resolver.resolveStatus(type);
                item.setStatus(status);
                step += 15;
                mark = "0";
            }
            if (step != 0) {
                item.setInProgress(false);
                mark = "0";
                step = 0;
            } else {
                step += 15;
            }
            int tagKey;
            if (Integer.parseInt(mark) != 0) {
                step += 12;
                tagKey = 1;
            } else {
                tagKey = 93;
                step += 4;
                mark = "0";
            }
            StringBuilder sb;
            String tag;
            if (step != 0) {
                tag = StringDecoder.startsWith(tagKey, "");
                sb = new StringBuilder();
                mark = "0";
                step = 0;
            } else {
                step += 9;
                sb = null;
                tag = null;
            }
            int factorLeft;
            int factorRight;
            String prefixSource;
            if (Integer.parseInt(mark) != 0) {
                step += 5;
                factorLeft = 0;
                factorRight = 0;
                prefixSource = null;
            } else {
                prefixSource = "";
                factorLeft = 35;
                step += 7;
                mark = "0";
                factorRight = 11;
            }
            if (step != 0) {
                // The log prefix key is 35 * 11 = 385. The line reads prefix, item name, separator
                // (key 1927), then status.
                sb.append(StringDecryptor.indexOf(prefixSource, factorLeft * factorRight));
                mark = "0";
                step = 0;
            } else {
                step += 10;
            }
            if (Integer.parseInt(mark) != 0) {
                step += 14;
            } else {
                sb.append(item.getName());
                step += 15;
                mark = "0";
            }
            int separatorKey;
            if (step != 0) {
                mark = "0";
                step = 0;
                separatorKey = 1927;
            } else {
                step += 15;
                separatorKey = 1;
            }
            if (Integer.parseInt(mark) != 0) {
                step += 6;
            } else {
                sb.append(StringDecoder.startsWith(separatorKey, ""));
                step += 14;
                mark = "0";
            }
            String message;
            if (step != 0) {
                message = sb.append(status).toString();
                mark = "0";
                step = 0;
            } else {
                step += 10;
                message = null;
            }
            Pair finished;
            if (Integer.parseInt(mark) != 0) {
                step += 13;
                finished = null;
            } else {
                // The tag comes from key 93 and is rebuilt on every iteration.
                Log.d(tag, message);
                finished = new Pair<>(position, item);
                step += 14;
                mark = "0";
            }
            PageLoadTask publisher;
            int finishedSize;
            if (step != 0) {
                mark = "0";
                publisher = this;
                finishedSize = 1;
            } else {
                publisher = null;
                finished = null;
                finishedSize = 0;
            }
            if (Integer.parseInt(mark) == 0) {
                progress = new Pair[finishedSize];
            }
            // Because mark is "0", progress always gets one slot just above. The second pair
            // carries the same position as the first.
            progress[0] = finished;
            publisher.publishProgress(progress);
            // position advances only after both publications, so both pairs for an item share one
            // index.
            position++;
        }
        // Returns the shared pending list, which AsyncTask then passes to onPostExecute.
        return pending;
    }

    /**
     * Both callbacks are called from onProgressUpdate and onPostExecute, which AsyncTask runs on
     * the UI thread.
     */
    interface LoadListener {
        void onItemUpdated(int i, CheckItem checkItem);

        void onItemsLoaded(List<CheckItem> list);
    }
}
