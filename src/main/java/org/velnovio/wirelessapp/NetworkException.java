package org.velnovio.wirelessapp;

public class NetworkException extends RuntimeException {
}
