/*
 * Mutable record of one item (identifier, name, timestamp, size and flag), with all fields public
 * and first set by the constructor.
 */
package org.velnovio.wirelessapp;

/**
 * Data structure
 */
public class SessionRecord2
{
	public String identifier;
	public String name;
	public long timestamp;
	public long size;
	public boolean flagged;

	public SessionRecord2 (final String identifier, final String name, final long timestamp, final long size, boolean flagged)
	{
		this.identifier = identifier;
		this.name = name;
		this.timestamp = timestamp;
		this.size = size;
		this.flagged = flagged;
	}

	@Override
	public String toString ()
	{
		try
		{
			// Returns the name for display, or Object's class-and-hash text when the name is null.
			return (( name == null) ? super.toString () : name);
		}
		catch (GpsException e)
		{
		}
		return (null);
	}
}
