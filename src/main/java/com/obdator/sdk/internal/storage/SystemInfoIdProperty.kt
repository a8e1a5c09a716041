package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [ConfigurationDAO.systemInfoId].
 */
internal object SystemInfoIdProperty : KMutableProperty1<ConfigurationDAO, String> by ConfigurationDAO::systemInfoId
