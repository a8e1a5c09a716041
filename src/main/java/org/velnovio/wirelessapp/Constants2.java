package org.velnovio.wirelessapp;

public final class Constants2 {
}
