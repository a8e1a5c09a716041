package com.obdator.sdk.internal.storage

/**
 * Interface giving access to the XOR cipher used for encryption/decryption.
 */
interface Cipher {

    /**
     * Class which utilizes the key and applies the static method xor for the key and input.
     */
    companion object XorCipher {
        private val key = "XOR_KEY_PLACEHOLDER"

        /**
         * Takes the raw key and input text and encrypts/decrypts, then returns result as a String.
         *
         * @param[input] String to be encrypted / decrypted.
         * @return encrypted / decrypted String
         */
        fun xor(input: String): String {
            val output = StringBuilder()
            val keys = key.toCharArray()
            val inputArray = input.toCharArray()

            for (i in inputArray.indices) {
                output.append((inputArray[i].toInt() xor keys[i % keys.size].toInt()).toChar())
            }

            return output.toString()
        }
    }
}
