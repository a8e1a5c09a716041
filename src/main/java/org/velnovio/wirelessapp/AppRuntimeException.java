package org.velnovio.wirelessapp;

public class AppRuntimeException extends RuntimeException{
}
