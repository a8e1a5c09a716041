/*
 * Reads the SIM state from the Android TelephonyManager and turns it into ServiceStatus objects
 * that carry a numeric level and a message. The constructor fetches the manager from the
 * application context, and every other method depends on that shared field. getSimInfo checks the
 * plain SIM state first. If that state is not ready, it asks for a second state through
 * callTelephonyMethod, and describeSimStateCode supplies readable text for each code. getSimStatus
 * maps the plain state straight to a level: 0 for ready and 1 for every other state.
 */
package org.velnovio.wirelessapp;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class SimStateHelper {
	private TelephonyManager telephonyManager = null;
	private String tag = SimStateHelper.class.getSimpleName();
	
	public SimStateHelper(){
		// The cast throws ClassCastException if the service returned for this name is not a
		// TelephonyManager.
		telephonyManager =(TelephonyManager)WirelessApplication.getAppContext().getSystemService(StringDecryptor.indexOf("",3));
	}
	
	/**
	 * Find out the current status of SIM
	 * @return ServiceStatus
	 */
	public ServiceStatus getSimInfo(){
		
		// Any exception in this block, including a null manager, ends in the catch below and
		// yields level 0.
		try {
			int simState = telephonyManager.getSimState();

			if (simState != TelephonyManager.SIM_STATE_READY) {
				DeviceUtils.log(tag, new StringBuilder().append(StringDecryptor.indexOf("",329)).append(simState).toString(), null, 3);

				// Passing 1 makes callTelephonyMethod use reflection; -1 comes back if that call
				// fails.
				int dataState = callTelephonyMethod(1);
				
				if (dataState != TelephonyManager.SIM_STATE_READY) {

					DeviceUtils.log(tag, new StringBuilder().append(StringDecryptor.indexOf("",-112)).append(dataState).toString(), null, 3);

					StringBuilder sb = new StringBuilder();
					sb.append(StringDecryptor.indexOf("",3111));
					sb.append(describeSimStateCode(simState));

					String msg = sb.toString();

					// -1 marks a failed reflective call, so no second state is described.
					if (dataState != -1) {
						msg = new StringBuilder().append(msg).append(StringDecryptor.indexOf("",3)).append(
								describeSimStateCode(dataState)).toString();
					}

					ServiceStatus status = new ServiceStatus();
					// With the standard constants (UNKNOWN 0, ABSENT 1), level 8 needs an absent
					// SIM and a second state of absent or unknown. For example, simState 1 with
					// dataState -1 gives level 1.
					if(simState ==1 && (dataState==1 || dataState ==0)){
						status.setLevel(8);
					}else{
						status.setLevel(1);
					}
					status.setName(msg);
					return status;

				}

				// The plain state is not ready, but the reflected state is ready, so the level is
				// 0.
				DeviceUtils.log(tag, StringDecryptor.indexOf("",5), null, 3);

				StringBuilder sb = new StringBuilder();
				sb.append(StringDecoder.startsWith(78, ""));
				sb.append(describeSimStateCode(simState));

				String msg = sb.toString();
				ServiceStatus status = new ServiceStatus();
				status.setLevel(0);
				status.setName(msg);
				return status;
			}

			// The plain state is ready, so the reflective call is skipped.
			DeviceUtils.log(tag, StringDecryptor.indexOf("",4), null, 3);

			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.startsWith(6, ""));
			sb.append(describeSimStateCode(simState));

			String msg = sb.toString();
			ServiceStatus status = new ServiceStatus();
			status.setLevel(0);
			status.setName(msg);
			return status;
		}catch(Exception e){
			e.printStackTrace();
			ServiceStatus status = new ServiceStatus();
			status.setLevel(0);
			status.setName(StringDecoder.startsWith(96, ""));
			return status;
		}
	}
	
	/**
	 * Unlike getSimInfo, this method has no try block, so exceptions from the manager reach the
	 * caller.
	 */
	public ServiceStatus getSimStatus(){
		String msg ;
		ServiceStatus status ;
		switch (telephonyManager.getSimState()) {
		case TelephonyManager.SIM_STATE_UNKNOWN:
			 status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecryptor.indexOf("",-7);
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			  status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecryptor.indexOf("",4);
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			  status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecryptor.indexOf("",5);
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			  status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecoder.startsWith(156, "");
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			  status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecryptor.indexOf("",3);
			break;
		case TelephonyManager.SIM_STATE_READY:
			  status = new ServiceStatus();
			status.setLevel(0);
			 msg = StringDecoder.startsWith(-34, "");
			break;
		default:
			  status = new ServiceStatus();
			status.setLevel(1);
			 msg = StringDecoder.startsWith(1209, "");
			break;
		}
		status.setName(msg);
		return status;
	}

	/**
	 * Determines the status of the SIM card code.<p>
	 */
	private static final String describeSimStateCode( int code ) {
		// On a DecodeException this returns null, and StringBuilder.append then writes "null" into
		// the message in getSimInfo.
		try {
			switch ( code ) {
			case TelephonyManager.SIM_STATE_ABSENT:
				return StringDecoder.startsWith(13, "");

			case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
				return StringDecoder.startsWith(44, "");

			case TelephonyManager.SIM_STATE_PIN_REQUIRED:
				return StringDecoder.startsWith(88, "");

			case TelephonyManager.SIM_STATE_PUK_REQUIRED:
				return StringDecoder.startsWith(6, "");

			case TelephonyManager.SIM_STATE_READY:
				return StringDecryptor.indexOf("",11);
			default:
				return StringDecryptor.indexOf("",-53);
			}
		} catch (DecodeException e) {
			return null;
		}
	}
	
	/**
	 * Calls a hidden method of TelephonyManager using java Reflection.
	 * @param methodId int argument passed to the method; values &lt;= 0 return the plain SIM state
	 * @return int value returned by the method or -1 on error
	 */
	public int callTelephonyMethod(int methodId) {
		// Zero and negative ids skip reflection and return the ordinary SIM state.
		if (methodId <= 0)
			return telephonyManager.getSimState();
		try {
		
				Class<?> telClass = telephonyManager.getClass();
				
					// getDeclaredMethod finds only methods declared on the runtime class itself. A
					// missing method throws NoSuchMethodException, which leads to -1.
					Method getDataState = telClass.getDeclaredMethod(StringDecryptor.indexOf("",375),new Class[] { int.class });
					// This is required to invoke the method if it is not public.
					getDataState.setAccessible(true);
					
					// A null result makes the unboxing on return throw inside the try, so -1 is
					// returned.
					Integer dataState = (Integer) getDataState.invoke(telephonyManager, methodId);
					return dataState;
				
		} catch (Exception e) {
			DeviceUtils.log(tag, new StringBuilder().append(
					StringDecryptor.indexOf("",4)).append(methodId)
					.toString(), e, 6);
		}
		return -1;
	}
}
