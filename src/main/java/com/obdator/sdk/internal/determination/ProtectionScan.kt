/*
 * Builds the set of locations a protection scan should cover. onStart turns each installed app's
 * source path into an INSTALLED location, dropping paths that are not regular files, and records
 * the scan mode. It then completes at once, or, when both the config and the requested mode ask
 * for a full scan, starts a background coroutine that adds APK files found on disk before
 * completing. complete comes only after all locations are added.
 */
package com.obdator.sdk.internal.determination

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.FileFinder
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ProtectionScan(
    private val context: Context,
    private val scanType: ScanOptions.ScanMode,
    private val fullScan: Boolean
) : Feature2<Any, ScanOptions>(SCAN_NAME, ScanOptions::class) {

    private val webrootConfig by ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    override fun onStart(dataIn: Any) {
        val installed = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .map { File(it.sourceDir).toLocation(DetectionLocation.SOURCE.INSTALLED) }
            .filterNotNull()

        dataOut.locations.addAll(installed)
        dataOut.mode = scanType

        // Both conditions are needed; if either fails, the output holds only installed apps and
        // completes synchronously.
        if (webrootConfig.isFullScan() && scanType == ScanOptions.ScanMode.FULL) {
            BackgroundExecutor.createScope().launch {
                val files = scanApkFiles()
                dataOut.locations.addAll(files)
                // Called inside the coroutine after the APK locations are added, so the output is
                // not finished until the file search returns.
                complete()
            }
        } else {
            complete()
        }
    }

    @VisibleForTesting
    suspend fun scanApkFiles(): List<DetectionLocation> {
        // The search runs on a new background scope's context, and this suspend function waits for
        // its list.
        val apkFiles = withContext(BackgroundExecutor.createScope().coroutineContext) {
            FileFinder("apk").findFiles()
        }
        return apkFiles
            .map { it.toLocation(DetectionLocation.SOURCE.FILE) }
            .filterNotNull()
    }

    @VisibleForTesting
    private fun File.toLocation(source: DetectionLocation.SOURCE): DetectionLocation? {
        // Missing paths and directories both fail isFile, giving null, which each caller drops
        // with filterNotNull.
        if (!this.isFile) {
            log.debug { "$path is not a File" }
            return null
        }

        return DetectionLocation(this, source)
    }

    companion object {

        private const val SCAN_NAME = "Protection Scan"
    }
}
