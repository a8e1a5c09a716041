package org.velnovio.wirelessapp;

public class ItemAccessException extends RuntimeException {}
