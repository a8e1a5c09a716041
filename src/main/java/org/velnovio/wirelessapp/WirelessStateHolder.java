package org.velnovio.wirelessapp;

public class WirelessStateHolder extends ValueFormatter2<MessageTable>{
    public WirelessStateHolder(MessageTable src){
        super(src);
    }
}
