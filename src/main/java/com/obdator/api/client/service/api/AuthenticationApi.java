package com.obdator.api.client.service.api;

import com.obdator.client.api.remote.base.AuthApi;

/**
 * The same contract as {@link AuthApi}, under the name its implementor uses.
 */
public interface AuthenticationApi extends AuthApi {
}
