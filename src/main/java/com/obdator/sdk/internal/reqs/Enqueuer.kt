/*
 * Contract to schedule and cancel work, each returning a Boolean outcome.
 */
package com.obdator.sdk.internal.reqs

interface Enqueuer {
    fun enqueue(): Boolean
    fun cancel(): Boolean
}
