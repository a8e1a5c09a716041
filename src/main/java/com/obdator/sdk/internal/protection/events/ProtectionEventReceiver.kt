/*
 * Receiver-side name for the protection event handler contract, adding no members.
 */
package com.obdator.sdk.internal.protection.events

internal interface ProtectionEventReceiver : ProtectionEventHandler
