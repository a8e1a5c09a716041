package org.velnovio.wirelessapp;

/** One entry of a speed-test list (ItemHolder2): the value it starts from. */
public class SpeedTest {
    private String start;

    public void start(String start) {
        this.start = start;
    }
}
