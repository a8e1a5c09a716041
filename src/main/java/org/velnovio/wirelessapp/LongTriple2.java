package org.velnovio.wirelessapp;

public class LongTriple2 {

    public long first = 0;
    public long second = 0;
    public long third = 0;

    public LongTriple2(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public long getFirst() {
        return first;
    }

    public void setFirst(long first) {
        this.first = first;
    }

    public long getSecond() {
        return second;
    }


    public void setSecond(long second) {
        this.second = second;
    }

    public long getThird() {
        return third;
    }

    public void setThird(long third) {
        this.third = third;
    }



}
