package org.velnovio.wirelessapp;

public class PermissionException3 extends RuntimeException {
}
