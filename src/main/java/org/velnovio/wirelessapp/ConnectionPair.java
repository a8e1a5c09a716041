/*
 * Holds an AppConfig3 and a RecognitionCallback together in two public, reassignable fields.
 */
package org.velnovio.wirelessapp;

public class ConnectionPair {
    public AppConfig3 client;
    public RecognitionCallback state;

    public ConnectionPair(AppConfig3 client, RecognitionCallback state)
    {
        this.client = client;
        this.state = state;
    }

    public void release()
    {

    }
}
