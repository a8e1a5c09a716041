/*
 * Success result holding the names of granted permissions as a replaceable array.
 */
package com.obdator.sdk.event

@Suppress("unused")
class PermissionsSuccess(var grantedPermissions:Array<String>) : Event.Success()
