/*
 * A CountingResponseBody.Listener that keeps the owning ServiceHolder and an ApiCallback, both
 * fixed at construction.
 */
package com.obdator.client.api.holder;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.CountingResponseBody;

public final class ServiceHolder$2 implements CountingResponseBody.Listener {
	final ServiceHolder holder;
	final ApiCallback callback;

	public ServiceHolder$2(ServiceHolder holder, ApiCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}
}
