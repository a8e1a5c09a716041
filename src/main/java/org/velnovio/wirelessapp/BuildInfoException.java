package org.velnovio.wirelessapp;

public class BuildInfoException extends RuntimeException {}
