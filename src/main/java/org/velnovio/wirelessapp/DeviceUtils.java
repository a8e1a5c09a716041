package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.velnovio.onediaglib.R;

public final class DeviceUtils {

	public static String logTag;
	private static boolean loggingEnabled;

	static {
		try {

			logTag = StringDecoder.decode(4, "");
			loggingEnabled = true;

		} catch (WirelessFrameException wfe) {
			// ignored
		}
	}

	/**
	 * Function starts an activity for each of the given URLs.
	 *
	 * @param urls urls to open
	 */
	public void openUrls(ArrayList<String> urls) {
		try {

			for (int mCount = 0; mCount < urls.size(); mCount++) {

				String url = StringDecoder.decode(20 + 112, "") + urls.get(mCount);
				Uri webpage = Uri.parse(url);
				Intent intent = new Intent(StringDecoder.decode(-86, ""), webpage);
				WirelessApplication.getAppContext().startActivity(intent);
			}

		} catch (Exception ex) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 749 / 156) + ex.getMessage(), ex, Log.ERROR);
		}
	}

	/**
	 * Function finds the path to the external storage.
	 *
	 * @return external storage path
	 */
	public static String findExternalStoragePath() {

		String mExternalStoragePath = "";

		// Load all possible external path entries
		LinkedHashMap<String, String> mMap = loadEntries();

		if (mMap.size() > 0) {

			// Resolve all loaded entries
			LinkedHashMap<String, String> mResolvedMap = resolveEntries(mMap);

			if (mResolvedMap.size() > 0) {

				for (String mPath : mResolvedMap.keySet()) {

					String mNameValue = mResolvedMap.get(mPath);

					if (!(StringDecoder.decode(1408 / 214, "").equalsIgnoreCase(mNameValue))
							&& !(StringDecryptor.decrypt("", 102).equalsIgnoreCase(mNameValue))) {
						String mPathValue = mMap.get(mPath);
						StringDecoder.decode(711 / 179, "").equalsIgnoreCase(mPathValue);
						continue;
					}

					mExternalStoragePath = mPath;
				}
			}
		}

		// Check the volumes reported by the storage manager
		try {

			Context mContext = WirelessApplication.getAppContext();

			StorageManager mStorageManager = (StorageManager) mContext.getSystemService(StringDecryptor.decrypt("", 42));
			Class mStorageManagerClazz;
			mStorageManagerClazz = mStorageManager.getClass();
			Method getVolumes = mStorageManagerClazz.getDeclaredMethod(StringDecoder.decode(429, ""));

			getVolumes.setAccessible(true);
			Object[] mObjects = (Object[]) getVolumes.invoke(mStorageManager);
			for (Object mObject : mObjects) {

				Class<?> mObjectClazz = mObject.getClass();

				boolean isRemovable = (boolean) getFieldValue(StringDecryptor.decrypt("", 39 + 53), mObjectClazz, mObject);
				boolean mEmulated = (boolean) getFieldValue(StringDecoder.decode(1595, ""), mObjectClazz, mObject);

				Object mUUIDObject = getFieldValue(StringDecoder.decode(-53 - 33, ""), mObjectClazz, mObject);
				boolean mFailedToGetVolumeList = (null == mUUIDObject) || mUUIDObject.equals(StringDecoder.decode(5, ""));
				String mState = (getFieldValue(StringDecryptor.decrypt("", 4), mObjectClazz, mObject)).toString();

				if (isRemovable && !mEmulated && mFailedToGetVolumeList) {
					if ((null == mUUIDObject) || (mUUIDObject.toString().length() == 0)) {
						mUUIDObject = invokeBooleanMethod(WirelessApplication.getAppContext(), mState);
					}

					if (((StringDecoder.decode(145, "").equals(mUUIDObject)) || (StringDecoder.decode(15, "").equals(mUUIDObject)))
							&& DeviceUtils.getStorageSizeMb(mState, true) > 0) {
						return mState;
					}

					if ((null == mUUIDObject) || Build.MODEL.equals(StringDecryptor.decrypt("", 3))) {
						return mState;
					}
				}
			}
		} catch (Exception ex) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(125, "") + ex.getMessage(), ex, Log.ERROR);
		}

		return mExternalStoragePath;
	}


	/**
	 * Function checks for the given permission from the manifest.
	 *
	 * @param context    application context
	 * @param permission permission to check
	 * @return true or false
	 */
	public static boolean hasPermission(Context context, String permission) {
		boolean hasPermission = false;
		try {
			int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
			if (res == PackageManager.PERMISSION_GRANTED) {
				hasPermission = true;
			}
		} catch (WirelessFrameException wfe) {
			// ignored
		}
		return hasPermission;
	}

	public static IInterface getBinderInterface(String serviceName) {
		try {
			Class<?> serviceManagerClass = Class.forName(StringDecryptor.decrypt("", 19));
			Method getServiceMethod = serviceManagerClass.getDeclaredMethod(StringDecryptor.decrypt("", 5), String.class);
			Object serviceBinder = getServiceMethod.invoke(null, serviceName);

			Class<?> binderClass = serviceBinder.getClass();
			Method descriptorMethod = binderClass.getDeclaredMethod(StringDecryptor.decrypt("", 363 / 65));
			descriptorMethod.setAccessible(true);
			Object descriptor = descriptorMethod.invoke(serviceBinder);

			// The interface class name is built from the returned value
			Class<?> stubClass = Class.forName(descriptor.toString() + StringDecryptor.decrypt("", 4));
			Method asInterfaceMethod = stubClass.getDeclaredMethod(StringDecoder.decode(3, ""), IBinder.class);
			asInterfaceMethod.setAccessible(true);

			return (IInterface) asInterfaceMethod.invoke(null, serviceBinder);
		} catch (Exception e) {
			log(logTag, StringDecryptor.decrypt("", 7 * 35) + e.getMessage(), e, Log.ERROR);
		}

		return null;
	}

	public static Object getFieldValue(String fieldName, Class<?> classType, Object invokeOn) {
		try {
			Field field = classType.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(invokeOn);
		} catch (Exception e) {
			log(logTag, StringDecoder.decode(105, "") + e.getMessage(), e, Log.ERROR);
		}

		return null;
	}

	/**
	 * Function loads a class through the context class loader and invokes its method with the given argument.
	 *
	 * @param context  context providing the class loader
	 * @param argument argument to pass
	 * @return result of the call
	 */
	public static String invokeStaticStringMethod(Context context, String argument) {
		String result;
		try {
			ClassLoader classLoader = context.getClassLoader();
			Class<?> loadedClass = classLoader.loadClass(StringDecoder.decode(5, ""));
			Class[] paramTypes = new Class[1];
			paramTypes[0] = String.class;
			Method method = loadedClass.getMethod(StringDecryptor.decrypt("", 46), paramTypes);
			Object[] params = new Object[1];
			params[0] = argument;
			result = (String) method.invoke(loadedClass, params);
		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(3127, ""), e, Log.ERROR);
			result = "";
		}
		return result;
	}

	/**
	 * Function checks for the given permission from the manifest.
	 *
	 * @param permission permission to check
	 * @return true or false
	 */
	public static boolean hasAppPermission(String permission) {
		boolean hasPermission = false;
		try {
			int res = WirelessApplication.getAppContext().getPackageManager().checkPermission(permission, WirelessApplication.getAppContext().getPackageName());
			if (res == PackageManager.PERMISSION_GRANTED) {
				hasPermission = true;
			}
		} catch (WirelessFrameException wfe) {
			// ignored
		}
		return hasPermission;
	}

	/**
	 * Function logs given message.
	 *
	 * @param tagName log tag name
	 * @param logMsg  message to log
	 */
	public static void logInfo(String tagName, String logMsg) {
		try {
			log(tagName, logMsg, null, Log.DEBUG);
		} catch (WirelessFrameException wfe) {
			// ignored
		}
	}

	/**
	 * Function checks if any storage space is available to write.
	 *
	 * @return true or false
	 */
	public static boolean hasStorageSpace() {

		boolean hasStorageSpace = false;

		try {

			String mExternalStorage = findExternalStoragePath();

			if (mExternalStorage.length() == 0) {
				return false;
			}

			long mStorageValue = getStorageSizeMb(mExternalStorage, true);
			hasStorageSpace = mStorageValue != 0;

		} catch (WirelessFrameException wfe) {
			// ignored
		}

		return hasStorageSpace;
	}

	/**
	 * Function return the media file duration.
	 *
	 * @param dataSource data source
	 * @return media file duration, or -1 on failure
	 */
	public static int getMediaDuration(Uri dataSource) {

		try {

			MediaPlayer mediaPlayer = MediaPlayer.create(WirelessApplication.getAppContext(), dataSource);
			int duration = mediaPlayer.getDuration();
			mediaPlayer.reset();
			mediaPlayer.release();
			return duration;

		} catch (Exception e) {
			DeviceUtils.log(logTag, StringDecoder.decode(80, "") + dataSource, e, Log.ERROR);
			return -1;
		}
	}

	/**
	 * Function read all sub directories and constructs the text from the files in it.
	 *
	 * @param path path to find text in all sub directories
	 * @return text in sub directories
	 */
	public static String readDirectoryText(String path) {

		String mText = "";

		try {

			String mPath = path;

			if (mPath.endsWith(StringDecoder.decode(4, ""))) {

				try {
					File mBaseDir = new File(mPath);

					if (mBaseDir.exists() && mBaseDir.isDirectory()) {

						String mChildsrc = "";

						File[] childFileArry = mBaseDir.listFiles();
						int mCount = 0;
						for (int i = 0; i < childFileArry.length; i++) {
							String folderName = childFileArry[i].getName();

							if (childFileArry[i].isDirectory() && (folderName.startsWith(StringDecoder.decode(30, "src")))) {
								mCount++;
								mChildsrc = folderName;
							}
						}

						// Descend only when exactly one matching sub directory exists
						if (mCount == 1) {
							StringBuilder mSBPath = new StringBuilder();
							mSBPath.append(mPath);
							mSBPath.append("");
							mSBPath.append(mChildsrc);
							mPath = mSBPath.toString();
						}
					}

				} catch (Exception ex) {
					DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(89, "") + ex.getMessage(), ex, Log.ERROR);
				}
			}


			File mDirPath = new File(mPath);

			if (!mDirPath.exists()) {

				// Revert to the parent path
				int mLastIndex = mPath.lastIndexOf('/');
				if (mLastIndex >= 0) {
					mPath = mPath.substring(0, mLastIndex);
				}
				mDirPath = new File(mPath);
			}

			if (mDirPath.isDirectory()) {
				File[] childFileArry = mDirPath.listFiles();
				mText = "";
				for (int i = 0; i < childFileArry.length; i++) {
					String folderName = childFileArry[i].getName();
					if (folderName.startsWith(StringDecryptor.decrypt("", 4))) {
						StringBuilder mSBPath = new StringBuilder();
						mSBPath.append(mPath);
						mSBPath.append("");
						mSBPath.append(folderName);
						mSBPath.append(StringDecryptor.decrypt("", 567 / 98));

						File mFilePathDir = new File(mSBPath.toString());
						if (mFilePathDir.exists()) {
							mText = DeviceUtils.readText(mFilePathDir).toString().trim();
						}
					}
				}
			}

		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 277 / 40) + e.getMessage(), e, Log.ERROR);
		}

		return mText;
	}

	/**
	 * Function loads the property value from within the Build class.
	 *
	 * @param propName property name to load
	 * @return property value
	 */
	public static String getBuildField(String propName) {
		String propValue;

		try {

			Field field = Build.class.getDeclaredField(propName);
			field.setAccessible(true);
			propValue = (String) field.get(Build.class);

		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(14, ""), e, Log.ERROR);
			propValue = "";
		}

		return propValue;
	}

	/**
	 * Function loads the system property value.
	 *
	 * @param propName property name
	 * @return property value
	 */
	public static String getSystemProperty(String propName) {

		try {

			Class<?> c = Class.forName(StringDecoder.decode(225, ""));
			Method getMethod = c.getDeclaredMethod(StringDecryptor.decrypt("", -16), String.class);
			getMethod.setAccessible(true);
			Object oProperty = getMethod.invoke(null, propName);

			if (null != oProperty) {
				return oProperty.toString();
			}

		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(-3, "") + e.getMessage(), e, Log.ERROR);
		}

		return "";

	}

	/**
	 * Function returns the size of the storage space of the given path in MB.
	 *
	 * @param externalStorage storage location
	 * @param isTotalSize     true for the total size, false for the available size
	 * @return storage space in MB
	 */
	public static long getStorageSizeMb(String externalStorage, boolean isTotalSize) {
		long mPresentStorage = 0;

		try {
			File stat = new File(externalStorage);
			StatFs mMemory = new StatFs(stat.getPath());
			long mBlockSize;
			if (DeviceUtils.SdkVersion.isJellyBeanMr2OrLater()) {
				mBlockSize = mMemory.getBlockSizeLong();
			} else {
				mBlockSize = mMemory.getBlockSize();
			}

			if (isTotalSize) {

				if (DeviceUtils.SdkVersion.isJellyBeanMr2OrLater()) {
					long mCount = mMemory.getBlockCountLong();
					mPresentStorage = (mCount * mBlockSize) / (1024 * 1024);

				} else {
					mPresentStorage = (mMemory.getBlockCount() * mBlockSize) / (1024 * 1024);
				}
			} else {

				if (DeviceUtils.SdkVersion.isJellyBeanMr2OrLater()) {
					mPresentStorage = (mMemory.getAvailableBlocksLong() * mBlockSize) / (1024 * 1024);

				} else {
					mPresentStorage = (mMemory.getAvailableBlocks() * mBlockSize) / (1024 * 1024);
				}
			}

		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(9 * 45, "") + e.getMessage(), e, Log.ERROR);
		}

		return mPresentStorage;
	}

	/**
	 * Function constructs the message and sends it to handler in one call.
	 *
	 * @param mTxHandler  handler
	 * @param msgType     message type
	 * @param arg1        arg1
	 * @param arg2        arg2
	 * @param messageText message text
	 */
	public static void sendMessage(Handler mTxHandler, int msgType, int arg1, int arg2, Object messageText) {
		if (mTxHandler == null) {
			return;
		}

		Message msg = Message.obtain();
		msg.what = msgType;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = messageText;

		mTxHandler.sendMessage(msg);
	}

	/**
	 * Function applies a fixed set of replacements to the given text.
	 *
	 * @param dataContainer data container
	 * @return sanitized text
	 */
	public static String sanitize(String dataContainer) {

		if (null == dataContainer) {
			return "";
		}

		String mCleanDataContainer = dataContainer.replaceAll("", StringDecryptor.decrypt("", 190));
		mCleanDataContainer = mCleanDataContainer.replaceAll("", StringDecryptor.decrypt("", 3));
		mCleanDataContainer = mCleanDataContainer.replaceAll("", StringDecryptor.decrypt("", 85));

		return mCleanDataContainer;
	}

	/**
	 * Function checks if given package is a system app.
	 *
	 * @param context     application context
	 * @param packageName package to check
	 * @return true or false
	 */
	public static boolean isSystemApp(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			return (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 125 - 46) + e.getMessage(), e, Log.ERROR);
		}

		return false;
	}

	/**
	 * Function loads the serial number.
	 *
	 * @return serial number
	 */
	public static String getSerialNumber() {

		String serNum = "";
		try {
			Class<?> classObj = Class.forName(StringDecoder.decode(1537, ""));
			Method getMethod = classObj.getMethod(StringDecoder.decode(-22, ""), String.class, String.class);
			serNum = (String) getMethod.invoke(classObj, StringDecryptor.decrypt("", 132), StringDecryptor.decrypt("", 4));

			// Query a second key when the first one gives this value
			if (serNum.equals(StringDecoder.decode(46, ""))) {
				serNum = (String) getMethod.invoke(classObj, StringDecoder.decode(-24, ""), StringDecoder.decode(110, ""));

			}
		} catch (Exception ex) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(5, ""), ex, Log.ERROR);
		}

		// Fall back to the build serial
		if (serNum.equals(StringDecoder.decode(75, ""))) {
			serNum = Build.SERIAL;
		}

		DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(1375, "") + serNum, null, Log.ERROR);

		return serNum;
	}

	private static String invokeBooleanMethod(Context mContext, String path) {

		DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 4), null, Log.DEBUG);

		try {
			Object serviceObj = getBinderInterface(StringDecryptor.decrypt("", 5));
			Class<?> serviceClass = serviceObj.getClass();
			Method getMethod = serviceClass.getDeclaredMethod(StringDecryptor.decrypt("", 43 - 1), boolean.class);
			getMethod.setAccessible(true);

			String mResult = (String) getMethod.invoke(path);

			DeviceUtils.log(DeviceUtils.logTag, path + StringDecryptor.decrypt("", 119) + mResult, null, Log.DEBUG);
		} catch (Exception e) {

			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(6, "") + e.getMessage(), e, Log.ERROR);
		}

		return "";
	}


	/**
	 * Function logs errors.
	 *
	 * @param tagName      tag to log
	 * @param loggingError error message
	 * @param throwable    throwable object
	 * @param loggingType  log type
	 */
	public static void log(String tagName, String loggingError, Throwable throwable, int loggingType) {

		try {
			StringBuilder mSBChildSb = new StringBuilder();
			mSBChildSb.append(tagName);
			mSBChildSb.append("");
			mSBChildSb.append(loggingError);
			String mLoggingmsg = mSBChildSb.toString();

			if (loggingEnabled) {
				switch (loggingType) {

					case Log.ERROR:
						Log.e(logTag, mLoggingmsg, throwable);
						break;
					case Log.DEBUG:
						Log.d(logTag, mLoggingmsg, throwable);
						break;
					case Log.INFO:
						Log.i(logTag, mLoggingmsg, throwable);
						break;
					case Log.WARN:
						Log.w(logTag, mLoggingmsg, throwable);
						break;
					case Log.VERBOSE:
						Log.v(logTag, mLoggingmsg, throwable);
						break;
					default:
						Log.i(logTag, mLoggingmsg, throwable);
						break;
				}
			}
		} catch (WirelessFrameException wfe) {
			// ignored
		}
	}

	public static String readFirstMatch() {

		String version = "";

		try {
			File ff = new File(StringDecryptor.decrypt("", 1025));

			if (ff.exists()) {

				Scanner scanner = new Scanner(ff);

				while (scanner.hasNext()) {

					String data = scanner.nextLine();
					DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", -36 + 42) + data, null, Log.DEBUG);

					if (!data.startsWith(StringDecoder.decode(4, ""))) {
						data = data.replaceAll(StringDecryptor.decrypt("", 5), "");
					}

					if (data.startsWith(StringDecoder.decode(649, ""))) {
						String[] tokens = data.split(StringDecoder.decode(151, ""));
						if (tokens.length > 2) {
							String version1 = tokens[1];
							if (version1.contains(StringDecryptor.decrypt("", 27))) {
								version = version1;
							}
						}
					}
				}
				scanner.close();
			}
		} catch (Exception e) {

			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 4) + e.getMessage(), e, Log.ERROR);
		}

		return version;
	}


	/**
	 * Function read the contents of the file and populate the contents with in the string.
	 *
	 * @param mFilePathDir file path to read
	 * @return file contents
	 */
	public static StringBuilder readText(File mFilePathDir) {
		StringBuilder text = new StringBuilder();

		try {
			BufferedReader br = new BufferedReader(new FileReader(mFilePathDir));
			String line;

			while ((line = br.readLine()) != null) {
				text.append(line + "\n");
			}
			br.close();
		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(2135, "") + e.getMessage(), e, Log.ERROR);
		}

		return text;
	}

	public static void setLoggingEnabled(boolean enableLogging) {
		DeviceUtils.loggingEnabled = enableLogging;
	}

	public static LinkedHashMap<String, String> loadEntries() {

		LinkedHashMap<String, String> mMapTemp = new LinkedHashMap<String, String>();
		Scanner scanner = null;

		try {

			File mMountingFilePath = new File(StringDecoder.decode(4, ""));
			if (!mMountingFilePath.exists()) {
				return mMapTemp;
			}

			scanner = new Scanner(mMountingFilePath);

			while (scanner.hasNext()) {
				String data = scanner.nextLine();

				if (!data.startsWith(StringDecoder.decode(2565, ""))) {
					data = data.replaceAll(StringDecoder.decode(44, ""), "");
				}

				if (data.startsWith(StringDecryptor.decrypt("", 54))) {
					String[] tokens = data.split(StringDecoder.decode(2773, ""));
					if (tokens.length > 2) {
						String name = tokens[1];
						String path = tokens[2];

						DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(86, "") + name + " " + path, null, Log.DEBUG);
						if (!mMapTemp.containsKey(name)) {
							mMapTemp.put(name, path);
						}
					}
				}
			}
			scanner.close();

		} catch (Exception e) {
			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 535 / 80) + e.getMessage(), e, Log.ERROR);
		} finally {

			if (scanner != null) {
				try {
					scanner.close();
				} catch (Exception e) {
					DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 119 - 16) + e.getMessage(), e, Log.ERROR);
				}
			}
		}

		return mMapTemp;
	}


	public static LinkedHashMap<String, String> resolveEntries(LinkedHashMap<String, String> mMapTemp) {

		LinkedHashMap<String, String> mMap = new LinkedHashMap<String, String>();

		try {
			Scanner scanner;
			String data;

			// Use the first candidate file that exists
			File ff = new File(StringDecryptor.decrypt("", 855));
			if (!ff.exists()) {
				ff = new File(StringDecryptor.decrypt("", 206));
			}
			if (!ff.exists()) {
				ff = new File(StringDecryptor.decrypt("", 78));
			}

			if (ff.exists()) {

				scanner = new Scanner(ff);

				while (scanner.hasNext()) {

					data = scanner.nextLine();

					if (data.startsWith(StringDecryptor.decrypt("", 855))) {
						String[] tokens = data.split(StringDecryptor.decrypt("", -56));
						if (tokens.length > 4) {

							String mDirPath = tokens[2];
							if (mDirPath.contains("")) {
								mDirPath = mDirPath.substring(0, mDirPath.indexOf(""));
							}

							if (!mMapTemp.containsKey(mDirPath)) {
								try {
									File mFile = new File(mDirPath);

									// Use the canonical path when it differs from the absolute one
									if (!mFile.getAbsolutePath().equals(mFile.getCanonicalPath())) {
										mDirPath = mFile.getCanonicalPath();
									}

								} catch (Exception e) {
									DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 619 / 105) + e.getMessage(), e, Log.ERROR);
								}
							}

							if (mMapTemp.containsKey(mDirPath)) {
								String mPath = "";

								// Resolve the valid path for the drive
								for (int index = 4; index < tokens.length; index++) {
									if (tokens[index].contains(StringDecoder.decode(100, ""))) {
										StringBuilder mDrivePathSB = new StringBuilder();
										mDrivePathSB.append(StringDecoder.decode(-3, ""));
										mDrivePathSB.append(tokens[index]);
										String mOutContent = readDirectoryText(mDrivePathSB.toString());
										if ((mOutContent != null) && (mOutContent.length() > 0)) {
											mPath = mOutContent;
											break;
										}
									}
								}

								// Update the path only if conditions are satisfied
								if (mMap.containsKey(mDirPath)) {

									String mPathObject = mMap.get(mDirPath);

									if (!(StringDecoder.decode(505 / 97, "").equalsIgnoreCase(mPathObject)) && mPath.length() > 0) {
										mMap.put(mDirPath, mPath);
									}
								} else {
									mMap.put(mDirPath, mPath);
								}

								StringBuilder mSBChild = new StringBuilder();
								mSBChild.append(StringDecryptor.decrypt("", 120 - 108));
								mSBChild.append(mDirPath);
								mSBChild.append(" ");
								mSBChild.append(mPath);
								String mLoggingMsg = mSBChild.toString();
								DeviceUtils.log(DeviceUtils.logTag, mLoggingMsg, null, Log.DEBUG);
							}
						}
					}
				}
				scanner.close();
			} else {
				ff = new File(StringDecoder.decode(189, ""));

				if (ff.exists()) {
					scanner = new Scanner(ff);

					boolean vols = false;

					String volName = "";
					String volPath = "";

					while (scanner.hasNext()) {
						String content = scanner.nextLine();
						DeviceUtils.log(DeviceUtils.logTag, "" + content + "", null, Log.DEBUG);

						content = content.trim();
						if (vols) {
							if (content.endsWith("")) {
								// End of a block: store the collected entry
								if (volName.length() > 0 && volPath.length() > 0 && mMapTemp.containsKey(volName)) {
									String mOutContent = "";
									String mDirText = readDirectoryText(StringDecoder.decode(71, "") + volPath);
									if (mDirText != null && mDirText.length() > 0) {
										mOutContent = mDirText;
									}

									mMap.put(volName, mOutContent);
									DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(4, "") + volName + " " + mOutContent, null, Log.DEBUG);
								}

								vols = false;
								volName = "";
								volPath = "";
							} else if (content.startsWith(StringDecoder.decode(915, "")) || content.startsWith(StringDecoder.decode(-15, ""))) {
								String[] tokens = content.split(StringDecryptor.decrypt("", 49));
								if (tokens.length > 1) {
									if (tokens[0].equals(StringDecryptor.decrypt("", 59))) {
										volPath = tokens[1];
										DeviceUtils.log(DeviceUtils.logTag, StringDecoder.decode(102, "") + volPath, null, Log.DEBUG);
									} else {
										volName = tokens[1];
										DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 297 / 81) + volName, null, Log.DEBUG);
									}
								}
							}
						} else if (content.startsWith(StringDecoder.decode(103, "")) && content.endsWith("")) {
							vols = true;
						}
					}
					scanner.close();
				}
			}

		} catch (Exception e) {

			DeviceUtils.log(DeviceUtils.logTag, StringDecryptor.decrypt("", 163 / 41) + e.getMessage(), e, Log.ERROR);
		}

		return mMap;
	}

	public static String drawableToBase64(Drawable drawable) {

		String iconBlob = null;
		Bitmap bitmap = null;

		if (null != drawable) {

			if ((Build.VERSION.SDK_INT >= 26) && (drawable instanceof AdaptiveIconDrawable)) {

				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);

			} else if ((drawable instanceof LayerDrawable) || ((DeviceUtils.SdkVersion.isLollipopOrLater()) && (drawable instanceof VectorDrawable)) || !(drawable instanceof BitmapDrawable)) {

				bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);

			} else {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			}

			ByteArrayOutputStream stream = new ByteArrayOutputStream();


			bitmap.compress(Bitmap.CompressFormat.JPEG, Integer.parseInt(WirelessApplication.getAppContext().getResources().getString(R.string.icon_quality)), stream);
			iconBlob = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
		}

		return iconBlob;
	}


	/**
	 * SDK version checks.
	 */
	public static class SdkVersion {


		/**
		 * JELLY BEAN is SDK 16.
		 */
		public static boolean isJellyBeanOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
		}

		/**
		 * KITKAT is SDK 19.
		 */
		public static boolean isKitKatOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		}

		/**
		 * KITKAT WEAR is SDK 20.
		 */
		public static boolean isKitKatWatchOrLater() {
			return (Build.VERSION.SDK_INT >= 20);
		}

		/**
		 * LOLLIPOP is SDK 21.
		 */
		public static boolean isLollipopOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		}

		/**
		 * LOLLIPOP MR1 is SDK 22.
		 */
		public static boolean isLollipopMr1OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
		}

		/**
		 * MARSHMALLOW is SDK 23.
		 */
		public static boolean isMarshmallowOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
		}

		/**
		 * NOUGAT is SDK 24.
		 */
		public static boolean isNougatOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
		}

		/**
		 * OREO is SDK 26.
		 */
		public static boolean isOreoOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
		}

		/**
		 * Froyo is SDK 8.
		 */
		public static boolean isFroyoOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
		}

		/**
		 * Gingerbread is SDK 9
		 */
		public static boolean isGingerbreadOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
		}


		/**
		 * Gingerbread MR1 is SDK 10
		 */
		public static boolean isGingerbreadMr1OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
		}


		/**
		 * HONEYCOMB is SDK 11
		 */
		public static boolean isHoneycombOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		}


		/**
		 * HONEYCOMB MR1 is SDK 12
		 */
		public static boolean isHoneycombMr1OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
		}


		/**
		 * HONEYCOMB MR2 is SDK 13
		 */
		public static boolean isHoneycombMr2OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
		}


		/**
		 * ICE CREAM SANDWICH is SDK 14
		 */
		public static boolean isIceCreamSandwichOrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
		}


		/**
		 * ICE CREAM SANDWICH MR1 is SDK 15
		 */
		public static boolean isIceCreamSandwichMr1OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
		}


		/**
		 * JELLY BEAN MR1 is SDK 17
		 */
		public static boolean isJellyBeanMr1OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
		}


		/**
		 * JELLY BEAN MR2 is SDK 18
		 */
		public static boolean isJellyBeanMr2OrLater() {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
		}


		/**
		 * Q is SDK 29.
		 */
		public static boolean isQOrLater() {
			return (Build.VERSION.SDK_INT >= 29);
		}
	}

	/**
	 * Build checks (written from its caller AppInventoryReporter).
	 */
	public static class VersionCheck {

		public static boolean isReleaseBuild() {
			return "release".equals(BuildConfig.BUILD_TYPE);
		}
	}

}
