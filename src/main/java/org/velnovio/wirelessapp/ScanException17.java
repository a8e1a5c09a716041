package org.velnovio.wirelessapp;

public class ScanException17 extends RuntimeException{
    public ScanException17() {
        super();
    }

}
