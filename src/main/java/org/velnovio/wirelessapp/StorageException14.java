package org.velnovio.wirelessapp;

public class StorageException14 extends RuntimeException {
}
