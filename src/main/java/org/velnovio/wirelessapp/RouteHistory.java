package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteHistory implements Serializable {
    private ArrayList<AccountDetails> routes;
    private double minLatency;
    private double maxLatency;
    private double meanLatency;
    private double jitter;
    private static final long serialVersionUID = 1L;

    public ArrayList<AccountDetails> getRoutes() {
        return routes;
    }

    public double getMeanLatency() {
        return meanLatency;
    }

    public void setMinLatency(double minLatency) {
        try {
            this.minLatency = minLatency;
        } catch (DataException2 e) {

        }
    }

    public double getMaxLatency() {
        return maxLatency;
    }

    public void setMaxLatency(double maxLatency) {
        try {
            this.maxLatency = maxLatency;
        } catch (DataException2 e) {

        }
    }

    public double getMinLatency() {
        return minLatency;
    }

    public double getJitter() {
        return jitter;
    }

    public void setRoutes(ArrayList<AccountDetails> routes) {
        try {
            this.routes = routes;
        } catch (DataException2 e) {

        }
    }

    public void setMeanLatency(double meanLatency) {
        try {
            this.meanLatency = meanLatency;
        } catch (DataException2 e) {

        }
    }

    public void setJitter(double jitter) {
        try {
            this.jitter = jitter;
        } catch (DataException2 e) {

        }
    }
}
