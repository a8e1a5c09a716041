package org.velnovio.wirelessapp;

public class AppStateException extends RuntimeException {

}
