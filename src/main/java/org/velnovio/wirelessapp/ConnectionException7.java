package org.velnovio.wirelessapp;

public class ConnectionException7 extends RuntimeException {

}
