package org.velnovio.wirelessapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.velnovio.wirelessapp.WifiEntry2;
import org.velnovio.wirelessapp.controller.widgets.CustomThumbnailView;

/**
 * The overlay of StorageResolutionsActivity that shows the file a row stands for: its picture (or
 * a video frame) and its name, with a close button.
 */
public class ShowCustomFilePreview extends FrameLayout {
    private final ImageView imageView;
    private final TextView nameView;
    private final Button closeButton;
    private Bitmap bitmap;

    public ShowCustomFilePreview(Context context) {
        this(context, null);
    }

    public ShowCustomFilePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        closeButton = new Button(context);
        closeButton.setText("X");
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void setonCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void showPreview(WifiEntry2 item) {
        releaseResources();
        bitmap = CustomThumbnailView.loadThumbnail(item, 512);
        imageView.setImageBitmap(bitmap);
        nameView.setText(item.getMac());
    }

    public void releaseResources() {
        imageView.setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
