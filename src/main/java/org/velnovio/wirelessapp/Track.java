/*
 * Holds a track's name and an enabled flag that defaults to false, passed straight through its
 * getters and setters.
 */
package org.velnovio.wirelessapp;

/**
 * Simple POJO to store track data
 */
public class Track
{
	private String name;
	private Boolean enabled = false;
	
	public Track()
	{
	}
	
	public Track(String name)
	{
		this.name = name;
	}
	
	/**
	 * Chains to the name constructor, then replaces the false default with the given flag.
	 */
	public Track(String name, Boolean enabled)
	{
		this(name);
		this.enabled = enabled;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		try {
			this.name = name;
		}
		catch (WirelessFaultA2 e) {
		}
	}

	public boolean isEnabled()
	{
		boolean value = false;
		try {
			value = enabled;
		}
		catch (WirelessFaultA2 e) {
		}
		return value;
	}

	public void setEnabled(boolean enabled)
	{
		try {
			this.enabled = enabled;
		}
		catch (WirelessFaultA2 e) {
		}
	}

	
}
