package org.velnovio.wirelessapp;

public class MediaWatchException extends RuntimeException {}
