/*
 * Connection session that starts a ConnectionManager, receives its results in onStatusChanged and
 * forwards outcomes to one listener. connect stores the SSID and starts the connection. A level-0
 * result saves its payload and, for two particular SSIDs, passes it to the VideoLabeler. The
 * labeler's onEvent then builds a new event holding that saved payload, with level 0 or 1, for the
 * listener. Results with any other level go straight to the listener, and the connection is
 * released after every result.
 */
package org.velnovio.wirelessapp;

import android.util.Log;
import android.view.ViewGroup;

public class WirelessSession implements ResultCallback3
{
	/**
	 * Enabled in the constructor and released at the end of every onStatusChanged call.
	 */
	private ConnectionManager connection = new ConnectionManager ();

	//callback Listener
	public ResultCallback3 listener;

    /**
     * Stays null until the first level-0 result, and is reused as the value of every event built
     * from a labeler result.
     */
    public String lastPayload = null;
    /**
     * Set by connect and compared in onStatusChanged, so a result arriving before connect would
     * make ssid.equals throw a NullPointerException.
     */
    public String ssid;

	public VideoThumbnailLoader storage;
    public VideoLabeler notifier = new VideoLabeler();
	/**
	 * Constructor
	 */
    public WirelessSession()
    {
		connection.setEnabled (true);
		// Registering this object routes the manager's results into onStatusChanged below.
		connection.setResultCallback (this);
		storage = new VideoThumbnailLoader();

        notifier.setListener(new WirelessEventListener() {
            @Override
            public void onMessage(int queueLength, String currentName) {
            }

            @Override
            public void onEvent(ValueHolder2 holder) {
                boolean valid = holder.getFlag();
                String message = holder.getText();
                WirelessEvent event = new WirelessEvent();
                event.setValue(lastPayload);

                Log.d(StringDecoder.startsWith(50, ""), StringDecoder.startsWith(118, "") + valid + TextDecoder.indexOf("", 86) + message);

                // A valid result maps to level 0 and an invalid one to level 1, and each level
                // adds its own suffix to the message.
                if(valid){
                    event.setLevel(0);
                    event.setName(message + TextDecoder.indexOf("", 3));
                }else{
                    event.setLevel(1);
                    event.setName(message + StringDecoder.startsWith(93, ""));
                }
                // With no listener set, the built event is discarded.
                if ( listener != null)
                {
                    listener.onStatusChanged (event);
                }
            }
        });
    }

	public void setScanning (boolean enable)
	{
		try
		{
			connection.setEnabled (enable);
		}
		catch (DataException e)
		{
		}
	}

	public void reset ()
	{
		try
		{
			connection.reset();
		}
		catch (DataException e)
		{
		}
	}

	/**
	 * Does the same as setCallback: either one replaces the single listener.
	 */
	public void setListener (ResultCallback3 listener)
	{
		try
		{
			this.listener = listener;
		}
		catch (DataException e)
		{
		}
	}

	@Override
	public void onFinished ()
	{
	}

	public void connect (String name, ViewGroup parentLayout)
    {
        ssid = name;
        Log.d(StringDecoder.startsWith(-72, ""),TextDecoder.indexOf("", 93) + ssid);
		connection.connect(name, -1, parentLayout);
	}

	public void setCallback (ResultCallback3 listener)
	{
		try
		{
			this.listener = listener;
		}
		catch (DataException e)
		{
		}
	}

	@Override
	public void onStatusChanged (ServiceStatus arg)
    {
        WirelessEvent event = (WirelessEvent) arg;
        int level = event.getLevel();
        Log.d(StringDecoder.startsWith(44, ""), TextDecoder.indexOf("", 6));
        Log.d(StringDecoder.startsWith(4, ""), TextDecoder.indexOf("", 385) + level);
        Log.d(TextDecoder.indexOf("", 8), TextDecoder.indexOf("", 82) + event.getValue());
        // Only level 0 is handled here. It saves the payload instead of passing the event on.
        if(level == 0)
        {
            String temp = event.getValue();
            lastPayload = temp;
            // Only these two SSIDs start an analysis. For any other SSID the payload is saved and
            // nothing further happens.
            if(ssid.equals(StringDecoder.startsWith(87, "")))
            {
                notifier.analyzeFile(WirelessApplication.getAppContext(), temp, TextDecoder.indexOf("", 3));
            }else if(ssid.equals(StringDecoder.startsWith(5, ""))){
                notifier.analyzeFile(WirelessApplication.getAppContext(), temp, StringDecoder.startsWith(5, ""));
            }
        }
        else
        {
            // Catching here lets release still run when the listener throws.
            try
            {
                if ( listener != null)
                {
                    listener.onStatusChanged (event);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }
        }
        // Runs for every result, whatever its level.
        connection.release();
	}
}
