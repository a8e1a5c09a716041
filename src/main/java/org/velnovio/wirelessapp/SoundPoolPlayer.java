/*
 * Plays one sound clip through Android's SoundPool and reports progress and errors through the
 * base player's notify methods. prepare builds the pool, registers this object as its load
 * listener and loads the clip from the data source URI. Playback itself begins in onLoadComplete,
 * which reads the clip's duration, plays it with the loop count and schedules a completion notice.
 * That duration, kept as retryDelay, spaces both the completion timer and, on API 18, the
 * hand-driven replays. The async methods only post message codes to the shared handler, and
 * release tears the pool down so a later prepare starts over.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

/**
 * Plays a sound through {@link SoundPool}.
 */
public class SoundPoolPlayer extends BasePlayer implements SoundPool.OnLoadCompleteListener {

    /**
     * 1 << 16 | 0x10 is 0x10010 (65552); the four error codes share the 1 << 16 bit and differ
     * only in the low byte, 0x10 to 0x13.
     */
    public static final int ERROR_URI      = 1 << 16 | 0x10;

    /**
     * Read only when initSoundPool builds the pool, so setMaxStreams takes effect only before
     * prepare.
     */
    private int maxStreams = 2;
    private SoundPool soundPool;

    public static final int ERROR_LOAD     = 1 << 16 | 0x11;
    public static final int ERROR_PLAY     = 1 << 16 | 0x12;
    public static final int ERROR_SOURCE   = 1 << 16 | 0x13;
    /**
     * -1 means no live stream or no loaded sound; pause, resume, setVolume and release test this
     * before touching SoundPool.
     */
    private int streamId = -1;
    private int soundId = -1;

    /**
     * Clip duration set in onLoadComplete and 0 until then; it is both getDuration's result and
     * the spacing of the loop timers.
     */
    private int retryDelay;

    /**
     * Extra plays after the first, passed to SoundPool.play as its loop argument, where -1 means
     * loop forever.
     */
    private int remainingLoops;

    private static boolean isLegacySdk() {
        return Build.VERSION.SDK_INT == 18;
    }

    /**
     * With 2 loops and a 1500 ms clip, API 18 replays at 1500 and 3000 ms and reports result 0 at
     * 4500 ms; other versions let SoundPool loop and set one timer for 1500 * (1 + 2) = 4500 ms. A
     * negative count gets no timer there.
     */
    private void scheduleLoop() {
        if (isLegacySdk()) {

            // On API 18 the loops are replayed by hand instead of by SoundPool
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (remainingLoops == 0) {
                        notifyResult(0, StringDecoder.decode(4, ""));
                    }
                    else {
                        if (soundPool != null) {
                            soundPool.stop(streamId);
                            streamId = soundPool.play(soundId, getDataSource().scaleY, getDataSource().scaleX, 1, 0, 1.0f);
                            // Reposts only while the pool exists, so release ends the chain; a
                            // negative count never reaches zero and keeps replaying until then.
                            handler.postDelayed(this, retryDelay);
                        }
                        remainingLoops --;
                    }
                }
            }, retryDelay);
        }
        else {
            if (remainingLoops >= 0 ) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(0, StringDecoder.decode(-64, ""));
                    }
                }, retryDelay * (1 + remainingLoops));
            }
        }
    }

    public SoundPoolPlayer(Context context, ConnectionTracker tracker, ResultListener2 listener) {
        super(context, tracker, listener);
        // scaleY holds the left volume and scaleX the right, the order in which play and setVolume
        // pass them.
        Pair<Float,Float> p = normalizeVolume(tracker.scaleY, tracker.scaleX);
        getDataSource().scaleY = p.first;
        getDataSource().scaleX = p.second;
    }

    public void setLoopCount(int remainingLoops) {
        try {
            this.remainingLoops = remainingLoops;
        }
        catch (BuildFieldException e) {
        }
    }

    public void setMaxStreams(int maxStreams) {
        try {
            this.maxStreams = maxStreams;
        }
        catch (BuildFieldException e) {
        }
    }

    private void initSoundPool() {
        if (DeviceUtils.SdkVersion.isLollipopOrLater()) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(maxStreams)
                    .build();
        }
        else {
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        }
    }

    @Override
    public boolean startAsync() {
        if (soundPool != null && handler != null) {
            DeviceUtils.sendMessage(handler, 16, 0, 0, null);
            return true;
        }
        return false;
    }

    @Override
    public int getDuration() {
        return retryDelay;
    }

    @Override
    public void setVolume(float left, float right) {
        Pair<Float,Float> p = normalizeVolume(left, right);
        // The new volume reaches a live stream only if one exists, but it is always stored so the
        // next play uses it.
        if (soundPool != null && streamId != -1) {
            soundPool.setVolume(streamId, p.first, p.second);
        }
        getDataSource().scaleY = p.first;
        getDataSource().scaleX = p.second;
    }

    @Override
    public boolean stopAsync() {
        try {
            if (soundPool != null && handler != null) {
                DeviceUtils.sendMessage(handler, 17, 0, 0, null);
                return true;
            }
        }
        catch (BuildFieldException e) {
        }
        return false;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Ignores a callback that arrives after release has nulled the pool.
        if (this.soundPool != null && handler != null) {
            state = PlayerState.PREPARED;

            int duration = DeviceUtils.getMediaDuration(getDataSource().uri);
            // -1 means the duration could not be read, so nothing is played.
            if (duration == -1) {
                notifyResult(ERROR_SOURCE, StringDecoder.decode(35, "") + getDataSource().uri);
            }
            else {
                retryDelay = duration;
                onPlaybackStarted();
                // The play call that follows passes loop 0 on API 18, where scheduleLoop replays
                // by hand, and remainingLoops on other versions.
                notifyInfo(3, duration, 0, null);

                // 2) PLAY
                streamId = this.soundPool.play(soundId, getDataSource().scaleY, getDataSource().scaleX, 1, isLegacySdk() ? 0 : remainingLoops, 1.0f);
                state = PlayerState.STARTED;

                // Only a successful play schedules loops or completion.
                if (streamId != -1) {
                    scheduleLoop();
                }
                else {
                    notifyResult(ERROR_PLAY, StringDecoder.decode(-35, "") + getDataSource().uri);
                }
            }
        }
    }

    @Override
    public void resume() {
        if (soundPool != null && streamId != -1 && state == PlayerState.PAUSED) {
            onPlaybackStarted();
            soundPool.resume(streamId);
            state = PlayerState.STARTED;
            notifyInfo(5, 0, 0, null);
        }
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.STARTED;
    }

    @Override
    public boolean prepareAsync() {
        try {
            if (handler == null) {
                return false;
            }
            DeviceUtils.sendMessage(handler, 9, 0, 0, null);
            return true;
        }
        catch (BuildFieldException e) {
        }
        return false;
    }

    @Override
    public void prepare() {
        Uri uri;

        // An existing pool makes prepare a no-op; release nulls it so a fresh prepare can run.
        if (soundPool != null) {
            return;
        }

                notifyInfo(2, 0, 0, null);
            initSoundPool();
            state = PlayerState.INITIALIZED;
        // Must be set before load, since load completion is what starts playback.
        soundPool.setOnLoadCompleteListener(this);

        uri = getDataSource().uri;

        // 1) LOAD
        if (StringDecoder.decode(5,"").equals(uri.getScheme())) {
            String path = uri.getPath();

            state = PlayerState.PREPARING;
            this.soundId = this.soundPool.load(path, 1);
        }
        else if (StringLookup.decode("",-85).equals(uri.getScheme())) {
            // The last path segment must be a numeric resource id; otherwise Integer.parseInt
            // throws NumberFormatException.
            String f = uri.getLastPathSegment();
            int raw = 
            Integer.parseInt(f);
            state = PlayerState.PREPARING;
            soundId = this.soundPool.load(getContext(), raw, 1);
        }
        else {
            notifyResult(ERROR_URI, StringDecoder.decode(-4, "") + uri);
            return;
        }

        if (soundId == -1) {
            notifyResult(ERROR_LOAD, StringDecoder.decode(191, "") + getDataSource().uri);
        }
    }

    @Override
    public void release() {
        // Stops, unloads and then releases the pool, resetting ids to -1; onPlaybackStopped runs
        // even when no pool exists.
        if (this.soundPool != null) {
            if (streamId != -1) {
                soundPool.stop(streamId);
                streamId = -1;
                state = PlayerState.STOPPED;
            }

            if (soundId != -1) {
                soundPool.unload(soundId);
                soundId = -1;
            }
            soundPool.release();
            state = PlayerState.END;
            soundPool = null;
        }
        onPlaybackStopped();
    }

    @Override
    public void pause() {
        if (soundPool != null && streamId != -1 && state == PlayerState.STARTED) {
            soundPool.pause(streamId);
            onPlaybackStopped();
            state = PlayerState.PAUSED;
            notifyInfo(4, 0, 0, null);
        }
    }
}
