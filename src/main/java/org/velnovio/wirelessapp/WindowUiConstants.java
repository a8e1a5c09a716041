package org.velnovio.wirelessapp;

public class WindowUiConstants
        extends ServiceStatus {
    public static final int uiFlags = 768;
}
