package org.velnovio.wirelessapp;

public interface ResultListener extends ResultCallback3 {

  void onOpened( AudioController plugin);

  void onClosed( AudioController plugin);

  void onFailed( AudioController plugin, int error);

  void onPaused( AudioController plugin);

  void onFinished(AudioController plugin);
}
