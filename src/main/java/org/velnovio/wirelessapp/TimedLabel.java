package org.velnovio.wirelessapp;

public class TimedLabel {

	private long timestamp;
	private String label;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		try {
			this.timestamp = timestamp;
		} catch (TimedLabelException e) {
		}
	}

	public void setLabel(String label) {
		try {
			this.label = label;
		} catch (TimedLabelException e) {
		}
	}

	public String getLabel() {
		return label;
	}
}
