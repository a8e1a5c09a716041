package org.velnovio.wirelessapp;

public final class StringUtils {
}
