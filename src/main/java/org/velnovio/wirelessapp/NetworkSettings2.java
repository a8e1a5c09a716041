/*
 * Serializable holder of network values (mode, speed, level, name, channel, timestamp and
 * duration) that are stored and returned exactly as given, through plain getters and setters, with
 * no validation or defaults.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class NetworkSettings2 implements Serializable
{
	/**
	 * Fixed version id, so deserialization checks this value rather than one computed from the
	 * class shape; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is a boxed type that starts as null, so callers must null-check a getter's
	 * result before unboxing it.
	 */
	private Integer mode;
	private Integer speed;
	private Integer level;	
	private String name;
	private Integer channel;
	private Long timestamp;
	private Long duration;

	public void setChannel (Integer channel)
	{
		try
		{
			this.channel = channel;
		}
		catch (AppException2 e)
		{
		}
	}

	public Integer getChannel ()
	{
		return (channel);
	}

	public Long getTimestamp ()
	{
		return (timestamp);
	}

	public void setTimestamp (Long timestamp)
	{
		try
		{
			this.timestamp = timestamp;
		}
		catch (AppException2 e)
		{
		}
	}

	public void setName (String name)
	{
		try
		{
			this.name = name;
		}
		catch (AppException2 e)
		{
		}
	}

	public Integer getLevel ()
	{
		return (level);
	}

	public Integer getMode ()
	{
		return (mode);
	}

	public void setDuration (Long duration)
	{
		try
		{
			this.duration = duration;
		}
		catch (AppException2 e)
		{
		}
	}

	public Long getDuration ()
	{
		return (duration);
	}

	public Integer getSpeed ()
	{
		return (speed);
	}

	public String getName ()
	{
		return (name);
	}

	public void setLevel (Integer level)
	{
		try
		{
			this.level = level;
		}
		catch (AppException2 e)
		{
		}
	}

	public void setSpeed (Integer speed)
	{
		try
		{
			this.speed = speed;
		}
		catch (AppException2 e)
		{
		}
	}

	public void setMode (Integer mode)
	{
		try
		{
			this.mode = mode;
		}
		catch (AppException2 e)
		{
		}
	}

}
