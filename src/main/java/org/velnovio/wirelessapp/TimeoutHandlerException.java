package org.velnovio.wirelessapp;

public class TimeoutHandlerException extends RuntimeException {
}
