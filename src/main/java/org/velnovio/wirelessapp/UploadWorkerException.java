package org.velnovio.wirelessapp;

public class UploadWorkerException extends RuntimeException {}
