/*
 * A CountingRequestBody.Builder that keeps the owning ServiceCache and an ApiCallback, both fixed
 * at construction.
 */
package com.obdator.client.api.holder;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.CountingRequestBody;

public final class ServiceCache$3 implements CountingRequestBody.Builder {
	final ServiceCache cache;
	final ApiCallback callback;

	public ServiceCache$3(ServiceCache cache, ApiCallback callback) {
		this.cache = cache;
		this.callback = callback;
	}
}
