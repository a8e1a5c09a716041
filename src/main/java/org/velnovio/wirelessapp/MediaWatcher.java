package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.lang.ref.WeakReference;

// Watches external image media for changes and reports matching files to a listener
public class MediaWatcher
{
	private Listener listener;
	private WeakReference<Activity> activityRef;
	private ContentObserver observer = new ContentObserver(new Handler()) {
		@Override
		public boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange) {
			try {
				super.onChange(selfChange);
			} catch (MediaWatchException base) {
				// do nothing...
			}
		}

		@Override
		public void onChange(boolean selfChange, Uri uri)
		{
			super.onChange(selfChange, uri);

			Log.e(TextDecoder.indexOf("", 151), TextDecoder.indexOf("", 18));

			Activity activity = MediaWatcher.this.activityRef.get();

			String newPath = MediaWatcher.resolveName(MediaWatcher.this, activity, uri);

			if (!MediaWatcher.checkImagePath(MediaWatcher.this, newPath))
				return;

			MediaWatcher.notifyChanged(MediaWatcher.this, newPath, uri);
		}
	};

	public MediaWatcher(Activity ref, Listener l)
	{
		activityRef = new WeakReference<Activity>(ref);
		this.listener = l;
	}

	public static String resolveName(MediaWatcher media, Context ctx, Uri uri) {
		try {
			return media.queryFileName(ctx, uri);
		} catch (MediaWatchException base) {
			return null;
		}
	}

	private final boolean isImagePath(String path)
	{
		return ((path != null) && path.toLowerCase().contains(TextDecoder.indexOf("", -14)));
	}

	public static boolean checkImagePath(MediaWatcher media, String resolvedName) {
		try {
			return media.isImagePath(resolvedName);
		} catch (MediaWatchException base) {
			return false;
		}
	}

	private final String queryFileName(Context ctx, Uri uri)
	{
		try
		{
			Cursor cursor = ctx.getContentResolver().query(uri,
					new String[] { StringDecoder.startsWith(3, ""), StringDecoder.startsWith(6, "") }, null, null, null);

			if (cursor != null && cursor.moveToFirst())
			{
				String fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.startsWith(999, "")));
				cursor.close();
				return fileName;
			}
		}
		catch (IllegalStateException e)
		{
			// do nothing...
		}
		return null;
	}

	private final void notifyListener(String newImage, Uri uri)
	{
		Log.e(StringDecoder.startsWith(8, ""), TextDecoder.indexOf("", 3481));

		if (listener != null)
		{
			listener.onChanged(newImage,uri);
		}
	}
	public static void notifyChanged(MediaWatcher media, String resolvedName, Uri uri) {
		try {
			media.notifyListener(resolvedName, uri);
		} catch (MediaWatchException base) {
			// do nothing...
		}
	}

	public static WeakReference<Activity> getActivityRef(MediaWatcher media) {
		return media.activityRef;
	}

	public void register()
	{
		ContentResolver cr = MediaWatcher.getActivityRef(this).get().getContentResolver();
		cr.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
	}
	
	public void unregister()
	{
        WeakReference<Activity> reference = MediaWatcher.getActivityRef(this);
        Activity activity = reference.get();
        ContentResolver resolver = activity.getContentResolver();
        resolver.unregisterContentObserver(
            MediaWatcher.this.observer
        );

		listener = null;
	}

	/**
	 * Interface for listener registration
	 */
	public static interface Listener
	{
	    void onChanged(String path, Uri uri);
	}

}
