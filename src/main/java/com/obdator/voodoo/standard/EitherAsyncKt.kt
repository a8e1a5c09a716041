/*
 * Lifts plain values into the asynchronous success or failure case and removes one level of
 * nesting from an EitherAsync.
 */
package com.obdator.voodoo.standard

/**
 * wraps this value in a [SuccessAsync]
 */
fun <Success, Failure> Success.raiseAsync() : EitherAsync<Success, Failure> = SuccessAsync(this)

/**
 * wraps this value in a [FailureAsync]
 */
fun <Success, Failure> Failure.raiseFailAsync() : EitherAsync<Success, Failure> = FailureAsync(this)

/**
 * Only a success nesting another success stays a success, and that inner value is returned as is;
 * SuccessAsync(FailureAsync(b)) becomes FailureAsync(b).
 */
fun <A, B> EitherAsync<EitherAsync<A, B>, B>.join() : EitherAsync<A, B> = when (this) {
    is SuccessAsync -> when (value) {
        is SuccessAsync -> value
        is FailureAsync -> FailureAsync(value.value)
    }
    is FailureAsync -> FailureAsync(value)
}

/**
 * Mirror of join: only a failure nesting a failure stays failed; FailureAsync(SuccessAsync(a))
 * becomes SuccessAsync(a).
 */
fun <A, B> EitherAsync<A, EitherAsync<A, B>>.joinFail() : EitherAsync<A, B> = when (this) {
    is SuccessAsync -> SuccessAsync(value)
    is FailureAsync -> when (value) {
        is SuccessAsync -> SuccessAsync(value.value)
        is FailureAsync -> value
    }
}
