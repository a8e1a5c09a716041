package org.velnovio.wirelessapp;

public class ProtocolException extends RuntimeException {

}
