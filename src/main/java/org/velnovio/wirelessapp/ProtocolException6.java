package org.velnovio.wirelessapp;

public class ProtocolException6 extends RuntimeException {
}
