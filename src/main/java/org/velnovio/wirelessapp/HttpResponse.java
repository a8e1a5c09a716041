package org.velnovio.wirelessapp;

public class HttpResponse {
}
