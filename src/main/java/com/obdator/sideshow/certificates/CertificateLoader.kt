/*
 * Reads certificates from a file into a CertificateList.
 */
package com.obdator.sideshow.certificates

import java.io.File

interface CertificateLoader {
    fun loadCertificates(certificates: File): CertificateList
}
