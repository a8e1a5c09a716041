package com.obdator.client.api.holder;

import com.google.gson.reflect.TypeToken;
import com.obdator.sdk.axis.model.DeterminationList;

/**
 * A Gson TypeToken subclass whose generic superclass captures DeterminationList as the type to
 * deserialize.
 */
public final class ServiceHolder$4 extends TypeToken<DeterminationList> {
	final ServiceHolder holder;

	public ServiceHolder$4(ServiceHolder holder) {
		super();
		this.holder = holder;
	}
}
