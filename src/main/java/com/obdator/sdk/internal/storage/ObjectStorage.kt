package com.obdator.sdk.internal.storage

/**
 * Interface class for general object retrieval mechanics.
 */
interface ObjectStorage<T> {

    /**
     * Request result.
     */
    enum class Result2 {
        SUCCESS, FAIL
    }
}
