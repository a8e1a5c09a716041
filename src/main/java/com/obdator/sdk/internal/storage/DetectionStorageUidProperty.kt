package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [DetectionStorageDAO.detectionUID].
 */
internal object DetectionStorageUidProperty : KMutableProperty1<DetectionStorageDAO, String> by DetectionStorageDAO::detectionUID
