package org.velnovio.wirelessapp;

public class UpdateException extends RuntimeException {
}
