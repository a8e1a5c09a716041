package org.velnovio.wirelessapp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TagParser {
    public static ComponentRegistry parseStream(InputStream in) throws SegmentParseException
    {

        try {
            return parseStreamChecked(in, true);
        } catch (WirelessRuntimeErrorC3 e) {
            return null;
        }
    }

    public static ComponentRegistry parseTags(ByteListStore tags)
    {
        ComponentRegistry components = new ComponentRegistry();
        // Markers 0xC0 to 0xCF except 0xC4 and 0xCC; only the first one present is decoded
        for (int tagId = 0; tagId < 16; tagId++) {
            if (tagId == 4 || tagId == 12) {
                continue;
            }

            byte[] data = tags.first((byte) (tagId - 64));
            if (data == null) {
                continue;
            }

            StatusCodes4 statusCodes = (StatusCodes4) components.getOrCreate(StatusCodes4.class);
            statusCodes.setValue(-3,tagId);

            new FrameSegmentDecoder().extract(new ByteBufferReader(data), components);
            break;
        }

        byte[] m = tags.first((byte) 0xFE);
        if (m != null) {
            new BufferedReplyHandler().extract(new ByteBufferReader(m), components);
        }

        for (byte[] info : tags.getAll((byte) 0xE0)) {
            if (info.length > 3 && (new String(info, 0, 4).equals(StringDecoder.startsWith(833, "\u000b\u0004\n\u0002")))) {
                RecordDecoder decoder = new RecordDecoder();
                decoder.extract(new ByteBufferReader(info), components);
            }
        }

        for (byte[] info : tags.getAll((byte) 0xE1)) {
            if (info.length > 3 && TextDecoder.indexOf("C_AO",6).equalsIgnoreCase(new String(info, 0, 4))) {
                HeaderSegmentDecoder decoder = new HeaderSegmentDecoder();
                decoder.extract(new ByteBufferReader(info), components);
            }
            if (info.length > 27 && StringDecoder.startsWith(22, "~cli 43sm1aemaa+ehe&rj|\"?! >").equalsIgnoreCase(new String(info, 0, 28))) {
                ExtendedSegmentDecoder decoder = new ExtendedSegmentDecoder();
                decoder.extract(new ByteBufferReader(info), components);
            }
        }

        for (byte[] info : tags.getAll((byte) 0xE2)) {
            if (info.length > 10 && TextDecoder.indexOf("XQPKEDX^PV^",49).equalsIgnoreCase(new String(info, 0, 11))) {
                byte[] newData = new byte[info.length - 14];
                System.arraycopy(info, 14, newData, 0, info.length - 14);
                BinaryRecordMapper decoder = new BinaryRecordMapper();
                decoder.extract(new ByteBufferReader(newData), components);
            }
        }

        for (byte[] info : tags.getAll((byte) 0xED)) {
            if (info.length > 12 && TextDecoder.indexOf("Unh|fycc}.<>!",37).compareTo(new String(info, 0, 13)) == 0) {
                TaggedSegmentDecoder decoder = new TaggedSegmentDecoder();
                decoder.extract(new ByteBufferReader(info), components);
            }else {
                RecordDecoder2 decoder = new RecordDecoder2();
                decoder.extract(new ByteBufferReader(info), components);
            }
        }


        for (byte[] info : tags.getAll((byte) 0xEE)) {
            if (info.length == 12) {
                if (StringDecoder.startsWith(6, "Gcgko").compareTo(new String(info, 0, 5)) == 0) {
                    ShortSegmentDecoder decoder = new ShortSegmentDecoder();
                    decoder.extract(new ByteBufferReader(info), components);
                }
            }
        }

        return components;
    }

    public static ComponentRegistry parseFile(File file) throws SegmentParseException,IOException
    {
        try {
            return parseTags(new JpegSegmentReader(file).getSegments());
        } catch (WirelessRuntimeErrorC3 e) {
            return null;
        }
    }

    public static ComponentRegistry parseStreamChecked(InputStream in, boolean allowImage) throws SegmentParseException
    {

        try {


            return parseTags(new JpegSegmentReader(in, allowImage).getSegments());
        } catch (WirelessRuntimeErrorC3 e) {
            return null;
        }
    }
}
