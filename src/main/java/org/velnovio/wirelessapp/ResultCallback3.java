package org.velnovio.wirelessapp;

public interface ResultCallback3 extends EventSink {
}
