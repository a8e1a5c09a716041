package org.velnovio.wirelessapp;

public class ProtocolException7 extends RuntimeException {
}
