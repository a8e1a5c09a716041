package org.velnovio.wirelessapp;

public class DeviceEntryException extends RuntimeException {}
