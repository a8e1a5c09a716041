package org.velnovio.wirelessapp;

public interface DataListener {

 void onDataReceived( byte[] data );


}
