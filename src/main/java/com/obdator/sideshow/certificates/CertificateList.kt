/*
 * Holds raw certificate bytes; the setter returns this for chaining.
 */
package com.obdator.sideshow.certificates

class CertificateList {
    @JvmField
    var certificates: List<ByteArray> = emptyList()

    fun setCertificates(certs: List<ByteArray>): CertificateList {
        this.certificates = certs
        return this
    }
}
