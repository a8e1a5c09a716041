package org.velnovio.wirelessapp;

public class ReservedMarker {
}
