/*
 * Adds no members to MitigationStep; it only lets an implementation be typed as a removal step.
 */
package com.obdator.sdk.internal.mitigation

internal interface RemovalStep : MitigationStep {

}
