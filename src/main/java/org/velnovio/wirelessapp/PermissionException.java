package org.velnovio.wirelessapp;

public class PermissionException extends RuntimeException {
}
