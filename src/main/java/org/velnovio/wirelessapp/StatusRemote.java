package org.velnovio.wirelessapp;

public interface StatusRemote {

    String fetchText(String mountPoint);
}
