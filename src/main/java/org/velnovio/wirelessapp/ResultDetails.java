package org.velnovio.wirelessapp;

public class ResultDetails {
}
