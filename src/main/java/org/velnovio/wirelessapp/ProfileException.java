package org.velnovio.wirelessapp;

public class ProfileException extends RuntimeException {
}
