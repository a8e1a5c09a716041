package org.velnovio.wirelessapp;

public class TransferException2 extends RuntimeException {
}
