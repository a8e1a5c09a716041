package org.velnovio.wirelessapp;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    private static BitmapCache instance;
    public LruCache<String, Bitmap> cache;

    private BitmapCache() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        cache = new LruCache<String, Bitmap>(cacheSize) {
            public int getSizeKb(String key, Bitmap value)
            {
                try {
                    return value.getByteCount()/1024;
                } catch (WriteException e) {
                    return 0;
                }
            }

            @Override
            public int sizeOf(String key, Bitmap value)
            {
                try {
                    return getSizeKb(key,value);
                } catch (WriteException e) {
                    return 0;
                }
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        try {
            return cache.get(key);
        } catch (WriteException e) {
            return null;
        }
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (getBitmap(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public void clear() {
        try
        {
            cache.evictAll();
        }
        catch (WriteException e)
        {
        }
    }
}
