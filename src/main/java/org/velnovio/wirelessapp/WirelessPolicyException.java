package org.velnovio.wirelessapp;

public class WirelessPolicyException extends RuntimeException {
}
