package org.velnovio.wirelessapp;

/**
 * The frequency test's capture (written from its caller PermissionRequest): the microphone recording hands
 * what it hears to the first listener, the voice recording to the second; each runs on an AudioRecorder.
 */
public class AudioCapture {

    private final AudioRecorder micRecorder;
    private final AudioRecorder voiceRecorder;

    public AudioCapture(DataListener micListener) {
        this(micListener, null);
    }

    public AudioCapture(DataListener micListener, DataListener voiceListener) {
        micRecorder = new AudioRecorder(micListener);
        voiceRecorder = voiceListener == null ? null : new AudioRecorder(voiceListener);
    }

    public void startMicRecording() {
        micRecorder.startRecording();
    }

    public void startVoiceRecording() {
        if (voiceRecorder != null) {
            voiceRecorder.startRecording();
        }
    }

    public void stop() {
        micRecorder.stop();
        if (voiceRecorder != null) {
            voiceRecorder.stop();
        }
    }
}
