package org.velnovio.wirelessapp;

public interface Callback3 {
}
