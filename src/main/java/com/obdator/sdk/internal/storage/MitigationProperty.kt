package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [DetectionStorageDAO.mitigation].
 */
internal object MitigationProperty : KMutableProperty1<DetectionStorageDAO, String> by DetectionStorageDAO::mitigation
