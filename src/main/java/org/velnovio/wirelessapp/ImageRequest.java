package org.velnovio.wirelessapp;

public class ImageRequest {
}
