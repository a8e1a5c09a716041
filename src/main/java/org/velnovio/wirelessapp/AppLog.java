package org.velnovio.wirelessapp;

/** The app log (Logger2) under the name that its callers use. */
public class AppLog extends Logger2 {}
