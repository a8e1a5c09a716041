package org.velnovio.wirelessapp;

public class NetworkRuntimeException2 extends RuntimeException {

    public NetworkRuntimeException2()
    {
        super();
    }

}
