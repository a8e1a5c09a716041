package org.velnovio.wirelessapp;

public class ProcessStateException extends RuntimeException {
    
    public ProcessStateException() {
    }
    
}
