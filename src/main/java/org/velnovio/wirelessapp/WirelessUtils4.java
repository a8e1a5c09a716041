package org.velnovio.wirelessapp;

public final class WirelessUtils4 {
}
