package org.velnovio.wirelessapp;

public class StorageException6 extends RuntimeException {

}
