package org.velnovio.wirelessapp;

public class ReadingUpdateException extends RuntimeException {}
