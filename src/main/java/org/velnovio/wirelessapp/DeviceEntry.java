/*
 * Serializable holder for a device's title, summary and address strings. They are set through the
 * setters, or the address through the constructor, and read back through getters without any
 * validation.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class DeviceEntry implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
private String title;
 private String summary; 
 private String address;
 
 public DeviceEntry() {}
 
 public DeviceEntry(String address)
 {
	 this.address = address;
 }
 
 public void setTitle(String title) {
try {
		this.title = title;
} catch (DeviceEntryException localException) {
}

}

public String getTitle() {
 return title;
}

public void setSummary(String summary) {
	try {
  this.summary = summary;
	} catch (DeviceEntryException localException) {
	}
}

public void setAddress(String address) {
	try {
	  this.address = address;
	} catch(DeviceEntryException localException) {

	}
	}
public String getAddress() {
	 return address;
	}
public String getSummary() {
 return summary;
}
}
