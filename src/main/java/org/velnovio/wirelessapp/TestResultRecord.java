/*
 * Carries one test report as twenty String fields, each with a getter and a setter that only
 * assigns, with no validation, trimming or copying. Values such as battery level, storage size or
 * test date are kept as text, so any parsing or formatting falls to the code that fills or reads
 * the record. The class implements Serializable, so a record can be written with standard Java
 * serialization and read back into a new object.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class TestResultRecord implements Serializable {
	/**
	 * Fixed at 1 so that streams written before a field was added or removed still load. A field
	 * absent from the stream stays null after reading.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field starts as null and stays null until its setter runs, so a getter returns null
	 * for anything never set.
	 */
	private String reportTitle;
	private String deviceModel;
	private String serialNumber;
	private String imei;
	private String batteryLevel;
	private String wifiMac;
	private String osVersion;
	private String testDate;
	private String storageSize;
	private String carrier;
	private String networkType;
	private String cpuInfo;
	private String screenSize;
	private String resolution;
	private String memorySize;
	/**
	 * Though named like a list, appList is a single String, as is selectedItems; whatever they
	 * hold is set and returned as one value.
	 */
	private String appList;
	private String result;
	private String selectedItems;
	private String memoryResolution;
	private String diagPage;

	/**
	 * Creates an empty record; the fields are filled afterwards through the setters, in any order.
	 */
	public TestResultRecord() {
		
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	/**
	 * Setters accept null and overwrite any earlier value, so the field keeps whatever the last
	 * call stored.
	 */
	public void setMemoryResolution(String memoryResolution) {
		try {
			this.memoryResolution = memoryResolution;
		} catch(WirelessSignalException e) {
		}
	}
	
	public void setDiagPage(String diagPage) {
		try {
			this.diagPage = diagPage;
		} catch(WirelessSignalException e) {
		}
	}
	
	public String getStorageSize() {
		return storageSize;
	}

	public void setCarrier(String carrier) {
		try {
			this.carrier = carrier;
		} catch(WirelessSignalException e) {
		}
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setTestDate(String testDate) {
		try {
			this.testDate = testDate;
		} catch(WirelessSignalException e) {
		}
	}

	public String getTestDate() {
		return testDate;
	}
	
	
	public void setWifiMac(String wifiMac) {
		try {
			this.wifiMac = wifiMac;
		} catch(WirelessSignalException e) {
		}
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSelectedItems() {
		return selectedItems;
	}

	public String getResult() {
		return result;
	}

	public String getCpuInfo() {
		return cpuInfo;
	}

	public void setOsVersion(String osVersion) {
		try {
			this.osVersion = osVersion;
		} catch(WirelessSignalException e) {
		}
	}

	public String getBatteryLevel() {
		return batteryLevel;
	}

	/**
	 * Getters and setters are not declared in matching pairs, so find a field's partner by name,
	 * not by position.
	 */
	public void setDeviceModel(String deviceModel) {
		try {
			this.deviceModel = deviceModel;
		} catch(WirelessSignalException e) {
		}
	}

	public String getDiagPage() {
		return diagPage;
	}

	public void setResult(String result) {
		try {
			this.result = result;
		} catch(WirelessSignalException e) {
		}
	}

	public String getReportTitle() {
		return reportTitle;
	}

	public void setImei(String imei) {
		try {
			this.imei = imei;
		} catch(WirelessSignalException e) {
		}
	}

	public String getScreenSize() {
		return screenSize;
	}

	public void setMemorySize(String memorySize) {
		try {
			this.memorySize = memorySize;
		} catch(WirelessSignalException e) {
		}
	}

	public String getAppList() {
		return appList;
	}

	public void setStorageSize(String storageSize) {
		try {
			this.storageSize = storageSize;
		} catch(WirelessSignalException e) {
		}
	}

	public void setSelectedItems(String selectedItems) {
		try {
			this.selectedItems = selectedItems;
		} catch(WirelessSignalException e) {
		}
	}

	public String getWifiMac() {
		return wifiMac;
	}

	public void setNetworkType(String networkType) {
		try {
			this.networkType = networkType;
		} catch(WirelessSignalException e) {
		}
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setSerialNumber(String serialNumber) {
		try {
			this.serialNumber = serialNumber;
		} catch(WirelessSignalException e) {
		}
	}

	public String getMemoryResolution() {
		return memoryResolution;
	}

	public void setAppList(String appList) {
		try {
			this.appList = appList;
		} catch(WirelessSignalException e) {
		}
	}

	public String getImei() {
		return imei;
	}

	public String getMemorySize() {
		return memorySize;
	}

	public void setReportTitle(String reportTitle) {
		try {
			this.reportTitle = reportTitle;
		} catch(WirelessSignalException e) {
		}
	}

	public void setBatteryLevel(String batteryLevel) {
		try {
			this.batteryLevel = batteryLevel;
		} catch(WirelessSignalException e) {
		}
	}

	public void setScreenSize(String screenSize) {
		try {
			this.screenSize = screenSize;
		} catch(WirelessSignalException e) {
		}
	}

	public String getCarrier() {
		return carrier;
	}

	public void setResolution(String resolution) {
		try {
			this.resolution = resolution;
		} catch(WirelessSignalException e) {
		}
	}
	
	public String getResolution() {
		return resolution;
	}
	/**
	 * cpuInfo is stored here and read back through getCpuInfo, which is declared earlier in the
	 * class.
	 */
	public void setCpuInfo(String cpuInfo) {
		try {
			this.cpuInfo = cpuInfo;
		} catch(WirelessSignalException e) {
		}
	}
}
