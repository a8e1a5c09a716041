package com.obdator.sdk.internal.storage

import kotlin.reflect.KMutableProperty1

/**
 * Property reference to [DetectionStorageDAO.determination].
 */
internal object DeterminationProperty : KMutableProperty1<DetectionStorageDAO, String> by DetectionStorageDAO::determination
