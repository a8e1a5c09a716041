package org.velnovio.wirelessapp;

public class DhcpException extends RuntimeException
{
}
