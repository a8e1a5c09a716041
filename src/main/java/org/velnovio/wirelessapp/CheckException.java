package org.velnovio.wirelessapp;

public class CheckException extends RuntimeException {}
