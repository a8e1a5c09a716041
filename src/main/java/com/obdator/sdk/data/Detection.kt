/*
 * Holds one flagged file as a data record, with its digests, descriptive fields, verdict,
 * mitigation, threat category and locations; hash and location logic come from the implemented
 * interfaces. The id is taken from the SHA1 digest at construction, and the icon is resolved on
 * every read through the primary file.
 */
package com.obdator.sdk.data

import android.graphics.drawable.Drawable

import com.obdator.sdk.internal.event.EventDispatcher
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.IDetectionRequest

open class Detection(final override val fileHashes: List<HashDigest>): IDetermination, IHash, ILocation, IMitigation, IThreat {
    /**
     * Construction throws NoSuchElementException when no SHA1 digest is supplied.
     */
    val id = fileHashes.first { it.hashId == HashAlgorithm.SHA1 }.value

    var fileSize: Long = 0

    var fileName: String = ""

    var applicationLabel: String = ""

    var applicationPackageName: String = ""

    override var determination: IDetermination.DETERMINATION = IDetermination.DETERMINATION.NA

    override var mitigation: IMitigation.MITIGATION = IMitigation.MITIGATION.NONE

    override var threatCategory = IThreat.CATEGORY.Adware

    override var locations = listOf<DetectionLocation>()

    val applicationImage: Drawable?
        get() {
            if (locations.isEmpty()) { return null }

            val file = primaryFile() ?: return null

            return ServiceRegistry.resolve(IDetectionRequest::class.java).image(file)
        }

    companion object {
        /**
         * Concatenates the results of two generateUUID calls.
         */
        fun generateUniqueId(): String {
            var id = ""
            val multiplier = 2

            for (i in 1..multiplier) {
                id += EventDispatcher.generateUUID()
            }

            return id
        }
    }
}
