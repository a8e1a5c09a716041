package com.obdator.pinning

/**
 * Represents a set of certificates being used to pin a particular hostname
 */
open class HostPins(
    // hostname that matches the set of pinned certificates
    var hostname: String,
    // pinned certificates
    certificatePins: Array<String>
)
{
    var pins: Array<String> = emptyArray()

    init
    {
        if (certificatePins.isNotEmpty())
        {
            // Copied so later changes to the caller's array don't alter the pins; an empty input
            // keeps the empty default.
            this.pins = certificatePins.clone();
        }
    }

    companion object
    {
        private const val sha256Prefix = "sha256/"

        /**
         * Ensures that the pin has a specific prefix (sha256/).
         * if the prefix does not exist it will be added.
         */
        fun normalizePin(s: String?): String
        {
            // Throws on null. The prefix check ignores case and matches anywhere in the pin; "abc"
            // becomes "sha256/abc".
            val pin = (s as String).lowercase();
            return if (!pin.contains(sha256Prefix))
            {
                sha256Prefix + s
            } else s
        }
    }
}
