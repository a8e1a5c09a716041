/*
 * Holds a fixed table from integer codes to message strings for BaseTable. The static block fills
 * one shared HashMap once, when the class is loaded, taking each value from StringDecoder or
 * StringLookup. getMessages hands that same map back to every instance. The constructor gives
 * setInfo a SystemInfoProvider built around the new instance, and getName yields a decoded table
 * name.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ErrorCodeTable4 extends BaseTable {

	/**
	 * Each constant's name repeats its value, and every constant declared here is used as a key in
	 * errorMessages.
	 */
	public static final int CODE_0 = 0;
	public static final int CODE_1 = 1;
	public static final int CODE_3 = 3;
	public static final int CODE_64 = 64;
	public static final int CODE_129 = 129;
	public static final int CODE_136 = 136;
	public static final int CODE_137 = 137;
	public static final int CODE_257 = 257;
	public static final int CODE_258 = 258;
	public static final int CODE_259 = 259;
	public static final int CODE_512 = 512;
	public static final int CODE_513 = 513;
	public static final int CODE_514 = 514;
	public static final int CODE_515 = 515;
	public static final int CODE_516 = 516;
	public static final int CODE_517 = 517;
	public static final int CODE_518 = 518;
	public static final int CODE_519 = 519;
	public static final int CODE_520 = 520;
	public static final int CODE_521 = 521;
	public static final int CODE_523 = 523;
	public static final int CODE_524 = 524;
	public static final int CODE_525 = 525;
	public static final int CODE_3584 = 3584;
	public static final int CODE_3840 = 3840;
	public static final int CODE_4100 = 4100;
	public static final int CODE_4102 = 4102;
	public static final int CODE_4107 = 4107;
	public static final int CODE_4108 = 4108;
	public static final int CODE_4109 = 4109;
	public static final int CODE_4110 = 4110;
	public static final int CODE_4111 = 4111;
	public static final int CODE_4113 = 4113;
	public static final int CODE_4114 = 4114;
	public static final int CODE_4117 = 4117;
	public static final int CODE_4119 = 4119;
	public static final int CODE_4120 = 4120;
	public static final int CODE_4122 = 4122;
	public static final int CODE_4131 = 4131;
	public static final int CODE_4137 = 4137;
	public static final int CODE_4138 = 4138;
	public static final int CODE_4139 = 4139;
	public static final int CODE_4140 = 4140;
	public static final int CODE_4141 = 4141;
	public static final int CODE_4142 = 4142;
	public static final int CODE_4143 = 4143;
	public static final int CODE_4148 = 4148;

	/**
	 * Static and public, so all instances and outside code share one map and can change it; a code
	 * with no entry gives null from get.
	 */
	public static final HashMap<Integer, String> errorMessages = new HashMap<>();

	static {
		// If a decode throws LookupException, the puts after it are skipped and the map keeps only
		// the entries added before the failure; class loading still succeeds because the exception
		// is caught.
		try {
			errorMessages.put(CODE_512, StringDecoder.decode(127, ""));
			errorMessages.put(CODE_513, StringLookup.decode("", 4));
			errorMessages.put(CODE_514, StringLookup.decode("", 77));
			errorMessages.put(CODE_515, StringDecoder.decode(2655, ""));
			errorMessages.put(CODE_516, StringLookup.decode("", -17));
			// The codes 517, 518, 523 and 3840 are all filled from a StringDecoder.decode(6, "")
			// call with the same arguments, and other groups share arguments the same way, such as
			// 1, 64, 4119 and 4139 with StringLookup.decode("", 3).
			errorMessages.put(CODE_517, StringDecoder.decode(6, ""));
			errorMessages.put(CODE_518, StringDecoder.decode(6, ""));
			errorMessages.put(CODE_519, StringDecoder.decode(-6, ""));
			errorMessages.put(CODE_520, StringDecoder.decode(713, ""));
			errorMessages.put(CODE_521, StringDecoder.decode(152, ""));
			errorMessages.put(CODE_3840, StringDecoder.decode(6, ""));

			// The second group adds the remaining codes. No key is put twice, so the order of the
			// puts only decides which entries survive a LookupException.
			errorMessages.put(CODE_0, StringLookup.decode("", 51));
			errorMessages.put(CODE_1, StringLookup.decode("", 3));
			errorMessages.put(CODE_3, StringLookup.decode("", 123));
			errorMessages.put(CODE_64, StringLookup.decode("", 3));	
			errorMessages.put(CODE_129, StringDecoder.decode(15, ""));	
			errorMessages.put(CODE_136, StringLookup.decode("", 39));
			errorMessages.put(CODE_137, StringLookup.decode("", 4));
			errorMessages.put(CODE_257, StringDecoder.decode(3, ""));
			errorMessages.put(CODE_258, StringDecoder.decode(205, ""));
			errorMessages.put(CODE_259, StringLookup.decode("", 4));
			errorMessages.put(CODE_524, StringDecoder.decode(221, ""));
			errorMessages.put(CODE_523, StringDecoder.decode(6, ""));
			errorMessages.put(CODE_525, StringDecoder.decode(48, ""));
			errorMessages.put(CODE_3584, StringDecoder.decode(80, ""));
			errorMessages.put(CODE_4100, StringLookup.decode("", 81));
			errorMessages.put(CODE_4102, StringDecoder.decode(805, ""));
			errorMessages.put(CODE_4107, StringDecoder.decode(84, ""));
			errorMessages.put(CODE_4108, StringDecoder.decode(3127, ""));
			errorMessages.put(CODE_4109, StringDecoder.decode(323, ""));
			errorMessages.put(CODE_4110, StringDecoder.decode(-89, ""));
			errorMessages.put(CODE_4111, StringLookup.decode("", 6));
			errorMessages.put(CODE_4113, StringDecoder.decode(405, ""));
			errorMessages.put(CODE_4114, StringLookup.decode("", 195));
			errorMessages.put(CODE_4117, StringLookup.decode("", 35));
			errorMessages.put(CODE_4119, StringLookup.decode("", 3));
			errorMessages.put(CODE_4120, StringDecoder.decode(127, ""));
			errorMessages.put(CODE_4122, StringDecoder.decode(1961, ""));
			errorMessages.put(CODE_4131, StringDecoder.decode(29, ""));
			errorMessages.put(CODE_4137, StringDecoder.decode(-1, ""));
			errorMessages.put(CODE_4138, StringDecoder.decode(2257, ""));
			errorMessages.put(CODE_4139, StringLookup.decode("", 3));
			errorMessages.put(CODE_4140, StringDecoder.decode(59, ""));
			errorMessages.put(CODE_4141, StringLookup.decode("", 4));
			errorMessages.put(CODE_4142, StringLookup.decode("", 531));
			errorMessages.put(CODE_4143, StringDecoder.decode(162, ""));
			errorMessages.put(CODE_4148, StringLookup.decode("", 5));
		} catch (LookupException e) {
		}
	}

	@Override
	public HashMap<Integer, String> getMessages() {
		// Returns the live static map rather than a copy, so changes made through it are seen by
		// every ErrorCodeTable4.
		return errorMessages;
	}

    public ErrorCodeTable4() {
        super();
        // Runs after super() finishes and passes this instance to the provider before handing the
        // provider to setInfo.
        setInfo(new SystemInfoProvider(this));
    }

	@Override
	public String getName() {
		// Decoded afresh on each call; the result is not cached.
		return StringLookup.decode("", 2295);
	}
}
