/*
 * Started Android service whose only work is a Timer that runs NoOpFeature every second while the
 * service is alive. Static start and stop send intents for this class, so callers never hold an
 * instance. onCreate starts the timer and onDestroy cancels it, and onStartCommand asks the system
 * to restart the service after it is killed. A static name set is filled once when the class
 * loads.
 */
package org.velnovio.wirelessapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Timer;

public class TimerService extends Service
 {
    /**
     * Non-null only between startTimer and cancelTimer.
     */
    private Timer timer = null;
    private static HashSet<String> allowedNames = null;
    
    static 
    {
    	try
    	{
		    allowedNames = new HashSet<String>();
			allowedNames.add(StringLookup.indexOf("", 2173));
			allowedNames.add(StringDecoder.startsWith(2067, ""));
			allowedNames.add(StringDecoder.startsWith(107, ""));
			allowedNames.add(StringDecoder.startsWith(31, ""));
			allowedNames.add(StringLookup.indexOf("", 38));
			allowedNames.add(StringDecoder.startsWith(-41, ""));			
			allowedNames.add(StringDecoder.startsWith(39, ""));			
			allowedNames.add(StringLookup.indexOf("", 649));
			allowedNames.add(StringDecoder.startsWith(3, ""));
    	}
    	catch(TokenFailure tf)
    	{
    		
    	}
    }
    
    public static void stop(Context context)
    {
    	try
    	{
    		context.stopService(new Intent(context,TimerService.class));
    	}
    	catch(TokenFailure tf)
    	{
    		
    	}
    }
    private final void cancelTimer()
    {
    	try
    	{
	        if (timer != null) 
	        {
	            timer.cancel();
	            // Clearing the reference makes a repeat cancel a no-op.
	            timer = null;
	        }
    	}
	    catch (Exception e) 
	    {
	        Logger.log(StringLookup.indexOf("", 6), StringDecoder.startsWith(62 + 95, ""), e, Logger.LogLevel.ERROR);
	    }
    }
    
    private final void startTimer()
    {
    	try
    	{
	        timer = new Timer();
	        // Waits 1000 ms before the first run, then repeats every 1000 ms on the Timer's
	        // background thread.
	        timer.schedule(new NoOpFeature(), 1000, 1000);
    	}
    	catch(Exception e)
    	{
    		Logger.log(StringDecoder.startsWith(66, ""), StringLookup.indexOf("", 48 + 28), e, Logger.LogLevel.ERROR);
    	}
    }
    
    public static void start(Context context)
    {
    	try
    	{
    		context.startService(new Intent(context,TimerService.class));
    	}
    	catch(TokenFailure tf)
    	{
    		
    	}
    }
	private final void launchTimer() 
    {
       startTimer();
    }
    
	@Override
	public IBinder onBind(Intent arg0) 
	{
		// Returns null, so clients cannot bind; the service works only as a started service.
		return null;
	}

	@Override
	public void onCreate()
	{
		Logger.log(StringDecoder.startsWith(135, ""), StringLookup.indexOf("", 224 / 58), null, Logger.LogLevel.DEBUG);
		super.onCreate();
		// onCreate runs once per service instance, so only one Timer is created until onDestroy.
		launchTimer();
	}

	@Override
	public void onDestroy() 
	{
		Logger.log(StringLookup.indexOf("", 5), StringDecoder.startsWith(43, ""), null, Logger.LogLevel.DEBUG);
		super.onDestroy();
		try
		{
			cancelTimer();
		}
		catch(Exception e)
		{
			Logger.log(StringDecoder.startsWith(1 + 1910, ""), StringDecoder.startsWith(67, ""), e, Logger.LogLevel.ERROR);
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The extra is read only for logging: every path, including a null intent after a system
		// restart, returns START_STICKY.
		super.onStartCommand(intent, flags, startId);
		
		String key = StringLookup.indexOf("", 101 - 38);
		
		if(intent != null)
		{
			Logger.log(StringDecoder.startsWith(-12, ""), StringLookup.indexOf("", 97 + 112), null, Logger.LogLevel.DEBUG);
			
			if(intent.hasExtra(key))
			{
				if(intent.getBooleanExtra(key, false))
				{
					// The extra is read again here only to append its value to the log message.
					Logger.log(StringLookup.indexOf("", 6), StringDecoder.startsWith(116, "") + intent.getBooleanExtra(key, false), null, Logger.LogLevel.DEBUG);
					return Service.START_STICKY;
				}
				return Service.START_STICKY;
			}
			else
			{
				Logger.log(StringLookup.indexOf("", 121), StringLookup.indexOf("", 72 + -43), null, Logger.LogLevel.DEBUG);
			}
		}
		else
		{
			Logger.log(StringLookup.indexOf("", 5), StringDecoder.startsWith(117, ""), null, Logger.LogLevel.DEBUG);
		}
		
		return Service.START_STICKY;
	}
}
