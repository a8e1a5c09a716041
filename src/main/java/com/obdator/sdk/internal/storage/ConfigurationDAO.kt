/*
 * Holds the stored configuration as one mutable record that kotlinx.serialization can encode and
 * decode.
 */
package com.obdator.sdk.internal.storage

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to these values and the class can be built
 * with no arguments.
 */
@Serializable
data class ConfigurationDAO(
    var systemInfoId: String = "83482726384832842300e73437",
    var apiKey: String = "",
    var token: String = "",
    var skyMd1: String = "",
    var skyMd2: String = "",
    var skyMd3: String = "",
    var systemGUID: String = "",
    var deepLinkHost: String = "",
    var deepLinkSchema: String = "",
    var pathActiveProtection: String = "",
    var loggerName: String = ""
);
