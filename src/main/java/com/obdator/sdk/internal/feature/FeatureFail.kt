/*
 * Failure event tied to a feature, copying the source failure's message and code.
 */
package com.obdator.sdk.internal.feature

class FeatureFail(private val feature: Feature2<*, *>,
                  status:com.obdator.sdk.event.Event.Fail
) : com.obdator.sdk.event.Event.Fail() {

    init {
        this.message = status.message
        this.code = status.code
    }
}
