package org.velnovio.wirelessapp;

public class StorageProbeException extends RuntimeException {}
