package org.velnovio.wirelessapp;

public class RecordWriteException extends RuntimeException {}
