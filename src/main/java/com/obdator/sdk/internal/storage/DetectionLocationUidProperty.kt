package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [DetectionLocationDAO.detectionUID].
 */
internal object DetectionLocationUidProperty : KMutableProperty1<DetectionLocationDAO, String> by DetectionLocationDAO::detectionUID
