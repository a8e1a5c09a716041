/*
 * Exception thrown by HashDigest when a supplied value fails validation.
 */
package com.obdator.sdk.data

class HashException(message: String): Exception(message)
