package com.obdator.http.client

/**
 * One query parameter.
 */
class NameValue(val name: String, val value: Any?)
