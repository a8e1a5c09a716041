package org.velnovio.wirelessapp;

public class SignalException5 extends RuntimeException{

    public SignalException5() {
        super();
    }
}
