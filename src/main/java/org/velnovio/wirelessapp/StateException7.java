package org.velnovio.wirelessapp;

public class StateException7 extends RuntimeException
{
}
