/*
 * Names a fixed set of numeric codes and maps each one to a display name for a BaseTable. The
 * static block fills one shared HashMap when the class loads. Every instance returns that same map
 * from getMessages, so a change made through one caller is seen by all of them. The constructor
 * passes itself to a ConfigValueFormatter through setInfo.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class CodeTable extends BaseTable
{
		/**
		 * Each constant equals the key it stands for in codeNames; for example, code3584 is 3584,
		 * and the 0+ adds nothing.
		 */
		public static final int code1    = 0+1;
	
	public static final int code2    =0+2;
	
	public static final int code3     = 0+3;
	
	public static final int code4      = 0+4;
	
	public static final int code7    = 0+7;
	
	public static final int code10     =0+10;
	
	public static final int code11      =0+11;
	
	public static final int code12    =0+12;
	
	public static final int code13      =  0+13;
	
	public static final int code20      = 0+20;
	
	public static final int code23         =0+23;
	
	public static final int code3584        = 0+3584;
	
	public static final int code4096        =0+4096;
	
	public static final int code4097        =   0+4097;
	
	/**
	 * Keyed by the same fourteen values as the constants above, with one entry per constant when
	 * every decode succeeds.
	 */
	public static final HashMap<Integer,String> codeNames;
	
	static {
		codeNames = new HashMap<Integer,String>();
		// A decode exception leaves the try at once, so every put after the failing one is skipped
		// too, not only the failing name.
		try
		{
		codeNames.put(1,StringDecoder.indexOf("", -26));
		codeNames.put(2,StringDecoder.indexOf("", 190));
		codeNames.put(3,StringDecoder.indexOf("", 5));
		codeNames.put(4, TextDecoder.startsWith(5, ""));
		codeNames.put(7, TextDecoder.startsWith(90, ""));
		codeNames.put(10, TextDecoder.startsWith(57, ""));
		codeNames.put(11, StringDecoder.indexOf("", 59));
		codeNames.put(12, TextDecoder.startsWith(54, ""));
		codeNames.put(13, TextDecoder.startsWith(345, ""));
		codeNames.put(20, StringDecoder.indexOf("", 87));
		codeNames.put(23, StringDecoder.indexOf("", 4));
		codeNames.put(3584, StringDecoder.indexOf("", 60));
		codeNames.put(4096, TextDecoder.startsWith(86, ""));
		codeNames.put(4097, StringDecoder.indexOf("", 69));
		}
		catch(WirelessParseException x)
		{
			// names that fail to decode are left out
		}
	}

	
	public CodeTable()
	{
		setInfo(new ConfigValueFormatter(this));
	}
	
	@Override
	public String getName()
	{
		// The title is looked up again on each call rather than stored in a field.
		return StringDecoder.indexOf("", 663);
	}
	
	@Override
	public HashMap<Integer,String> getMessages()
	{
		return codeNames;
	}
}
