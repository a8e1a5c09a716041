package org.velnovio.wirelessapp;

public class ProcessParseException extends RuntimeException {
    
    public ProcessParseException() {
    }
    
}
