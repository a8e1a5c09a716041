package org.velnovio.wirelessapp;

public class SyncException4 extends RuntimeException {
}
