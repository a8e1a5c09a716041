package org.velnovio.wirelessapp;

public class WifiStateException2 extends RuntimeException {
    public WifiStateException2()
    {
        super();
    }

}
