package org.velnovio.wirelessapp;

public class EmailPresenter {
}
