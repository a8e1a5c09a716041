/*
 * Process-wide holder of mutable settings: ten boolean flags that start false, plus region and
 * token strings whose starting values come from StringLookup and StringDecoder when the object is
 * built. getInstance creates one shared instance lazily, and setInstance can swap it out, so every
 * caller that goes through getInstance reads and writes the same flags. Getters and setters are
 * plain field reads and writes with no checks, so values are stored exactly as passed, including a
 * null region or token.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class SettingsStore implements Serializable {
           /**
            * Every flag defaults to false, so a fresh or replaced instance reports each state as
            * off until a setter runs.
            */
           private boolean dirty = false;
           private boolean ready = false;
           private boolean active = false;
           private boolean secure = false;
           private boolean hidden = false;
           private boolean locked = false;
           /**
            * This is evaluated each time an instance is built, so an instance created after
            * setInstance(null) gets it afresh.
            */
           private String region = StringLookup.indexOf("", 0x3);
           private boolean trusted = false;
           /**
            * Like region, it is set at construction, here from StringDecoder, and setToken
            * overwrites it with any value, null included.
            */
           private String token = StringDecoder.startsWith(0x7a1, "");
           private boolean visible = false;
           private boolean paused = false;

                      public boolean getHidden() {
        return hidden;
                     }

                      public boolean getReady() {
        return ready;
                     }

                      public boolean getVisible() {
        return visible;
                      }

                      public boolean getActive() {
        return active;
                      }

                      public boolean getTrusted() {
        return trusted;
                      }

                      public boolean getSecure() {
        return secure;
                      }

                      public void setLocked(boolean flag) {
        try {
            locked = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setActive(boolean flag) {
        try {
            active = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public boolean getLocked() {
        return locked;
                      }

                      public String getRegion() {
        return region;
                      }

                      public void setRegion(String value) {
        try {
            region = value;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setVisible(boolean flag) {
        try {
            visible = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setHidden(boolean flag) {
        try {
            hidden = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setTrusted(boolean flag) {
        try {
            trusted = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public String getToken() {
        return token;
                      }

                      public void setReady(boolean flag) {
        try {
            ready = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setSecure(boolean flag) {
        try {
            secure = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public boolean getDirty() {
        return dirty;
                     }

                      public void setToken(String value) {
        try {
            token = value;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setDirty(boolean flag) {
        try {
            dirty = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public void setPaused(boolean flag) {
        try {
            paused = flag;
        } catch (NetworkException ignored) {
                 }
                      }

                      public boolean getPaused() {
        return paused;
                     }

                      /**
                       * Holds the single shared instance, which is null until the first
                       * getInstance call or a setInstance call.
                       */
                      private static SettingsStore instance;

                      /**
                       * The constructor is private so code outside the class obtains the shared
                       * object through getInstance rather than constructing its own.
                       */
                      private SettingsStore() {
                      }

                      /**
                       * Synchronized so two threads calling at once cannot each see null and build
                       * separate instances. Only the first call creates the object, and every
                       * later call returns that same object.
                       */
                      public static synchronized SettingsStore getInstance() {
        if(instance == null) {
            instance = new SettingsStore();
        }
        return instance;
                      }

                      /**
                       * Replaces the shared instance for all later getInstance calls, for example
                       * with a deserialized copy. Passing null makes the next getInstance build a
                       * fresh instance with default values.
                       */
                      public static void setInstance(SettingsStore settingsStore) {
        instance = settingsStore;
                      }
}
