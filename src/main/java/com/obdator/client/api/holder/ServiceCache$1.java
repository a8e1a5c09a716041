/*
 * OkHttp interceptor that passes each request on unchanged and rebuilds the response with its body
 * wrapped in a CountingResponseBody, using the listener given at construction.
 */
package com.obdator.client.api.holder;

import com.obdator.http.client.CountingResponseBody;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ServiceCache$1 implements Interceptor {
	final ServiceCache cache;
	final CountingResponseBody.Listener listener;

	public ServiceCache$1(ServiceCache cache, CountingResponseBody.Listener listener) {
		this.cache = cache;
		this.listener = listener;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) {
		try {
			Request request = chain.request();
			Response originalResponse = chain.proceed(request);
			return originalResponse.newBuilder()
					.body(new CountingResponseBody(originalResponse.body(), this.listener))
					.build();
		} catch (Throwable thrown) {
			// Any Throwable from the chain, such as an IOException, reaches the caller as the same
			// object, not wrapped in another exception.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
