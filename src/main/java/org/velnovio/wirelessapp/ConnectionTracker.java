package org.velnovio.wirelessapp;

import android.net.Uri;

/**
 * What a player plays and how (written from its callers SoundPoolPlayer and PermissionRequest): the sound's
 * uri, the tone the frequency test asks for (toneUri), the left/right volume (scaleY/scaleX, 0..1) and
 * whether the test shows its progress (visible).
 */
public class ConnectionTracker {
    public Uri uri;
    public Uri toneUri;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public boolean visible;
}
