/*
 * Adds no members to MitigationStep; it only lets an implementation be typed as a restore step.
 */
package com.obdator.sdk.internal.mitigation

internal interface RestoreStep : MitigationStep {

}
