/*
 * Turns each message with code 101 into one video frame at the loader's current index, and hands
 * that frame back to the loader for brightness analysis.
 */
package org.velnovio.wirelessapp;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ThumbnailHandler extends Handler
{
    public ThumbnailHandler(VideoThumbnailLoader loader)
    {
        this.loader=loader;

    }
    private final VideoThumbnailLoader loader;
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 101)
        {
            int positionIndex = VideoThumbnailLoader.getFrameIndex(loader);
            Log.d(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(3, "") + positionIndex);
            // The index counts seconds scaled to microseconds, so index 3 asks for the sync frame
            // nearest 3000000 µs.
            Bitmap frame = loader.retriever.getFrameAtTime(positionIndex * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            loader.analyzeFrame(frame);
        }
    }

}
