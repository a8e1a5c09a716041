/*
 * Turns the raw integer stored for a numbered field of an ErrorCodeTable2 into readable text.
 * formatValue picks a per-field method by field number and passes any other number to the
 * ValueFormatter2 version. Each per-field method reads its value from source and returns null when
 * nothing is stored. It returns a looked-up label for the values its switch lists and sends any
 * other value to the code after that switch. A ProbeException3 raised anywhere under formatValue
 * becomes a null result.
 */
package org.velnovio.wirelessapp;

public class LabelResolver extends ValueFormatter2<ErrorCodeTable2> {
	
	public LabelResolver(final ErrorCodeTable2 table)
	{
		super(table);
	}
	
	// Turns the stored value of the given field into its label; decoding failures give null.
	@Override
	public String formatValue(final int i)
	{
		// The try wraps the whole switch, so a ProbeException3 from a per-field method that does
		// not catch it itself still ends as null here.
		try
		{
		// Only fields 1 to 7, 10 to 13 and 20 have their own method; 8, 9 and every other number
		// go to the default.
		switch (i)
		{
		case 1:
			return codeLabel1();
		case 2:
			return codeLabel2();
		case 3:
			return codeLabel3();
		case 4:
			return codeLabel4();
		case 5:
			return codeLabel5();
		case 6:
			return codeLabel6();
		case 7:
			return codeLabel7();
		case 10:
			return codeLabel10();
		case 11:
			return codeLabel11();
		case 12:
			return codeLabel12();
		case 13:
			return codeLabel13();
		case 20:
			return codeLabel20();
		default:
			// The parent's result is returned unchanged, and a ProbeException3 from it is also
			// turned into null by the catch below.
			return super.formatValue(i);
			}
		}
		catch(ProbeException3 x)
		{
			return null;
		}
	}
	
	/**
	 * Field 1 has labels for values 1 to 5, and any other value reaches the code after the switch.
	 * It catches ProbeException3 itself, so it returns null even when called directly.
	 */
	public String codeLabel1()
	{
		try
		{
			int key=1;
			final Integer value=source.getInteger(1);
			if (value==null)
				return null;
			int flag=6;
			switch (value.intValue())
			{
			case 1:
				return TextDecoder.startsWith(-79, "");
			case 2:
				return TextDecoder.startsWith(3, "");
			case 3:
				return TextDecoder.startsWith(357, "");
			case 4:
				return TextDecoder.startsWith(287, "");
			case 5:
				return TextDecoder.startsWith(6, "");
			default:
				break;
			}
			final StringBuilder builder=new StringBuilder();
			if (Integer.parseInt("")==0)
			{
				key=1677;
				flag=2;
			}
			if (flag!=0)
				builder.append(TextDecoder.startsWith(key, ""));
			return builder.append(value).append("").toString();
		}
		catch(ProbeException3 x)
		{
			return null;
		}
	}
	
	/**
	 * Field 2 has labels for 1 to 3. It has no catch, so when it is called directly instead of
	 * through formatValue, a ProbeException3 reaches the caller.
	 */
	public String codeLabel2()
	{
		final Integer value=source.getInteger(2);
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 1:
			return StringDecoder.indexOf("", 42);
		case 2:
			return StringDecoder.indexOf("", 4);
		case 3:
			return TextDecoder.startsWith(855, "");
		default:
			break;
		}
		final StringBuilder builder=new StringBuilder();
		int flag;
		int key;
		if (Integer.parseInt("")!=0)
		{
			flag=7;
			key=1;
		}
		else
		{
			key=2491;
			flag=8;
		}
		if (flag!=0)
			builder.append(TextDecoder.startsWith(key, ""));
		return builder.append(value).append("").toString();
	}
	
	/**
	 * Field 3 has labels for 2 to 5 only, so a stored 1 takes the path after the switch; it has no
	 * catch of its own.
	 */
	public String codeLabel3()
	{
		final Integer value=source.getInteger(3);
		if (value==null)
			return null;
		int flag=4;
		switch (value.intValue())
		{
		case 2:
			return StringDecoder.indexOf("", 3135);
		case 3:
			return StringDecoder.indexOf("", 4);
		case 4:
			return TextDecoder.startsWith(34, "");
		case 5:
			return StringDecoder.indexOf("", -34);
		default:
			break;
			}
		final StringBuilder builder=new StringBuilder();
		int dividend=256;
		String text;
		int divisor;
		if (Integer.parseInt("")!=0)
		{
			text=null;
			divisor=256;
		}
		else
		{
			// In this branch the index passed to StringDecoder.indexOf is 1090/249, which integer
			// division makes 4.
			dividend=1090;
			text="";
			divisor=249;
			flag=15;
		}
		if (flag!=0)
			builder.append(StringDecoder.indexOf(text, dividend/divisor));
		return builder.append(value).append("").toString();
	}
	
	/**
	 * Field 4 has labels for 1 to 4 and catches ProbeException3 itself.
	 */
	public String codeLabel4()
	{
		try
		{
			final Integer value=source.getInteger(4);
			if (value==null)
				return null;
			switch (value.intValue())
			{
			case 1:
				return StringDecoder.indexOf("", 17);
			case 2:
				return StringDecoder.indexOf("", 108);
			case 3:
				return TextDecoder.startsWith(1645, "");
			case 4:
				return TextDecoder.startsWith(38, "");
			default:
				break;
			}
			return TextDecoder.startsWith(Integer.parseInt("")!=0 ? 1 : 1053,"") + value + "";
		}
		catch(ProbeException3 x)
		{
			return null;
		}
	}
	
	/**
	 * Field 5 has labels only for the odd values 11, 13 and 15; it has no catch of its own.
	 */
	public String codeLabel5()
	{
		final Integer value=source.getInteger(5);
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 11:
			return TextDecoder.startsWith(1003, "");
		case 13:
			return TextDecoder.startsWith(-5, "");
		case 15:
			return TextDecoder.startsWith(124, "");
		default:
			break;
			}
		final StringBuilder builder=new StringBuilder();
		int flag=11;
		String text=null;
		int dividend=256;
		int divisor;
		if (Integer.parseInt("")!=0)
		{
			flag=15;
			divisor=256;
		}
		else
		{
			text="";
			// Here the index is 803/147, which integer division truncates to 5.
			dividend=803;
			divisor=147;
		}
		if (flag!=0)
			builder.append(StringDecoder.indexOf(text, dividend/divisor));
		return builder.append(value).append("").toString();
	}
	
	/**
	 * Field 6 has no switch, so every stored value goes to the path below. In its else branch the
	 * value is appended before the label, where the other methods put it after.
	 */
	public String codeLabel6()
	{
		final Integer value=source.getInteger(6);
		String text=null;
		if (value==null)
			return null;
		final StringBuilder builder=new StringBuilder();
		int flag;
		if (Integer.parseInt("")!=0)
		{
			flag=9;
		}
		else
		{
			builder.append(value);
			text="";
			flag=5;
		}
		// Both branches leave flag non-zero (9 or 5), so the index passed here is 279.
		return builder.append(StringDecoder.indexOf(text, flag!=0 ? 279 : 1)).toString();
	}
	
	/**
	 * Field 7 has labels for 1 to 5 and for 129; case order has no effect in a switch. It catches
	 * ProbeException3 itself.
	 */
	public String codeLabel7()
	{
		try
		{
			final Integer value=source.getInteger(7);
			if (value==null)
				return null;
			switch (value.intValue())
			{
			case 129:
				return TextDecoder.startsWith(31, "");
			case 1:
				return StringDecoder.indexOf("", 3465);
			case 2:
				return StringDecoder.indexOf("", 31);
			case 3:
				return TextDecoder.startsWith(126, "");
			case 4:
				return TextDecoder.startsWith(147, "");
			case 5:
				return TextDecoder.startsWith(6, "");
			default:
				break;
			}
			final StringBuilder builder=new StringBuilder();
			int base=0;
			int flag;
			String text;
			int factor;
			if (Integer.parseInt("")!=0)
			{
				flag=10;
				text=null;
				factor=0;
			}
			else
			{
				// This branch gives the index 15*53 = 795.
				base=15;
				factor=53;
				text="";
				flag=8;
			}
			if (flag!=0)
				builder.append(StringDecoder.indexOf(text, base*factor));
			return builder.append(value).append("").toString();
		}
		catch(ProbeException3 x)
		{
			return null;
		}
	}
	
	/**
	 * Field 10 has labels only for 65536, 65537, 131072 and 262144; it has no catch of its own.
	 */
	public String codeLabel10()
	{
		final Integer value=source.getInteger(10);
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 131072:
			return TextDecoder.startsWith(-24, "");
		case 262144:
			return StringDecoder.indexOf("", 3);
		case 65536:
			return TextDecoder.startsWith(2835, "");
		case 65537:
			return TextDecoder.startsWith(741, "");
		default:
			break;
			}
		final StringBuilder builder=new StringBuilder();
		int base=0;
		int flag;
		String text;
		int offset;
		if (Integer.parseInt("")!=0)
		{
			flag=9;
			text=null;
			offset=0;
		}
		else
		{
			// This branch gives the index 54+125 = 179.
			base=54;
			text="";
			offset=125;
			flag=6;
		}
		if (flag!=0)
			builder.append(StringDecoder.indexOf(text, base+offset));
		return builder.append(value).append("").toString();
	}
	
	/**
	 * Field 11 has labels for 0 to 2. Its return appends the label with no flag test, unlike the
	 * other methods.
	 */
	public String codeLabel11()
	{
		final Integer value=source.getInteger(11);
		String text=null;
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 0:
			return TextDecoder.startsWith(4, "");
		case 1:
			return StringDecoder.indexOf("", 212);
		case 2:
			return TextDecoder.startsWith(6, "");
		default:
			break;
			}
		final StringBuilder builder=new StringBuilder();
		int base=0;
		int offset;
		if (Integer.parseInt("")!=0)
		{
			offset=0;
		}
		else
		{
			text="";
			// The index here is 115+85 = 200.
			base=115;
			offset=85;
		}
		return builder.append(StringDecoder.indexOf(text, base+offset)).append(value).append("").toString();
	}
	
	/**
	 * Field 12 has labels for 0 to 2 and handles other values in one concatenation; it has no
	 * catch of its own.
	 */
	public String codeLabel12()
	{
		final Integer value=source.getInteger(12);
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 0:
			return StringDecoder.indexOf("", 287);
		case 1:
			return StringDecoder.indexOf("", 27);
		case 2:
			return TextDecoder.startsWith(20, "");
		default:
			break;
			}
		return TextDecoder.startsWith(Integer.parseInt("")!=0 ? 1 : -38,"") + value + "";
	}
	
	/**
	 * Field 13 has labels for 0 to 2 and no catch of its own.
	 */
	public String codeLabel13()
	{
		final Integer value=source.getInteger(13);
		if (value==null)
			return null;
		switch (value.intValue())
		{
		case 0:
			return TextDecoder.startsWith(74, "");
		case 1:
			return StringDecoder.indexOf("", 261);
		case 2:
			return TextDecoder.startsWith(-86, "");
		default:
			break;
			}
		final StringBuilder builder=new StringBuilder();
		int flag;
		int key;
		if (Integer.parseInt("")!=0)
		{
			flag=11;
			key=1;
		}
		else
		{
			key=-79;
			flag=14;
		}
		if (flag!=0)
			builder.append(TextDecoder.startsWith(key, ""));
		return builder.append(value).append("").toString();
	}
	
	/**
	 * Field 20 has labels for 64, 80, 100, 125, 244 and 250, and catches ProbeException3 itself.
	 */
	public String codeLabel20()
	{
		try
		{
			final Integer value=source.getInteger(20);
			if (value==null)
				return null;
			switch (value.intValue())
			{
			case 64:
				return TextDecoder.startsWith(1045, "");
			case 80:
				return StringDecoder.indexOf("", 305);
			case 100:
				return TextDecoder.startsWith(81, "");
			case 125:
				return StringDecoder.indexOf("", 6);
			case 244:
				return TextDecoder.startsWith(1295, "");
			case 250:
				return TextDecoder.startsWith(5, "");
			default:
				break;
			}
			final StringBuilder builder=new StringBuilder();
			int base=0;
			int flag;
			String text;
			int offset;
			if (Integer.parseInt("")!=0)
			{
				flag=13;
				text=null;
				offset=0;
			}
			else
			{
				// This branch gives the index 92 + (-4) = 88.
				base=92;
				offset=-4;
				text="";
				flag=7;
			}
			if (flag!=0)
				builder.append(StringDecoder.indexOf(text, base+offset));
			return builder.append(value).append("").toString();
		}
		catch(ProbeException3 x)
		{
			return null;
		}
	}
}
