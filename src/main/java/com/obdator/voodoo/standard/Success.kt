/*
 * Success is the successful branch of Either: then and flat apply their mapping to the stored
 * value, failure-side operations return the value unchanged, and succeeds ignores its fallback. io
 * runs mapping only to test the value, keeping the original on success and calling recover with
 * the failure otherwise.
 */
package com.obdator.voodoo.standard

data class Success<Success, Failure> (val value: Success) : Either<Success, Failure>() {

    override fun toString(): String = "Success(value=$value)"

    override fun <New> then(
        mapping: (Success) -> New
    ): Either<New, Failure> =
        Success(mapping(value))

    override fun <New> flat(
        mapping: (Success) -> Either<New, Failure>
    ): Either<New, Failure> =
        mapping(value)

    override fun <New> onFail(
        mapping: (Failure) -> New
    ): Either<Success, New> =
        Success(value)

    override fun <New> flatOnFail(
        mapping: (Failure) -> Either<Success, New>
    ): Either<Success, New> =
        Success(value)

    /**
     * Both succeeds overloads return the held value and never use their argument.
     */
    override fun succeeds(other: Success): Success = value

    override fun succeeds(func: (Failure) -> Success): Success =
        value

    // The type parameters shadow the class names, so the classes are referenced by their full names
    override fun <New> io(
        mapping: (Success) -> Either<Success, New>,
        recover: (New) -> Either<Success, Failure>
    ): Either<Success, Failure> =
        when (val result = mapping(value)) {
            is com.obdator.voodoo.standard.Success -> Success(value)
            is com.obdator.voodoo.standard.Failure -> recover(result.value)
        }

    /**
     * Unlike io, the result of mapping is returned as is, so its success or failure replaces this
     * one.
     */
    override fun <New> ioFail(
        mapping: (Success) -> Either<Success, New>,
        recover: (Failure) -> New
    ): Either<Success, New> =
        mapping(value)
}
