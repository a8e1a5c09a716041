package org.velnovio.wirelessapp;

public class PageCreationException extends RuntimeException {}
