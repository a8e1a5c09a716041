package org.velnovio.wirelessapp;

public class DataException extends RuntimeException
{

}
