package org.velnovio.wirelessapp;

public class  LongTriple
{
    public long first;
    public long second;
    public long third;

    public LongTriple(long f, long s, long t)
    {
        this.first = f;
        this.second = s;
        this.third = t;
    }
}
