package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * Character table keyed by code point.
 */
public class CharacterTable extends BaseTable
{
	public final static int IDEOGRAPHIC_SPACE = '\u3000';
	public final static int IDEOGRAPHIC_CLOSING_MARK = '\u3006'; 
	public final static int SUBSTITUTE = 25;
	public final static int FULL_STOP = '\u3002';
	public final static int BULLET = '\u2022';

	public final static int IDEOGRAPHIC_COMMA = '\u3001';

	public final static int NON_BREAKING_HYPHEN = '\u2011';

	public final static int START_OF_TEXT = 2;

	public final static int EN_QUAD = '\u2000';

	public final static int END_OF_TEXT = 3;

	public final static int DEVICE_CONTROL_4 = '\u0014';

	public final static int IDEOGRAPHIC_NUMBER_ZERO = '\u3007';

	public final static int GROUP_SEPARATOR = 29;

	public final static int HORIZONTAL_TAB = '\t';

	public final static int EXCLAMATION_MARK = '!';

	public final static int SPACE = 32;

	public final static int END_OF_TRANSMISSION = '\u0004';

	public final static int UNIT_SEPARATOR = '\u001f';

	public final static int DITTO_MARK = '\u3003';

	public final static int CARRIAGE_RETURN = '\r';

	public final static int BACKSPACE = 8;

	public final static int TRIPLE_PRIME = '\u2034';

	public final static int LEFT_TORTOISE_BRACKET = '\u3014';

	public final static int RIGHT_TORTOISE_BRACKET = '\u3015';

	public final static int LEFT_WHITE_SQUARE_BRACKET = '\u3016';

	public final static int RIGHT_WHITE_SQUARE_BRACKET = '\u3017';

	public final static int FIGURE_DASH = '\u2012';

	//---------------------------------------
	// Thai characters [Unicode Range:U+0E00–U+0E7F]
	// 3584 (or 0E00)
	public final  static int THAI_BLOCK_START = 3584;

	public final static HashMap<Integer, String> characterNames;
	static
	{
		characterNames = new HashMap<Integer, String>();
		try
		{
			characterNames.put(START_OF_TEXT, StringDecoder.startsWith(116, ""));
			characterNames.put(END_OF_TEXT, StringLookup.indexOf("", 6));
			characterNames.put(END_OF_TRANSMISSION, StringDecoder.startsWith(5, ""));
			characterNames.put(BACKSPACE, StringLookup.indexOf("", -47));
			characterNames.put(HORIZONTAL_TAB, StringLookup.indexOf("", 176));
			characterNames.put(CARRIAGE_RETURN, StringDecoder.startsWith(6, ""));
			characterNames.put(DEVICE_CONTROL_4, StringDecoder.startsWith(3, ""));
			characterNames.put(SUBSTITUTE, StringLookup.indexOf("", 1325));
			characterNames.put(GROUP_SEPARATOR, StringLookup.indexOf("", 5));
			characterNames.put(UNIT_SEPARATOR, StringLookup.indexOf("", 10));
			characterNames.put(SPACE, StringLookup.indexOf("", 1485));
			characterNames.put(EXCLAMATION_MARK, StringDecoder.startsWith(4, ""));
			characterNames.put(THAI_BLOCK_START, StringLookup.indexOf("", 91));
			characterNames.put(EN_QUAD, StringDecoder.startsWith(427, ""));
			characterNames.put(NON_BREAKING_HYPHEN, StringDecoder.startsWith(150, ""));
			characterNames.put(FIGURE_DASH, StringDecoder.startsWith(168, ""));
			characterNames.put(BULLET, StringLookup.indexOf("", 5));
			characterNames.put(TRIPLE_PRIME, StringDecoder.startsWith(17, ""));
			characterNames.put(IDEOGRAPHIC_SPACE, StringDecoder.startsWith(48, ""));
			characterNames.put(IDEOGRAPHIC_COMMA, StringDecoder.startsWith(1593, ""));
			characterNames.put(FULL_STOP, StringDecoder.startsWith(961, ""));
			characterNames.put(DITTO_MARK, StringLookup.indexOf("", 30));
			characterNames.put(IDEOGRAPHIC_CLOSING_MARK, StringDecoder.startsWith(87, ""));
			characterNames.put(IDEOGRAPHIC_NUMBER_ZERO, StringLookup.indexOf("", 46));
			characterNames.put(LEFT_TORTOISE_BRACKET, StringLookup.indexOf("", 2365));
			characterNames.put(RIGHT_TORTOISE_BRACKET, StringLookup.indexOf("", 275));
			characterNames.put(LEFT_WHITE_SQUARE_BRACKET, StringDecoder.startsWith(5, ""));
			characterNames.put(RIGHT_WHITE_SQUARE_BRACKET, StringDecoder.startsWith(188, ""));
		}
		catch (CharacterTableException ex)
		{
		}
	}	
	
	public CharacterTable()
	{
		this.setInfo(new TableCallback(this));
	}

	@Override
	public String getName()
	{
		return StringDecoder.startsWith(12, "");
	}

	@Override
	public HashMap<Integer, String> getMessages()
	{
		return characterNames;
	}
}
