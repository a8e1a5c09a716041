/*
 * Thrown by RequestRouter when no processor matches a request's type and name.
 */
package com.obdator.apk.route

class UnsupportedRequestException(message: String) : Exception(message)
