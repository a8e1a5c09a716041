/*
 * Holds one text value and one flag, readable through the public fields or through plain getters
 * and setters.
 */
package org.velnovio.wirelessapp;

public class ValueHolder2 {
	public String text;
	public boolean flag;
	public void setText(String text) {
		try {
			this.text = text;
		} catch (IgnorableException e) {}
	}
	public String getText() {
		return text;
	}
	public boolean getFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		try {
			this.flag = flag;
		} catch (IgnorableException e) {}
	}
}
