package org.velnovio.wirelessapp;

/**
 * Type of BaseTestActivity.sessionData; nothing reads or writes its members.
 */
public class SessionData {
}
