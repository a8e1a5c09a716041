package org.velnovio.wirelessapp;

public class NetworkException4 extends RuntimeException {
}
