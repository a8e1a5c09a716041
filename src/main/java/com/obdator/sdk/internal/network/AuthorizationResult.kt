/*
 * Holds an authorization token string, empty when none is given.
 */
package com.obdator.sdk.internal.network

class AuthorizationResult(val token: String ="")
