/*
 * Holds the shared state of the two-pass measurement and wires its parts together. A WifiLink
 * reports lifecycle events to StateHandler, an AudioRecorder feeds ByteHandler, and an Accumulator
 * analyses each buffer. Both handlers read and write the public fields directly, and logState
 * starts each pass.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WirelessController {
    public String deviceName;
    public WifiLink wifiLink;

    private  AudioRecorder sender;

    /**
     * index is the next slot ByteHandler fills. mode 1 or 2 selects bufferA or bufferB;
     * StateHandler advances it and nothing here resets it.
     */
    public int index=0, attempts=0, phase=0, mode=1;
    /** Samples recorded in mode 1 and mode 2 */
    public int[] bufferA=new int[400], bufferB=new int[400];

    /**
     * Both maps stay null until StateHandler processes the first pass.
     */
    public HashMap<Integer,Integer> levelCounts, rangeCounts;

    public int hits=0, minHits=1, minValue=100;
    public Map<Integer,Integer> recorded=new HashMap<>();

    private EventSink transport;
    private boolean running=false;
    private Accumulator timer;
    private int threshold=10;

    /** Receives the data handed over by the packet sender */
    private DataListener byteListener = new ByteHandler(this);
    /**
     * Both listeners are field initializers, so they exist before the constructor body passes them
     * to WifiLink and AudioRecorder.
     */
    private Callback2 stateListener=new StateHandler(this);

    /**
     * This constructor passes true as WifiLink's third argument; the other one takes it from type.
     */
    public WirelessController(Context context, String deviceName) {
        this.wifiLink = new WifiLink(context, stateListener, true);
        this.sender = new AudioRecorder(byteListener);
        this.timer=new Accumulator();
        this.deviceName=deviceName;
    }
    public WirelessController(Context context, String deviceName, boolean type) {
        this.wifiLink = new WifiLink(context, stateListener, type);
        this.sender = new AudioRecorder(byteListener);
        this.timer=new Accumulator();
        this.deviceName=deviceName;
    }

    /**
     * Starts a pass: counters and both buffers are cleared before the link and recording start, so
     * the new pass fills the buffers from slot 0. mode is left as it is.
     */
    public void logState() {
        phase = 0;
        index = 0;
        attempts = 0;

        Arrays.fill(bufferA, 0);
        Arrays.fill(bufferB, 0);
        wifiLink.start();
        sender.startRecording();

        Log.d(StringDecoder.indexOf("", 6), StringDecoder.indexOf("", 4));
    }

    public void setTransport(EventSink transport) {
        try {
            this.transport = transport;
        } catch (ScanException8 e) {

        }
    }
    public static AudioRecorder getSender(WirelessController controller) {
        return controller.sender;
    }

    public static EventSink getTransport(WirelessController controller) {
        return controller.transport;
    }
    public static int getThreshold(WirelessController controller) {
        return controller.threshold;
    }

    public static boolean isRunning(WirelessController controller) {
        return controller.running;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setRunning(WirelessController controller, boolean value) {
        boolean valueB = false;
        try {
            controller.running = value;
            valueB = value;
        } catch (ScanException8 e) {

        }
        return valueB;
    }

    public static Accumulator getTimer(WirelessController controller) {
        return controller.timer;
    }
}
