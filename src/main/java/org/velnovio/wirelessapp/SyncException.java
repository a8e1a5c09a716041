package org.velnovio.wirelessapp;

public class SyncException extends RuntimeException {
}
