package org.velnovio.wirelessapp;

public class ConfigException10 extends RuntimeException {
}
