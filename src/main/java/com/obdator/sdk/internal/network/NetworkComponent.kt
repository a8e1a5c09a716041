/*
 * Declares the network component as an IComponent that adds no members of its own.
 */
package com.obdator.sdk.internal.network

import com.obdator.sdk.internal.injection.IComponent

internal interface NetworkComponent : IComponent
