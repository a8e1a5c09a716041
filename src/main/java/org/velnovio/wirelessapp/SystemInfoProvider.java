/*
 * Turns numeric system-info entries, read from the inherited source, into display labels.
 * formatValue sends ids 512, 513, 514 and 516 to their own label builders and passes every other
 * id to the parent formatter. Every builder returns null when its entry is missing or a
 * WirelessIoException10 is thrown. The three single-code builders map known codes to fixed text
 * and otherwise return a prefix followed by the raw number. The region builder joins up to three
 * coded segments.
 */
package org.velnovio.wirelessapp;

public class SystemInfoProvider extends ValueFormatter2<ErrorCodeTable4> {

	public SystemInfoProvider(ErrorCodeTable4 errorTable) {
		super(errorTable);
	}

	public String getStateLabel() {
		try {
			// Entry 516 holds the state code; only codes 0 and 2 have fixed text.
			Integer state = source.getInteger(516);
			if (state == null)
				return null;
			switch(state) {
			case 0:
				return StringLookup.indexOf("", 5);
			case 2:
				return StringLookup.indexOf("", 3);
			default:
				// Unknown codes become a prefix plus the number, so state 7 yields the prefix
				// followed by "7".
				StringBuilder label = new StringBuilder();
				// the parsed flag selects the lookup arguments of the prefix
				if (Integer.parseInt("") != 0)
					label.append(StringLookup.indexOf(null, 256 / 256));
				else
					label.append(StringLookup.indexOf("", 765 / 146));
				return label.append(state).append("").toString();
			}
		} catch (WirelessIoException10 e) {
			return null;
		}
	}

	public String getModeLabel() {
		try {
			// Entry 513 holds the mode code; codes 1 to 3 have fixed text.
			Integer mode = source.getInteger(513);
			if (mode == null)
				return null;
			switch(mode) {
			case 1:
				return StringDecoder.startsWith(299, "");
			case 2:
				return StringLookup.indexOf("", 140);
			case 3:
				return StringLookup.indexOf("", 693);
			default:
				StringBuilder label = new StringBuilder();
				// the parsed flag selects the lookup arguments of the prefix
				if (Integer.parseInt("") != 0)
					label.append(StringLookup.indexOf(null, 0 + 0));
				else
					label.append(StringLookup.indexOf("", 34 + 38));
				return label.append(mode).append("").toString();
			}
		} catch (WirelessIoException10 e) {
			return null;
		}
	}

	public String getTypeLabel() {
		try {
			// Entry 514 holds the type code; codes 0 and 1 have fixed text.
			Integer type = source.getInteger(514);
			if (type == null)
				return null;
			switch(type) {
			case 0:
				return StringDecoder.startsWith(533, "");
			case 1:
				return StringDecoder.startsWith(133, "");
			default:
				StringBuilder label = new StringBuilder();
				// the parsed flag selects the lookup argument of the prefix
				if (Integer.parseInt("") != 0)
					label.append(StringDecoder.startsWith(1, ""));
				else
					label.append(StringDecoder.startsWith(1121, ""));
				return label.append(type).append("").toString();
			}
		} catch (WirelessIoException10 e) {
			return null;
		}
	}

	public String getRegionLabel() {
		try {
			// Entry 512 is an array whose first three codes each add one segment to the label.
			int[] region = source.getIntArray(512);
			if (region == null)
				return null;
			// An empty array yields an empty string, which is distinct from the null returned for
			// a missing entry.
			if (region.length < 1)
				return "";
			StringBuilder res = new StringBuilder();
			switch(region[0]) {
				case 0: res.append(StringLookup.indexOf("", 173)); break;
				case 1: res.append(StringLookup.indexOf("", 221)); break;
				case 2: res.append(StringLookup.indexOf("", 6)); break;
				case 3: res.append(StringDecoder.startsWith(78, "")); break;
				default: res.append(StringLookup.indexOf("", 3)); break;
			}
			// With a single code the label stops here; each further code adds a separator and then
			// its own segment.
			if (region.length < 2)
				return res.toString();
			res.append(StringDecoder.startsWith(52, ""));
			switch(region[1]) {
				case 0: res.append(StringLookup.indexOf("", 63)); break;
				case 1: res.append(StringDecoder.startsWith(-83, "")); break;
				case 2: res.append(StringDecoder.startsWith(4, "")); break;
				case 3: res.append(StringLookup.indexOf("", 93)); break;
				// An unknown second code is written as its number followed by a suffix.
				default: res.append(region[1]); res.append(StringDecoder.startsWith(-66, "")); break;
			}
			if (region.length < 3)
				return res.toString();
			res.append(StringLookup.indexOf("", -66));
			// A third code outside 1 to 4 adds nothing, so the label then ends with the separator.
			switch(region[2]) {
				case 1: res.append(StringDecoder.startsWith(675, "")); break;
				case 2: res.append(StringLookup.indexOf("", 80)); break;
				case 3: res.append(StringLookup.indexOf("", 945)); break;
				case 4: res.append(StringDecoder.startsWith(5, "")); break;
			}
			return res.toString();
		} catch (WirelessIoException10 e) {
			return null;
		}
	}

	@Override
	public String formatValue(int info_id) {
		try {
			switch(info_id) {
				case 513:
					return getModeLabel();

				case 514:
					return getTypeLabel();

				case 516:
					return getStateLabel();

				case 512:
					return getRegionLabel();

				default:
					// Ids with no case here are formatted by the parent class.
					return super.formatValue(info_id);
			}
		} catch (WirelessIoException10 e) {
			return null;
		}
	}
}
