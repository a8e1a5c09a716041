package org.velnovio.wirelessapp;

public class StorageException9 extends RuntimeException {
}
