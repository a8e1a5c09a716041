/*
 * KEEP caches the first generated value; CREATE asks the registry each time.
 */
package com.obdator.voodoo.structure.registry

enum class MEMORY_MODEL {
    KEEP,
    CREATE,
}
