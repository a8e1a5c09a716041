/*
 * Publishes the library version as a compile-time constant string.
 */
package com.soywiz.krypto.internal

const val KRYPTO_VERSION = "1.11.1"
