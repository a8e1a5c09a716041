package org.velnovio.wirelessapp;

public class SpeedTestException  extends RuntimeException{
}
