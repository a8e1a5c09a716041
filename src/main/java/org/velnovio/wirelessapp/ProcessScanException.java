package org.velnovio.wirelessapp;

public class ProcessScanException extends RuntimeException {

    public ProcessScanException() {
    }

}
