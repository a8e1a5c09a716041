package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [DetectionLocationDAO.locationId].
 */
internal object LocationIdProperty : KMutableProperty1<DetectionLocationDAO, String> by DetectionLocationDAO::locationId
