package org.velnovio.wirelessapp;

import android.net.Uri;

public class ImageDisplayState {
    public Uri uri;
    public boolean active;
    public float scaleX = 1f, scaleY = 1f;

}
