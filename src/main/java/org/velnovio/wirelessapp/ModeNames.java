/*
 * Maps the four mode numbers 0 to 3 to text labels in one static HashMap, filled once when the
 * class loads and shared by all instances. getMessages returns that same map rather than a copy,
 * so any change made through it is seen everywhere.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ModeNames extends BaseTable{

	private static final HashMap<Integer, String> labels = new HashMap<Integer, String>();

	public static final int MODE_OFF = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_PAIRED = 2;
	public static final int MODE_SCAN = 3;

	static {
		try {
			labels.put(MODE_OFF, StringDecryptor.indexOf("TRF3Q{ux||:Myomv//", 48));
			labels.put(MODE_SINGLE, StringDecoder.startsWith(6, "@kiny+<"));
			labels.put(MODE_PAIRED, StringDecryptor.indexOf("^u{|o=/", 56));
			labels.put(MODE_SCAN, StringDecryptor.indexOf("@kiiu(]xjb~h`b|", 3));
		} catch (InitRuntimeException e) {
		}
	}

	public ModeNames() {
		setInfo(new WifiValueProvider(this));
	}

	@Override
	public HashMap<Integer, String> getMessages() {
		return labels;
	}

	@Override
	public String getName() {
		return StringDecryptor.indexOf("Pv|vp6]h|}", 305);
	}


}
