package org.velnovio.wirelessapp;

public class PermissionException4 extends RuntimeException{
}
