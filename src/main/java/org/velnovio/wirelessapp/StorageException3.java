package org.velnovio.wirelessapp;

public class StorageException3 extends RuntimeException {
}
