package org.velnovio.wirelessapp;

public class JpegParseException extends RuntimeException {
    public JpegParseException(String message) {
        super(message);
    }

    public JpegParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
