/*
 * Loads the signing certificates of an APK archive on disk. It asks the package manager to parse
 * the archive with signature data, turns each Signature into its raw bytes and wraps them in a
 * CertificateList. Any failure while reading gives an empty certificate list rather than an
 * exception.
 */
package com.obdator.sdk.internal.protection.signatures

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.annotation.VisibleForTesting
import com.obdator.sideshow.certificates.CertificateList
import com.obdator.sideshow.certificates.CertificateLoader
import java.io.File

internal class ApkSignatureExtractor(private val context: Context) : CertificateLoader {

    override fun loadCertificates(apkPathOrUri: File): CertificateList {
        val signatures = readPackageSignatures(apkPathOrUri)
            .map { signature -> signature.toByteArray() }
        return CertificateList().setCertificates(signatures)
    }

    @VisibleForTesting
    private fun readPackageSignatures(apkFile: File): Array<Signature> {
        return try {
            val packageInfo = context.packageManager.getPackageArchiveInfo(
                apkFile.absolutePath,
                PackageManager.GET_SIGNATURES)
            // A null package info or null signatures array throws here and is caught below, so
            // both cases also give an empty array.
            packageInfo!!.signatures!!
        } catch (e: Exception) {
            // unreadable or unparseable archives yield no signatures
            arrayOf()
        }
    }
}
