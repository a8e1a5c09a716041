/*
 * Keeps detections in one persistent store and their file locations in a second store keyed by
 * detection uid. Reads go through retrieve or search, and each record is turned into a Detection
 * by toDetection, which receives this storage. Writes build a DetectionStorageDAO from a
 * Detection, update the record if one is stored or insert it otherwise, and then add any new
 * locations. Removal only marks a record, while clearing empties both stores.
 */
package com.obdator.sdk.internal.storage

import android.content.Context

import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IMitigation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DetectionStorage(val context: Context, detectionClass: Class<DetectionStorageDAO> = DetectionStorageDAO::class.java) :
    Persistence<DetectionStorageDAO>(
        context,
        detectionClass,
        DetectionStorageDAO.serializer(),
        DetectionStorageUidProperty,
        MitigationProperty,
        DeterminationProperty
    ),
    IDetectionStorage {

    private val storageLocation = DetectionStorageLocation(context)

    /**
     * This yields true whenever fetchDetection finds a record. exists returns a non-null Boolean,
     * so comparing the let result with null ignores what exists answered.
     */
    override fun detectionExist(detectionUID: String) =
        fetchDetection(detectionUID)?.let { exists(it) } != null

    override fun fetchDetection(detectionUID: String) =
        retrieve(detectionUID).firstOrNull()?.toDetection(this)

    override fun fetchDetectionStorage(detectionUID: String) = retrieve(detectionUID).firstOrNull()

    override fun fetchDetectionDAOs(mitigation: IMitigation.MITIGATION) =
        search(mitigation.value, "mitigation")

    /**
     * Passes the NONE mitigation value to search, so the result is shaped by that filter rather
     * than by the whole store.
     */
    override fun fetchDetections() = fetchDetections(IMitigation.MITIGATION.NONE)

    override fun fetchDetections(mitigation: IMitigation.MITIGATION) =
        toDetections(search(mitigation.value, "mitigation"), this)

    override fun fetchDetections(determination: IDetermination.DETERMINATION) =
        toDetections(search(determination.value, "determination"), this)

    override fun fetchDetectionLocations(detectionUID: String) =
        toLocations(storageLocation.fetch(detectionUID))

    /**
     * Calls update alone, whereas persistDetection(Detection) chooses between update and insert.
     * True means update reported SUCCESS.
     */
    override fun persistDetection(storage: DetectionStorageDAO) =
        update(*arrayOf(storage)) == ObjectStorage.Result2.SUCCESS

    override fun persistDetection(detection: Detection) = persist(detection)

    /**
     * True only when the detection is found and add inserts at least one location. A location
     * whose id is already stored under that uid is skipped, so adding it again gives false.
     */
    override fun persistDetectionLocation(
        detectionUID: String,
        detectionLocation: DetectionLocation
    ) = fetchDetection(detectionUID)?.let {
        storageLocation.add(
            detectionUID,
            listOf(detectionLocation)
        )
    } == true

    override fun removeDetection(detectionUID: String): Boolean =
        fetchDetectionStorage(detectionUID)?.let {
            // A quarantined detection is left unchanged and false is returned. Any other record is
            // kept, but its mitigation becomes REMOVED.
            if (it.mitigation != IMitigation.MITIGATION.QUARANTINED.value) {
                it.mitigation = IMitigation.MITIGATION.REMOVED.value
                // This return leaves removeDetection itself, since let is inline, so the false
                // below is reached only for quarantined records.
                return update(*arrayOf(it)) == ObjectStorage.Result2.SUCCESS
            }
            false
        } ?: false

    override fun clearDetections(): Boolean {
        // Locations are cleared before detections, and true is returned whatever either deleteAll
        // does.
        storageLocation.deleteAll()
        deleteAll()
        return true
    }

    /**
     * Checks if [detection] exists within the storage
     *
     * @return True if the [detection] was found, false otherwise
     */
    private fun exists(detection: Detection) =
        retrieve(detection.id).firstOrNull()?.let { true } ?: false

    /**
     * Converts list of [DetectionStorageDAO] to list of [Detection]
     */
    private fun toDetections(daos: List<DetectionStorageDAO>, storage: IDetectionStorage): List<Detection> =
        arrayListOf<Detection>().apply {
            daos.forEach {
                add(it.toDetection(storage))
            }
        }

    /**
     * Persists [Detection] to storage
     */
    private fun persist(detection: Detection): Boolean {
        // Built before the existence check, so a stored record is reused and keeps its created
        // time.
        val storageDao = toStorageDAO(detection)
        var result = exists(detection).let {
            if (it) {
                update(*arrayOf(storageDao)) == ObjectStorage.Result2.SUCCESS
            } else {
                insert(*arrayOf(storageDao)) == ObjectStorage.Result2.SUCCESS
            }
        }
        // Locations are added even when the detection write failed, and their outcome never
        // changes the returned result.
        storageLocation.add(storageDao.detectionUID, detection.locations)

        return result
    }

    /**
     * Prepares the stored (or a new) [DetectionStorageDAO] with the data of [detection]
     */
    private fun toStorageDAO(detection: Detection) = (
            fetchDetectionStorage(detection.id) ?: DetectionStorageDAO(detection.id).apply {
                // created is set only on a new record, while modified below is refreshed on every
                // persist.
                created = simple(Date())
            }).apply {
        modified = simple(Date())
        determination = detection.determination.value
        hashMd5 = detection.hash(HashAlgorithm.MD5)
        hashSha1 = detection.hash(HashAlgorithm.SHA1)
        hashSha2 = detection.hash(HashAlgorithm.SHA256)
        detectionLabel = detection.applicationLabel
        detectionAppPackageName = detection.applicationPackageName
        detectionFileName = detection.fileName
        mitigation = detection.mitigation.value
        fileSize = detection.fileSize
    }

    /**
     * Converts list of [DetectionLocationDAO] to list of [DetectionLocation]
     */
    private fun toLocations(daos: List<DetectionLocationDAO>): List<DetectionLocation> =
        arrayListOf<DetectionLocation>().apply {
            daos.forEach {
                add(it.toDetectionLocation())
            }
        }

    /**
     * Converts [DetectionLocationDAO] to [DetectionLocation]
     */
    private fun DetectionLocationDAO.toDetectionLocation() =
        DetectionLocation(filePath).apply {
            // The this@ qualifier is needed because inside apply, fileName and source would
            // otherwise mean the new DetectionLocation's own properties, not the DAO's.
            fileName = this@toDetectionLocation.fileName
            id = locationId
            source = DetectionLocation.SOURCE.get(this@toDetectionLocation.source)
        }

    /**
     * Formats a date to a string
     * @return A formatted date string
     */
    private fun simple(date: Date): String =
        SimpleDateFormat(DETECTION_DATE_TIME_FORMAT, Locale.US).format(date)

    /**
     * simple formats with Locale.US, so the digits stay ASCII whatever the device locale.
     */
    companion object {
        // Pattern for created and modified: milliseconds follow the seconds, and Z appends the
        // zone offset as +hhmm, e.g. +0100 for one hour east of UTC.
        const val DETECTION_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
