package org.velnovio.wirelessapp;

// This class can be used to store three elements together
public class LongTriple3
{
    public long first;
    public long second;
    public long third;

    public LongTriple3(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
