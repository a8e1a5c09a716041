package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a battery measurement: the range its result is judged against, whether it runs by itself,
 * and what the measuring screen reads of it. Built with {@link AppConfigBuilder}.
 */
public class AppConfig3 implements Serializable {

    public enum Action {
        BRIGHTNESS, TORCH
    }

    public enum Stage {
        START
    }

    private final boolean autoMode;
    private int min;
    private int max;
    private int threshold;
    private int maxLevel;
    private int maxCount;
    private boolean scan;
    private String name;
    private String bssid;
    private Stage stage;
    private final List<Action> actions = new ArrayList<>();

    private AppConfig3(boolean autoMode) {
        this.autoMode = autoMode;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean needsScan() {
        return scan;
    }

    public String getName() {
        return name;
    }

    public String getBssid() {
        return bssid;
    }

    public Stage getStage() {
        return stage;
    }

    public List<Action> getActions() {
        return actions;
    }

    public static class AppConfigBuilder {
        private final AppConfig3 config;

        public AppConfigBuilder(boolean autoMode) {
            config = new AppConfig3(autoMode);
        }

        public AppConfigBuilder setMinChannel(int min) {
            config.min = min;
            return this;
        }

        public AppConfigBuilder setMaxChannel(int max) {
            config.max = max;
            return this;
        }

        public AppConfig3 build() {
            return config;
        }
    }
}
