/*
 * Holds thirteen string attributes describing one installed application, each with a plain getter
 * and setter, and renders them as one line of text. The fields are independent: nothing validates
 * or links them, and any of them stays null until its setter is called. Setters and getters touch
 * only their own field, so they may be called in any order. toString is the only method that reads
 * every field together.
 */
package org.velnovio.wirelessapp;

public class AppDetails {

	/**
	 * All values are kept as strings, including versionCode and installDate, so no number or date
	 * parsing happens in this class.
	 */
	private String title, source, signature, riskLevel, description,
			versionCode, versionName, packageName, hash, vendor, url,
			installDate;
	private String appName;

	public String getPackageName() {
		return packageName;
	}

	public String getAppName() {
		return appName;
	}

	public void setSignature(String s) {
		try {
			this.signature = s;
		} catch (WirelessScanError e) {
		}
	}

	public void setHash(String h) {
		try {
			this.hash = h;
		} catch (WirelessScanError e) {
		}
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setVendor(String v) {
		try {
			this.vendor = v;
		} catch (WirelessScanError e) {
		}
	}

	public String getTitle() {
		return title;
	}

	public String getHash() {
		return hash;
	}

	public void setDescription(String d) {
		try {
			this.description = d;
		} catch (WirelessScanError e) {
		}
	}

	public String getDescription() {
		return description;
	}

	public void setSource(String s) {
		try {
			this.source = s;
		} catch (WirelessScanError e) {
		}
	}

	public String getInstallDate() {
		return installDate;
	}

	public void setRiskLevel(String r) {
		try {
			this.riskLevel = r;
		} catch (WirelessScanError e) {
		}
	}

	public String getSource() {
		return source;
	}

	public void setVersionCode(String v) {
		try {
			this.versionCode = v;
		} catch (WirelessScanError e) {
		}
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String v) {
		try {
			this.versionName = v;
		} catch (WirelessScanError e) {
		}
	}

	public void setInstallDate(String i) {
		try {
			this.installDate = i;
		} catch (WirelessScanError e) {
		}
	}

	public String getUrl() {
		return url;
	}

	public void setAppName(String s) {
		try {
			this.appName = s;
		} catch (WirelessScanError e) {
		}
	}

	@Override
	public String toString() {
		// Builds the text from thirteen runs of the same three steps in a fixed order: a label
		// string obtained from StringDecoder or StringDecryptor by numeric key, then the field
		// value, then a closing single quote.
		StringBuilder appDetails = new StringBuilder();
		appDetails.append(StringDecoder.startsWith(6, ""));
		// An unset field is appended as the letters null by StringBuilder, so toString never fails
		// on a partly filled object.
		appDetails.append(this.title);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(675, ""));
		appDetails.append(this.hash);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(55, ""));
		appDetails.append(this.installDate);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(103, ""));
		appDetails.append(this.signature);
		appDetails.append('\'');
		// Each label call sits directly before the value it introduces, so moving or removing a
		// field means moving or removing its label call with it.
		appDetails.append(StringDecoder.startsWith(19, ""));
		appDetails.append(this.riskLevel);
		appDetails.append('\'');
		appDetails.append(StringDecryptor.indexOf("", 114));
		appDetails.append(this.description);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(4, ""));
		appDetails.append(this.url);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(44, ""));
		appDetails.append(this.source);
		appDetails.append('\'');
		appDetails.append(StringDecryptor.indexOf("", 2255));
		appDetails.append(this.appName);
		appDetails.append('\'');
		appDetails.append(StringDecryptor.indexOf("", 94));
		appDetails.append(this.versionName);
		appDetails.append('\'');
		appDetails.append(StringDecryptor.indexOf("", 63));
		appDetails.append(this.versionCode);
		appDetails.append('\'');
		appDetails.append(StringDecryptor.indexOf("", 795));
		appDetails.append(this.packageName);
		appDetails.append('\'');
		appDetails.append(StringDecoder.startsWith(139, ""));
		appDetails.append(this.vendor);
		appDetails.append('\'');
		// Only the closing brace is a literal here; everything before the first value comes from
		// the first label call.
		appDetails.append('}');
		return appDetails.toString();
	}

	public String getSignature() {
		return signature;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setPackageName(String s) {
		try {
			this.packageName = s;
		} catch (WirelessScanError e) {
		}
	}

	public String getVendor() {
		return vendor;
	}

	public void setTitle(String t) {
		try {
			this.title = t;
		} catch (WirelessScanError e) {
		}
	}

	public void setUrl(String u) {
		try {
			this.url = u;
		} catch (WirelessScanError e) {
		}
	}

}
