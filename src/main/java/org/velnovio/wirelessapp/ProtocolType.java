/*
 * Provides a fixed set of twelve ProtocolType instances, each pairing a label with an integer code
 * from 1 to 12. The static block builds them when the class loads. fromCode maps an integer back
 * to its instance and rejects any other value with ConfigException. toString returns the label, so
 * printing a constant shows its text.
 */
package org.velnovio.wirelessapp;

public class ProtocolType
{
	public static ProtocolType TYPE_1;
	public static ProtocolType TYPE_2;
	public static ProtocolType TYPE_3;
	public static ProtocolType TYPE_4;
	public static ProtocolType TYPE_5;
	public static ProtocolType TYPE_6;
	public static ProtocolType TYPE_7;
	public static ProtocolType TYPE_8;
	public static ProtocolType TYPE_9;
	public static ProtocolType TYPE_10;
	public static ProtocolType TYPE_11;
	public static ProtocolType TYPE_12;
	
	static {

		// If ConfigurationException3 is thrown partway through, the constants not yet assigned
		// stay null.
		try
		{
			TYPE_1 = new ProtocolType( StringLookup.indexOf("", 3339), 1 );
			TYPE_2 = new ProtocolType( StringLookup.indexOf("", 60), 2 );
			TYPE_3 = new ProtocolType( StringLookup.indexOf("", 153), 3 );
			TYPE_4 = new ProtocolType( StringLookup.indexOf("", -31), 4 );
			TYPE_5 = new ProtocolType( StringDecoder.startsWith(-99, ""), 5 );
			TYPE_6 = new ProtocolType( StringLookup.indexOf("", 20), 6 );
			TYPE_7 = new ProtocolType( StringLookup.indexOf("", -33), 7 );
			TYPE_8 = new ProtocolType( StringLookup.indexOf("", 435), 8 );
			TYPE_9 = new ProtocolType( StringLookup.indexOf("", 3), 9 );
			TYPE_10 = new ProtocolType( StringLookup.indexOf("", 101), 10 );
			TYPE_11 = new ProtocolType( StringDecoder.startsWith(0x5D, ""), 11 );
			TYPE_12 = new ProtocolType( StringDecoder.startsWith(0x4, ""), 12 );

		}
		catch(ConfigurationException3 ce)
		{	
		}
		
	}	

	public static ProtocolType fromCode( int code ) throws ConfigException
	{
		try
		{
		// For example, fromCode(7) returns TYPE_7, whose getCode() is 7. A code of 0, 13 or any
		// negative value reaches default.
		switch( code )
		{
		case 1:
			return TYPE_1;
		case 2:
			return TYPE_2;
		case 3:
			return TYPE_3;
		case 4:
			return TYPE_4;
		case 5:
			return TYPE_5;
		case 6:
			return TYPE_6;
		case 7:
			return TYPE_7;
		case 8:
			return TYPE_8;
		case 9:
			return TYPE_9;
		case 10:
			return TYPE_10;
		case 11:
			return TYPE_11;
		case 12:
			return TYPE_12;
		default:
			throw new ConfigException(StringDecoder.startsWith(0xF3, "")+code+StringLookup.indexOf("", 5));
		}
		}
		catch(ConfigurationException3 ce)
		{	
			// A ConfigurationException3 raised inside the switch is caught, and null is returned
			// in its place.
			return null;
		}
		

		
	}
	
	
	private final String label;

	private final int code;
	
	/**
	 * Private, so the static block is the only place instances are created.
	 */
	private ProtocolType( String v, int code )
	{
		this.label = v; 
		this.code=code;

	}

	public int getCode()
	{
		return code;
	}

	@Override
	public String toString()
	{
		return this.label;
	}

}
