package org.velnovio.wirelessapp;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the frequency test's tones (written from its callers PermissionRequest and Session2$1): play(key,
 * config) plays the config's tone with a SoundPoolPlayer and tells the StatusListener when the tone starts,
 * fails or has played; the music volume saved in audioState is put back by Session2$1 once it has ended.
 */
public class Session2 implements ResultListener2 {

    public int audioState = -1;

    private final Context context;
    private final StatusListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectionTracker config;
    private SoundPoolPlayer player;

    public Session2(Context context, ConnectionTracker config, StatusListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public void play(String key, ConnectionTracker config) {
        releasePlayer();
        this.config = config;
        if (config.uri == null) {
            config.uri = config.toneUri;
        }
        AudioManager manager = getAudioManager();
        if (manager != null && audioState < 0) {
            audioState = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        player = new SoundPoolPlayer(context, config, this);
        player.prepareAsync();
    }

    public AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void applyAudioState(Session2 session, AudioManager manager, int state) {
        if (manager == null || state < 0) {
            return;
        }
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, state, 0);
        session.audioState = -1;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void end() {
        releasePlayer();
        handler.post(new Session2$1(this));
    }

    @Override
    public void onStarted(BasePlayer player) {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onFailed(BasePlayer player) {
        end();
        if (listener != null) {
            listener.onFailure(WirelessEvent.STATUS_FAILED, String.valueOf(config.uri));
        }
    }

    @Override
    public void onUpdated(BasePlayer player) {
    }

    @Override
    public void onProgress(BasePlayer player, int percentage) {
    }

    @Override
    public void onFinished(BasePlayer player) {
        end();
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onStatusChanged(ServiceStatus serviceStatus) {
    }
}
