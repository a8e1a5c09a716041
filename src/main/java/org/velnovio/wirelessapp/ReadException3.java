package org.velnovio.wirelessapp;

public class ReadException3 extends RuntimeException {
}
