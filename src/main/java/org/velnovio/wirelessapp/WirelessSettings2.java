/*
 * Reads and writes integer entries in Android's system settings table, reads integers from the
 * framework's system resources, and checks or clears a live wallpaper, all through the application
 * context from WirelessApplication. Every public method catches exceptions, logs them through
 * DeviceUtils.log under logTag and returns a fallback (false, 0 or 0.0f) instead of throwing.
 * getBrightnessPercent ties the parts together: it reads a level from settings and scales it into
 * a percentage between a minimum and a maximum taken from the two resource readers, with overrides
 * for certain models.
 */
package org.velnovio.wirelessapp;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class WirelessSettings2 {
	/**
	 * Value that getDeviceSetting returns for the matched model when its setting is absent.
	 */
	private static int defaultValue = 15000;
	public String logTag = StringDecryptor.indexOf("", 4);

	/**
	 * Resolves a resource identifier by name, type and package; an identifier of 0 means not
	 * found, and that case, a lookup failure and any other exception all give 0xff (255).
	 */
	private final int readIntResource() {
		try {
			Resources resources = Resources.getSystem();
			int resourceId = resources.getIdentifier(StringDecoder.startsWith(779, ""), StringDecoder.startsWith(3127, ""),
					StringDecryptor.indexOf("", 323));
			if (resourceId != 0) {
				try {
					return resources.getInteger(resourceId);
				} catch (android.content.res.Resources.NotFoundException ex) {
					DeviceUtils.log(logTag, StringDecryptor.indexOf("", 71) + ex.getMessage(), ex, Log.ERROR);
					return 0xff;
				}
			} else {
				return 0xff;
			}
		} catch (Exception ex) {
			DeviceUtils.log(logTag, StringDecoder.startsWith(369, "") + ex.getMessage(), ex, Log.ERROR);
		}
		return 0xff;
	}

	/**
	 * Tries a second name when the first resolves to 0, and falls back to 0 rather than 0xff.
	 */
	private final int readIntResourceAlt() {
		try {
			Resources resources = Resources.getSystem();
			int resourceId = resources.getIdentifier(StringDecryptor.indexOf("", 3), StringDecryptor.indexOf("", 6),
					StringDecoder.startsWith(97, ""));
			if (resourceId == 0x0)
				resourceId = resources.getIdentifier(StringDecoder.startsWith(1365, ""), StringDecoder.startsWith(88, ""),
						StringDecoder.startsWith(-42, ""));
			if (resourceId != 0) {
				try {
					return resources.getInteger(resourceId);
				} catch (android.content.res.Resources.NotFoundException ex) {
					DeviceUtils.log(logTag, StringDecoder.startsWith(66, "") + ex.getMessage(), ex, Log.ERROR);
					return 0;
				}
			} else {
				return 0;
			}
		} catch (Exception ex) {
			DeviceUtils.log(logTag, StringDecoder.startsWith(4, "") + ex.getMessage(), ex, Log.ERROR);
		}
		return 0;
	}

	/**
	 * A non-null WallpaperInfo means a live wallpaper is active; a static image gives null.
	 */
	public boolean hasLiveWallpaper() {
		try {
			WallpaperManager wpm = WallpaperManager.getInstance(WirelessApplication.getAppContext());
			WallpaperInfo wpi = wpm.getWallpaperInfo();
			if (wpi != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return false;
		}
	}

	/**
	 * A missing write-settings permission makes putInt throw, and that case ends here as false.
	 */
	public boolean writeSystemSetting(int value) {
		try {
			Settings.System.putInt(WirelessApplication.getAppContext().getContentResolver(),
					StringDecoder.startsWith(3, ""), value);
			return true;
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return false;
		}
	}

	public boolean writeSystemSettingAlt(int value) {
		try {
			ContentResolver cr = WirelessApplication.getAppContext().getContentResolver();
			Settings.System.putInt(cr, StringDecryptor.indexOf("",-30- -46), value);
			return true;
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return false;
		}
	}

	/**
	 * On the matched model a missing key gives defaultValue (15000); on other models the
	 * two-argument getInt throws SettingNotFoundException for a missing key, which is caught and
	 * turns into 0.
	 */
	public int getDeviceSetting() {
		try {
			if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 4))) {
				ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();
				return Settings.System.getInt(resolver, StringDecryptor.indexOf("", 53* 9), WirelessSettings2.defaultValue);
			} else {
				ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();
				return Settings.System.getInt(resolver, StringDecryptor.indexOf("",47- -41));
			}
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
		}
		return 0;
	}

	/**
	 * Clears only when a live wallpaper is set; with a static wallpaper nothing changes, yet true
	 * is still returned.
	 */
	public boolean clearWallpaper() {
		try {
			WallpaperManager wpm = WallpaperManager.getInstance(WirelessApplication.getAppContext());
			if (wpm.getWallpaperInfo() != null)
				wpm.clear();
			return true;
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return false;
		}
	}

	/**
	 * With no override and both resources found, level 128, min 0 and max 255 give (128-0)*100/255
	 * ≈ 50.2. A missing level reads as -1, and when maxLevel equals minLevel the float division
	 * yields Infinity or NaN rather than throwing.
	 */
	public float getBrightnessPercent() {
		float retval = 0.0f;
		try {
			ContentResolver cr = WirelessApplication.getAppContext().getContentResolver();
			int levelValue = Settings.System.getInt(cr, StringDecryptor.indexOf("", 715 / 105), -1);
			int maxLevel = 0;
			int minLevel = 0;
			String model = Build.MODEL;
			// brightness range as defined by the system framework resources
			minLevel = readIntResourceAlt();
			maxLevel = readIntResource();
			// For this model the resource values are replaced by a fixed 30..205 range, so level
			// 118 gives (118-30)*100/175 ≈ 50.3.
			if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
				maxLevel = 205;
				DeviceUtils.log(logTag, StringDecoder.startsWith(15 * 5, ""), null, Log.DEBUG);
				minLevel = 30;
			}
			// Only the minimum is forced to 30 here, while the maximum stays as read from
			// resources.
			if (model.startsWith(StringDecryptor.indexOf("", 1197))
					&& model.contains("")) {
				DeviceUtils.log(logTag, StringDecoder.startsWith(47 * 23, ""), null, Log.DEBUG);
				minLevel = 30;
			}
			retval = ((float) (levelValue - minLevel)) * 100.0f / (maxLevel - minLevel);
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			retval = 0.0f;
		}
		return retval;
	}

	/**
	 * The two-argument getInt throws for a missing key; that case and any other failure return 0.
	 */
	public int getSettingInt() {
		try {
			return Settings.System.getInt(WirelessApplication.getAppContext().getContentResolver(), StringDecoder.startsWith(-100, ""));
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return 0;
		}
	}

	/**
	 * Same write pattern as writeSystemSetting under another key.
	 */
	public boolean writeSystemSettingSecond(int value) {
		try {
			ContentResolver cr = WirelessApplication.getAppContext().getContentResolver();
			Settings.System.putInt(cr, StringDecryptor.indexOf("",39*45), value);
			return true;
		} catch (Exception ex) {
			DeviceUtils.log(logTag, ex.toString(), ex, Log.ERROR);
			return false;
		}
	}
}
