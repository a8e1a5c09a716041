package org.velnovio.wirelessapp;

public enum PlayerState {
    INITIALIZED,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    END
}
