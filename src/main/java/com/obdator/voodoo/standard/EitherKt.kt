/*
 * Synchronous counterpart: wraps plain values in Success or Failure and flattens a nested Either
 * on one side.
 */
package com.obdator.voodoo.standard

/**
 * wraps this value in a [com.obdator.voodoo.standard.Success]
 */
fun <Success, Failure> Success.raise() : Either<Success, Failure> = com.obdator.voodoo.standard.Success(this)

/**
 * wraps this value in a [com.obdator.voodoo.standard.Failure]
 */
fun <Success, Failure> Failure.raiseFail() : Either<Success, Failure> = com.obdator.voodoo.standard.Failure(this)

/**
 * A success holding Success(a) returns that inner value as is; Success(Failure(b)) becomes
 * Failure(b).
 */
fun <A, B> Either<Either<A, B>, B>.join() : Either<A, B> = when (this) {
    is Success -> when (value) {
        is Success -> value
        is Failure -> Failure(value.value)
    }
    is Failure -> Failure(value)
}

/**
 * Failure(Success(a)) becomes Success(a); an outer success is rewrapped with its value unchanged.
 */
fun <A, B> Either<A, Either<A, B>>.joinFail() : Either<A, B> = when (this) {
    is Success -> Success(value)
    is Failure -> when (value) {
        is Success -> Success(value.value)
        is Failure -> value
    }
}
