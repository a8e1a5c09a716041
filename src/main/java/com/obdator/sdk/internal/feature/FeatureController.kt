/*
 * Failure-handling entry points that Feature2 implements and others can call.
 */
package com.obdator.sdk.internal.feature

interface FeatureController {

    fun fail(event: com.obdator.sdk.event.Event.Fail)

    fun reauthorize(failure: com.obdator.sdk.event.Event.Fail?)

    fun retry(failure: com.obdator.sdk.event.Event.Fail?)

}
