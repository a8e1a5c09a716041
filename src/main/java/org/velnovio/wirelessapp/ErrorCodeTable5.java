/*
 * Error-code table that maps each code constant declared here to a description string and supplies
 * a name, both through the BaseTable overrides. The map is built once, when the class is loaded,
 * from StringDecoder and StringLookup calls with fixed arguments. Each instance then reads that
 * one shared map. The constructor hands the new instance to a StatusTextResolver and passes the
 * result to setInfo.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorCodeTable5 extends BaseTable {

	public static final int groupMask = 3584;
	public static final int code45093 = 45093;
	public static final int code8193 = 8193;
	public static final int code45097 = 45097;
	public static final int code45095 = 45095;
	public static final int code45134 = 45134;
	public static final int code45131 = 45131;
	public static final int code45120 = 45120;
	public static final int code45089 = 45089;
	public static final int code45088 = 45088;
	public static final int unknownCode = 65535;
	public static final int code45121 = 45121;
	public static final int code45127 = 45127;
	public static final int code45092 = 45092;
	public static final int code45091 = 45091;
	public static final int code45094 = 45094;
	public static final int code45096 = 45096;

	/**
	 * Holds 17 entries, one for every code constant above, groupMask and unknownCode included. A
	 * code added without a matching put here gets no description.
	 */
	public static final HashMap<Integer, String> descriptions;
	static {
		descriptions = new HashMap<Integer, String>();
		descriptions.put(groupMask, StringDecoder.startsWith(33 * 35, ""));
		descriptions.put(code8193, StringLookup.indexOf("", -30));
		descriptions.put(code45088, StringLookup.indexOf("", 6));
		descriptions.put(code45089, StringDecoder.startsWith(81, ""));
		descriptions.put(code45091, StringDecoder.startsWith(20, ""));
		descriptions.put(code45092, StringDecoder.startsWith(3, ""));
		descriptions.put(code45093, StringDecoder.startsWith(371, ""));
		descriptions.put(code45094, StringLookup.indexOf("", 135));
		descriptions.put(code45095, StringDecoder.startsWith(5, ""));
		descriptions.put(code45096, StringDecoder.startsWith(97, ""));
		descriptions.put(code45097, StringDecoder.startsWith(112, ""));
		descriptions.put(code45120, StringDecoder.startsWith(88, ""));
		descriptions.put(code45121, StringLookup.indexOf("", 9));
		descriptions.put(code45127, StringLookup.indexOf("", 60));
		descriptions.put(code45131, StringLookup.indexOf("", 1517));
		descriptions.put(code45134, StringDecoder.startsWith(121, ""));
		descriptions.put(unknownCode, StringDecoder.startsWith(-62, ""));
	}

	/**
	 * Passes this before the constructor returns, so the resolver receives an instance whose
	 * subclass fields may not be set yet.
	 */
	public ErrorCodeTable5() {
		setInfo(new StatusTextResolver(this));
	}

	@Override
	public String getName() {
		return StringLookup.indexOf("", 5 + 1);
	}

	@Override
	public HashMap<Integer, String> getMessages() {
		// Returns the static map itself, not a copy, so any change a caller makes is seen by every
		// instance.
		return descriptions;
	}
}
