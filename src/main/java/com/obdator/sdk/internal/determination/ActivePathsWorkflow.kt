/*
 * Turns a list of path strings into file detection locations for a scan and then finishes the
 * step. If at least one path contains ".apk", every path is checked and each one that is an
 * existing regular file becomes a FILE-sourced location; otherwise the output list stays empty.
 */
package com.obdator.sdk.internal.determination

import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.detection.model.ScanOptions
import java.io.File

internal class ActivePathsWorkflow(private val paths: List<String>) : Feature2<Any, ScanOptions>("Active Paths", ScanOptions::class) {

    companion object {}

    override fun onStart(dataIn: Any) {
        val locations = arrayListOf<DetectionLocation>()
        when {
            // The ".apk" test only decides whether mapping happens at all; once it passes, non-apk
            // paths that are regular files are kept too.
            containsApkPath() -> paths
                .mapNotNullTo(locations) { path ->
                    val file = File(path)
                    when {
                        file.isFile -> {
                            DetectionLocation(file, DetectionLocation.SOURCE.FILE)
                        }
                        else -> {
                            log.error { "${file.path} is not a File" }
                            null
                        }
                    }
                }
            else -> log.debug { "No apk contained within triggered content uri path" }
        }
        // The output is assigned even when empty, before complete() signals the step is finished.
        dataOut.locations = locations
        complete()
    }

    private fun containsApkPath() = paths.any { path -> path.contains(".apk") }

}
