package org.velnovio.wirelessapp;

public interface ValueCallback2<T>
{
    void accept(int step, T value);
}
