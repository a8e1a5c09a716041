package org.velnovio.wirelessapp;

public class ChannelException4 extends RuntimeException {

    public ChannelException4() {
        super();
    }
}
