package com.obdator.sdk.event

import com.obdator.sdk.data.Detection

/**
 * [Event.Progress] of the protection scan
 * The [currentScanItem] specifies the item that is currently being analyzed
 *
 * [current] and [total] specify the count of scanned items and total items found that will be scanned.
 */
class ProtectionProgress : Event.Progress(false) {
    /**
     * Built with indeterminate false. Reading this before it is assigned throws.
     */
    lateinit var currentScanItem: Detection
}
