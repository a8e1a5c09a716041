/*
 * Defines the mitigation state of a detection and maps its string form back to a constant.
 */
package com.obdator.sdk.data

interface IMitigation {
    var mitigation: MITIGATION

    enum class MITIGATION(val id: Int, val value: String) {
        NONE(0, "none"),
        IGNORED(1, "ignored"),
        QUARANTINED(2, "quarantined"),
        REMOVED(3, "removed");

        companion object {
            /**
             * Any string that matches none of the first three, including unknown ones, yields
             * REMOVED.
             */
            fun get(value: String): MITIGATION {
                return if (value == NONE.value) {
                    NONE
                } else if (value == IGNORED.value) {
                    IGNORED
                } else if (value == QUARANTINED.value) {
                    QUARANTINED
                } else {
                    REMOVED
                }
            }
        }
    }
}
