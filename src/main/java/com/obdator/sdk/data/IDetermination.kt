/*
 * Defines the verdict field for a detection and converts ids or strings back to verdict constants.
 */
package com.obdator.sdk.data

interface IDetermination {
    var determination: DETERMINATION

    enum class DETERMINATION(val id: Int, val value: String) {
        NA(0, "na"),
        SAFE(1, "safe"),
        DANGER(2, "danger");

        companion object {
            /**
             * Both lookups return NA for any unmatched input, e.g. id 7 or "unknown".
             */
            fun get(id: Int): DETERMINATION {
                return if (id == DANGER.id) { DANGER }
                else if (id == SAFE.id) { SAFE }
                else { NA }
            }

            fun get(value: String): DETERMINATION {
                return if (value == DANGER.value) { DANGER }
                else if (value == SAFE.value) { SAFE }
                else { NA }
            }
        }
    }
}
