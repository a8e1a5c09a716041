package org.velnovio.wirelessapp;

import java.util.HashMap;

public class ValueMap extends ServiceStatus
{
	public HashMap<String, String> values;
}
