/*
 * Callbacks for the opened, closed, paused and finished stages of a BasePlayer, plus onFailed with
 * an error code.
 */
package org.velnovio.wirelessapp;

public interface ResultListener extends ResultCallback3 {

  void onOpened( BasePlayer plugin);

  void onClosed( BasePlayer plugin);

  void onFailed( BasePlayer plugin, int error);

  void onPaused( BasePlayer plugin);

  void onFinished(BasePlayer plugin);
}
