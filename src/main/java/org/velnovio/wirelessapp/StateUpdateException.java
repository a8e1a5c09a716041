package org.velnovio.wirelessapp;

public class StateUpdateException extends RuntimeException {}
