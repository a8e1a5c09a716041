package org.velnovio.wirelessapp;

public class StorageException extends RuntimeException {
}
