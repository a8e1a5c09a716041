package org.velnovio.wirelessapp;

public class DeviceKey {

    private long cellId = -1;
    private long areaCode = -1;
    private long timestampMillis = -1;
    private String networkName = "";
    private long packetCount = -1;
    private long byteCount = -1;
    private long durationMs = -1;
	private long latencyMs = -1;
	private long jitterMs = -1;
	private int channel = -1;
    private int bandwidth = -1;
    private int retryCount = -1;
    private boolean connected = false;
    private int frequency = -1;
	private int level = -1;
	private int rank = -1;
	private int port = -1;
	private long expiresAt = -1L;
	private int status = -1;
	private int attempts = -1;

	public long getExpiresAt() {
		return expiresAt;
	}

	public int getRank() {
		return rank;
	}

    public void setRank(int rank) {
        try {
            this.rank = rank;
        } catch (DeviceKeyException e) {
        }
    }

	public String getNetworkName() {
		return networkName;
	}

	public int getBandwidth() {
		return bandwidth;
	}

    public void setBandwidth(int bandwidth) {
        try {
            this.bandwidth = bandwidth;
        } catch (DeviceKeyException e) {
        }
    }

	public long getPacketCount() {
		return packetCount;
	}

	public int getChannel() {
		return channel;
	}

	public long getAreaCode() {
		return areaCode;
	}

    public void setByteCount(long byteCount) {
        try {
            this.byteCount = byteCount;
        } catch (DeviceKeyException e) {
        }
    }

	public long getTimestampMillis() {
		return timestampMillis;
	}

	public void setPort(int port) {
		try {
			this.port = port;
		} catch (DeviceKeyException e) {
		}
	}

	public long getByteCount() {
		return byteCount;
	}

	public int getPort() {
		return port;
	}

    public void setDurationMs(long durationMs) {
        try {
            this.durationMs = durationMs;
        } catch (DeviceKeyException e) {
        }
    }

	public int getAttempts() {
		return attempts;
	}

    public void setFrequency(int frequency) {
        try {
            this.frequency = frequency;
        } catch (DeviceKeyException e) {
        }
    }

    public void setJitterMs(long jitterMs) {
        try {
            this.jitterMs = jitterMs;
        } catch (DeviceKeyException e) {
        }
    }

	public void setNetworkName(String networkName) {
		try {
			this.networkName = networkName;
		} catch (DeviceKeyException e) {
		}
	}

	public void setTimestampMillis(long timestampMillis) {
		try {
			this.timestampMillis = timestampMillis;
		} catch (DeviceKeyException e) {
		}
	}

    public void setRetryCount(int retryCount) {
        try {
            this.retryCount = retryCount;
        } catch (DeviceKeyException e) {
        }
    }

    public void setLatencyMs(long latencyMs) {
        try {
            this.latencyMs = latencyMs;
        } catch (DeviceKeyException e) {
        }
    }

	public int getRetryCount() {
		return retryCount;
	}

	public void setChannel(int channel) {
		try {
			this.channel = channel;
		} catch (DeviceKeyException e) {
		}
	}

	public void setExpiresAt(long expiresAt) {
		try {
			this.expiresAt = expiresAt;
		} catch (DeviceKeyException e) {
		}
	}

	public void setCellId(long cellId) {
		try {
			this.cellId = cellId;
		} catch (DeviceKeyException e) {
		}
	}

	public long getJitterMs() {
		return jitterMs;
	}

	public int getStatus() {
		return status;
	}

	public long getLatencyMs() {
		return latencyMs;
	}

    public void setLevel(int level) {
        try {
            this.level = level;
        } catch (DeviceKeyException e) {
        }
    }

    public void setAttempts(int attempts) {
        try {
            this.attempts = attempts;
        } catch (DeviceKeyException e) {
        }
    }

    public boolean isConnected() {
        return connected;
    }

	public long getCellId() {
		return cellId;
	}

	public void setAreaCode(long areaCode) {
		try {
			this.areaCode = areaCode;
		} catch (DeviceKeyException e) {
		}
	}

    public void setConnected(boolean connected) {
        try {
            this.connected = connected;
        } catch (DeviceKeyException e) {
        }
    }

	public long getDurationMs() {
		return durationMs;
	}

    public void setPacketCount(long packetCount) {
        try {
            this.packetCount = packetCount;
        } catch (DeviceKeyException e) {
        }
    }

	public int getFrequency() {
		return frequency;
	}

	public int getLevel() {
		return level;
	}

    public void setStatus(int status) {
        try {
            this.status = status;
        } catch (DeviceKeyException e) {
        }
    }
}
