package org.velnovio.wirelessapp;

public class StorageException11 extends RuntimeException {
}
