package org.velnovio.wirelessapp;

public class WirelessStateHolder extends ResolverBase<MessageTable>{
    public WirelessStateHolder(MessageTable src){
        super(src);
    }
}
