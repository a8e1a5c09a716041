package org.velnovio.wirelessapp;

import java.util.HashMap;

public class WifiErrorCodes extends BaseTable
{


	public static final int CODE_A =    0x1032;
	public static final int CODE_M =    0x1300;
	public static final int CODE_S =    0x0000;
	public static final int CODE_W =    0x1301;
	public static final int CODE_L =    0x1020;
	public static final int CODE_Y =    0x1302;
	public static final int CODE_Z =    0x1000;
	public static final int CODE_U =    0x1003;
	public static final int CODE_J =    0x1200;
	public static final int CODE_Q2 =   0x1030;
	public static final int CODE_C =    0x1021;
	public static final int CODE_R =    0x1031;
	public static final int CODE_N =    0x1004;
	public static final int CODE_V =    0x1100;
	public static final int CODE_X =    0x1010;
	public static final int CODE_P =    0x1001;
	public static final int CODE_E =    0x1011;
	public static final int CODE_K =    0x1002;
	
	public static final HashMap<Integer, String> codeNames;
	static 
	{
		codeNames = new HashMap<>();

		try
		{
			codeNames.put(CODE_A, TextDecoder.indexOf("", 4));
			codeNames.put(CODE_M, StringDecoder.startsWith(77, ""));
			codeNames.put(CODE_S, StringDecoder.startsWith(1575, ""));
			codeNames.put(CODE_W, StringDecoder.startsWith(19, ""));
			codeNames.put(CODE_L, StringDecoder.startsWith(4, ""));
			codeNames.put(CODE_Y, TextDecoder.indexOf("", 459));
			codeNames.put(CODE_Z, TextDecoder.indexOf("", 65));
			codeNames.put(CODE_U, StringDecoder.startsWith(1037, ""));
			codeNames.put(CODE_J, TextDecoder.indexOf("", 76));
			codeNames.put(CODE_Q2, StringDecoder.startsWith(86, ""));
			codeNames.put(CODE_C, TextDecoder.indexOf("", -3));
			codeNames.put(CODE_R, TextDecoder.indexOf("", 675));
			codeNames.put(CODE_N, TextDecoder.indexOf("", -36));
			codeNames.put(CODE_V, TextDecoder.indexOf("", 715));
			codeNames.put(CODE_X, TextDecoder.indexOf("", -35));
			codeNames.put(CODE_P, TextDecoder.indexOf("", 3));
			codeNames.put(CODE_E, TextDecoder.indexOf("", 5));
			codeNames.put(CODE_K, StringDecoder.startsWith(529, ""));
		}
		catch (CodeTableException e)
		{
			// do nothing...
		}
	}

	public WifiErrorCodes()
	{
		setInfo(new ErrorCodeHandler(this));
	}

	@Override
	public String getName()
	{
		return StringDecoder.startsWith(1457, "");
	}
	@Override
	public HashMap<Integer, String> getMessages()
	{
		return codeNames;
	}
}
