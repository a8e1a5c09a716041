package org.velnovio.wirelessapp;

public class NetworkException5 extends RuntimeException{

}
