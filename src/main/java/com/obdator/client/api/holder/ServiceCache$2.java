/*
 * A CountingResponseBody.Listener that keeps the owning ServiceCache and an ApiCallback, both
 * fixed at construction.
 */
package com.obdator.client.api.holder;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.CountingResponseBody;

public final class ServiceCache$2 implements CountingResponseBody.Listener {
	final ServiceCache cache;
	final ApiCallback callback;

	public ServiceCache$2(ServiceCache cache, ApiCallback callback) {
		this.cache = cache;
		this.callback = callback;
	}
}
