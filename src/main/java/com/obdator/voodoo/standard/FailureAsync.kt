/*
 * FailureAsync is the suspending counterpart of Failure for EitherAsync: then, flat and io skip
 * their lambdas and rewrap the stored value, onFail and flatOnFail pass it to the caller's suspend
 * function, and succeeds yields a value from the fallback.
 */
package com.obdator.voodoo.standard

data class FailureAsync<Success, Failure> (val value: Failure) : EitherAsync<Success, Failure>() {

    override fun toString(): String = "FailureAsync(value=$value)"

    override suspend fun <New> then(
        mapping: suspend (Success) -> New
    ): EitherAsync<New, Failure> =
        FailureAsync(value)

    override suspend fun <New> flat(
        mapping: suspend (Success) -> EitherAsync<New, Failure>
    ): EitherAsync<New, Failure> =
        FailureAsync(value)

    override suspend fun <New> onFail(
        mapping: suspend (Failure) -> New
    ): EitherAsync<Success, New> =
        FailureAsync(mapping(value))

    override suspend fun <New> flatOnFail(
        mapping: suspend (Failure) -> EitherAsync<Success, New>
    ): EitherAsync<Success, New> =
        mapping(value)

    override suspend fun succeeds(func: suspend (Failure) -> Success): Success =
        func(value)

    override suspend fun <New> io(
        mapping: suspend (Success) -> EitherAsync<Success, New>,
        recover: suspend (New) -> EitherAsync<Success, Failure>
    ): EitherAsync<Success, Failure> =
        FailureAsync(value)

    /**
     * Only recover runs, suspending as needed; its result goes to raiseFailAsync to form the
     * returned EitherAsync.
     */
    override suspend fun <New> ioFail(
        mapping: suspend (Success) -> EitherAsync<Success, New>,
        recover: suspend (Failure) -> New
    ): EitherAsync<Success, New> =
        recover(value).raiseFailAsync()

    /**
     * Not suspending, unlike the other overrides, since it only returns the given fallback.
     */
    override fun succeeds(other: Success): Success = other
}
