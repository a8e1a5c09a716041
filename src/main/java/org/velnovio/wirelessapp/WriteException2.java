package org.velnovio.wirelessapp;

public class WriteException2 extends RuntimeException{
}
