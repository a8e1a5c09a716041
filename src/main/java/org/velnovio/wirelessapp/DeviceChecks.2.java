package org.velnovio.wirelessapp;

import java.util.Arrays;

public class DeviceChecks {

	public static boolean matchesAnyTarget() {
		return matchesKnownList() || matchesDecodedKey217()
				|| matchesListedKey4() || matchesPairOrRoaming()
				|| matchesAnyLookupKey() || matchesDecodedKey287() || matchesDecodedKey5();
	}

	public DeviceChecks() {
	}

	public static boolean matchesAnyDecodedPair() {
		String first = StringDecoder.startsWith(3, "");
		// A non-null value always equals itself, so the remaining pairs are not compared.
		if (first.equalsIgnoreCase(first)) {
			return true;
		}
		String second = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(94, "");
		if (second.equalsIgnoreCase(StringDecoder.startsWith(1053, ""))) {
			return true;
		}
		String third = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(216, "");
		return third.equalsIgnoreCase(StringDecoder.startsWith(2565, ""));
	}

	public static boolean matchesDecodedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	public static boolean matchesLookupKey140() {
		try {
			return StringLookup.indexOf("", 140).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	public static boolean matchesDecodedKey27() {
		try {
			return StringDecoder.startsWith(27, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	public static boolean isUsbConnected() {
		try {
			return WifiSessionState.getInstance().isWifiEnabled();
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	public static void setTarget(String targetNew) {
		target = targetNew;
	}

	public static boolean isPowerConnected() {
		try {
			return WifiSessionState.getInstance().isAutoJoin();
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	public static boolean isNotInvertedKey4Match() {
		try {
			return !matchesInvertedKey4();
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesAnyLookupKey() {
		return StringLookup.indexOf("", 513).equalsIgnoreCase(target)
				|| StringDecoder.startsWith(-58, "").equalsIgnoreCase(target)
				|| StringLookup.indexOf("", 3).equalsIgnoreCase(target);
	}

	public static boolean hasMatchingKeys() {
		return decodedKeysMatch();
	}

	public static boolean matchesLookupKey4() {
		try {
			return StringLookup.indexOf("", 4).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesDecodedKey375() {
		try {
			return StringDecoder.startsWith(375, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesDecodedKey575() {
		try {
			return StringDecoder.startsWith(575, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean decodedKeysMatch() {
		String decoded = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(111, "");
		return decoded.equalsIgnoreCase(
				StringLookup.indexOf("", 5 + 62));
	}

	public static boolean matchesDecodedKey217() {
		try {
			return StringDecoder.startsWith(217, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesListedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesPairOrRoaming() {
		String decoded = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(-12, "");
		return decoded.equalsIgnoreCase(
				StringDecoder.startsWith(6, ""))
				|| WifiSessionState.getInstance().isRoaming();
	}

	public static boolean isPairOrRoaming() {
		return matchesPairOrRoaming();
	}

	public static boolean matchesKnownList() {
		String[] knownList = new String[] { null, null, null, null, null,
				null, null, null };
		if (Integer.parseInt("") != 0) {
			knownList = null;
		}
		knownList[0] = StringLookup.indexOf("", -97);
		knownList[1] = StringLookup.indexOf("", 31 * 3);
		knownList[2] = StringDecoder.startsWith(-48, "");
		knownList[3] = StringLookup.indexOf("", 49 * 51);
		knownList[4] = StringLookup.indexOf("", 5);
		knownList[5] = StringLookup.indexOf("", 48 - 15);
		knownList[6] = StringLookup.indexOf("", 47 * 9);
		knownList[7] = StringDecoder.startsWith(7 + 50, "");
		return Arrays.asList(knownList).contains(target);
	}

	public static boolean matchesDecodedKey5() {
		try {
			return StringDecoder.startsWith(5, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesDecodedKey287() {
		try {
			return StringDecoder.startsWith(287, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean isNotLookupKey4Match() {
		return !matchesLookupKey4();
	}

	public static boolean matchesLookupKey5() {
		try {
			return StringLookup.indexOf("", 5).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	public static boolean matchesInvertedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	private static String target;
}
