package com.obdator.pinning

/**
 * Pin set of the QA and staging hosts (ar20-qa1-*, ar20-qa2-*).
 */
class CertSetUat : HostPins("ar20-qa", emptyArray())
