/*
 * Success event recording the feature, its optional parent and whether it ran nested.
 */
package com.obdator.sdk.internal.feature

class FeatureSuccess(private val feature: Feature2<*, *>,
                     private val parent: Feature2<*, *>?,
                     private val isNested: Boolean
) : com.obdator.sdk.event.Event.Success()
