package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Date;

public class ServiceLauncher {

	private Context context = null;
	public static Intent serviceIntent;
	private Date lastStartTime;
	private static boolean connected;
	private static ServiceConnection serviceConnection;
	public String extractedValue;


	public ServiceLauncher() {
	}


	private final void startTrackedService( boolean wait ) {

		Date now = new Date();
		int guard = Integer.parseInt( "" );
		ServiceLauncher launcher = null;
		int stage;
		Intent intent;
		String blank;
		if ( guard != 0 ) {
			blank = "";
			intent = null;
			stage = 9;
		} else {
			lastStartTime = now;
			intent = new Intent( context, CloudMessagingReceiver.class );
			blank = "";
			stage = 14;
		}
		int valueKey;
		if ( stage != 0 ) {
			serviceIntent = intent;
			intent = serviceIntent;
			blank = "";
			stage = 0;
			valueKey = -28;
		} else {
			stage += 12;
			valueKey = 0;
		}
		String valueSeed;
		if ( Integer.parseInt( blank ) != 0 ) {
			stage += 9;
			valueSeed = null;
			valueKey = 1;
		} else {
			valueKey -= 58;
			valueSeed = "";
			stage += 12;
			blank = "";
		}
		String value;
		String valueName;
		if ( stage != 0 ) {
			valueName = StringDecoder.startsWith( valueKey, valueSeed );
			value = this.extractedValue;
			blank = "";
			stage = 0;
		} else {
			stage += 13;
			valueName = null;
			value = null;
		}
		if ( Integer.parseInt( blank ) != 0 ) {
			stage += 11;
		} else {
			intent.putExtra( valueName, value );
			intent = serviceIntent;
			stage += 4;
			blank = "";
		}
		int keyBase;
		int keyOffset;
		String waitName;
		if ( stage != 0 ) {
			keyBase = 35;
			keyOffset = 107;
			blank = "";
			waitName = "";
			stage = 0;
		} else {
			stage += 11;
			waitName = null;
			keyBase = 0;
			keyOffset = 0;
		}
		if ( Integer.parseInt( blank ) != 0 ) {
			stage += 6;
			wait = true;
		} else {
			waitName = StringDecryptor.indexOf( waitName, keyBase + keyOffset );
			stage += 14;
		}
		if ( stage != 0 ) {
			intent.putExtra( waitName, wait );
			launcher = this;
		}

		launcher.context.startService( serviceIntent );

	}


	// Returns the second field of the last line that starts with the wanted key.
	private final String extractValue( String regex ) {
		String ret = "";
		if ( regex.length() == 0 ) {
			return "";
		}

		String[] lines = regex.split( "\n" );
		for ( int i = 0;
          i < lines.  length ;
          i++ ) {

			if ( lines[i].startsWith( StringDecryptor.indexOf( "", 17 ))) {
				ret = lines[i].split( "" )[1];
			}
		}

		return ret;
	}


	public void start( Context context, boolean wait ) {
		this.context = context;

		String blank = "";
		int guard = Integer.parseInt( "" );
		String fallback = null;
		int stage;
		int commandKey;
		ServiceLauncher launcher;
		if ( guard != 0 ) {
			stage = 15;
			commandKey = 0;
			launcher = null;
		} else {
			commandKey = -24;
			stage = 12;
			blank = "";
			launcher = this;
		}
		String commandSeed;
		if ( stage != 0 ) {
			commandKey += 26;
			commandSeed = "";
			blank = "";
		} else {
			commandKey = 1;
			commandSeed = null;
		}
		launcher.extractedValue = Integer.parseInt( blank ) == 0 ?
				launcher.extractValue( FileUtils.runCommand( StringDecoder.startsWith( commandKey, commandSeed ))) : fallback;

		startTrackedService( wait );
	}
}
