package org.velnovio.wirelessapp;

public class SettingsBuilder extends BatteryInfo {

	public static DeviceKey create() {

		DeviceKey stats = new DeviceKey();

		String blank;
		int stage;

		if (Integer.parseInt("") != 0) {
			blank = "";
			stats = null;
			stage = 13;
		} else {
			stats.setCellId(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 74))));
			blank = "";
			stage = 6;
		}

		int tailStage = 0;

		if (stage != 0) {
			stats.setTimestampMillis(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 15))));
			blank = "";
			stage = 0;
		} else {
			stage += 4;
		}

		if (Integer.parseInt(blank) != 0) {
			stage += 8;
		} else {
			stats.setAreaCode(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 2))));
			stage += 12;
			blank = "";
		}

		if (stage != 0) {
			stats.setNetworkName(readFirstNonBlankLine(StringDecryptor.indexOf("", 1431)));
			blank = "";
			stage = 0;
		} else {
			stage += 4;
		}

		if (Integer.parseInt(blank) != 0) {
			stage += 11;
		} else {
			stats.setPacketCount(parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(5, ""))));
			stage += 13;
			blank = "";
		}

		int longStage;

		if (stage != 0) {
			stats.setDurationMs(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", -67))));
			blank = "";
			longStage = 0;
		} else {
			longStage = stage + 5;
		}

		if (Integer.parseInt(blank) != 0) {
			longStage += 10;
		} else {
			stats.setByteCount(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 935))));
			longStage += 11;
			blank = "";
		}

		if (longStage != 0) {
			stats.setLatencyMs(parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(315, ""))));
			blank = "";
			longStage = 0;
		} else {
			longStage += 11;
		}

		if (Integer.parseInt(blank) != 0) {
			longStage += 8;
		} else {
			stats.setJitterMs(parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(-18, ""))));
			longStage += 6;
			blank = "";
		}

		if (longStage != 0) {
			stats.setExpiresAt(parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 6))));
			blank = "";
			longStage = 0;
		} else {
			longStage += 4;
		}

		int intStage;

		if (Integer.parseInt(blank) != 0) {
			intStage = longStage + 15;
		} else {
			stats.setFrequency((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(903, ""))));
			intStage = longStage + 3;
			blank = "";
		}

		if (intStage != 0) {
			stats.setPort((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(6, ""))));
			blank = "";
			intStage = 0;
		} else {
			intStage += 8;
		}

		if (Integer.parseInt(blank) != 0) {
			intStage += 7;
		} else {
			stats.setBandwidth((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(3, ""))));
			intStage += 8;
			blank = "";
		}

		if (intStage != 0) {
			stats.setChannel((int) parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 105))));
			blank = "";
			intStage = 0;
		} else {
			intStage += 4;
		}

		if (Integer.parseInt(blank) != 0) {
			intStage += 8;
		} else {
			stats.setRetryCount((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(5, ""))));
			intStage += 12;
			blank = "";
		}

		if (intStage != 0) {
			stats.setRank((int) parseLongOrDefault(readFirstNonBlankLine(StringDecryptor.indexOf("", 6))));
			blank = "";
		} else {
			tailStage = intStage + 8;
		}

		if (Integer.parseInt(blank) != 0) {
			tailStage += 13;
		} else {
			stats.setLevel((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(23, ""))));
			tailStage += 10;
		}

		if (tailStage != 0) {
			stats.setStatus((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(-22, ""))));
		}

		stats.setAttempts((int) parseLongOrDefault(readFirstNonBlankLine(StringDecoder.startsWith(3, ""))));

		validate(stats);

		return stats;
	}

	// Marks the stats as connected when any of the readings is present.
	private static void validate(DeviceKey stats) {
		boolean meetsCriteria = stats.getCellId() > 0L || stats.getAreaCode() > 0L || stats.getPacketCount() > 0L ||
			stats.getDurationMs() > 0L || stats.getJitterMs() > 0L || stats.getExpiresAt() > 0L || stats.getBandwidth() >= 0 || stats.getChannel() >= 0 || stats.getRetryCount() >= 0 ||
			stats.getFrequency() >= 0 || stats.getPort() >= 0 || stats.getLevel() > 0 || stats.getRank() > 0 ||
			stats.getStatus() >= 0 || stats.getAttempts() >= 0;

		stats.setConnected(meetsCriteria);
	}
}
