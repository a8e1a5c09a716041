package org.velnovio.wirelessapp;

public class StorageFailure extends RuntimeException {}
