package org.velnovio.wirelessapp.models;

/** Why a session ended: the user ended it, or it timed out while idle. */
public enum AbortReasons {
    END_SESSION,
    TIMED_OUT
}
