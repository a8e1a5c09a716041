package com.obdator.sdk.internal.storage

import com.obdator.sdk.axis.model.Determination
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.HashDigest
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.data.IThreat
import kotlinx.serialization.Serializable

/**
 * Detection Data Access Object
 *
 * @property detectionUID Unique ID of detection.
 * @property created      Creation date.
 * @property modified     Modified date.
 * @property hashMd5      MD5 hash of file.
 * @property hashSha1     Sha1 Hash of file.
 * @property hashSha2     Sha2 Hash of file.
 * @property spyId        Spy ID of detection.
 * @property mitigation   Mitigation Status of Detection.
 * @property determination  Determination of Detection.
 * @property category     Threat category.
 * @property axisDetermination AXIS file determination.
 * @property detectionLabel Detection's Application label.
 * @property detectionAppPackageName Detection's corresponding packageName.
 * @property detectionFileName Detection's Filename.
 * @property fileSize       File Size
 */
@Serializable
internal data class DetectionStorageDAO(

    var detectionUID: String,
    var created: String = "",
    var modified: String = "",
    var hashMd5: String = "",
    var hashSha1: String = "",
    var hashSha2: String = "",
    var spyId: Int = 0,
    var mitigation: String = IMitigation.MITIGATION.NONE.value,
    var determination: String = IDetermination.DETERMINATION.NA.value,
    var category: Int = IThreat.CATEGORY.NA.id,
    var axisDetermination: String = Determination.Verdict.U.value,
    var detectionLabel: String = "",
    var detectionAppPackageName: String = "",
    var detectionFileName: String = "",
    var fileSize: Long = 0L,
) {
    /**
     * Return the file hashes components as list of [HashDigest].
     */
    fun fileHashes(): List<HashDigest> {
        // Always yields three digests in MD5, SHA-1, SHA-256 order, with hashSha2 tagged as
        // SHA256. A hash that was never set is passed on as an empty string rather than dropped.
        return listOf(
            HashDigest(hashMd5, HashAlgorithm.MD5),
            HashDigest(hashSha1, HashAlgorithm.SHA1),
            HashDigest(hashSha2, HashAlgorithm.SHA256),
        )
    }

    /**
     * Map from storage layer record [DetectionStorageDAO] to [Detection] model.
     */
    internal fun toDetection(storage: IDetectionStorage): Detection {
        return Detection(fileHashes()).apply {

            // Locations are looked up by the id of the Detection just built, so this must run
            // inside apply, after construction. Each call to toDetection reads storage once here.
            this.locations = storage.fetchDetectionLocations(this.id)
            // Determination and mitigation are stored as their string values and category as its
            // numeric id. Each is turned back into its enum through get.
            this.determination = IDetermination.DETERMINATION.get(this@DetectionStorageDAO.determination)

            this.mitigation = IMitigation.MITIGATION.get(this@DetectionStorageDAO.mitigation)
            this.threatCategory = IThreat.CATEGORY.get(this@DetectionStorageDAO.category)
            this.fileName = this@DetectionStorageDAO.detectionFileName
            this.applicationPackageName = this@DetectionStorageDAO.detectionAppPackageName
            this.applicationLabel = this@DetectionStorageDAO.detectionLabel
            this.fileSize = this@DetectionStorageDAO.fileSize
        }
    }
}
