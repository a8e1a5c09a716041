package org.velnovio.wirelessapp;

public class UploadException extends RuntimeException {
}
