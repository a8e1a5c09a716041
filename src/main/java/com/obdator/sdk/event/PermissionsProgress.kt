package com.obdator.sdk.event

/**
 * [Event.Progress] of a permissions request.
 */
@Suppress("unused")
class PermissionsProgress : Event.Progress()
