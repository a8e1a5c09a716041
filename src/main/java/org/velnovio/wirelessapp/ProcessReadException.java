package org.velnovio.wirelessapp;

public class ProcessReadException extends RuntimeException {
    
    public ProcessReadException() {
    }
    
}
