/*
 * Holds a mutable list of resource definitions for internal use.
 */
package com.obdator.sdk.internal.injection

internal class ResourceList(val resources: ArrayList<Resource<*>>)
