package org.velnovio.wirelessapp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the marker segments of a JPEG up to the first start-of-scan or end-of-image and keeps each
 * payload under its segment type byte.
 */
public class JpegSegmentReader {

    private final ByteListStore segments;

    /**
     * When forBlockingStream is true, each wait for data polls for about four seconds instead of
     * failing as soon as too few bytes are available.
     */
    public JpegSegmentReader(InputStream input, boolean forBlockingStream) throws JpegParseException {

        if (input == null) {
            throw new NullPointerException();
        }

        // Ensure the input is buffered
        BufferedInputStream inputStream = input instanceof BufferedInputStream
                ? (BufferedInputStream)input
                : new BufferedInputStream(input);

        // Parsing happens entirely in the constructor, so every built reader already holds its
        // segments.
        segments = readSegments(inputStream, forBlockingStream);
    }


    /**
     * The finally block closes the file even when parsing throws; readSegments also closes its
     * buffered wrapper on every path.
     */
    public JpegSegmentReader(File file) throws JpegParseException, IOException {

        if (file == null) {
            throw new NullPointerException();
        }

        InputStream stream = null;

        try {
            stream = new FileInputStream(file);
            segments = readSegments(new BufferedInputStream(stream), false);
        } finally {
            if (stream != null) stream.close();
        }
    }

    /**
     * A byte array is fully available at once, so the non-blocking availability check sees every
     * byte.
     */
    public JpegSegmentReader(byte[] inputBytes) throws JpegParseException {

        if (inputBytes == null) {
            throw new NullPointerException();
        }

        segments = readSegments(new BufferedInputStream(new ByteArrayInputStream(inputBytes)), false);
    }

    /**
     * Stored payloads exclude the 0xFF marker, the type byte and the two length bytes. The
     * start-of-scan (0xDA) and end-of-image (0xD9) segments that stop the loop are never stored.
     */
    private ByteListStore readSegments(final BufferedInputStream jpegStream, boolean isBlocking) throws JpegParseException {
        ByteListStore segments = new ByteListStore();
        // true when reading stopped at start-of-scan, false when it stopped at end-of-image
        boolean reachedStartOfScan = false;

        try {
            try {
                // first two bytes should be JPEG magic number

                byte[] bytes = new byte[2];
                // A short read is treated as a parse failure and is not retried.
                int bytesLength = jpegStream.read(bytes, 0, 2);
                if (bytesLength != 2) {
                    throw new JpegParseException(StringDecoder.startsWith(3,"mkq&f(cznk-hf|t"));
                }

                // Every JPEG must begin with the start-of-image marker 0xFF 0xD8.
                if (!((bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8)) {
                    throw new JpegParseException(StringDecryptor.indexOf("66.{=}4/%&b%-)#", 0xD8));
                }

                // bytesRead only feeds the error message for an unexpected marker byte.
                int bytesRead = 2;
                // JPEG is a series of segments. Read all of them until we hit start-of-scan
                while (true) {
                    // wait until the marker and the segment length are available
                    if (!waitForBytes(jpegStream, 4, isBlocking)) {
                        throw new JpegParseException(StringDecryptor.indexOf("4<;/*!m+!446s6008*<z(9:3:nu\"kadbbz)idyaj/rt2aqtr", 0x6e7));
                    }

                    // note the int is unsigned.
                    int jpegSigByte = (0xFF & ((byte)jpegStream.read()));
                    // Each segment must begin with 0xFF. Otherwise parsing fails and reports the
                    // offset and the byte found.
                    if (jpegSigByte != 0xFF) {
                        throw new JpegParseException(StringDecoder.startsWith(0xffffffdb, ">$-;<4$&c.5# h:/,!( ;p\"&2&!v><<4/5;7:r!2{BC&f|)emj~k{0")
                                + bytesRead
                                + StringDecryptor.indexOf(";8wuo<-f", 0xffffffb7)
                                + Integer.toHexString(jpegSigByte));
                    }
                    bytesRead++;
                    // The byte after 0xFF is taken as the segment type.
                    byte segmentTypeByte = (byte)jpegStream.read();
                    bytesRead++;
                    byte[] segmentLengthBytes = new byte[2];
                    int segmentLengthBytesLength = jpegStream.read(segmentLengthBytes, 0, 2);
                    if (segmentLengthBytesLength != 2) {
                        throw new JpegParseException(StringDecryptor.indexOf("Mxlm+hlzn0t|wqq6bv|bky~jzdm{-", 0x87));
                    }
                    bytesRead += 2;

                    // segment length includes itself, so must be at least 2
                    int segmentLength = ((segmentLengthBytes[0] << 8) & 0xFF00) | (0xFF & segmentLengthBytes[1]);
                    // Example: length bytes 0x00 0x10 give 16, which leaves a 14-byte payload.
                    segmentLength -= 2;
                    if (!waitForBytes(jpegStream, segmentLength, isBlocking)) {

                        throw new JpegParseException(StringDecryptor.indexOf("*?<180+ rkya%qh}en+iuzj~u2qqlyy|9|rpx>ltsgbi%jbfn~c", 0xfffffff9));
                    }

                    // Length fields of 0 or 1 make the payload size negative and are rejected
                    // here.
                    if (segmentLength < 0) {
                        throw new JpegParseException(StringDecoder.startsWith(3, "pabkbf}*xewk/g~g\u007fp5tr8u\u007fho=jwao\"yawi"));
                    }

                    byte[] segmentBytes = new byte[segmentLength];
                    // The whole payload must arrive in this one read. A short read fails instead
                    // of looping.
                    int segmentBytesLength = jpegStream.read(segmentBytes, 0, segmentLength);
                    if (segmentBytesLength != segmentLength) {
                        throw new JpegParseException(StringDecryptor.indexOf("Nuc`(mk\u007fm-kattv3a{soh|yoyyrfn", 0x24));
                    }

                    bytesRead += segmentLength;

                    // Stop at start-of-scan. We're not interested in the rest of the file.
                    if ((segmentTypeByte & 0xFF) == 0xDA) {
                        // This flag lets close-failure reporting tell a scan stop from an
                        // end-of-image stop.
                        reachedStartOfScan = true;
                        break;
                    }

                    // Stop at end-of-image
                    if ((segmentTypeByte & 0xFF) == 0xD9)
                        break;

                    final byte segmentType = segmentTypeByte;
                    // Every segment before the stop marker is added, including repeated types.
                    segments.addItem(segmentType, segmentBytes);
                }
            } catch (IOException ioex) {
                // IOExceptions are wrapped, so callers only handle JpegParseException.
                throw new JpegParseException(StringDecryptor.indexOf("OHMqin|yg`~1ba{vsdkpt|<Wnzg!djh`<'", 0x6) + ioex.getMessage(), ioex);
            }
        } catch (Throwable t) {
            if (jpegStream != null) {
                try {
                    jpegStream.close();
                } catch (IOException e) {
                    throw new JpegParseException(StringDecoder.startsWith(-88, "AFOsoh~{y~|3dgyt}jirrz>U0$%c\",*\"ri") + e.getMessage(), e);
                }
            }
            throw t;
        }

        if (jpegStream != null) {
            try {
                jpegStream.close();
            } catch (IOException e) {
                // Only the message differs between the two stop cases.
                if (reachedStartOfScan) {
                    throw new JpegParseException(StringDecoder.startsWith(1161, "@ENtnk\u007fdx}}4edx{|ihusy?Jqgd$cokm3*") + e.getMessage(), e);
                }
                throw new JpegParseException(StringDecoder.startsWith(6, "OHMqin|yg`~1ba{vsdkpt|<Wnzg!djh`<'") + e.getMessage(), e);
            }
        }

        return segments;
    }

    /**
     * Checks whether the given number of bytes is available. A non-blocking check returns at once;
     * a blocking one waits for so long only.
     * @param stream
     */
    private boolean waitForBytes(final BufferedInputStream stream, final int length, boolean isBlocking) throws IOException {
        // Non-blocking mode relies on available(), which may report fewer bytes than the stream
        // will later deliver.
        if (!isBlocking)
            return stream.available() >= length;

        int count = 40;

        // Poll up to 40 times, 100 ms apart, so that a stream still being written does not keep us waiting forever.
        while(count-- > 0) {
            if (stream.available() >= length)
                return true;

            // Catching the interrupt clears the thread's interrupt flag, so polling continues
            // until the count runs out.
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // Ignore
            }
        }

        return false;
    }

    /**
     * The reader's own store is returned, not a copy.
     */
    public final ByteListStore getSegments() {
        return segments;
    }

    /**
     * Gets the JPEG segments of the given type within this JPEG.
     *
     * @param segmentType the JPEG segment type of interest.
     * @return the JPEG segments of the given type, or <code>null</code> if they could not be looked up.
     */
    public Iterable<byte[]> getSegmentPayloads(byte segmentType) {
        // A lookup failure gives null rather than an empty iterable.
        Iterable<byte[]>  list = null;
        try {
            list = segments.getAll(segmentType);
        } catch (ResourceException5 e) {
            return null;
        }
        return list;
    }

    /**
     * Gets a byte array of payload bytes in the first segment (if any) having the specified marker type.
     *
     * @param segmentType the segment type byte for which the payload should be returned.
     * @return the (possibly <code>null</code>) segment payload.
     */
    public byte[] getFirstSegment(byte segmentType) {
        byte[] segment = null;
        try {
            // Index 0 is the first segment of this type.
            segment = getSegmentAt(segmentType, 0);
        } catch (ResourceException5 resourceException5) {
            return null;
        }
        return segment;
    }

    /**
     * Gets the JPEG segment of the given type at the specified index.
     *
     * @param segmentType the JPEG segment type of the segment whose payload should be returned.
     * @param segmentIndex the index of the (type-specific) segment whose payload should be returned.
     * @return the segment's payload, or <code>null</code> if no such segment could be located
     */
    public byte[] getSegmentAt(byte segmentType, int segmentIndex) {

        byte[] segment = null;
        try {
            // A lookup failure and a missing segment both give null.
            segment = segments.getAt(segmentType, segmentIndex);
        } catch (ResourceException5 resourceException5) {
            return null;
        }
        return segment;
    }


    public final int getSegmentCount(byte segmentType) {
        int length = 0;
        try {
            // A lookup failure is reported as zero segments, the same as an absent type.
            length = segments.count(segmentType);
        } catch (ResourceException5 resourceException5) {
            return 0;
        }
        return length;
    }

    /**
     * These are type bytes that follow 0xFF. The cast is needed because values above 0x7F overflow
     * a signed byte.
     */
    public static final byte MARKER_SOI = (byte)0xD8;
    public static final byte MARKER_APP0 = (byte)0xE0;
    public static final byte MARKER_APP1 = (byte)0xE1;
    public static final byte MARKER_APP2 = (byte)0xE2;
    public static final byte MARKER_APP3 = (byte)0xE3;
    public static final byte MARKER_APP4 = (byte)0xE4;
    public static final byte MARKER_APP5 = (byte)0xE5;
    public static final byte MARKER_APP6 = (byte)0xE6;
    public static final byte MARKER_APP7 = (byte)0xE7;
    public static final byte MARKER_APP8 = (byte)0xE8;
    public static final byte MARKER_APP9 = (byte)0xE9;
    public static final byte MARKER_APP10 = (byte)0xEA;
    public static final byte MARKER_APP11 = (byte)0xEB;
    public static final byte MARKER_APP12 = (byte)0xEC;
    public static final byte MARKER_APP13 = (byte)0xED;
    public static final byte MARKER_APP14 = (byte)0xEE;
    public static final byte MARKER_APP15 = (byte)0xEF;
    public static final byte MARKER_DQT = (byte)0xDB;
    public static final byte MARKER_SOF0 = (byte)0xC0;
    public static final byte MARKER_DHT = (byte)0xC4;
    public static final byte MARKER_COM = (byte)0xFE;
}
