package org.velnovio.wirelessapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

/** The microphone recorder hands on what the microphone hears; the loopback plays it back; the frequency test listens for its tone. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
  private AudioRecorder recorder;
  private AudioCapture capture;

  @After
  public void tearDown() {
    if (recorder != null) recorder.stop();
    if (capture != null) capture.stop();
    ShadowAudioRecord.clearSource();
    ShadowAudioTrack.resetTest();
  }

  @Test
  public void recordingDeliversTheMicrophoneSignal() throws Exception {
    // the microphone hears a square wave of amplitude 1000
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
        for (int i = 0; i < size; i++) buffer[offset + i] = (byte) ((i / 2) % 20 < 10 ? (i % 2 == 0 ? 0xe8 : 0x03) : (i % 2 == 0 ? 0x18 : 0xfc));
        return size;
      }
    });
    BlockingQueue<byte[]> heard = new ArrayBlockingQueue<>(4);
    recorder = new AudioRecorder(data -> heard.offer(data.clone()));
    recorder.startRecording();

    byte[] first = heard.poll(5, TimeUnit.SECONDS);
    assertNotNull("no audio delivered", first);
    byte[] expected = new byte[4];
    expected[0] = (byte) 0xe8; expected[1] = 0x03; expected[2] = (byte) 0xe8; expected[3] = 0x03;
    assertArrayEquals(expected, Arrays.copyOf(first, 4));
    assertArrayEquals(new byte[] {0x18, (byte) 0xfc}, Arrays.copyOfRange(first, 20, 22));
  }

  /** 16-bit little-endian PCM at 44100 Hz of a sine with the given frequency and peak amplitude. */
  private static byte[] tone(double hz, int amplitude, int samples) {
    byte[] pcm = new byte[samples * 2];
    for (int i = 0; i < samples; i++) {
      short v = (short) Math.round(amplitude * Math.sin(2 * Math.PI * hz * i / 44100.0));
      pcm[2 * i] = (byte) v;
      pcm[2 * i + 1] = (byte) (v >> 8);
    }
    return pcm;
  }

  /** The microphone hears the given 16-bit PCM over and over; counts the reads. */
  private static AtomicInteger hear(byte[] pcm) {
    AtomicInteger reads = new AtomicInteger();
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      private int pos;
      @Override
      public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
        for (int i = 0; i < size; i++, pos = (pos + 1) % pcm.length) buffer[offset + i] = pcm[pos];
        reads.incrementAndGet();
        return size;
      }
    });
    return reads;
  }

  /** The frequency test's microphone capture (PermissionRequest) listening for its 2000 Hz tone. */
  private PermissionRequest listenFor2000Hz() {
    PermissionRequest request = new PermissionRequest(RuntimeEnvironment.getApplication(), "speaker");
    request.frequency = 2000;
    PermissionRequest.sampleCount = 0;
    capture = PermissionRequest.getController(request);
    capture.startMicRecording();
    return request;
  }

  @Test
  public void frequencyTestRecordsTheToneHeardWithinTolerance() throws Exception {
    hear(tone(2000, 8000, 4410));
    PermissionRequest request = listenFor2000Hz();
    for (int i = 0; i < 100 && PermissionRequest.sampleCount == 0; i++) Thread.sleep(50);
    capture.stop();

    assertTrue("tone not detected", PermissionRequest.sampleCount > 0);
    assertEquals(2000.0, PermissionRequest.getLowBins(request)[0], 50.0);
  }

  @Test
  public void frequencyTestRecordsNothingOnSilence() throws Exception {
    AtomicInteger reads = hear(new byte[4096]);
    PermissionRequest request = listenFor2000Hz();
    for (int i = 0; i < 100 && reads.get() < 8; i++) Thread.sleep(50);
    capture.stop();

    assertTrue(reads.get() >= 8);
    assertEquals(0, PermissionRequest.sampleCount);
    assertEquals(0, PermissionRequest.getLowBins(request)[0]);
  }

  @Test
  public void loopbackPlaysTheMicrophoneOnTheSpeakerAtFullVolumeAndRestoresTheAudio() throws Exception {
    byte[] pcm = tone(1000, 8000, 441);
    hear(pcm);
    BlockingQueue<byte[]> played = new ArrayBlockingQueue<>(256);
    ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.offer(data));
    BlockingQueue<String> events = new ArrayBlockingQueue<>(8);
    AudioLoopback loopback = loopback(events);
    AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
    loopback.start(new Handler(Looper.getMainLooper()));
    assertEquals("ready", next(events));

    loopback.setSpeakerphone(true);
    assertEquals("started", next(events));
    byte[] first = played.poll(5, TimeUnit.SECONDS);
    assertNotNull("nothing played", first);
    assertArrayEquals(Arrays.copyOf(pcm, 64), Arrays.copyOf(first, 64));
    assertTrue(audio.isSpeakerphoneOn());
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    loopback.requestRelease();
    assertEquals("completed", next(events));
    assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertFalse(audio.isSpeakerphoneOn());
  }

  /** A microphone no sample rate opens: the recorder's buffer size query fails. */
  @Implements(AudioRecord.class)
  public static class ShadowNoMicrophone {
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
      return 0;
    }
  }

  @Test
  @Config(shadows = ShadowNoMicrophone.class)
  public void loopbackWithoutAMicrophoneReleasesAndSaysSo() throws Exception {
    BlockingQueue<String> events = new ArrayBlockingQueue<>(8);
    AudioLoopback loopback = loopback(events);
    loopback.start(new Handler(Looper.getMainLooper()));
    assertEquals("completed", next(events));
    assertFalse(loopback.isStarted());
  }

  /** A loopback that puts the name of each listener event in events. */
  private static AudioLoopback loopback(BlockingQueue<String> events) {
    return new AudioLoopback(RuntimeEnvironment.getApplication(), new AudioLoopback.LoopbackListener() {
      @Override public void onCompleted() { events.add("completed"); }
      @Override public void onReady(AudioLoopback l) { events.add("ready"); }
      @Override public void onStopped(AudioLoopback l) { events.add("stopped"); }
      @Override public void onStarted(AudioLoopback l) { events.add("started"); }
    });
  }

  /** The next listener event, running the main looper the loopback reports on. */
  private static String next(BlockingQueue<String> events) throws InterruptedException {
    for (int i = 0; i < 100 && events.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return events.poll();
  }

  @Test
  public void audioScreensStartedByTheProgramStopAtTheirHiddenTestName() {
    // the microphone test asks its title by the (null) test name in onCreate
    assertThrows(NullPointerException.class,
        () -> Robolectric.buildActivity(RecordPlayActivity.class, CameraTest.started(RecordPlayActivity.class)).create());
    // the earphone test's base screen (BaseTestActivity2) looks up its status text by the (null) test name
    assertThrows(NullPointerException.class,
        () -> Robolectric.buildActivity(EarphoneTestActivity.class, CameraTest.started(EarphoneTestActivity.class)).create());
  }
}
