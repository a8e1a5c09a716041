package org.velnovio.wirelessapp;

public class NetworkStates {

    public enum NetworkType2 {
        WIFI,
        MOBILE
    }
}
