package org.velnovio.wirelessapp;

public class EncodingException extends RuntimeException{
}
