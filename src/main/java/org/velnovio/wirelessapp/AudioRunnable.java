package org.velnovio.wirelessapp;

import android.media.AudioManager;

public class AudioRunnable implements Runnable {
   public final BasePlayer owner;

   public AudioRunnable(BasePlayer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      BasePlayer player = this.owner;
      AudioRunnable runnable = null;
      AudioManager manager;
      if (Integer.parseInt("0") != 0) {
         manager = null;
      } else {
         manager = player.getAudioManager();
         runnable = this;
      }

      BasePlayer.configure(player, manager, runnable.owner.audioSetting);
   }
}
