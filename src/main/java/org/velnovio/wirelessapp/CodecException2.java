package org.velnovio.wirelessapp;

public class CodecException2 extends RuntimeException {

}
