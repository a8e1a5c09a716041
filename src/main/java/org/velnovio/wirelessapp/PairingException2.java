package org.velnovio.wirelessapp;

public class PairingException2 extends RuntimeException {
}
