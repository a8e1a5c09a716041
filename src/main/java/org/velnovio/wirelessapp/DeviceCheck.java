package org.velnovio.wirelessapp;

public interface DeviceCheck {
}
