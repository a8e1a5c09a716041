package com.obdator.voodoo.standard

/**
 * Custom asynchronous Either class holding either a [Success] or a [Failure] value.
 */
sealed class EitherAsync<Success, Failure> {

    /**
     * [mapping] is called here if this is [Success]
     *
     * turns [Success] into [EitherAsync] to craft monad
     */
    abstract suspend fun <New> flat(
            mapping : suspend (Success) -> EitherAsync<New, Failure>
    ) : EitherAsync<New, Failure>

    /**
     * [mapping] is called here if this is [Failure]
     */
    abstract suspend fun <New> flatOnFail(
            mapping : suspend (Failure) -> EitherAsync<Success, New>
    ) : EitherAsync<Success, New>

    /**
     * used to map [EitherAsync] to [Either]
     */
    fun toSync() : Either<Success, Failure> = when (this) {
        is SuccessAsync -> value.raise()
        is FailureAsync -> value.raiseFail()
    }

    /**
     * extracts the success value from EitherAsync
     */
    abstract fun succeeds(other : Success) : Success

    /**
     * transforms the failure into a success by calling [func] on the failure
     */
    abstract suspend fun succeeds(func : suspend (Failure) -> Success) : Success

    /**
     * @param mapping the mapping lambda from [Success] to an [EitherAsync] of [Success] or [New]
     * @param recover the recover lambda from [New] to an [EitherAsync] of [Success] or [Failure]
     */
    abstract suspend fun <New> io(
            mapping : suspend (Success) -> EitherAsync<Success, New>,
            recover : suspend (New) -> EitherAsync<Success, Failure>
    ) : EitherAsync<Success, Failure>

    /**
     * [mapping] is called here if this is [Failure]
     */
    abstract suspend fun <New> onFail(
            mapping : suspend (Failure) -> New
    ) : EitherAsync<Success, New>

    /**
     * if this is [Success], wraps [mapping] in [EitherAsync] and return it.
     * if this is [Failure], use [recover] to map [Failure] to [New] and wrap it in [Success]
     *
     * @param mapping called if [Success] is the case
     * @param recover called if [Failure] is the case
     */
    abstract suspend fun <New> ioFail(
            mapping : suspend (Success) -> EitherAsync<Success, New>,
            recover : suspend (Failure) -> New
    ) : EitherAsync<Success, New>

    /**
     * [mapping] is called here if this is [Success]
     *
     * allows for monadic behavior when using flat with [then], which turns [Success] into [EitherAsync]
     */
    abstract suspend fun <New> then(mapping : suspend (Success) -> New) : EitherAsync<New, Failure>

    /**
     * returns the output of [mapping] whichever case this is
     *
     * @param mapping the lambda producing [New]
     */
    suspend fun <New> always(mapping : suspend () -> New) : New = mapping()

    /**
     * non-suspending variant of [always]
     */
    fun <New> alwaysSync(mapping : () -> New) : New = mapping()

}
