/*
 * Runs a two-pass measurement from the stop callback that the controller's WifiLink delivers, and
 * each onStop halts the AudioRecorder and processes the pass just finished. After pass one (mode
 * 1) it turns bufferA into a count-per-value map, moves to mode 2 and restarts recording through
 * logState. After pass two it builds the same map from bufferB, keeps the values seen in both
 * passes and counts those high and frequent enough. It then marks the controller running and, if
 * an EventSink is attached, sends it a ServiceStatus with the outcome, the device name and the
 * matched entries.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

import java.util.Map;

public class StateHandler implements Callback2 {
    private final WirelessController owner;

    public StateHandler(WirelessController owner) {
        this.owner = owner;
    }

    @Override
    public  void onStop() {
        // Recording is stopped before the buffer it fills is processed below.
        WirelessController.getSender(owner).stop();
        Log.d(StringDecryptor.startsWith(6, ""), new StringBuilder().append(StringDecoder.indexOf("", -72)).append(owner.mode).toString());

        // First pass: bufferA is replaced by its roundToNearest10 result, then levelCounts maps
        // each value to its occurrence count, reordered by count descending.
        if (owner.mode == 1) {
            owner.bufferA = SampleStats.roundToNearest10(owner.bufferA);
            owner.levelCounts = SampleStats.countFrequencies(owner.bufferA);
            owner.levelCounts = SampleStats.sortByValueDescending(owner.levelCounts);
            try {
                // Waits half a second before the second pass; an interrupt only prints its stack
                // trace and the restart still goes ahead.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // mode must become 2 before logState restarts recording, so that ByteHandler writes
            // the new pass into bufferB. logState also resets index and zero-fills both buffers,
            // while levelCounts keeps the first pass.
            owner.mode += 1;

            owner.logState();
        }
        else if (owner.mode == 2) {
            owner.bufferB = SampleStats.roundToNearest10(owner.bufferB);
            owner.rangeCounts = SampleStats.countFrequencies(owner.bufferB);
            owner.rangeCounts = SampleStats.sortByValueDescending(owner.rangeCounts);

            for (Map.Entry<Integer, Integer> entry : owner.levelCounts.entrySet()) {
                Log.d(StringDecryptor.startsWith(3, ""), new StringBuilder().append(StringDecoder.indexOf("", 1127)).append(entry.getKey()).append(StringDecoder.indexOf("", 141)).append(entry.getValue()).toString());
            }
            for (Map.Entry<Integer, Integer> entry : owner.rangeCounts.entrySet()) {
                Log.d(StringDecoder.indexOf("", 3), new StringBuilder().append(StringDecryptor.startsWith(477, "")).append(entry.getKey()).append(StringDecoder.indexOf("", 178)).append(entry.getValue()).toString());
            }

            // Intersects the passes: recorded gets every value present in both maps, with its
            // count from the first pass. For example, levelCounts {150=12, 200=4} and rangeCounts
            // {150=7} give recorded {150=12}. Entries already in recorded stay, since it is not
            // cleared here.
            for (Map.Entry<Integer, Integer> entry : owner.levelCounts.entrySet()) {
                Log.d(StringDecryptor.startsWith(4, ""), new StringBuilder().append(StringDecryptor.startsWith(1155, "")).append(entry.getKey()).append(StringDecryptor.startsWith(5, "")).append(entry.getValue()).append(StringDecoder.indexOf("", 5)).append(owner.rangeCounts.get(entry.getKey())).toString());

                if (owner.rangeCounts.containsKey(entry.getKey())) {
                    owner.recorded.put(entry.getKey(), entry.getValue());
                }
            }

            for (Map.Entry<Integer, Integer> entry : owner.recorded.entrySet()) {
                Log.d(StringDecoder.indexOf("", 855), new StringBuilder().append(StringDecoder.indexOf("", 4)).append(entry.getKey()).append(StringDecoder.indexOf("", 81)).append(entry.getValue()).append(StringDecryptor.startsWith(6, "")).append(owner.recorded.size()).toString());

                // A hit needs a value of at least minValue and a first-pass count of at least
                // threshold; with the defaults 100 and 10, 150=12 is a hit while 90=30 and 150=9
                // are not.
                if (entry.getKey() >= owner.minValue && entry.getValue() >= WirelessController.getThreshold(owner)) {
                    owner.hits += 1;
                }
            }

            Log.d(StringDecryptor.startsWith(3, ""), new StringBuilder().append(StringDecryptor.startsWith(45, "")).append(owner.hits).toString());
            // With fewer than minHits matches (default 1) the match is retried once at a coarser
            // width. recorded and hits are reset, both buffers go through roundToNearest20, and
            // the counts, intersection and hit test are rebuilt.
            if (owner.hits < owner.minHits) {
                owner.recorded.clear();

                owner.hits = 0;
                owner.bufferA = SampleStats.roundToNearest20(owner.bufferA);
                owner.levelCounts = SampleStats.countFrequencies(owner.bufferA);
                owner.levelCounts = SampleStats.sortByValueDescending(owner.levelCounts);
                owner.bufferB = SampleStats.roundToNearest20(owner.bufferB);
                owner.rangeCounts = SampleStats.countFrequencies(owner.bufferB);
                owner.rangeCounts = SampleStats.sortByValueDescending(owner.rangeCounts);

                for (Map.Entry<Integer, Integer> entry : owner.levelCounts.entrySet()) {
                    Log.d(StringDecryptor.startsWith(79, ""), new StringBuilder().append(StringDecryptor.startsWith(1575, "")).append(entry.getKey()).append(StringDecoder.indexOf("", 3)).append(entry.getValue()).toString());
                }

                for (Map.Entry<Integer, Integer> entry : owner.rangeCounts.entrySet()) {
                    Log.d(StringDecryptor.startsWith(-8, ""), new StringBuilder().append(StringDecoder.indexOf("", 54)).append(entry.getKey()).append(StringDecryptor.startsWith(-52, "")).append(entry.getValue()).toString());
                }

                for (Map.Entry<Integer, Integer> entry : owner.levelCounts.entrySet()) {
                    Log.d(StringDecryptor.startsWith(6, ""), new StringBuilder().append(StringDecoder.indexOf("", 29)).append(entry.getKey()).append(StringDecryptor.startsWith(-30, "")).append(entry.getValue()).append(StringDecryptor.startsWith(73, "")).append(owner.rangeCounts.get(entry.getKey())).toString());
                    if (owner.rangeCounts.containsKey(entry.getKey())) {
                        owner.recorded.put(entry.getKey(), entry.getValue());
                    }
                }

                for (Map.Entry<Integer, Integer> entry : owner.recorded.entrySet()) {
                    Log.d(StringDecoder.indexOf("", 3), new StringBuilder().append(StringDecryptor.startsWith(4, "")).append(entry.getKey()).append(StringDecoder.indexOf("", 137)).append(entry.getValue()).append(StringDecryptor.startsWith(61, "")).append(owner.recorded.size()).toString());
                    if (entry.getKey() >= owner.minValue && entry.getValue() >= WirelessController.getThreshold(owner)) {
                        owner.hits += 1;
                    }
                }
            }
            Log.d(StringDecoder.indexOf("", -52), new StringBuilder().append(StringDecryptor.startsWith(4, "")).append(owner.hits).toString());

            // Marks the controller running after the second pass whatever the hit count, which
            // lets the report below go out.
            WirelessController.setRunning(owner, true);
        }
        // Reports only when running is set and an EventSink has been attached through
        // setTransport.
        if (WirelessController.isRunning(owner) && WirelessController.getTransport(owner) != null) {
            // result is one of two StringDecoder strings, picked by whether hits reached minHits.
            // level becomes 0 when result equals the string for key 112, ignoring case, and 1
            // otherwise.
            String result = StringDecoder.indexOf("", owner.hits >= owner.minHits ? 58 : 179);
            ServiceStatus status = new ServiceStatus();

            if (result.equalsIgnoreCase(StringDecoder.indexOf("", 112))) {
                status.setLevel(0);
            } else {
                status.setLevel(1);
            }

            String mapValues = "";
            int entrySize = 0;
            // The label lists the recorded entries, each key followed by its count, in HashMap
            // iteration order. entrySize counts appended entries, and an empty map leaves the
            // label empty and only logs.
            if (owner.recorded.size() != entrySize) {

                for (Map.Entry<Integer, Integer> entry : owner.recorded.entrySet()) {

                    if (entrySize < owner.recorded.size() - 1) {
                        mapValues = new StringBuilder().append(mapValues).append(entry.getKey()).append("").append(entry.getValue()).append("").toString();
                    } else {
                        mapValues = new StringBuilder().append(mapValues).append(entry.getKey()).append("").append(entry.getValue()).toString();
                    }


                    entrySize++;

                    Log.d(StringDecryptor.startsWith(-19, ""), new StringBuilder().append(StringDecoder.indexOf("", 1785)).append(entry.getKey()).append(StringDecoder.indexOf("", 3)).append(entry.getValue()).toString());
                }
            }
            else {
                Log.d(StringDecryptor.startsWith(6, ""), StringDecoder.indexOf("", 837));
            }
            // The status is filled in completely before onStatusChanged hands it to the transport.
            status.setName(owner.deviceName);
            status.setLabel(mapValues);
            WirelessController.getTransport(owner).onStatusChanged(status);
        }
    }

    /**
     * Errors are ignored: no state changes and nothing is reported.
     */
    @Override
    public  void onError(int code, String message) {

    }

    @Override
    public  void onStart() {
        // No special handling for connected state
    }

    @Override
    public  void onPause() {
        // No special handling for disconnected state
    }

    @Override
    public  void onResume() {
    }
}
