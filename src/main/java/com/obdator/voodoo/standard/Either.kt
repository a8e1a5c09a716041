package com.obdator.voodoo.standard

/**
 * Custom Either class holding either a [Success] or a [Failure] value.
 */
sealed class Either<Success, Failure> {

    /**
     * @param mapping the mapping lambda from [Success] to an [Either] of [Success] or [New]
     * @param recover the recover lambda from [New] to an [Either] of [Success] or [Failure]
     */
    abstract fun <New> io(
            mapping : (Success) -> Either<Success, New>,
            recover : (New) -> Either<Success, Failure>
    ) : Either<Success, Failure>

    /**
     * allows us to wrap outputs in [Success].
     *
     * [mapping] is called here if this is [Success]
     *
     * @param mapping the mapping lambda from [Success] to [New]
     */
    abstract fun <New> then(mapping : (Success) -> New) : Either<New, Failure>

    /**
     * [mapping] is called here if this is [Success]
     *
     * turns [Success] into [Either] to craft monad
     */
    abstract fun <New> flat(mapping : (Success) -> Either<New, Failure>) : Either<New, Failure>

    /**
     * [mapping] is called here if this is [Failure]
     */
    abstract fun <New> flatOnFail(mapping : (Failure) -> Either<Success, New>) : Either<Success, New>

    /**
     * [mapping] is called here if this is [Failure]
     */
    abstract fun <New> onFail(mapping : (Failure) -> New) : Either<Success, New>

    /**
     * if this is [Success], wraps [mapping] in [Either] and return it.
     * if this is [Failure], use [recover] to map [Failure] to [New] and wrap it in [Success]
     *
     * @param mapping called if [Success] is the case
     * @param recover called if [Failure] is the case
     */
    abstract fun <New> ioFail(
            mapping : (Success) -> Either<Success, New>,
            recover : (Failure) -> New
    ) : Either<Success, New>

    /**
     * returns the output of [mapping] whichever case this is
     *
     * @param mapping the lambda producing [New]
     */
    inline infix fun <New> always(crossinline mapping : () -> New) : New = mapping()

    /**
     * suspending variant of [always]
     */
    suspend fun <New> alwaysAsync(mapping : suspend () -> New) : New = mapping()

    fun toAsync() : EitherAsync<Success, Failure> = when (this) {
        is com.obdator.voodoo.standard.Success -> this.value.raiseAsync()
        is com.obdator.voodoo.standard.Failure -> this.value.raiseFailAsync()
    }

    /**
     * extracts the success value from Either
     */
    abstract fun succeeds(other : Success) : Success

    /**
     * transforms the failure into a success by calling [func] on the failure
     */
    abstract fun succeeds(func : (Failure) -> Success) : Success


}
