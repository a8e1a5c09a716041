package com.obdator.client.api.holder;

import com.google.gson.reflect.TypeToken;
import com.obdator.sdk.axis.model.ReqList;

/**
 * A Gson TypeToken subclass whose generic superclass captures ReqList as the type to deserialize.
 */
public final class ServiceWrapper$1 extends TypeToken<ReqList> {
	final ServiceWrapper wrapper;

	public ServiceWrapper$1(ServiceWrapper wrapper) {
		super();
		this.wrapper = wrapper;
	}
}
