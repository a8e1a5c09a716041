/*
 * Groups the resources that ServiceRegistry.register adds in one call.
 */
package com.obdator.sdk.internal.injection

class ResourceBundle(internal val resources: List<Resource<*>>)
