package org.velnovio.wirelessapp;

public class ViewException extends RuntimeException {}
