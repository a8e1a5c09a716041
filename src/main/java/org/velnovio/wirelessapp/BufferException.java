package org.velnovio.wirelessapp;

public class BufferException extends RuntimeException {
}
