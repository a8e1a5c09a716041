package org.velnovio.wirelessapp;

public class FileUtilsException extends RuntimeException {}
