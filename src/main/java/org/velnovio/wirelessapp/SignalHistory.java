package org.velnovio.wirelessapp;

import com.google.gson.Gson;

import java.util.HashMap;

public class SignalHistory {
    private static SignalHistory instance;

    public int getWindowSeconds() {
        return windowSeconds;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public final boolean hasEntries() {
        return !getEntries().isEmpty();
    }

    public void setTtlSeconds(int ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }



    private HashMap<Integer, Interval> entries = new HashMap<>();
    private int maxSize = 80;
    private int windowSeconds = 60;
    private int sampleCount = 5;
    private int minCount = 2;
    private int ttlSeconds = 30;
    public int getMaxSize() {
        return maxSize;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public HashMap<Integer, Interval> getEntries() {
        return entries;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMinCount() {
        return minCount;
    }

    private SignalHistory(){

    }
    public static SignalHistory getInstance(){
        if (instance ==null){
            instance = new SignalHistory();
        }
        return  instance;
    }
    public String serializeRange(int start, int end){
        String key = StringDecoder.indexOf("", 2501);
        Gson gson = new Gson();
        String serialized = "";
        // walks the keys downwards from start to end
        for (int i = start;i >= end;i--){
            if (getEntries().containsKey(i)) {
                Interval interval = getEntries().get(i);
                serialized = gson.toJson(interval);
                key = key + serialized;
                if (i != end) key = key + "";
            }

        }
        key+=StringCodec.startsWith(33, "");
        return key;
    }
    public int getTtlSeconds() {
        return ttlSeconds;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public final long timestampDelta(int startKey, int endKey){
        return getEntries().get(endKey).getStartTime() - getEntries().get(startKey).getStartTime();
    }

    public void setWindowSeconds(int windowSeconds) {
        this.windowSeconds = windowSeconds;
    }

    public void setEntries(HashMap<Integer, Interval> entries) {
        this.entries = entries;
    }


}
