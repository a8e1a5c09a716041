package org.velnovio.wirelessapp;

public class ChecksumException extends RuntimeException {
}
