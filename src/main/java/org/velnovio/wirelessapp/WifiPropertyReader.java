/*
 * Turns numeric property ids into display text for the table passed in as source. formatValue
 * switches on the id and hands it to one getter. Ids it does not list go to the superclass, and a
 * LookupException thrown by any getter becomes null. Each getter reads the integer stored under
 * its own id with source.getInteger and returns null when that entry is missing. It then maps
 * recognised codes to fixed strings from TextCodec or StringCodec, or builds text around the raw
 * number. The getters keep no state beyond the inherited source, so they can be called in any
 * order; a few read a second id or reuse getSignalLevel.
 */
package org.velnovio.wirelessapp;

/**
 * Binds the formatter base to BaseTable, so the inherited source field is a BaseTable and every
 * getter calls getInteger on it directly.
 */
public class WifiPropertyReader extends ValueFormatter2<BaseTable> {
    /**
     * Hands the table to the superclass; the getters below read it back through the inherited
     * source field.
     */
    public WifiPropertyReader(BaseTable source) {
        super(source);
    }

    @Override
    public String formatValue(int propId) {
        try {
            switch (propId) {
                case 12:
                    return getMacAddressText();
                case 49409:
                    return getBssType();
                case 49410:
                    return getTxPowerText();
                case 49411:
                    return getBandType();
                case 49412:
                    return getPhyMode();
                case 49413:
                    return getConnectionType();
                case 49415:
                    return getPacketMode();
                case 49418:
                    return getWpsState();
                case 49419:
                    return getRegulatoryDomain();
                case 49420:
                    return getRoamingState();
                case 49421:
                    return getSecurityType();
                case 49422:
                    return getNetworkState();
                case 49423:
                    return getKeyManagement();
                case 49424:
                    return getCapabilityFlags();
                case 49425:
                    return getHiddenState();
                case 49426:
                    return getAntennaCount();
                case 49427:
                    return getChannelWidth();
                case 49428:
                    return getFrequencyBand();
                case 49431:
                    return getSignalStrengthText();
                case 49432:
                    return getLinkSpeedText();
                case 49433:
                    return getSignalLevel();
                case 49436:
                    return getHandoverState();
                case 49437:
                    return getChannelFlags();
                case 49440:
                    return getPowerSaveMode();
                case 49671:
                    return getBitRate();
                case 49678:
                    return getSecurityFlags();
                case 49679:
                    return getRssiValue();
                // Ids not listed, including gaps inside the same numeric run such as 49414 or
                // 49416, are left to the superclass formatter.
                default:
                    return super.formatValue(propId);
            }
        } catch (LookupException e) {
            return null;
        }
    }

    /**
     * Reads id 49422. The value 65535 skips the switch and yields the TextCodec string keyed 21,
     * and codes 0 and 1 have fixed strings. Any other code goes to the fallback, which appends a
     * codec prefix and then the raw number. A LookupException is caught here and leaves result
     * null.
     */
    public String getNetworkState() {
        String result = null;
        try {
            Integer value = source.getInteger(49422);
            if (value == null)
                return null;
            int state = value;
            // 65535 is tested before the switch, so that value cannot reach the numeric fallback.
            if (state != 65535) {
                int step = 4;
                switch (state) {
                    case 0:
                        return TextCodec.decode(4, "");
                    case 1:
                        return TextCodec.decode(4, "");
                    default: {
                        StringBuilder builder = new StringBuilder();
                        int key;
                        if (Integer.parseInt("") != 0) {
                            step = 9;
                            key = 1;
                        } else {
                            key = 1363;
                        }
                        // step starts at 4 and the two arms leave it at 9 or 4, so the prefix
                        // keyed 1 or 1363 is appended whenever this check runs.
                        if (step != 0) {
                            builder.append(TextCodec.decode(key, ""));
                        }
                        return builder.append(value).append("").toString();
                    }
                }
            }
            result = TextCodec.decode(21, "");
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49433 and returns it in decimal when nonzero, so -62 gives "-62".
     * getSignalStrengthText and getLinkSpeedText both use this result as their trailing text, so a
     * change here alters both of them.
     */
    public String getSignalLevel() {
        String result = null;
        try {
            Integer signalLevel = source.getInteger(49433);
            if (signalLevel == null)
                return null;

            if (signalLevel.intValue() != 0) {
                return Integer.toString(signalLevel.intValue());
            }

            // Zero bypasses Integer.toString and gets this fixed literal instead of "0".
            result = "";
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49421 with no catch of its own, so a LookupException goes up to formatValue. 65535
     * bypasses the switch and returns the StringCodec string keyed 55.
     */
    public String getSecurityType() {
        Integer value = source.getInteger(49421);
        if (value == null)
            return null;
        int type = value;
        if (type != 65535) {
            switch (type) {
                case 0:
                    return TextCodec.decode(2809, "");
                case 1:
                    return StringCodec.decode("", -18);
                default: {
                    StringBuilder builder = new StringBuilder();
                    int guard = Integer.parseInt("");
                    int base = 0;
                    int step;
                    String seed;
                    int offset;
                    if (guard != 0) {
                        step = 9;
                        seed = null;
                        offset = 0;
                    } else {
                        base = -61;
                        seed = "";
                        offset = -3;
                        step = 10;
                    }
                    // In the arm that sets base -61 and offset -3, the key is -61 - (-3) = -58;
                    // the other arm passes 0 - 0 = 0 with a null seed. step is 9 or 10, so this
                    // append happens in both arms.
                    if (step != 0) {
                        builder.append(StringCodec.decode(seed, base - offset));
                    }
                    return builder.append(value).append("").toString();
                }
            }
        }
        return StringCodec.decode("", 55);
    }

    /**
     * Reads id 49419. Codes 0 to 11 each return a fixed codec string, and some share a key: 4 and
     * 6 both use StringCodec key 3. Other codes leave the switch through break with the composed
     * text in result, and a LookupException leaves result null.
     */
    public String getRegulatoryDomain() {
        String result = null;
        try {
            Integer value = source.getInteger(49419);
            if (value == null)
                return null;
            switch (value) {
                case 0:
                    return StringCodec.decode("", 6);
                case 1:
                    return StringCodec.decode("", 4);
                case 2:
                    return TextCodec.decode(3, "");
                case 3:
                    return StringCodec.decode("", 525);
                case 4:
                    return StringCodec.decode("", 3);
                case 5:
                    return StringCodec.decode("", 47);
                case 6:
                    return StringCodec.decode("", 3);
                case 7:
                    return TextCodec.decode(1519, "");
                case 8:
                    return StringCodec.decode("", -29);
                case 9:
                    return StringCodec.decode("", 44);
                case 10:
                    return TextCodec.decode(47, "");
                case 11:
                    return TextCodec.decode(6, "");
                default: {
                    StringBuilder builder = new StringBuilder();
                    int guard = Integer.parseInt("");
                    int factor = 0;
                    int step;
                    String seed;
                    int multiplier;
                    if (guard != 0) {
                        step = 11;
                        seed = null;
                        multiplier = 0;
                    } else {
                        factor = 37;
                        multiplier = 13;
                        seed = "";
                        step = 12;
                    }
                    if (step != 0) {
                        // The key is 37 * 13 = 481 in the arm that sets those two values, or 0 * 0
                        // = 0 with a null seed otherwise. step is 11 or 12, so the append runs in
                        // both arms.
                        builder.append(StringCodec.decode(seed, factor * multiplier));
                    }
                    result = builder.append(value).append("").toString();
                    break;
                }
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49424 with no catch of its own. When bit 0x4000 is set, the flags are reported as a
     * number with that bit cleared. Otherwise codes 15 to 19 get fixed strings (15 and 19 share
     * TextCodec key 39), zero returns the final StringCodec string, and any other value gets a
     * codec prefix plus the number.
     */
    public String getCapabilityFlags() {
        Integer flag = source.getInteger(49424);
        if (flag == null)
            return null;

        // capabilityFlag is either 0 or 16384; the > 0 test works because the mask keeps only that
        // single positive bit.
        int capabilityFlag = flag.intValue() & 0x4000;
        int step = 5;
        int key = 1;
        if (capabilityFlag > 0) {
            StringBuilder builder = new StringBuilder();
            int flags;
            // Both arms leave step nonzero (5 or 9), so the return below masks with -16385, which
            // is ~0x4000. In the arm that copies flag, 0x4005 (16389) prints as 5.
            if (Integer.parseInt("") != 0) {
                flags = 1;
            } else {
                builder.append("");
                flags = flag;
                step = 9;
            }
            // Report the raw flags with bit 0x4000 cleared
            return builder.append(flags & (step != 0 ? -16385 : key)).toString();
        }

        int value = flag;
        // The bit test above runs first, so only values without bit 0x4000 reach the switch; codes
        // 15 to 19 lack that bit anyway. Zero skips the switch entirely.
        if (value != 0) {
            switch (value) {
                case 15:
                    return TextCodec.decode(39, "");
                case 16:
                    return TextCodec.decode(3, "");
                case 17:
                    return StringCodec.decode("", 80);
                case 18:
                    return StringCodec.decode("", 363);
                case 19:
                    return TextCodec.decode(39, "");
                default: {
                    StringBuilder builder = new StringBuilder();
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                    } else {
                        key = 3;
                    }
                    // step is still 5 or has become 7, so the prefix keyed 1 or 3 is appended
                    // before the number.
                    if (step != 0) {
                        builder.append(TextCodec.decode(key, ""));
                    }
                    return builder.append(flag).append("").toString();
                }
            }
        }
        return StringCodec.decode("", 112);
    }

    /**
     * Reads id 49671. Codes 0 to 6 map to fixed strings; other codes break out with the composed
     * text held in result.
     */
    public String getBitRate() {
        String result = null;
        try {
            Integer value = source.getInteger(49671);
            if (value == null)
                return null;
            switch (value) {
                case 0:
                    return TextCodec.decode(-2, "");
                case 1:
                    return StringCodec.decode("", 5);
                case 2:
                    return StringCodec.decode("", 595);
                case 3:
                    return StringCodec.decode("", 11);
                case 4:
                    return TextCodec.decode(483, "");
                case 5:
                    return StringCodec.decode("", 44);
                case 6:
                    return TextCodec.decode(5, "");
                default: {
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        step = 6;
                        key = 1;
                    } else {
                        step = 12;
                        key = 5;
                    }
                    // step is 6 or 12, never zero, so the prefix keyed 1 or 5 is appended in both
                    // arms.
                    if (step != 0) {
                        builder.append(TextCodec.decode(key, ""));
                    }
                    result = builder.append(value).append("").toString();
                    break;
                }
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Tests bits 14, 13, 11 and 4 in that order and returns the string for the first one set, so a
     * higher bit wins. For example, 0x2810 (10256) has bits 13, 11 and 4 and yields the bit-13
     * string. With none of these bits set, the raw value follows a codec prefix.
     */
    public String getChannelFlags() {
        String result = null;
        try {
            Integer flag = source.getInteger(49437);
            if (flag == null)
                return null;

            if (((flag >> 14) & 0x01) > 0)
                return TextCodec.decode(1593, "");
            if (((flag >> 13) & 0x01) > 0)
                return TextCodec.decode(5, "");
            if (((flag >> 11) & 0x01) > 0)
                return TextCodec.decode(799, "");
            if (((flag >> 4) & 0x01) > 0)
                return StringCodec.decode("", -23);

            StringBuilder builder = new StringBuilder();
            int key = 1;
            int step = 5;
            if (Integer.parseInt("") != 0) {
                step = 11;
            } else {
                key = 1425;
            }
            // step is 5 or 11 here, so the prefix keyed 1 or 1425 is appended before the flag
            // value.
            if (step != 0) {
                builder.append(TextCodec.decode(key, ""));
            }
            result = builder.append(flag).append("").toString();
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49415 with no catch of its own; codes 0 to 6 map to fixed strings.
     */
    public String getPacketMode() {
        Integer value = source.getInteger(49415);
        String seed = null;
        if (value == null)
            return null;
        switch (value) {
            case 0:
                return TextCodec.decode(3339, "");
            case 1:
                return StringCodec.decode("", 38);
            case 2:
                return TextCodec.decode(-45, "");
            case 3:
                return TextCodec.decode(5, "");
            case 4:
                return StringCodec.decode("", 975);
            case 5:
                return TextCodec.decode(42, "");
            case 6:
                return TextCodec.decode(-22, "");
            default: {
                StringBuilder builder = new StringBuilder();
                int guard = Integer.parseInt("");
                int factor = 0;
                int base;
                if (guard != 0) {
                    base = 0;
                } else {
                    seed = "";
                    factor = 13;
                    base = 63;
                }
                // Unlike the other fallbacks, the prefix is computed before any guard check. The
                // key is 63 * 13 = 819 in one arm, and 0 * 0 = 0 with a null seed in the other.
                String prefix = StringCodec.decode(seed, base * factor);
                // Prefix and number are appended together only when this guard is zero; otherwise
                // the builder holds nothing before the final append.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    builder.append(value);
                }
                return builder.append("").toString();
            }
        }
    }

    /**
     * Reads id 49436. 0 and 1 have fixed strings; other codes get a prefix keyed 1 or 6, chosen
     * inline by the guard, followed by the number.
     */
    public String getHandoverState() {
        String result = null;
        try {
            Integer value = source.getInteger(49436);
            if (value == null)
                return null;
            switch (value) {
                case 0:
                    return TextCodec.decode(115, "");
                case 1:
                    return TextCodec.decode(583, "");
                default:
                    result = new StringBuilder().append(TextCodec.decode(Integer.parseInt("") != 0 ? 1 : 6, ""))
                            .append(value).append("").toString();
                    break;
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49413, and for code 0 also id 49410, the same entry getTxPowerText formats. For
     * code 0, 49410 equal to zero and nonzero give two different strings. Code 0 with 49410
     * missing, and code 1, both fall through to the TextCodec string keyed 153, and other codes
     * get a prefix then the number.
     */
    public String getConnectionType() {
        Integer value = source.getInteger(49413);
        if (value == null)
            return null;
        switch (value) {
            case 0: {
                Integer hotspotState = source.getInteger(49410);
                if (hotspotState != null) {
                    return hotspotState.intValue() == 0 ? TextCodec.decode(-68, "")
                            : StringCodec.decode("", -71);
                }
                // A missing 49410 is not reported as null here; it breaks out to the shared string
                // returned at the end.
                break;
            }
            case 1:
                break;
            default: {
                StringBuilder builder = new StringBuilder();
                int guard = Integer.parseInt("");
                int base = 0;
                int step;
                String seed;
                int offset;
                if (guard != 0) {
                    step = 5;
                    seed = null;
                    offset = 0;
                } else {
                    base = 19;
                    seed = "";
                    offset = 49;
                    step = 7;
                }
                if (step != 0) {
                    // The key is 19 - 49 = -30 in the arm that sets those values, and 0 - 0 = 0
                    // with a null seed in the other. step is 5 or 7, so the append runs either
                    // way.
                    builder.append(StringCodec.decode(seed, base - offset));
                }
                return builder.append(value).append("").toString();
            }
        }
        return TextCodec.decode(153, "");
    }

    /**
     * Reads id 49423. 65535 skips the switch and yields the TextCodec string keyed -30, and 0 and
     * 1 have fixed strings. A LookupException is caught and leaves null.
     */
    public String getKeyManagement() {
        String result = null;
        try {
            Integer value = source.getInteger(49423);
            if (value == null)
                return null;
            int mode = value;
            if (mode != 65535) {
                switch (mode) {
                    case 0:
                        return TextCodec.decode(69, "");
                    case 1:
                        return TextCodec.decode(2745, "");
                    default: {
                        StringBuilder builder = new StringBuilder();
                        int guard = Integer.parseInt("");
                        int factor = 0;
                        String seed;
                        int multiplier;
                        if (guard != 0) {
                            seed = null;
                            multiplier = 0;
                        } else {
                            seed = "";
                            factor = 61;
                            multiplier = 27;
                        }
                        // The prefix is appended here with no step check. Its key is 61 * 27 =
                        // 1647 in one arm and 0 with a null seed in the other.
                        return builder.append(StringCodec.decode(seed, factor * multiplier)).append(value).append("").toString();
                    }
                }
            }
            result = TextCodec.decode(-30, "");
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49431 and, when present, renders the number, a space, then the text of
     * getSignalLevel, which reads id 49433. If 49433 is missing, getSignalLevel returns null and
     * StringBuilder appends it as "null".
     */
    public String getSignalStrengthText() {
        Integer rssi = source.getInteger(49431);
        String rssiValue = null;
        if (rssi == null)
            return null;
        String rssiText = getSignalLevel();
        String guard = "";
        int step;
        StringBuilder builder;
        if (Integer.parseInt("") != 0) {
            step = 11;
            builder = null;
            rssiText = null;
        } else {
            builder = new StringBuilder();
            guard = "";
            step = 8;
        }
        // step is 11 or 8, so rssiValue is filled from the number before the guarded appends
        // below.
        if (step != 0) {
            rssiValue = Integer.toString(rssi.intValue());
            guard = "";
        }
        if (Integer.parseInt(guard) == 0) {
            builder.append(rssiValue);
            builder.append(" ");
        }
        return builder.append(rssiText).toString();
    }

    /**
     * Reads id 12 and splits it into two byte values passed as the two arguments to the format
     * string from StringCodec key -81. In the arm that takes high from value with index 0, args
     * become {(value >> 8) & 255, value & 0xff}. So 4660 (0x1234) gives {18, 52}, and bits above
     * 15 are dropped by the masks.
     */
    public String getMacAddressText() {
        BaseTable source = this.source;
        int step = 12;
        Integer value = source.getInteger(12);
        Object[] target = null;
        if (value == null)
            return null;
        String format = "";
        String guard = "";
        if (Integer.parseInt("") == 0) {
            format = StringCodec.decode("", -81);
            step = 4;
            guard = "";
        }
        int counter = 0;
        Object[] args;
        Object[] formatArgs;
        // step is 12 or 4 here, so the two-slot array is allocated and shared as args, formatArgs
        // and later target.
        if (step != 0) {
            args = new Object[2];
            guard = "";
            formatArgs = args;
            step = 0;
        } else {
            step += 13;
            args = null;
            formatArgs = null;
        }
        int high;
        int index;
        if (Integer.parseInt(guard) != 0) {
            step += 10;
            high = 1;
            index = 1;
        } else {
            high = value;
            step += 13;
            guard = "";
            index = 0;
        }
        int mask;
        // step is 10 or 13 at this point, so the shift by 8 with mask 255 is the path taken.
        if (step != 0) {
            high >>= 8;
            guard = "";
            mask = 255;
        } else {
            counter = step + 9;
            mask = 256;
        }
        // First argument: high byte, second argument: low byte
        if (Integer.parseInt(guard) != 0) {
            counter += 5;
        } else {
            args[index] = mask & high;
            counter += 2;
        }
        int low;
        // counter is 5 or 2 here, so low comes from value and target aliases formatArgs. The write
        // to target[1] therefore fills the second format argument.
        if (counter != 0) {
            low = value;
            target = formatArgs;
        } else {
            low = 1;
        }
        target[1] = low & 0xff;
        return String.format(format, formatArgs);
    }

    /**
     * Reads id 49412. 16 is checked before the switch and returns the StringCodec string keyed 42,
     * and 0 to 6 map to fixed strings. Other values get a prefix keyed 6 or 1 followed by the
     * number.
     */
    public String getPhyMode() {
        Integer value = source.getInteger(49412);
        if (value == null)
            return null;
        int mode = value;
        if (mode != 16) {
            switch (mode) {
                case 0:
                    return StringCodec.decode("", 10);
                case 1:
                    return TextCodec.decode(3, "");
                case 2:
                    return TextCodec.decode(2709, "");
                case 3:
                    return TextCodec.decode(1595, "");
                case 4:
                    return StringCodec.decode("", 1575);
                case 5:
                    return TextCodec.decode(39, "");
                case 6:
                    return StringCodec.decode("", -100);
                default: {
                    StringBuilder builder = new StringBuilder();
                    int guard = Integer.parseInt("");
                    int step = 6;
                    int key;
                    if (guard != 0) {
                        step = 13;
                        key = 1;
                    } else {
                        key = 6;
                    }
                    if (step != 0) {
                        builder.append(TextCodec.decode(key, ""));
                    }
                    return builder.append(value).append("").toString();
                }
            }
        }
        return StringCodec.decode("", 42);
    }

    /**
     * Reads id 49428 with no catch of its own; codes 0 to 5 map to fixed strings.
     */
    public String getFrequencyBand() {
        Integer value = source.getInteger(49428);
        String seed = null;
        if (value == null)
            return null;
        switch (value) {
            case 0:
                return TextCodec.decode(168, "");
            case 1:
                return StringCodec.decode("", 94);
            case 2:
                return StringCodec.decode("", 399);
            case 3:
                return StringCodec.decode("", 325);
            case 4:
                return TextCodec.decode(37, "");
            case 5:
                return TextCodec.decode(1755, "");
            default: {
                StringBuilder builder = new StringBuilder();
                int step;
                int dividend;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    step = 11;
                    dividend = 256;
                    divisor = 0;
                } else {
                    seed = "";
                    dividend = 657;
                    divisor = 115;
                    step = 3;
                }
                if (step != 0) {
                    // In the arm that sets 657 and 115, integer division truncates the key to 5.
                    builder.append(StringCodec.decode(seed, dividend / divisor));
                }
                return builder.append(value).append("").toString();
            }
        }
    }

    /**
     * Reads id 49420, and codes 0 to 2 map to fixed strings. Other codes break out with a prefix
     * keyed 57 * 5 = 285 (or 0 with a null seed) followed by the number, held in result.
     */
    public String getRoamingState() {
        String result = null;
        try {
            Integer value = source.getInteger(49420);
            if (value == null)
                return null;
            switch (value) {
                case 0:
                    return TextCodec.decode(5, "");
                case 1:
                    return StringCodec.decode("", 4);
                case 2:
                    return StringCodec.decode("", 73);
                default: {
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int factor;
                    int multiplier;
                    String seed;
                    if (Integer.parseInt("") != 0) {
                        step = 12;
                        factor = 0;
                        multiplier = 1;
                        seed = null;
                    } else {
                        seed = "";
                        step = 8;
                        factor = 57;
                        multiplier = 5;
                    }
                    if (step != 0) {
                        builder.append(StringCodec.decode(seed, factor * multiplier));
                    }
                    result = builder.append(value).append("").toString();
                    break;
                }
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49410. Zero returns the TextCodec string keyed 6. Any other value is scaled by 0.1,
     * printed with Double.toString and followed by a StringCodec suffix.
     */
    public String getTxPowerText() {
        Integer value = source.getInteger(49410);
        String text = null;
        if (value == null)
            return null;
        if (value.intValue() == 0)
            return TextCodec.decode(6, "");
        StringBuilder builder = new StringBuilder();
        String guard = "";
        int step;
        double level;
        if (Integer.parseInt("") != 0) {
            step = 9;
            level = 1.0;
        } else {
            level = value.intValue();
            step = 10;
            guard = "";
        }
        // Stored in tenths of a unit
        if (step != 0) {
            // A stored 20 becomes 2.0 and prints as "2.0".
            text = Double.toString(level * 0.1);
            guard = "";
        }
        int key;
        if (Integer.parseInt(guard) != 0) {
            key = 0;
        } else {
            builder.append(text);
            text = "";
            key = -18;
        }
        // The suffix key is -18 - 26 = -44 in the arm that appended the number, or 0 - 26 = -26
        // otherwise.
        key -= 26;
        return builder.append(StringCodec.decode(text, key)).toString();
    }

    /**
     * Reads id 49678 and branches only on its low three bits: 10 (binary 1010) has low bits 2 and
     * takes the third string. Values whose low bits are 3 to 7 fall through to a prefix keyed -21
     * - 30 = -51, followed by the full value rather than just the low bits. So 11 prints as 11
     * after the prefix.
     */
    public String getSecurityFlags() {
        Integer securityFlag = source.getInteger(49678);

        if (securityFlag == null)
            return null;
        if ((securityFlag.intValue() & 7) == 0) {
            return StringCodec.decode("", 117);
        }
        if ((securityFlag.intValue() & 7) == 1) {
            return StringCodec.decode("", 3);
        }
        if ((securityFlag.intValue() & 7) == 2) {
            return TextCodec.decode(4, "");
        }
        StringBuilder builder = new StringBuilder();
        int guard = Integer.parseInt("");
        int base = 0;
        int step;
        String seed;
        int offset;
        if (guard != 0) {
            step = 6;
            seed = null;
            offset = 0;
        } else {
            base = -21;
            seed = "";
            offset = 30;
            step = 14;
        }
        if (step != 0) {
            builder.append(StringCodec.decode(seed, base - offset));
        }
        return builder.append(securityFlag).append("").toString();
    }

    /**
     * Reads id 49679 and turns readings above 0xF000 into their magnitude. It then prints that
     * magnitude divided by 32 with Float.toString, followed by a TextCodec suffix.
     */
    public String getRssiValue() {
        Integer rssi = source.getInteger(49679);
        String seed = null;

        if (rssi == null)
            return null;

        int raw = rssi;
        int key = 0;
        int suffixKey = 1;
        boolean outOfRange;
        // Values above 0xf000 are negative readings stored as 16-bit two's complement
        if (raw > 0xf000) {
            int step;
            int max;
            int current;
            if (Integer.parseInt("") != 0) {
                step = 14;
                max = 1;
                current = 1;
            } else {
                max = 65535;
                current = rssi;
                step = 9;
            }
            // In the arm that loads 65535 the result is 65536 - raw, so 0xFFC0 (65472) becomes 64.
            // step is 14 or 9, so the ternary does not yield null here.
            rssi = (step != 0 ? Integer.valueOf(max - current) : null).intValue() + 1;
            outOfRange = true;
        } else {
            outOfRange = false;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(outOfRange ? "" : "");
        int magnitude = rssi;
        String guard = "";
        int step;
        float level;
        if (Integer.parseInt("") != 0) {
            step = 12;
            level = 1.0F;
        } else {
            // Division by 32.0F keeps fractions: 64 gives 2.0 and 40 gives 1.25.
            level = magnitude / 32.0F;
            step = 5;
            guard = "";
        }
        if (step != 0) {
            builder.append(Float.toString(level));
            key = 102;
            guard = "";
        }
        // key is 102 here, so suffixKey becomes 102 - 69 = 33 when this guard is zero and stays 1
        // otherwise.
        if (Integer.parseInt(guard) == 0) {
            suffixKey = key - 69;
            seed = "";
        }
        return builder.append(TextCodec.decode(suffixKey, seed)).toString();
    }

    /**
     * Reads id 49411. 5 is tested before the switch and returns the StringCodec string keyed 6,
     * and 2 and 3 have fixed strings. Everything else, including 0 and 1, gets a prefix keyed -21
     * or 1 then the number.
     */
    public String getBandType() {
        Integer value = source.getInteger(49411);
        if (value == null)
            return null;
        int band = value;
        if (band != 5) {
            switch (band) {
                case 2:
                    return StringCodec.decode("", 113);
                case 3:
                    return TextCodec.decode(4, "");
                default: {
                    StringBuilder builder = new StringBuilder();
                    int step;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                        key = 1;
                    } else {
                        key = -21;
                        step = 9;
                    }
                    if (step != 0) {
                        builder.append(TextCodec.decode(key, ""));
                    }
                    return builder.append(value).append("").toString();
                }
            }
        }
        return StringCodec.decode("", 6);
    }

    /**
     * Reads id 49409. Only 1 and 2 have fixed strings, so 0 takes the fallback with a prefix keyed
     * 4 or 1.
     */
    public String getBssType() {
        Integer value = source.getInteger(49409);
        if (value == null)
            return null;
        switch (value) {
            case 1:
                return StringCodec.decode("", 5);
            case 2:
                return TextCodec.decode(875, "");
            default: {
                StringBuilder builder = new StringBuilder();
                int step;
                int key;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    key = 1;
                } else {
                    key = 4;
                    step = 11;
                }
                if (step != 0) {
                    builder.append(TextCodec.decode(key, ""));
                }
                return builder.append(value).append("").toString();
            }
        }
    }

    /**
     * Reads id 49426. 3 is the only code that leaves through result, getting the StringCodec
     * string keyed 3, and 8 returns the TextCodec string keyed 5. 0 and 1 have fixed strings, and
     * other counts get a prefix then the number.
     */
    public String getAntennaCount() {
        String result = null;
        try {
            Integer value = source.getInteger(49426);
            if (value == null)
                return null;
            int count = value;
            if (count != 3) {
                int base = 5;
                if (count != 8) {
                    switch (count) {
                        case 0:
                            return TextCodec.decode(6, "");
                        case 1:
                            return StringCodec.decode("", 28);
                        default: {
                            StringBuilder builder = new StringBuilder();
                            int step;
                            int offset;
                            String seed;
                            if (Integer.parseInt("") != 0) {
                                step = 13;
                                base = 1;
                                offset = 0;
                                seed = null;
                            } else {
                                offset = 53;
                                seed = "";
                                step = 15;
                            }
                            if (step != 0) {
                                // base is 5 from the enclosing block unless the arm resets it to
                                // 1. With offset 53 the key is 58; in the other arm it is 1 + 0 =
                                // 1.
                                builder.append(StringCodec.decode(seed, base + offset));
                            }
                            return builder.append(value).append("").toString();
                        }
                    }
                }
                return TextCodec.decode(5, "");
            }
            result = StringCodec.decode("", 3);
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49427. Recognised codes are 12288 to 12292, contiguous from 0x3000; others break
     * out with the composed text in result.
     */
    public String getChannelWidth() {
        String result = null;
        try {
            Integer value = source.getInteger(49427);
            if (value == null)
                return null;
            int width = value;
            int step = 12;
            switch (width) {
                case 12288:
                    return TextCodec.decode(6, "");
                case 12289:
                    return StringCodec.decode("", 12);
                case 12290:
                    return TextCodec.decode(20, "");
                case 12291:
                    return StringCodec.decode("", 3087);
                case 12292:
                    return TextCodec.decode(273, "");
                default: {
                    StringBuilder builder = new StringBuilder();
                    int guard = Integer.parseInt("");
                    int base = 0;
                    String seed;
                    int offset;
                    if (guard != 0) {
                        seed = null;
                        offset = 0;
                    } else {
                        seed = "";
                        step = 13;
                        offset = 40;
                        base = 12;
                    }
                    // step starts at 12 and one arm sets 13, so the append runs. The key is 12 -
                    // 40 = -28 in that arm and 0 - 0 = 0 in the other.
                    if (step != 0) {
                        builder.append(StringCodec.decode(seed, base - offset));
                    }
                    result = builder.append(value).append("").toString();
                    break;
                }
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49432 and renders it the same way as getSignalStrengthText: the number, a space,
     * then the text of getSignalLevel (id 49433). A missing 49433 therefore shows up as "null"
     * after the space.
     */
    public String getLinkSpeedText() {
        Integer linkSpeed = source.getInteger(49432);
        String speedValue = null;
        if (linkSpeed == null)
            return null;
        String linkText = getSignalLevel();
        String guard = "";
        int step;
        StringBuilder builder;
        if (Integer.parseInt("") != 0) {
            step = 12;
            builder = null;
            linkText = null;
        } else {
            builder = new StringBuilder();
            guard = "";
            step = 7;
        }
        if (step != 0) {
            speedValue = Integer.toString(linkSpeed.intValue());
            guard = "";
        }
        if (Integer.parseInt(guard) == 0) {
            builder.append(speedValue);
            builder.append(" ");
        }
        return builder.append(linkText).toString();
    }

    /**
     * Reads id 49440. 0 and 1 have fixed strings; others get a prefix keyed 21 or 1 followed by
     * the number.
     */
    public String getPowerSaveMode() {
        Integer value = source.getInteger(49440);
        if (value == null)
            return null;
        switch (value) {
            case 0:
                return TextCodec.decode(35, "");
            case 1:
                return StringCodec.decode("", 6);
            default: {
                StringBuilder builder = new StringBuilder();
                int step;
                int key;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    key = 1;
                } else {
                    key = 21;
                    step = 7;
                }
                if (step != 0) {
                    builder.append(TextCodec.decode(key, ""));
                }
                return builder.append(value).append("").toString();
            }
        }
    }

    /**
     * Reads id 49418, and codes 0 to 2 map to fixed strings. Other codes break out with a prefix
     * keyed 29 * 19 = 551 (or 0 with a null seed) plus the number, held in result.
     */
    public String getWpsState() {
        String result = null;
        try {
            Integer value = source.getInteger(49418);
            if (value == null)
                return null;
            switch (value) {
                case 0:
                    return TextCodec.decode(1711, "");
                case 1:
                    return TextCodec.decode(969, "");
                case 2:
                    return StringCodec.decode("", 40);
                default: {
                    StringBuilder builder = new StringBuilder();
                    int guard = Integer.parseInt("");
                    int factor = 0;
                    int step;
                    String seed;
                    int multiplier;
                    if (guard != 0) {
                        step = 15;
                        seed = null;
                        multiplier = 0;
                    } else {
                        factor = 29;
                        multiplier = 19;
                        seed = "";
                        step = 11;
                    }
                    if (step != 0) {
                        builder.append(StringCodec.decode(seed, factor * multiplier));
                    }
                    result = builder.append(value).append("").toString();
                    break;
                }
            }
        } catch (LookupException e) {
            // Value unavailable, result stays null
        }
        return result;
    }

    /**
     * Reads id 49425. Its recognised codes are 3, 4 and 5, so 0, 1 and 2 take the fallback.
     */
    public String getHiddenState() {
        Integer hidden = source.getInteger(49425);
        String text = null;
        if (hidden == null)
            return null;
        switch (hidden) {
            case 3:
                return TextCodec.decode(-125, "");
            case 4:
                return TextCodec.decode(3, "");
            case 5:
                return TextCodec.decode(81, "");
            default: {
                StringBuilder builder = new StringBuilder();
                int guard = Integer.parseInt("");
                int base = 0;
                int step;
                String check;
                int offset;
                if (guard != 0) {
                    step = 11;
                    check = "";
                    offset = 0;
                } else {
                    text = "";
                    base = 43;
                    offset = 63;
                    step = 6;
                    check = "";
                }
                if (step != 0) {
                    // The prefix key is 63 + 43 = 106 in the arm that sets those values, or 0 + 0
                    // otherwise. The prefix and the value are appended only when the check below
                    // is zero.
                    text = StringCodec.decode(text, offset + base);
                    check = "";
                }
                if (Integer.parseInt(check) == 0) {
                    builder.append(text);
                    builder.append(hidden);
                }
                return builder.append("").toString();
            }
        }
    }

}
