package org.velnovio.wirelessapp;

public class DeviceKeyException extends RuntimeException {}
