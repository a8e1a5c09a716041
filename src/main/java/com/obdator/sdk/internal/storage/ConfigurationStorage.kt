/*
 * Keeps one configuration record through the Persistence base and caches it in memory after the
 * first fetch or persist. When no record is stored, fetch builds one with three random ids and the
 * device id and caches it, but it is written only when persist is called. persist updates the row
 * if the fixed id already exists and inserts it otherwise.
 */
package com.obdator.sdk.internal.storage

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection

class ConfigurationStorage(
    val context: Context,
    infoClass: Class<ConfigurationDAO> = ConfigurationDAO::class.java
) : Persistence<ConfigurationDAO>(context, infoClass, ConfigurationDAO.serializer(), SystemInfoIdProperty),
    SystemInfoStore {

    /**
     * Cache to minimize DB fetches
     */
    private var cache: ConfigurationDAO? = null

    companion object {
        //single entry for system info. This id is a STRING, not a long
        const val SYS_INFO_ID_CONST = "83482726384832842300e73437"

        const val MID_LENGTH = 32

        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String {
            // If reading the Android ID throws, a generated unique id is used instead.
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                Detection.generateUniqueId()
            }
        }
    }

    override fun fetch(): ConfigurationDAO {
        cache?.let { return it }
        // An empty result means nothing is stored yet, so a new record is built.
        return (retrieve(SYS_INFO_ID_CONST).firstOrNull() ?: createSysInfo()).also {
            cache = it
        }
    }

    @VisibleForTesting
    fun createSysInfo(): ConfigurationDAO {
        return ConfigurationDAO().apply {
            skyMd1 = generateMid()
            skyMd2 = generateMid()
            skyMd3 = generateMid()
            systemGUID = getDeviceId(context)
        }
    }

    @VisibleForTesting
    fun clear() {
        deleteAll()
    }

    override fun persist(systemInfo: ConfigurationDAO) {
        // Checking for the fixed id first chooses between an update and an insert.
        if (retrieve(SYS_INFO_ID_CONST).isNotEmpty()) {
            update(*arrayOf(systemInfo))
        } else {
            insert(*arrayOf(systemInfo))
        }

        cache = systemInfo
    }

    /**
     * The generated id must have at least MID_LENGTH characters, otherwise substring throws.
     */
    fun generateMid() = Detection.generateUniqueId().substring(
        0,
        MID_LENGTH
    )
}
