/*
 * Callback with one method for a ServiceStatus result and one for an error code plus message.
 */
package org.velnovio.wirelessapp;

public interface ResultCallback4 {

	void onResult(ServiceStatus status);

	void onError(int code, String message);
}
