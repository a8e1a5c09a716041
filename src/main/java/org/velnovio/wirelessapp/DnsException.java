package org.velnovio.wirelessapp;

public class DnsException extends RuntimeException {

}
