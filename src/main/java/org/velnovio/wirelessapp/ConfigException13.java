package org.velnovio.wirelessapp;

public class ConfigException13 extends RuntimeException {
}
