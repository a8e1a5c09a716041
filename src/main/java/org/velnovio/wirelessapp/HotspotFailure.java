package org.velnovio.wirelessapp;

public class HotspotFailure extends RuntimeException {}
