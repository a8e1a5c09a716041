package org.velnovio.wirelessapp;

public class WirelessController7 {
}
