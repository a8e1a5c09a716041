/*
 * Builds display data for a detected archive file by reading it through
 * PackageManager.getPackageArchiveInfo. threatType and threatDescription turn a category's
 * resource ids into strings. image extracts the icon. fillDetection writes a package name and
 * label onto a Detection. The label is resolved in order: first from the installed app with that
 * package name, then from the archive's own ApplicationInfo, then from detection.fileName. Every
 * lookup catches its own exceptions, so callers get null (image) or file-name fallbacks rather
 * than a throw.
 */
package com.obdator.sdk.internal.network

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IThreat
import com.obdator.sdk.internal.injection.resolveLazy
import com.obdator.voodoo.platform.ILogger
import java.io.File

class ArchiveDetectionInfo internal constructor(private val context: Context) : IDetectionRequest {

    /**
     * The PackageManager is responsible for retrieving information about the package we've
     * identified as a threat.
     */
    private val packageManager: PackageManager = context.packageManager
    /**
     * Resolved lazily and read through logger.value only inside error and debug paths.
     */
    private val logger                          = resolveLazy(ILogger::class.java)


    override fun threatType(category: IThreat.CATEGORY): String {
        // category.title is a string resource id resolved against this Context, so the text
        // follows the device locale.
        return context.getString(category.title)
    }

    override fun threatDescription(category: IThreat.CATEGORY): String {
        return context.getString(category.description)
    }


    /**
     * Creates a Drawable for given File.
     * Attempts to load Drawable from local PackageManager
     */
    override fun image(detectionFile: File): Drawable? {
        // Stays null when the file is not a readable package or any step throws, so null means "no
        // icon".
        var drawable: Drawable? = null
        try {
            val packageInfo = packageManager.getPackageArchiveInfo(
                detectionFile.absolutePath,
                PackageManager.GET_META_DATA
            )
            if (packageInfo != null) {
                // Points the ApplicationInfo at the archive path so getApplicationIcon loads
                // resources from this file rather than from an installed location.
                packageInfo.applicationInfo!!.sourceDir = detectionFile.absolutePath
                packageInfo.applicationInfo!!.publicSourceDir = detectionFile.absolutePath
                drawable = packageManager.getApplicationIcon(packageInfo.applicationInfo!!)
            }
        } catch (e: Exception) {
        }
        return drawable
    }

    /**
     * Sets the Detection's package name and label from the archive at the given file,
     * falling back to the file name.
     */
    override fun fillDetection(detectionFile: File, detection: Detection) {
        try {
            // If the archive cannot be parsed, the null result throws here and the catch below
            // sets both fields to the file name.
            val info = packageManager.getPackageArchiveInfo(
                detectionFile.absolutePath,
                PackageManager.GET_META_DATA
            )!!

            // The package name must be set before the label because the label lookup branches on
            // it.
            detection.applicationPackageName = getPackageName(info, detection)

            detection.applicationLabel = getApplicationPackageLabel(detection.applicationPackageName, info, detection)

        } catch (e: Exception) {
            logger.value.error { "Error filling Detection information - " + e.localizedMessage }
            val fileName: String = detection.fileName
            // For example, if the file name is "x.apk", both package name and label become "x.apk"
            // when parsing fails.
            detection.applicationPackageName = fileName
            detection.applicationLabel = fileName
        }
    }

    private fun getPackageName(info: PackageInfo, detection: Detection): String {
        var packageName = ""
        try {
            packageName = info.packageName
        } catch (e: Exception) {
            logger.value.error { "Error retrieving package name - " + e.localizedMessage }
            // Falls back to the file name if reading the package name throws.
            packageName = detection.fileName
        }
        return packageName
    }

    private fun getApplicationPackageLabel(packageName: String, info: PackageInfo, detection: Detection): String {
        var applicationLabel = ""
        try {
            // A non-blank name tries the installed app first; a blank name skips straight to the
            // archive's own label.
            applicationLabel = if (!packageName.isBlank()) {
                getLabelFromPackage(packageName, detection, info)

            } else {
                logger.value.debug { "PACKAGE NAME WAS BLANK, ATTEMPTING TO RETRIEVE ARCHIVE LABEL" }
                getArchiveLabel(info, detection)
            }
        } catch (e: Exception) {
            logger.value.error { "Error retrieving label for detection - " + e.localizedMessage }
            applicationLabel = detection.fileName
        }
        return applicationLabel
    }

    private fun getLabelFromPackage(packageName: String, detection: Detection, info: PackageInfo): String {
        var applicationLabel = ""
        try {
            // Flags 0 asks only for the basic ApplicationInfo; this throws when no app with that
            // package is installed, which is the usual case for an uninstalled archive.
            applicationLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
        } catch (e: Exception) {
            logger.value.error {
                "Error retrieving applicationLabel: error description: ${e.localizedMessage}" +
                        "\nstack trace:" + e.printStackTrace() +
                        "\n Attempting to retrieve archiveLabel."
            }
            // Not installed, so the label is read from the archive's ApplicationInfo instead.
            applicationLabel = getArchiveLabel(info, detection)
        }
        return applicationLabel
    }

    private fun getArchiveLabel(info: PackageInfo, detection: Detection): String {
        var applicationLabel = ""
        try {
            // Uses the label from the archive's own manifest data; any exception, including a
            // missing ApplicationInfo, yields the file name.
            applicationLabel = (packageManager.getApplicationLabel(info.applicationInfo!!) ?: detection.fileName).toString()
        } catch (e: Exception) {
            logger.value.error {
                "Error retrieving archive label - " +
                        "description: ${e.localizedMessage}" +
                        "\n stack trace: " + e.printStackTrace() +
                        "\n retrieiving filename: ${detection.fileName}"
            }
            applicationLabel = detection.fileName
        }

        return applicationLabel
    }

}
