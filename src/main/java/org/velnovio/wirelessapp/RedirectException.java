package org.velnovio.wirelessapp;

public class RedirectException extends RuntimeException {}
