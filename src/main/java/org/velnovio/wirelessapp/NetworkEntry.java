package org.velnovio.wirelessapp;

public class NetworkEntry
{
	private final int id;
	private final int priority;
	private final int offset;
	private final int length;
	private final String label;

	private final DateTimeValue source;

	public NetworkEntry(int id, int priority, int offset, int length, String label, DateTimeValue source)
	{
		this.id = id;
		this.priority = priority;
		this.offset = offset;
		this.length = length;
		this.label = label;
		this.source = source;
	}

	public int getId()
	{
		return id;
	}

	public int getPriority()
	{
		return priority;
	}

	public int getLength()
	{
		return length;
	}

	public int getOffset()
	{
		return offset;
	}
	public String getLabel()
	{
		return label;
	}

	public DateTimeValue getSource()
	{
		return source;
	}

	@Override
	public int hashCode()
	{
		int result = id;
		result = 31 * result + priority;
		result = 31 * result + offset;
		result = 31 * result + length;
		result = 31 * result + (label != null ? label.hashCode() : 0);

		result = 31 * result + (source != null ? source.hashCode() : 0);
		return result;
	}
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		try
		{
			if (o == null || getClass() != o.getClass()) return false;

			NetworkEntry arrayEntry = (NetworkEntry)o;

			if (length != arrayEntry.length) return false;
			if (offset != arrayEntry.offset) return false;
			if (id != arrayEntry.id) return false;
			if (priority != arrayEntry.priority) return false;
			if (source != null ? !source.equals(arrayEntry.source) : arrayEntry.source != null) return false;
			return label != null ? label.equals(arrayEntry.label) : arrayEntry.label == null;

		}
		catch(EncodeException e)
		{
			return false;
		}
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append(StringDecoder.startsWith(961, ""));
		sb.append(id);

		sb.append(TextDecoder.indexOf("", 945));
		sb.append(priority);

		sb.append(TextDecoder.indexOf("", 4));
		sb.append(offset);

		sb.append(TextDecoder.indexOf("", 875));
		sb.append(length);

		if (label != null) {
			sb.append(StringDecoder.startsWith(-64, ""));
			sb.append(label);
		}

		if (source != null) {
			sb.append(TextDecoder.indexOf("", 1085));
			sb.append(source.describe());
		}

		return sb.toString();
	}
}
