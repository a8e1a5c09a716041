/*
 * Failure listing blocked permissions; its code stays CODE_1010, so message returns that code's
 * description.
 */
package com.obdator.sdk.event

@Suppress("unused")
class PermissionsFail(var blockedPermissions:Array<String>) : Event.Fail()
