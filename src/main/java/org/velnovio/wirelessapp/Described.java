package org.velnovio.wirelessapp;

public @interface Described {
    String message();
    String description();
}
