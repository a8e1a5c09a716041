/*
 * The success branch of EitherAsync. Mappings on the success side run on the held value. Mappings
 * on the failure side are skipped and only retype the failure parameter.
 */
package com.obdator.voodoo.standard

/**
 * Represents a success state
 */
internal data class SuccessAsync<Success, Failure>(val value: Success) :
    EitherAsync<Success, Failure>() {

    override suspend fun <R> then(mapping: suspend (Success) -> R) =
        SuccessAsync<R, Failure>(mapping(value))

    override suspend fun <R> flat(mapping: suspend (Success) -> EitherAsync<R, @UnsafeVariance Failure>) =
        mapping(value)

    /**
     * The mapping is never called, so the held value passes through unchanged.
     */
    override suspend fun <R> onFail(mapping: suspend (Failure) -> R) =
        SuccessAsync<Success, R>(value)

    override suspend fun <R> flatOnFail(mapping: suspend (Failure) -> EitherAsync<@UnsafeVariance Success, R>) =
        SuccessAsync<Success, R>(value)

    override fun succeeds(other: @UnsafeVariance Success) = value

    override suspend fun succeeds(func: suspend (Failure) -> @UnsafeVariance Success) = value

    /**
     * Mapping acts only as a check. On success the original value is kept and mapping's result is
     * dropped. On failure, recover turns that failure into the result.
     */
    override suspend fun <R> io(
        mapping: suspend (Success) -> EitherAsync<@UnsafeVariance Success, R>,
        recover: suspend (R) -> EitherAsync<@UnsafeVariance Success, @UnsafeVariance Failure>
    ): EitherAsync<@UnsafeVariance Success, @UnsafeVariance Failure> =
        when (val res = mapping(value)) {
            is SuccessAsync -> SuccessAsync(value)
            is FailureAsync -> recover(res.value)
        }

    override suspend fun <R> ioFail(
        mapping: suspend (Success) -> EitherAsync<@UnsafeVariance Success, R>,
        recover: suspend (Failure) -> R
    ): EitherAsync<Success, R> = mapping(value)

}
