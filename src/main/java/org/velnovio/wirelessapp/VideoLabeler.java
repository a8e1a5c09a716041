/*
 * Classifies a video or a single image against a category by sending frames to the Firebase cloud
 * image labeler and counting how many of that category's keywords appear among the returned label
 * texts. analyzeFile resets the per-run state. For paths with the checked suffix it lists one
 * timestamp per whole second of video and posts message 101 to the handler; any other path is
 * decoded as one bitmap and labeled directly. Each handled message fetches the frame at frameIndex
 * seconds and labels it. A match delivers true to the listener; a miss or a failed request
 * advances frameIndex and posts the next message, and when no timestamps remain false is
 * delivered.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class VideoLabeler {

    public static final String EMPTY_TAG = "";
    public static final String EMPTY_LABEL = "";
    public static final String EMPTY_CATEGORY = "";
    public MediaMetadataRetriever retriever;
    private long startTimeMillis;
    private long elapsedMillis;
    /**
     * When false, labelImage uses one fixed mode for every category; when true, the mode is picked
     * from the category, and a category matching neither name keeps the initial mode.
     */
    private boolean strictMatch = false;
    /**
     * Filled by loadVideoFrames with one bitmap per second of video; analyzeFile only resets it to
     * an empty list.
     */
    public ArrayList<Bitmap> frames;
    /**
     * Microsecond offsets, one per whole second, built by analyzeFile; null for non-video paths,
     * which makes scheduleNextFrame finish at once. Only its size drives the frame loop, since the
     * handler derives the time from frameIndex.
     */
    public ArrayList<Integer> frameTimestamps;
    /**
     * Keywords for one category; three or more of them present in matchedLabels make a match.
     * ArrayList.contains compares with equals, so matching against label text is exact and
     * case-sensitive.
     */
    private ArrayList<String> primaryKeywords = new ArrayList<String>(Arrays.asList(new String[]{StringDecryptor.indexOf("", 1525), StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 285), StringDecoder.startsWith(195, ""), StringDecryptor.indexOf("", 21), StringDecryptor.indexOf("", 85)}));
    /**
     * Keywords for the other category, which needs four or more of them found among the collected
     * labels to match.
     */
    private ArrayList<String> secondaryKeywords = new ArrayList<String>(Arrays.asList(new String[]{StringDecryptor.indexOf("", -84), StringDecryptor.indexOf("", 101), StringDecoder.startsWith(29, ""), StringDecoder.startsWith(84, ""), StringDecoder.startsWith(42, ""), StringDecoder.startsWith(42, ""), StringDecryptor.indexOf("", 637), StringDecryptor.indexOf("", 6), StringDecoder.startsWith(-8, ""), StringDecoder.startsWith(2475, ""), StringDecoder.startsWith(1, ""), StringDecryptor.indexOf("", 11), StringDecryptor.indexOf("", 83), StringDecryptor.indexOf("", 14), StringDecoder.startsWith(6, "")}));
    /**
     * Label texts from every frame labeled in the current run, cleared only in analyzeFile, so
     * keywords seen on different frames add up: two primary keywords on frame 0 and a third on
     * frame 2 reach the threshold of three on frame 2.
     */
    private ArrayList<String> matchedLabels = new ArrayList<String>();
    /**
     * Position in frameTimestamps of the frame being labeled; the handler also uses it directly as
     * a count of seconds.
     */
    private int frameIndex = 0;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object and every message is handled there; that thread needs a Looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only code 101 triggers work; analyzeFile and scheduleNextFrame both post that code.
            if (message.what == 101) {
                Bundle data = message.getData();
                String category = data.getString(StringDecoder.startsWith(6, ""));
                // The position is read from the field rather than carried in the message, so it
                // reflects the increment scheduleNextFrame makes before sending.
                int index = getFrameIndex(VideoLabeler.this);
                Log.d(StringDecoder.startsWith(205, ""), StringDecoder.startsWith(140, "") + category);
                Log.d(StringDecryptor.indexOf("", 2009), StringDecryptor.indexOf("", 4) + index);
                Bitmap frame = null;
                // MediaMetadataRetriever is available from API level 10; below that the frame
                // stays null.
                if (Build.VERSION.SDK_INT >= 10) {
                    // the frame index is a position in seconds; the retriever expects microseconds
                    frame = retriever.getFrameAtTime(index * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                }
                VideoLabeler.processBitmapSafely(VideoLabeler.this, frame, category);
            }
        }
    };
    /**
     * Receives the outcome from deliverResult; when null, the outcome is only logged.
     */
    public WirelessEventListener listener;
    /**
     * Cloud labeler obtained once per instance and reused for every frame.
     */
    public FirebaseVisionImageLabeler labeler = FirebaseVision.getInstance().getCloudImageLabeler();

    /**
     * Static bridge the handler uses to reach the private labelImage; a ConnectionException is
     * caught and ignored.
     */
    public static void processBitmapSafely(VideoLabeler labelerInstance, Bitmap bitmap, String category) {
        try {
            labelerInstance.labelImage(bitmap, category);
        } catch (ConnectionException exception) {
        }
    }

    /**
     * Static accessors like this one let the anonymous handler and Firebase listeners read private
     * state of the enclosing instance.
     */
    public static int getFrameIndex(VideoLabeler labelerInstance) {
        return labelerInstance.frameIndex;
    }

    public static ArrayList getPrimaryKeywords(VideoLabeler labelerInstance) {
        return labelerInstance.primaryKeywords;
    }

    /**
     * Ends a run: measures the time since analyzeFile set startTimeMillis, wraps category and
     * outcome in a ValueHolder2 through setText and setFlag, and passes it to the listener.
     */
    private final void deliverResult(boolean matched, String category, WirelessEventListener eventListener) {
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        Log.d(StringDecryptor.indexOf("", 41), StringDecryptor.indexOf("", 273) + elapsedMillis + StringDecryptor.indexOf("", 66));
        Log.d(StringDecryptor.indexOf("", 1505), StringDecryptor.indexOf("", 1107) + matched + " " + category + " " + eventListener);
        if (eventListener != null) {
            ValueHolder2 result = new ValueHolder2();
            result.setText(category);
            result.setFlag(matched);
            eventListener.onEvent(result);
        } else {
            Log.d(StringDecryptor.indexOf("", 2303), StringDecryptor.indexOf("", 194));
        }
    }

    /**
     * Sends one bitmap to the cloud labeler; the next step of the run is decided later in the Task
     * callbacks, so this method returns before any result arrives.
     */
    private final void labelImage(Bitmap frame, String category) {
        try {
            Log.d(StringDecoder.startsWith(56, ""), StringDecryptor.indexOf("", 4) + category);
            String labelMode = StringDecoder.startsWith(2021, "");
            FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(frame);
            // the mode decides whether the image is sent to the labeler at all
            if (strictMatch) {
                if (category.equalsIgnoreCase(StringDecryptor.indexOf("", 43))) {
                    labelMode = StringDecryptor.indexOf("", 63);
                } else if (category.equalsIgnoreCase(StringDecoder.startsWith(62, ""))) {
                    labelMode = StringDecoder.startsWith(4, "");
                }
            } else {
                labelMode = StringDecoder.startsWith(49, "");
            }
            // Only when the mode equals this value is the image processed; otherwise no frame is
            // scheduled and no result is delivered for this call.
            if (labelMode.equalsIgnoreCase(StringDecryptor.indexOf("", 76))) {
                Task task = this.labeler.processImage(image);
                // Task listeners added without an executor run on the main thread by default, so
                // matchedLabels and frameIndex are updated there.
                OnSuccessListener successListener = new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            handleLabels((List) result);
                        } catch (ConnectionException exception) {
                        }
                    }

                    public void handleLabels(List<FirebaseVisionImageLabel> labels) {
                        Log.d(StringDecryptor.indexOf("", 4), category + StringDecryptor.indexOf("", 4) + labels.size());
                        Iterator<FirebaseVisionImageLabel> iterator = labels.iterator();
                        while (iterator.hasNext()) {
                            FirebaseVisionImageLabel label = iterator.next();
                            String text = label.getText();
                            label.getEntityId();
                            label.getConfidence();
                            Log.d(StringDecoder.startsWith(5, ""), category + StringDecoder.startsWith(68, "") + text);
                            // Every label text is appended, including repeats from earlier frames;
                            // duplicates do not change what contains reports.
                            getMatchedLabels(VideoLabeler.this).add(text);
                        }
                        boolean matched = false;
                        // the category matches when enough of its keywords were found among the labels
                        if (category.equalsIgnoreCase(StringDecoder.startsWith(56, ""))) {
                            int count = 0;
                            for (Object keyword : getSecondaryKeywords(VideoLabeler.this)) {
                                String name = (String) keyword;
                                if (getMatchedLabels(VideoLabeler.this).contains(name)) {
                                    count++;
                                    Log.d(StringDecoder.startsWith(891, ""), StringDecryptor.indexOf("", -39) + count + StringDecoder.startsWith(21, "") + name);
                                }
                            }
                            // With three or fewer found keywords this frame counts as a miss and
                            // the next frame is tried.
                            if (count < 4) {
                                Log.d(StringDecryptor.indexOf("", -22), StringDecoder.startsWith(13, "") + count);
                            } else {
                                matched = true;
                            }
                        } else if (category.equalsIgnoreCase(StringDecryptor.indexOf("", 3))) {
                            int count = 0;
                            for (Object keyword : getPrimaryKeywords(VideoLabeler.this)) {
                                String name = (String) keyword;
                                if (getMatchedLabels(VideoLabeler.this).contains(name)) {
                                    count++;
                                    Log.d(StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 3) + count + StringDecoder.startsWith(20, "") + name);
                                }
                            }
                            if (count >= 3) {
                                matched = true;
                            }
                        }
                        // A match ends the loop at once; any miss, including a category equal to
                        // neither name, moves on to the next frame.
                        if (matched) {
                            deliverResultSafely(VideoLabeler.this, matched, category, VideoLabeler.this.listener);
                        } else {
                            scheduleNextFrameSafely(VideoLabeler.this, category);
                        }
                    }
                };
                task.addOnSuccessListener(successListener).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(StringDecoder.startsWith(139, ""), StringDecryptor.indexOf("", -41) + category + StringDecoder.startsWith(174, "") + e);
                        // A failed request counts as a miss, so one error skips that frame instead
                        // of ending the run.
                        scheduleNextFrameSafely(VideoLabeler.this, category);
                    }
                });
            }
        } catch (ConnectionException exception) {
        }
    }

    /**
     * Called from the Firebase callbacks to reach the private scheduleNextFrame; a
     * ConnectionException is caught and ignored.
     */
    public static void scheduleNextFrameSafely(VideoLabeler labelerInstance, String category) {
        try {
            labelerInstance.scheduleNextFrame(category);
        } catch (ConnectionException exception) {
        }
    }

    public static ArrayList getSecondaryKeywords(VideoLabeler labelerInstance) {
        return labelerInstance.secondaryKeywords;
    }

    public static ArrayList getMatchedLabels(VideoLabeler labelerInstance) {
        return labelerInstance.matchedLabels;
    }

    /**
     * Advances the frame loop or ends it. For a 5500 ms video, seconds is 5 and frameTimestamps
     * has 5 entries, so a message is posted while frameIndex is 0 to 3, raising it to 1 to 4; at
     * frameIndex 4 the test fails and false is delivered.
     */
    private final void scheduleNextFrame(String category) {
        Log.d(StringDecryptor.indexOf("", 212), StringDecryptor.indexOf("", 4) + category);
        if (frameTimestamps != null && !frameTimestamps.isEmpty() && frameIndex < frameTimestamps.size() - 1) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.startsWith(561, ""), category);
            // Raised before sending, because the handler reads the field, not the message.
            frameIndex = frameIndex + 1;
            message.what = 101;
            message.setData(bundle);
            handler.sendMessage(message);
        } else {
            Log.d(StringDecoder.startsWith(162, ""), StringDecryptor.indexOf("", 6) + category + StringDecryptor.indexOf("", 6));
            deliverResult(false, category, listener);
        }
    }

    /**
     * Static bridge the success listener uses to reach the private deliverResult; a
     * ConnectionException is caught and ignored.
     */
    public static void deliverResultSafely(VideoLabeler labelerInstance, boolean matched, String category, WirelessEventListener eventListener) {
        try {
            labelerInstance.deliverResult(matched, category, eventListener);
        } catch (ConnectionException exception) {
        }
    }

    /**
     * Extracts one bitmap per whole second into frames using a local retriever, not the retriever
     * field; fractional seconds are dropped, so a 2999 ms clip yields frames at 0 and 1 seconds.
     */
    public void loadVideoFrames(Context context, String path) {
        Log.d(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(697, "") + path);
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String date = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
        Log.d(StringDecryptor.indexOf("", 105), StringDecoder.startsWith(-76, "") + duration);
        Log.d(StringDecoder.startsWith(-28, ""), StringDecoder.startsWith(3233, "") + date);
        // The duration metadata must be present and numeric, otherwise Long.parseLong throws.
        long durationMillis = Long.parseLong(duration);
        long seconds = durationMillis / 1000L;
        String secondsText = String.valueOf(durationMillis / 1000L);
        Log.d(StringDecoder.startsWith(3, ""), StringDecryptor.indexOf("", 3) + secondsText + StringDecryptor.indexOf("", 118));
        this.frames = new ArrayList<>();
        // one frame per second of video
        for (int second = 0; second < seconds; second++) {
            Bitmap frame = metadataRetriever.getFrameAtTime(1000000 * second, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            this.frames.add(frame);
            Log.d(StringDecryptor.indexOf("", 3), StringDecoder.startsWith(55, "") + frame);
        }
        Log.d(StringDecoder.startsWith(41, ""), StringDecryptor.indexOf("", 30) + this.frames.size());
    }

    public void setListener(WirelessEventListener listener) {
        Log.d(StringDecryptor.indexOf("", -14), StringDecryptor.indexOf("", 5));
        this.listener = listener;
    }

    /**
     * Starts a run and resets all per-run state (timer, frameIndex, frameTimestamps and
     * matchedLabels) before choosing the video or single-image path.
     */
    public void analyzeFile(Context context, String path, String category) {
        startTimeMillis = System.currentTimeMillis();
        frameIndex = 0;
        frameTimestamps = null;
        matchedLabels.clear();
        Log.d(StringDecoder.startsWith(192, ""), StringDecryptor.indexOf("", 127) + startTimeMillis + StringDecoder.startsWith(13, "") + category);
        Log.d(StringDecoder.startsWith(153, ""), StringDecoder.startsWith(73, "") + path);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloads, StringDecryptor.indexOf("", 6));
        Uri.fromFile(file);
        // Paths ending with this suffix take the frame loop; any other path is handled as a single
        // image.
        if (path.endsWith(StringDecryptor.indexOf("", 12))) {
            if (Build.VERSION.SDK_INT >= 10) {
                retriever = new MediaMetadataRetriever();
            }
            if (Build.VERSION.SDK_INT >= 10) {
                retriever.setDataSource(path);
            }
            String duration = Build.VERSION.SDK_INT >= 10 ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
            String date = Build.VERSION.SDK_INT >= 10 ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE) : null;
            Log.d(StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 66) + duration);
            Log.d(StringDecryptor.indexOf("", 8), StringDecoder.startsWith(140, "") + date);
            long durationMillis = Long.parseLong(duration);
            // Whole seconds only: a clip under 1000 ms gives an empty list, yet the first message
            // still labels the frame at 0, after which scheduleNextFrame delivers false.
            long seconds = durationMillis / 1000L;
            Log.d(StringDecoder.startsWith(2013, ""), StringDecoder.startsWith(135, "") + String.valueOf(durationMillis / 1000L) + StringDecryptor.indexOf("", -4));
            frames = new ArrayList<>();
            frameTimestamps = new ArrayList<>();
            for (int second = 0; second < seconds; second++) {
                frameTimestamps.add(Integer.valueOf(second * 1000000));
            }
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.startsWith(3, ""), category);
            message.what = 101;
            message.setData(bundle);
            // Only the first frame is posted here; later frames are posted by scheduleNextFrame
            // after each miss.
            handler.sendMessage(message);
        } else {
            Log.d(StringDecryptor.indexOf("", -96), StringDecryptor.indexOf("", 12) + category + StringDecoder.startsWith(629, ""));
            // frameTimestamps stays null on this path, so a miss on this image makes
            // scheduleNextFrame deliver false at once.
            labelImage(BitmapFactory.decodeFile(path), category);
        }
    }
}
