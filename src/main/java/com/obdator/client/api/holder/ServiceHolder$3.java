/*
 * A CountingRequestBody.Builder that keeps the owning ServiceHolder and an ApiCallback, both fixed
 * at construction.
 */
package com.obdator.client.api.holder;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.CountingRequestBody;

public final class ServiceHolder$3 implements CountingRequestBody.Builder {
	final ServiceHolder holder;
	final ApiCallback callback;

	public ServiceHolder$3(ServiceHolder holder, ApiCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}
}
