package org.velnovio.wirelessapp;

public class AuthFailureException extends RuntimeException {
}
