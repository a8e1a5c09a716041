package org.velnovio.wirelessapp;

public class NetworkException9 extends RuntimeException {
}
