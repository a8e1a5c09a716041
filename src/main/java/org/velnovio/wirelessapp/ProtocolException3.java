package org.velnovio.wirelessapp;

public class ProtocolException3 extends RuntimeException {
}
