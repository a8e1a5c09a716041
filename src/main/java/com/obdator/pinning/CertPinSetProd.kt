package com.obdator.pinning

import java.net.URI

/**
 * Pin set of the production hosts (ar20-prod-*). The setting webroot.service.url (a system
 * property naming another base URL for every service, such as a stand-in server) replaces the
 * host by that URL's host, and the setting webroot.service.pins (comma separated sha256/ pins)
 * gives its pins.
 */
class CertPinSetProd : HostPins(
    System.getProperty("webroot.service.url")?.let { URI(it).host } ?: "ar20-prod-",
    System.getProperty("webroot.service.pins")?.split(",")?.map { it.trim() }?.toTypedArray() ?: emptyArray()
)
