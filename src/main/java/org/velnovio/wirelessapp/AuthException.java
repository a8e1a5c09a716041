package org.velnovio.wirelessapp;

public class AuthException extends RuntimeException {
}
