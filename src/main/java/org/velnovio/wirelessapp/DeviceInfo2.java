/*
 * Turns values read by tag key from the inherited source into display strings. formatValue sends a
 * tag key to the matching getter and passes any other key to the parent's formatValue. Most
 * getters catch LookupFailureException themselves and return null. The identifier and version
 * getters do not catch it, so formatValue's own catch turns their failures into null. Both
 * identifier getters also call getMode, so their text depends on tag 296 as well as on their own
 * tag.
 */
package org.velnovio.wirelessapp;

import java.io.UnsupportedEncodingException;

public class DeviceInfo2 extends ValueFormatter2<ErrorCodeTable3>
{
	// Constants
	private final boolean valid = true;

	public DeviceInfo2(ErrorCodeTable3 tagNameTable)
	{
		super(tagNameTable);
	}

	
	/**
	 * Decodes the tag's raw bytes with the charset name that StringLookup returns and trims
	 * surrounding whitespace; a missing value and an unsupported charset name both give null.
	 */
	private final String readString(int tagKey)
	{
		// Read the value
		byte[] value = source.getBytes(tagKey);
		
		// Validate the value
		if (value == null)
		{
			return null;
		}
		
		// Build a string from it
		try
		{
			return new String(value, StringLookup.indexOf("", 5)).trim();
		}
		catch (UnsupportedEncodingException ex) 
		{
			return null;
		}
	}

	
	/**
	 * Each slot getter reads its own tag through readString and maps LookupFailureException to
	 * null, so callers see either text or null.
	 */
	public String getSlotOne()
	{
		try
		{
			return readString(40092);
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}

	
	public String getSlotTwo()
	{
		try
		{
			return readString(40094);
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}
	
	
	public String getSlotThree()
	{
		try
		{
			return readString(40091);
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}
	
	
	public String getSlotFour()
	{
		try
		{
			return readString(40093);
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}
	
	
	public String getSlotFive()
	{
		try
		{
			return readString(40095);
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}
	
	
	/**
	 * Builds the fraction's display text, then a separator, then the lower-cased mode text; the
	 * fallback text is used only when getMode returns null, so an unknown mode value appends an
	 * empty string.
	 */
	public String getIdentifierA()
	{
		// Get the container object
		Fraction fraction = source.getFraction(283);
	
		// Validate the value
		if (fraction == null)
	 	{
	 		return null;
	 	}

		// Use the object to build the value
		String mode = getMode();
	 	return new StringBuilder().append(fraction.toDisplayString(true)).append(StringLookup.indexOf("", 15)).append(mode == null ? StringLookup.indexOf("", 6) :  mode.toLowerCase()).toString();
	}
	
	
	/**
	 * Same shape as getIdentifierA, but it reads tag 282 and uses its own separator and fallback
	 * lookups.
	 */
	public String getIdentifierB()
	{
		// Get the container object
		Fraction fraction = source.getFraction(282);
	
		// Validate the value
		if (fraction == null)
	 	{
	 		return null;
	 	}
	 		
		// Use the object to build the value
		String mode = getMode();
	 	return new StringBuilder().append(fraction.toDisplayString(true)).append(StringLookup.indexOf("", 75)).append(mode == null ? StringLookup.indexOf("", 1485) :  mode.toLowerCase()).toString();
	}
	
	/**
	 * Needs an array of at least six elements; a shorter array throws
	 * ArrayIndexOutOfBoundsException, which formatValue does not catch. For {1,2,3,4,5,6} it
	 * writes 1, 3, 5, then the separator, then 2, 4, 6, because the empty appends add nothing.
	 */
	public String getVersionString() {
		int[] components = source.getIntArray(532);

		// Validate the value
		if (components == null) {
			return null;
		}

		// Even-indexed components first, then the odd-indexed ones
		return new StringBuilder()
				.append("")
				.append(components[0])
				.append("")
				.append(components[2])
				.append("")
				.append(components[4])
				.append(StringDecoder.startsWith(210, ""))
				.append("")
				.append(components[1])
				.append("")
				.append(components[3])
				.append("")
				.append(components[5])
				.append("")
				.toString();
	}
	
	public String getStatusText()
	{
		// Read the value
		Integer value;
		try
		{
			value = source.getInteger(531);
		}
		catch (LookupFailureException ex)
		{
			value = null;
		}
		
		// Validate the value
		if (value == null)
		{
			return null;
		}
		
		// Use the value to build the string
		String result = null;
		// Only 1 and 2 have looked-up texts; any other value is printed in decimal, so 7 gives
		// "7".
		switch (value)
		{
			case 1:
				result = StringDecoder.startsWith(-60, "");
                break;
			case 2:
				result = StringLookup.indexOf("", 27);
                break;
			default:
				result = String.valueOf(value);
                break;
		}
		return result;
	}
	
	// Methods
	@Override
	public String formatValue(int tagKey)
	{
		// The catch handles failures from getters without their own try and from the parent's
		// formatValue.
		try
		{
			// Lookup Device Info Values
	        switch (tagKey)
	        {
	        	case 274:
	        		return getKind();
	        		
	        	case 296:
	        	    return getMode();
	        	
	        	case 282:
	        		return getIdentifierB();

				case 532:
					return getVersionString();
					
	        	case 283:
	        		return getIdentifierA();
	        		
	        	case 40095:
	        		return getSlotFive();
	        		
	        	case 40094:
	        		return getSlotTwo();
	        	
	        	case 40093:
	        		return getSlotFour();
	        	
	        	case 40092:
	        		return getSlotOne();
	        		
	        	case 40091:
	        		return getSlotThree();
	        		
	        	case 531:
					return getStatusText();
					
				default:
				return super.formatValue(tagKey);
			}
		}
		catch (LookupFailureException ex)
		{
			return null;
		}
	}
	
	
	public String getMode()
    {
    	// Read the value
		Integer value;
		try
		{
			value = source.getInteger(296);
		}
		catch (LookupFailureException ex)
		{
			value = null;
		}
		
		// Validate the value
		if (value == null)
		{
			return null;
		}
		
		// Use the value to build the string
		String result = null;
		// Values 1 to 3 map to texts; any other value gives an empty string rather than the
		// number, unlike getStatusText and getKind.
		switch (value)
		{
			case 1:
				result = StringLookup.indexOf("", 9);
                break;
			case 2:
				result = StringDecoder.startsWith(5, "");
                break;
			case 3:
				result = StringDecoder.startsWith(4, "");
                break;
			default:
				result = "";
                break;
		}
		return result;
    }
	
	
	/**
	 * Values 1 to 8 map to texts; any other value is printed in decimal, so 9 gives "9".
	 */
	public String getKind()
    {
    	// Read the value
		Integer value;
		try
		{
			value = source.getInteger(274);
		}
		catch (LookupFailureException ex)
		{
			value = null;
		}
		
		// Validate the value
		if (value == null)
		{
			return null;
		}
		
		// Use the value to build the string
		String result = null;
		switch (value)
		{
			case 1:
				result = StringDecoder.startsWith(1845, "");
                break;
			case 2:
				result = StringDecoder.startsWith(4, "");
                break;
			case 3:
				result = StringDecoder.startsWith(92, "");
                break;
			case 4:
				result = StringDecoder.startsWith(3, "");
                break;
			case 5:
				result = StringDecoder.startsWith(4, "");
                break;
			case 6:
				result = StringLookup.indexOf("", 56);
                break;
			case 7:
				result = StringLookup.indexOf("", -17);
                break;
			case 8:
				result = StringLookup.indexOf("", 1239);
                break;
			default:
				result = String.valueOf(value);
                break;
		}
			
		return result;
    }
}
