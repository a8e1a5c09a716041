package com.obdator.voodoo.security

interface ICrypt {

    /**
     * encrypts and decrypts the [value] by using simple passcode encryption
     */
    fun xor(value : String): String

    /**
     * see
     * [xor] method [String] overload
     *
     * encrypts and decrypts the [value] by using simple passcode encryption
     */
    fun xor(value : ByteArray): ByteArray

}
