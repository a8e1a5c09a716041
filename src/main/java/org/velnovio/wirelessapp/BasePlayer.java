package org.velnovio.wirelessapp;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

/**
 * Base of the sound players (written from its callers SoundPoolPlayer, AudioRunnable and ResultListener2).
 * A player works on its own handler: prepareAsync/startAsync post 9/16, which load the sound (prepare) and
 * play it once loaded; stopAsync posts 17, which releases it. While a sound plays the music stream is
 * turned to its maximum; when it stops, AudioRunnable puts back the volume saved in audioSetting.
 * Results go to the ResultListener2: notifyResult(0, ..) = finished, any other code = failed;
 * notifyInfo(3, ..) = started, other infos = updated.
 */
public abstract class BasePlayer {

    public Handler handler;
    public PlayerState state;
    public int audioSetting = -1;

    private final Context context;
    private final ConnectionTracker dataSource;
    private final ResultListener2 listener;

    public BasePlayer(Context context, ConnectionTracker tracker, ResultListener2 listener) {
        this.context = context;
        this.dataSource = tracker;
        this.listener = listener;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 9:
                    case 16:
                        prepare();
                        break;
                    case 17:
                        release();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public abstract boolean startAsync();

    public abstract boolean stopAsync();

    public abstract boolean prepareAsync();

    public abstract void prepare();

    public abstract void release();

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isPlaying();

    public abstract int getDuration();

    public abstract void setVolume(float left, float right);

    public Context getContext() {
        return context;
    }

    public ConnectionTracker getDataSource() {
        return dataSource;
    }

    public AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Keeps each volume within 0..1.
     */
    public Pair<Float, Float> normalizeVolume(float left, float right) {
        return new Pair<>(Math.max(0.0f, Math.min(1.0f, left)), Math.max(0.0f, Math.min(1.0f, right)));
    }

    /**
     * Puts the music stream back to the volume saved before the sound played (-1: nothing saved).
     */
    public static void configure(BasePlayer player, AudioManager manager, int setting) {
        if (manager == null || setting < 0) {
            return;
        }
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, setting, 0);
        player.audioSetting = -1;
    }

    public void onPlaybackStarted() {
        AudioManager manager = getAudioManager();
        if (manager == null) {
            return;
        }
        if (audioSetting < 0) {
            audioSetting = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    public void onPlaybackStopped() {
        if (handler != null) {
            handler.post(new AudioRunnable(this));
        }
    }

    public void notifyResult(int code, String message) {
        if (listener == null) {
            return;
        }
        if (code != 0) {
            Log.w(BasePlayer.class.getSimpleName(), code + " " + message);
        }
        if (code == 0) {
            listener.onFinished(this);
        } else {
            listener.onFailed(this);
        }
    }

    public void notifyInfo(int what, int arg1, int arg2, Object extra) {
        if (listener == null) {
            return;
        }
        if (what == 3) {
            listener.onStarted(this);
        } else {
            listener.onUpdated(this);
        }
    }
}
