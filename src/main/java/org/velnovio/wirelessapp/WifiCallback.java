package org.velnovio.wirelessapp;

public interface WifiCallback
{
	void onResult(ServiceStatus result);
	void onError(int errorCode, String errorMesg);
}
