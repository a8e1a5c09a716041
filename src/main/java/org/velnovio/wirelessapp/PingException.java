package org.velnovio.wirelessapp;

public class PingException extends RuntimeException {
}
