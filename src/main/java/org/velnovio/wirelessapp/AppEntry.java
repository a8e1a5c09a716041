package org.velnovio.wirelessapp;

public class AppEntry {
}
