package org.velnovio.wirelessapp;

public class TitleLookupException extends RuntimeException {}
