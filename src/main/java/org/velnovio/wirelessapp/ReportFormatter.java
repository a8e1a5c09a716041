/*
 * Turns raw probe records from a ProbeSource into display strings, chosen by numeric probe code.
 * formatValue sends each known code to one helper and leaves every other code to the superclass.
 * Each helper fetches the bytes with source.readProbe, wraps them in a ByteBufferReader, and reads
 * fields at fixed or length-prefixed offsets. It then fills templates taken from StringDecoder or
 * StringTable. Most helpers return null both when no record exists and when reading fails, so
 * callers cannot tell those two cases apart.
 */
package org.velnovio.wirelessapp;

public class ReportFormatter extends ValueFormatter2<ProbeSource> {
    public ReportFormatter(ProbeSource source) {
        super(source);
    }

    /**
     * Reads one int at offset 0 and formats it. Returns null when the record is absent or the
     * reader throws ReadException5.
     */
    private final String formatValue2(final int codeID) {
        final byte[] binData = source.readProbe(codeID);
        if (binData == null) {
            return null;
        }

        RecordReader recordReader = new ByteBufferReader(binData);
        try {
            final int length_1 = recordReader.readInt(0);
            return String.format(StringDecoder.startsWith(7, ""), length_1);

        } catch (ReadException5 e) {
        }

        return null;
    }

    /**
     * Reports only the record's byte count, not its contents. For example, a 12-byte record passes
     * 12 into the template.
     */
    private final String formatLength(final int codeID) {
        final byte[] binData = source.readProbe(codeID);
        if (binData == null) {
            return null;
        }

        return String.format(StringDecoder.startsWith(5, ""), binData.length);
    }

    /**
     * Decodes the whole buffer with the platform default charset, since new String(byte[]) takes
     * no charset argument.
     */
    private final String readText(int codeID) {
        try {
            byte[] buff = source.readProbe(codeID);
            if (buff == null) {
                return null;
            }

            return new String(buff);

        } catch (WirelessChannelException e) {
        }

        return null;
    }

    /**
     * Only the first byte matters, so the record must hold at least one byte. Zero selects one
     * table entry, and any other value selects the other.
     */
    private final String readFlag(int codeID) {
        try {
            final byte[] binData = source.readProbe(codeID);
            if (binData == null) {
                return null;
            }

            return (binData[0] == 0 ? StringTable.indexOf("", 1537) : StringTable.indexOf("", 851));

        } catch (WirelessChannelException e) {
        }
        return null;
    }

    /**
     * Record layout: an int code at offset 0, then floats read with readFloatAt at offsets 2, 6
     * and 10. The code picks the output shape. The catch clause takes any Exception, so every read
     * failure gives null.
     */
    public String formatMetrics() {
        try {
            final byte[] binData = source.readProbe(1062);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            final int code = recordReader.readInt(0);
            final float metrics_0 = recordReader.readFloatAt(2);
            final float metrics_1 = recordReader.readFloatAt(6);
            final float metrics_2 = recordReader.readFloatAt(10);

            switch (code) {
                case 0:
                    // 1226 / 187 is integer division and gives 6. Only the third float is appended
                    // here.
                    return new StringBuilder().append(StringTable.indexOf("", 1226 / 187)).append(metrics_2).toString();

                case 1:
                    return StringDecoder.startsWith(40, "");

                case 2:
                    return String.format(StringTable.indexOf("", 21), metrics_0, metrics_1, metrics_2);

                default:
                    // Unrecognised codes print the code itself ahead of all three floats.
                    return String.format(StringTable.indexOf("", 157), code, metrics_0, metrics_1, metrics_2);
            }

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Fixed ints sit at offsets 4, 8, 12 and 16. A description length at offset 20 counts two-byte
     * units, so the text starts at 24 and spans length << 1 bytes. The trailing int comes right
     * after the text.
     */
    public String describeRates() {
        try {
            final byte[] binData = source.readProbe(1050);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            final int descriptionLength = recordReader.readInt(20);
            int index = 24;
            // With a length of 5, the text covers bytes 24 to 33 and the trailing int is read at
            // 34. getStringOr receives a fallback string for when the text cannot be read.
            final String descriptionStr = recordReader.getStringOr(index, descriptionLength << 1, StringTable.indexOf("", 427));
            index += descriptionLength << 1;
            final int trailingValue = recordReader.readInt(index);

            final int rxBitRate = recordReader.readInt(4);
            final int txBitRate = recordReader.readInt(8);
            final int rxFreq = recordReader.readInt(12);
            final int txFreq = recordReader.readInt(16);

            return String.format(StringTable.indexOf("", 86),
                    descriptionStr,
                    rxBitRate,
                    txBitRate,
                    rxFreq,
                    txFreq,
                    trailingValue);

        } catch (ReadException5 ex) {
        }

        return null;
    }

    /**
     * Shared by probe codes 1033 and 1036. Reads ints at offsets 0, 4, 8, 16, 20 and 24, and never
     * reads offset 12.
     */
    public String describeLink(int codeID) {
        try {
            final byte[] binData = source.readProbe(codeID);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            final int linkType = recordReader.readInt(0);
            final int expectedElementCount = recordReader.readInt(4);

            final int iotSpecific = recordReader.readInt(8);
            final int bIndex = recordReader.readInt(16);
            final int channelIndex = recordReader.readInt(20);
            final int networkMode = recordReader.readInt(24);

            // 592 / 138 is integer division and gives 4. A link type of 1 picks one label, and any
            // other value picks the other. networkMode is passed before channelIndex, the reverse
            // of the read order, so the template's placeholders must follow this argument order.
            return String.format(StringDecoder.startsWith(592 / 138, ""), linkType == 1 ? StringTable.indexOf("", 3) : StringTable.indexOf("", 605), expectedElementCount, iotSpecific, bIndex, networkMode, channelIndex);

        } catch (ReadException5 ex) {
        }

        return null;
    }

    /**
     * Reads floats at offsets 0 and 8 with readFloat and joins them with an empty separator before
     * a suffix. Any Exception gives null.
     */
    public String describeSignal() {
        try {
            final byte[] binData = source.readProbe(1005);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            final float rxSignalPower_0 = recordReader.readFloat(0);
            final float rxSignalPower_1 = recordReader.readFloat(8);
            final StringBuilder builder = new StringBuilder();
            builder.append(rxSignalPower_0);
            builder.append("");
            builder.append(rxSignalPower_1);
            builder.append(StringDecoder.startsWith(-8, ""));
            return builder.toString();

        } catch (Exception ex) {
        }

        return null;
    }

    /**
     * Helpers that hard-code their own probe code ignore codeID, so each case label must match the
     * code that helper reads. Codes that share a case share a record layout.
     */
    @Override
    public String formatValue(int codeID) {
        try {
            switch (codeID) {
                case 1002:
                case 1035:
                    return readText(codeID);

                case 1005:
                    return describeSignal();

                case 1028:
                    return formatLength(codeID);

                case 1030:
                    return describeChannel();

                case 1033:
                case 1036:
                    return describeLink(codeID);

                case 1034:
                    return readFlag(codeID);

                case 1037:
                case 1044:
                case 1049:
                case 1054:
                    return formatValue2(codeID);

                case 1050:
                    return describeRates();

                case 1057:
                    return describeStatus();

                case 1062:
                    return formatMetrics();

                case 1064:
                    return getDoubleText();

                default:
                    // Codes without a case here are handled by ValueFormatter2.
                    return super.formatValue(codeID);
            }

        } catch (WirelessChannelException ex) {

        }

        // Reached when a WirelessChannelException escapes a helper.
        return null;

    }

    /**
     * Skips bytes 0 to 3 and reads a double at offset 4. Double.toString prints it in Java's
     * shortest round-trip form.
     */
    public String getDoubleText() {
        try {
            final byte[] binData = source.readProbe(1064);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            double d = recordReader.readDouble(4);

            return Double.toString(d);

        } catch (Exception ex) {
        }

        return null;
    }

    /**
     * Reads three values with readIntAt at offsets 0, 2 and 4. The first becomes both the printed
     * channel number and the key for the range label.
     */
    public String describeChannel() {
        try {
            final byte[] binData = source.readProbe(1030);
            RecordReader recordReader = new ByteBufferReader(binData);
            final int expectedChannelType = recordReader.readIntAt(0);
            final int networkMode = recordReader.readIntAt(2);
            final int wirelessProtocolVersion = recordReader.readIntAt(4);

            // 65533..65535 become 1..3, values up to 8 are shifted up by 4
            final int actualChannelType = (expectedChannelType <= 65535) && (expectedChannelType >= 65533)
                    ? (expectedChannelType - 65532)
                    : (expectedChannelType <= 8) ? (expectedChannelType + 4) : expectedChannelType;
            // The label switch tests the raw value, not the adjusted one. So a raw 65534 gets the
            // same label as 0 but prints as 2, and a raw 5 prints as 9 with the label for 4 and 5.
            String rangeText;
            switch (expectedChannelType) {
                case 1:
                case 2:
                case 3: {
                    rangeText = StringTable.indexOf("", 6);
                }
                break;

                case 4:
                case 5: {
                    rangeText = StringDecoder.startsWith(-3, "");
                }
                break;

                case 6:
                case 7:
                case 8: {
                    rangeText = StringDecoder.startsWith(5, "");
                }
                break;

                case 0:
                case 65533:
                case 65534:
                case 65535: {
                    rangeText = StringTable.indexOf("", 3);
                }
                break;

                default: {
                    rangeText = StringTable.indexOf("", 4);
                }
                break;
            }

            String networkText;
            // Modes 257, 0 and 1 get fixed text. Any other mode is printed as its number through a
            // template.
            switch (networkMode) {
                case 257:
                    networkText = StringDecoder.startsWith(333, "");
                    break;

                case 0:
                    networkText = StringDecoder.startsWith(3, "");
                    break;

                case 1:
                    networkText = StringTable.indexOf("", 154);
                    break;

                default:
                    networkText = String.format(StringDecoder.startsWith(49, ""), networkMode);
                    break;
            }

            String versionText;
            // Versions 1 to 3 are printed as the value plus 2, so 2 prints as 4. Every other
            // version is printed unchanged through a different template.
            switch (wirelessProtocolVersion) {
                case 3:
                case 2:
                case 1:
                    versionText = String.format(StringDecoder.startsWith(989, ""), wirelessProtocolVersion + 2);
                    break;

                default:
                    versionText = String.format(StringDecoder.startsWith(867, ""), wirelessProtocolVersion);
                    break;
            }

            return String.format(StringTable.indexOf("", 3),
                    actualChannelType,
                    rangeText,
                    networkText,
                    versionText);

        } catch (ReadException5 ex) {
        }

        return null;
    }

    /**
     * A status int sits at offset 0. The service-name size is read at offset 5, not 4. Both names
     * are length-prefixed in two-byte units, and a trailing int follows the second name.
     */
    public String describeStatus() {
        try {
            final byte[] binData = source.readProbe(1057);
            if (binData == null) {
                return null;
            }

            RecordReader recordReader = new ByteBufferReader(binData);
            final int statusCode = recordReader.readInt(0);
            int index = 5;
            final int serviceNameSize = recordReader.readInt(index);
            index += 4;
            final String serviceName = recordReader.getStringOr(index, serviceNameSize << 1, StringDecoder.startsWith(-1, ""));
            // With a service-name size of 3, the name covers bytes 9 to 14 and the element-name
            // size is read at 15. An element-name size of 2 then covers bytes 19 to 22, leaving
            // the trailing int at 23.
            index += serviceNameSize << 1;

            final int elementNameSize = recordReader.readInt(index);
            index += 4;
            final String elementName = recordReader.getStringOr(index, elementNameSize << 1, StringDecoder.startsWith(4, ""));
            index += elementNameSize << 1;

            final int trailingValue = recordReader.readInt(index);

            // 47 * 59 evaluates to 2773, which is the key passed to StringDecoder.
            return String.format(StringDecoder.startsWith(47 * 59, ""), statusCode, serviceName, elementName, trailingValue);

        } catch (ReadException5 ex) {
        }

        return null;
    }
}
