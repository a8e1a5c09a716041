package org.velnovio.wirelessapp;

public class StorageException5 extends RuntimeException{

}
