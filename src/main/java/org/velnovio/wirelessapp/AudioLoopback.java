/*
 * Captures mono 16-bit microphone audio and writes it straight to a streaming output track, with
 * all audio work on one dedicated worker thread. start() creates that thread with its own looper
 * and queues a setup message; after that, public requests become messages to CommandHandler, which
 * runs setup, the blocking loopback loop, stop or release in queue order. Progress is reported
 * through AudioHandler to the LoopbackListener, on the caller's looper when a handler is given and
 * on the worker otherwise. Audio mode, speakerphone and music volume are saved before a loopback
 * and restored on stop or release.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/**
 * Records from the microphone and plays it back (audio loopback).
 */
public class AudioLoopback {
    private static final String TAG = "";
    /**
     * Fallback rates, tried in ascending order when the device-reported rate is missing or fails;
     * the first rate that yields an initialized recorder is used.
     */
    private static final int[] SAMPLE_RATES = {8000, 11025, 22050, 44100};

    // Messages handled by CommandHandler
    private static final int DSP_STOP = -1;
    private static final int DSP_LOOPBACK = 2781;
    private static final int AC2_STOP = 2989;
    private static final int DSP_RELEASE = 57005;
    private static final int DSP_SETUP = 65261;

    // Messages handled by AudioHandler
    private static final int DSP_STARTED = 2;
    private static final int AC2_STARTED = 3;
    private static final int AC2_STOPPED = 4;
    private static final int DSP_COMPLETED = 5;

    private final Context context;
    /**
     * Written by requestStop and requestRelease on the caller's thread and read by the loop on the
     * worker thread; volatile makes the write visible so the loop ends.
     */
    private volatile boolean running;
    private AudioManager audioManager;
    private AudioRecord recorder;
    private AudioTrack track;
    /**
     * Starting value only; createAudioRecord overwrites it on success, and the track is built with
     * the same rate so playback matches capture.
     */
    private int sampleRate = 11025;
    /**
     * Minimum recorder buffer for the chosen rate, also used as the size of each read in the
     * loopback loop.
     */
    private int recordBufferSize;
    private int bufferSize;
    /**
     * Each saved field uses -1 for "nothing saved"; savedSpeakerphone holds 1 or 0 once set.
     */
    private int savedAudioMode = -1;
    private int savedSpeakerphone = -1;
    private int savedVolume = -1;
    private NoiseSuppressor noiseSuppressor;
    private AcousticEchoCanceler echoCanceler;
    private AudioHandler audioHandler;
    private CommandHandler commandHandler;
    private LoopbackListener listener;
    private boolean started;

    public AudioLoopback(Context context, LoopbackListener listener) {
        this.context = context;
        this.listener = listener;
        audioManager = context.getSystemService(AudioManager.class);
    }

    private LoopbackListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Starts the worker thread that runs the audio commands.
     */
    public void start(Handler handler) {
        // With a caller handler, listener callbacks run on that handler's looper; otherwise the
        // worker assigns audioHandler to its own looper.
        if (handler != null) {
            audioHandler = new AudioHandler(handler.getLooper());
        }
        new Thread(StringTable.decode(75, "")) {
            @Override
            public void run() {
                // prepare must come before a Handler is built on this thread; loop then blocks
                // until a DSP_STOP message quits it.
                Looper.prepare();
                // Assigned on the worker, so setSpeakerphone, requestStop and requestRelease
                // return without effect until this has run.
                commandHandler = new CommandHandler(Looper.myLooper());
                if (audioHandler == null) {
                    audioHandler = new AudioHandler(Looper.myLooper());
                }
                // Setup is the first queued message, so configureAudio runs on the worker before
                // any later request.
                DeviceUtils.sendMessage(commandHandler, DSP_SETUP, 0, 0, null);
                Looper.loop();
            }
        }.start();
    }

    private void createRecorder() {
        // On Jelly Bean MR1 and later, first try a rate read from an AudioManager property; an
        // empty value or a failed recorder falls through to the fixed list.
        if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()) {
            String rate = audioManager.getProperty(StringDecoder.decode("", 3));
            if (!TextUtils.isEmpty(rate)) {
                AudioRecord rec = createAudioRecord(Integer.parseInt(rate));
                if (rec != null) {
                    recorder = rec;
                    return;
                }
            }
        }
        // Example: if the property rate fails and 8000 gives a valid buffer and an initialized
        // recorder, the loop stops there with sampleRate 8000.
        for (int rate : SAMPLE_RATES) {
            AudioRecord rec = createAudioRecord(rate);
            if (rec != null) {
                recorder = rec;
                return;
            }
        }
    }

    /**
     * Helper function for starting the device's microphone at a given sample rate.
     *
     * @param rate the requested sample rate
     * @return null if a failure occurs; otherwise the AudioRecord is immediately
     * ready to use.
     */
    private AudioRecord createAudioRecord(int rate) {
        try {
            int bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for parameters the device does not
            // support, so zero or less counts as failure.
            if (bufferSize <= 0) {
                return null;
            }
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // sampleRate and recordBufferSize are set only on success, so they always describe the
            // recorder that is returned.
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                this.sampleRate = rate;
                recordBufferSize = bufferSize;
                return recorder;
            }
        } catch (Exception e) {
            // Any exception is logged and turned into null, so the caller moves on to the next
            // rate.
            DeviceUtils.log(TAG, StringDecoder.decode("", 6), e, 6);
        }
        return null;
    }

    /**
     * Do initialization that must be run on the dedicated audio thread.
     */
    private void configureAudio() {
        createRecorder();
        // No rate worked: release notifies onCompleted and stops the handlers, so the listener
        // never sees onReady.
        if (recorder == null) {
            release();
            return;
        }
        // Output buffer is sized for the same rate in mono, matching the recorder format.
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        // Effects attach to the recorder's session id, and only when the platform reports them
        // available.
        if (DeviceUtils.SdkVersion.isJellyBeanOrLater()) {
            int sessionId = recorder.getAudioSessionId();
            if (NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(sessionId);
            }
            if (AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(sessionId);
            }
        }
        started = true;
        // Delivered as onReady once recorder and track both exist.
        DeviceUtils.sendMessage(audioHandler, DSP_STARTED, 0, 0, null);
    }

    public void setSpeakerphone(boolean enabled) {
        if (commandHandler == null) {
            return;
        }
        // arg1 carries the flag as 1 or 0; CommandHandler turns it back into a boolean with == 1.
        DeviceUtils.sendMessage(commandHandler, DSP_LOOPBACK, (enabled ? 1 : 0), 0, null);
    }

    public void requestStop() {
        if (commandHandler == null) {
            return;
        }
        // The loopback loop occupies the worker thread, so clearing the flag here on the caller's
        // thread is what lets the loop return; only then is the queued stop message handled.
        running = false;
        DeviceUtils.sendMessage(commandHandler, AC2_STOP, 0, 0, null);
    }

    public void requestRelease() {
        if (commandHandler == null) {
            return;
        }
        // Same reason as in requestStop: the loop must end before the worker can reach the release
        // message.
        running = false;
        DeviceUtils.sendMessage(commandHandler, DSP_RELEASE, 0, 0, null);
    }

    /**
     * Stop the read and write operations.
     */
    private void stopRecording() {
        restoreAudioState();
        running = false;
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
            recorder.stop();
        }
        if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            // pause and flush discard audio still queued in the track, so stop does not play out
            // the remaining buffer.
            track.pause();
            track.flush();
            track.stop();
        }
        // Recorder and track stay allocated, so a later setSpeakerphone request can run the loop
        // again.
        DeviceUtils.sendMessage(audioHandler, AC2_STOPPED, 0, 0, null);
    }

    /**
     * Return the device to the state it had before this audio test configured it.
     */
    private void restoreAudioState() {
        // Each setting is restored only if saved and then reset to -1, so a stop followed by a
        // release applies it once.
        if (savedAudioMode != -1) {
            audioManager.setMode(savedAudioMode);
            savedAudioMode = -1;
        }
        if (savedSpeakerphone != -1) {
            audioManager.setSpeakerphoneOn(savedSpeakerphone == 1);
            savedSpeakerphone = -1;
        }
        if (savedVolume != -1) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
    }

    /**
     * Save the requested settings that should return to their original values after the test.
     */
    private void saveAudioState() {
        // Saves only unsaved settings, so a second loopback without a stop in between keeps the
        // original values instead of the test's.
        if (savedAudioMode == -1) {
            savedAudioMode = audioManager.getMode();
        }
        if (savedSpeakerphone == -1) {
            savedSpeakerphone = audioManager.isSpeakerphoneOn() ? 1 : 0;
        }
        if (savedVolume == -1) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Plays the microphone input back at full volume until stopped.
     */
    private void runLoopback(boolean speakerphoneOn) {
        // onStarted is queued before the audio settings change and the loop starts.
        DeviceUtils.sendMessage(audioHandler, AC2_STARTED, 0, 0, null);
        saveAudioState();
        // Forces normal mode, the requested speaker route and maximum music volume for the test.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(speakerphoneOn);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        running = true;
        // Starts recorder and track only if not already running, so a loopback after stopRecording
        // can restart them.
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            recorder.startRecording();
        }
        if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            track.play();
        }
        byte[] buffer = new byte[recordBufferSize];
        // Blocks the worker until running is cleared from another thread; messages sent meanwhile
        // wait in the queue.
        while (running) {
            // Each read fills up to recordBufferSize bytes, and that count is written to the track
            // unchanged.
            int read = recorder.read(buffer, 0, recordBufferSize);
            track.write(buffer, 0, read);
        }
    }

    /**
     * Order: stop and free recorder, track and effects, restore settings, notify, then stop the
     * handlers; each field is nulled so a second call skips it.
     */
    private void release() {
        running = false;
        if (recorder != null) {
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                recorder.stop();
            }
            recorder.release();
            recorder = null;
        }
        if (track != null) {
            if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                track.stop();
            }
            track.release();
            track = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
        restoreAudioState();
        // Sent before stopHandlers clears audioHandler, so onCompleted is still queued for
        // delivery.
        DeviceUtils.sendMessage(audioHandler, DSP_COMPLETED, 0, 0, null);
        stopHandlers();
    }

    private void stopHandlers() {
        // When audioHandler's looper thread has the matching name, DSP_STOP quits that looper,
        // after the DSP_COMPLETED already queued on it; otherwise DSP_STOP goes to the command
        // handler to end the worker loop.
        if (audioHandler != null && audioHandler.isLooperThread()) {
            DeviceUtils.sendMessage(audioHandler, DSP_STOP, 0, 0, null);
        } else if (commandHandler != null) {
            DeviceUtils.sendMessage(commandHandler, DSP_STOP, 0, 0, null);
        }
        // Nulling both makes later public requests return early.
        audioHandler = null;
        commandHandler = null;
    }


    /**
     * Handles control messages for the audio processing operation.
     */
    private class CommandHandler extends Handler {

        public CommandHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case DSP_SETUP:
                    configureAudio();
                    break;

                case AC2_STOP:
                    stopRecording();
                    break;

                case DSP_STOP:
                    // Drops pending messages first, so nothing queued after the stop runs before
                    // the looper quits.
                    removeCallbacksAndMessages(null);
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    break;

                case DSP_RELEASE:
                    release();
                    break;

                case DSP_LOOPBACK:
                    runLoopback(message.arg1 == 1);
                    break;
            }
        }
    }

    /**
     * Handles callback messages for the audio processing operation.
     */
    private class AudioHandler extends Handler {

        public AudioHandler(Looper looper) {
            super(looper);
        }

        /**
         * False with no looper; otherwise compares the looper thread's name with a decoded name.
         */
        public boolean isLooperThread() {
            if (getLooper() == null) {
                return false;
            }
            return getLooper().getThread().getName().equals(StringTable.decode(2115, ""));
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case DSP_STOP:
                    // Only a looper whose thread name matches is quit; a looper from a
                    // caller-supplied handler with another name keeps running.
                    if (isLooperThread()) {
                        removeCallbacksAndMessages(null);
                        Looper looper = Looper.myLooper();
                        if (looper != null) {
                            looper.quit();
                        }
                    }
                    break;

                case DSP_STARTED:
                    if (getListener() != null) {
                        getListener().onReady(AudioLoopback.this);
                    }
                    break;

                case AC2_STARTED:
                    if (getListener() != null) {
                        getListener().onStarted(AudioLoopback.this);
                    }
                    break;

                case AC2_STOPPED:
                    if (getListener() != null) {
                        getListener().onStopped(AudioLoopback.this);
                    }
                    break;

                case DSP_COMPLETED:
                    if (getListener() != null) {
                        getListener().onCompleted();
                    }
                    break;
            }
        }
    }

    /**
     * Order of callbacks: onReady after setup, onStarted when a loopback begins, onStopped after a
     * stop, and onCompleted after release, all on audioHandler's looper.
     */
    public interface LoopbackListener {
        void onCompleted();

        void onReady(AudioLoopback loopback);

        void onStopped(AudioLoopback loopback);

        void onStarted(AudioLoopback loopback);
    }
}
