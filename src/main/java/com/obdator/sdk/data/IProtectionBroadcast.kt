/*
 * Declares the action, category and schema strings a protection broadcast implementation supplies.
 */
package com.obdator.sdk.data

/**
 * Protection broadcast values
 */
interface IProtectionBroadcast {
    val action: String
    val category: String
    val schema: String
}
