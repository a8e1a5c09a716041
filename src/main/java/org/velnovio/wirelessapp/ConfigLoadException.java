package org.velnovio.wirelessapp;

public class ConfigLoadException extends RuntimeException {
}
