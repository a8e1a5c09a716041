package org.velnovio.wirelessapp;

public class ResourceLookupException extends RuntimeException {}
