package com.obdator.voodoo.storage

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import kotlinx.serialization.KSerializer

interface IKeep {

    /**
     * Gets the object from the keep
     */
    operator fun <T> get(key: String, serializer: KSerializer<T>): Either<T, Fail>

    /**
     * Sets a key value pair in the keep
     */
    operator fun <T> set(key: String, data: T, serializer: KSerializer<T>): Either<String, Fail>

    /**
     * Deletes a value from the keep
     */
    fun delete(key: String): Either<String, Fail>

}
