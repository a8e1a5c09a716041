/*
 * Reads one value from the text description of the first storage volume. readStorageKey calls a
 * StorageManager method through reflection and checks the first volume's string for one marker and
 * three excluded markers. Only a match is passed to parseValue.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.storage.StorageManager;

import java.lang.reflect.Method;
import java.util.Scanner;

public class StorageDeviceUtil {

	// Reads the first storage volume by reflection and extracts a value from its description.
	public static String readStorageKey(Context context) {
		try {
			// Invokes the reflected method with no arguments and casts its result to an array; any
			// failure is logged and gives "".
			StorageManager stm = (StorageManager)context.getSystemService(StringLookup.indexOf("", 103));
			Method method = StorageManager.class.getDeclaredMethod(StringDecoder.startsWith(925, ""));
			Object o = method.invoke(stm);
			Object[] result = (Object[])o;
			int count = result.length;
			if (count > 0) {
				String str = result[0].toString();
				String keyName = StringDecoder.startsWith(62, "");
				if (str.contains(keyName) && !str.contains(StringDecoder.startsWith(-48, ""))&& !str.contains(StringLookup.indexOf("", 65))&& !str.contains(StringDecoder.startsWith(3, ""))) {
					return parseValue(str, StringDecoder.startsWith(-24, ""));
				}
			}
		} catch (Exception e) {
			DeviceUtils.log(StringDecoder.startsWith(495, ""), StringDecoder.startsWith(1347/199, ""), e, 6);
		}
		return "";
	}

	/**
	 * Finds key in line and reads the first whitespace-delimited token from that point. Text up to
	 * and including '=' is dropped, so "k=v1" becomes "v1" before the final trim. Returns
	 * INVALID_TAG when key is absent or parsing throws.
	 */
	public static String parseValue(String line, String key) {
		String INVALID_TAG = StringDecoder.startsWith(176, "");
		try {
			int indexKey = line.indexOf(key+"");
			if(indexKey >= 0) {
				String subStr = line.substring(indexKey);
				Scanner scanner = new Scanner(subStr);
				String token = scanner.next();
				int equalPos = token.indexOf('=');
				if (equalPos!=-1) token = token.substring(equalPos+1);
				if (token.endsWith("")) token = token.substring(0,token.length()-1);
				return token;
			}
		} catch(Exception e) {
			DeviceUtils.log(StringDecoder.startsWith(3, ""), StringLookup.indexOf("", 18-26), e, 6);
		}
		return INVALID_TAG;
	}

}
