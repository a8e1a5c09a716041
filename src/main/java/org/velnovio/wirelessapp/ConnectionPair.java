package org.velnovio.wirelessapp;

public class ConnectionPair {
    public ValueRange client;
    public RecognitionCallback state;

    public ConnectionPair(ValueRange client, RecognitionCallback state)
    {
        this.client = client;
        this.state = state;
    }

    public void release()
    {

    }
}
