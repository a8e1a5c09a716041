package org.velnovio.wirelessapp;

public class CipherException extends RuntimeException {
}
