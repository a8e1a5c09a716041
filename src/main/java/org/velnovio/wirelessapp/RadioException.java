package org.velnovio.wirelessapp;

public class RadioException extends RuntimeException {

    public RadioException() {
        super();
    }
}
