/*
 * Failure is the failed branch of Either: success-side operations skip their lambdas and carry the
 * stored value forward under a new type, while failure-side operations hand the value to the
 * caller's function.
 */
package com.obdator.voodoo.standard

data class Failure<Success, Failure> (val value: Failure) : Either<Success, Failure>() {

    override fun toString(): String = "Failure(value=$value)"

    override fun <New> then(mapping: (Success) -> New): Either<New, Failure> =
        Failure(value)

    override fun <New> flat(
        mapping: (Success) -> Either<New, Failure>
    ): Either<New, Failure> =
        Failure(value)

    override fun <New> onFail(
        mapping: (Failure) -> New
    ): Either<Success, New> =
        Failure(mapping(value))

    override fun <New> flatOnFail(
        mapping: (Failure) -> Either<Success, New>
    ): Either<Success, New> =
        mapping(value)

    override fun succeeds(func: (Failure) -> Success): Success =
        func(value)

    override fun <New> io(
        mapping: (Success) -> Either<Success, New>,
        recover: (New) -> Either<Success, Failure>
    ): Either<Success, Failure> =
        Failure(value)

    /**
     * mapping is never called; recover turns the failure into a New, which is passed to raiseFail
     * to build the result.
     */
    override fun <New> ioFail(
        mapping: (Success) -> Either<Success, New>,
        recover: (Failure) -> New
    ): Either<Success, New> =
        recover(value).raiseFail()

    /**
     * The fallback is returned because there is no success value to give.
     */
    override fun succeeds(other: Success): Success = other
}
