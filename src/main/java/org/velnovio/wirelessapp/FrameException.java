package org.velnovio.wirelessapp;

public class FrameException extends RuntimeException {
}
