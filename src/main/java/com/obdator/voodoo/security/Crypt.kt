package com.obdator.voodoo.security

/**
 * Contains extremely simple encryption details.
 */
class Crypt : ICrypt {

    companion object {

        /**
         * the key is a [ByteArray] that is 64 bytes long, each byte being (index * 64 % 63).
         */
        private  val key by lazy {

            ByteArray(64).apply {
                for (i in indices) {
                    set(i, (i * 64 % 63).toByte())
                }
            }

        }

    }

    override fun xor(value : String) : String = xor(value.encodeToByteArray()).decodeToString()

    override fun xor(value : ByteArray) : ByteArray = ByteArray(value.size).apply {
        for (i in value.indices) {
            set(
                index = i,
                value = (key[i % key.size].toInt() xor value[i].toInt()).toByte()
            )
        }
    }

}
