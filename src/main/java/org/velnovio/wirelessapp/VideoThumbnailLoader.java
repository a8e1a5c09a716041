/*
 * Decides whether an image or a video is mostly bright, and reports the verdict as a ServiceStatus
 * through the callback. loadVideo starts the timer. It then either analyzes one decoded image, or
 * builds one position per second of video and posts the first frame request. The handler fetches
 * that frame and analyzeFrame scores it. A bright frame ends the run, while a dim one makes
 * requestNextFrame ask for the following second. index, positions and retriever are shared by
 * these steps and the handler.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class VideoThumbnailLoader
{
    public ResultCallback4 callback;
    private int index=0;
    /**
     * Minimum Euclidean RGB magnitude for a bright pixel: (30,30,30) gives about 52 and counts,
     * while (28,28,28) gives about 48.5 and does not.
     */
    private double threshold = 50;

    public ArrayList<Bitmap> frames;
    public ArrayList<Integer> positions;
    /**
     * Built in the field initializer, so it is bound to the Looper of the thread that constructs
     * the loader, and frame fetching and analysis run there.
     */
    public Handler handler = new ThumbnailHandler(this);
    public MediaMetadataRetriever retriever;

    private void requestNextFrame()
    {
        // Ends with a false result when no positions exist, as after a single-image load, or when
        // index reaches the last position. A 5-second video has positions 0 to 4, is sampled at
        // seconds 1 to 4, and then stops here.
        if (( positions == null) || (positions.isEmpty()) || (index >= (positions.size() - 1)))
        {
            reportResult(false, callback);
        }
        else
        {
            Message msg = Message.obtain();
            // Advanced before sending, because the handler reads index when the message arrives.
            index++;
            msg.what = 101;
            handler.sendMessage(msg);
        }
    }

    public static int getFrameIndex(VideoThumbnailLoader loader)
    {
        return loader.index;
    }

    private long startTime;
    private long elapsedTime;
    private void reportResult(boolean result, ResultCallback4 callback)
    {

        elapsedTime = System.currentTimeMillis() - startTime;

        Log.d(StringLookup.indexOf("", 135), StringDecoder.startsWith(29, "") + elapsedTime + StringLookup.indexOf("", 3));
        Log.d(StringDecoder.startsWith(-20, ""), StringLookup.indexOf("", -19) + result + " " + callback);
        if (callback != null)
        {
            ServiceStatus ss = new ServiceStatus();
            if (result)
            {
                // Level 0 marks a bright result, and level 1 marks a run that found no bright
                // frame.
                ss.setLevel(0);

            }
            else
            {
                ss.setLevel(1);
            }
            callback.onResult(ss);
        }
        else
        {
            Log.d(StringDecoder.startsWith(6, ""), StringLookup.indexOf("", 68));
        }
    }

    public void analyzeFrame(Bitmap frame) {
        int imageWidth = frame.getWidth();
        int imageHeight = frame.getHeight();

        Log.d(StringDecoder.startsWith(162, ""), StringLookup.indexOf("", 481) + imageWidth + StringDecoder.startsWith(49, "") + imageHeight);

        int brightPixelCount = 0;
        int totalPixelsChecked = 0;

        Random rand = new Random();

        // Sample pixels at random steps and count those whose RGB magnitude exceeds the threshold
        for (int y = 0; y < imageHeight; y += rand.nextInt(10) + 5) {
            // Steps of 5 to 14 pixels in both directions, so each call samples a different, sparse
            // grid.
            for (int x = 0; x < imageWidth; x += rand.nextInt(10) + 5) {
                int originalColor = frame.getPixel(x, y);
                int r = (originalColor >> 16) & 0xff;
                int g = (originalColor >> 8) & 0xff;
                int b = originalColor & 0xff;
                if (Math.sqrt(r*r+g*g+b*b) > threshold)
                    brightPixelCount++;
                totalPixelsChecked++;
            }
        }

        float brightPixelRatio = totalPixelsChecked > 0 ? ((float) brightPixelCount / totalPixelsChecked) : 0f;
        // Truncated, so 130 bright out of 200 sampled gives exactly 65, which fails the test
        // below.
        int brightPixelPercentage = (int) (brightPixelRatio * 100);
        Log.d(StringDecoder.startsWith(180, ""), StringLookup.indexOf("", 5) + brightPixelPercentage);

        boolean result = brightPixelPercentage > 65;
        if (result)
        {
            reportResult(result, callback);
        }
        else
        {
            requestNextFrame();
        }
    }

    public void setCallback(ResultCallback4 callback)
    {
        Log.d(StringLookup.indexOf("", 247), StringLookup.indexOf("", 40));

        this.callback = callback;
    }

    public ResultCallback4 getCallback()
    {
        return callback;

    }
    public void loadVideo(Context context, String path)
    {

        startTime = System.currentTimeMillis();
        Log.d(StringLookup.indexOf("", 40), StringLookup.indexOf("", 51) + startTime);

        Log.d(StringDecoder.startsWith(71, ""), StringDecoder.startsWith(182, "") + path);
        // Paths without the video suffix are decoded as a still image and judged from that single
        // bitmap.
        if (!path.endsWith(StringLookup.indexOf("", 18)))
        {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            analyzeFrame(bmp);
            return;
        }

        retriever = new MediaMetadataRetriever();

        retriever.setDataSource(path);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// use it for duration in miliseconds.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);

        Log.d(StringDecoder.startsWith(130, ""), StringDecoder.startsWith(5, "") + time);
        Log.d(StringLookup.indexOf("", -20), StringDecoder.startsWith(-86, "") + duration);


        // The duration is in milliseconds, and parseLong throws if the key is missing. Whole
        // seconds are truncated, so 4500 ms gives 4 positions.
        long duration1 = Long.parseLong(time);
        long Duration = duration1 / (1000);

        java.lang.String msecs = String.valueOf(duration1/1000);

        Log.d(StringDecoder.startsWith(140, ""), StringLookup.indexOf("", 5) + msecs + StringLookup.indexOf("", 35));

        frames = new ArrayList<Bitmap>();
        positions = new ArrayList<Integer>();
        // One frame position per second of video, in microseconds
        for (int i = 0; i < Duration; i++)
        {

            positions.add(i * 1000000);
        }

        Message msg = Message.obtain();
        // On a fresh loader this makes the first requested frame the one near one second, not
        // zero.
        index++;
        msg.what = 101;
        handler.sendMessage(msg);
    }




}
