package org.velnovio.wirelessapp;

public class HostException extends RuntimeException {
}
