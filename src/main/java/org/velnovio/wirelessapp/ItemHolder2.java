/*
 * Holds one SpeedTest array, stored and returned by reference without copying, so every caller
 * shares the same array.
 */
package org.velnovio.wirelessapp;

public class ItemHolder2 {
	private SpeedTest[] items;

	
	public void setItems(SpeedTest[] items) {
		try {
			this.items = items;
		} catch(CacheException2 exception) {
		}
	}
	
	public SpeedTest[] getItems() {
		return items;
	}
	
}
