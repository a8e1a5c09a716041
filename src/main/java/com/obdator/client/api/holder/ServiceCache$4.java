package com.obdator.client.api.holder;

import com.google.gson.reflect.TypeToken;
import com.obdator.sdk.axis.model.AuthResponse;

/**
 * A Gson TypeToken subclass whose generic superclass captures AuthResponse as the type to
 * deserialize.
 */
public final class ServiceCache$4 extends TypeToken<AuthResponse> {
	final ServiceCache cache;

	public ServiceCache$4(ServiceCache cache) {
		super();
		this.cache = cache;
	}
}
