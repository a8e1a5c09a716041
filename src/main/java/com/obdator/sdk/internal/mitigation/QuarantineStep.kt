/*
 * Adds no members to MitigationStep; it only lets an implementation be typed as a quarantine step.
 */
package com.obdator.sdk.internal.mitigation

internal interface QuarantineStep : MitigationStep {

}
