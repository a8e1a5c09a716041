package org.velnovio.wirelessapp;

public class ConfigException extends RuntimeException {
}
