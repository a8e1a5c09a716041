package org.velnovio.wirelessapp;

public class ToastHelper {
}
