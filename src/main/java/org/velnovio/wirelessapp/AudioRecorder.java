package org.velnovio.wirelessapp;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class AudioRecorder {

    private int audioSource = MediaRecorder.AudioSource.DEFAULT;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private int sampleRate = 44100;
    private Thread thread;
    private DataListener listener;

    public AudioRecorder() { }
    public AudioRecorder(DataListener listener)
    {
        this.listener = listener;
    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public void setListener(final DataListener listener) {
        try {
            this.listener = listener;
        } catch (PlaybackException2 e) {
        }
    }

    public void startRecording() {
        try {
            if (thread != null) {
                return;
            }
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);
                        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        Log.i(AudioRecorder.class.getSimpleName(), StringDecoder.decode(5, ""));
                        byte[] audioData = new byte[minBufferSize];
                        audioRecord.startRecording();
                        while (thread != null && !thread.isInterrupted()) {
                            int readSize = audioRecord.read(audioData, 0, minBufferSize);
                            if (readSize > 0) {
                                listener.onDataReceived(audioData);
                            } else {
                                break;
                            }
                        }
                        audioRecord.stop();
                        audioRecord.release();
                    } catch (PlaybackException2 e) {
                    }
                }
            }, AudioRecorder.class.getName());
            thread.start();
        } catch (PlaybackException2 e) {
        }
    }

}
