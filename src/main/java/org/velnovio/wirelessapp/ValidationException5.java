package org.velnovio.wirelessapp;

public class ValidationException5 extends  RuntimeException {

}
