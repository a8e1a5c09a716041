/*
 * Signals a hash string rejected for its format or length.
 */
package com.obdator.sideshow.hashes

class HashFormatException(message: String) : Exception(message)
