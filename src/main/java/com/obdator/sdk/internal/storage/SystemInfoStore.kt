package com.obdator.sdk.internal.storage

/**
 * Interface defining the serialisation / deserialisation of persisted [ConfigurationDAO] instances.
 */
interface SystemInfoStore {
    /**
     * Persist a [ConfigurationDAO] instance.
     */
    fun persist(systemInfo: ConfigurationDAO)

    /**
     * Fetch a [ConfigurationDAO] from storage.
     */
    fun fetch(): ConfigurationDAO
}
