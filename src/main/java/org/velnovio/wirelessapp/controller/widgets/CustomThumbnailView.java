package org.velnovio.wirelessapp.controller.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.velnovio.wirelessapp.WifiEntry2;

/**
 * The small picture in a row of the storage fix list: the image itself or a frame of the video
 * whose path the row holds (StorageResolutionsActivity keeps the path in ssid and the MIME type in
 * displayName).
 */
public class CustomThumbnailView extends AppCompatImageView {

    public CustomThumbnailView(Context context) {
        super(context);
    }

    public CustomThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPreview(WifiEntry2 item) {
        setImageBitmap(loadThumbnail(item, 96));
    }

    public static Bitmap loadThumbnail(WifiEntry2 item, int size) {
        String path = item.getSsid();
        if (path == null) {
            return null;
        }
        String type = item.getDisplayName();
        if (type != null && type.startsWith("video")) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
