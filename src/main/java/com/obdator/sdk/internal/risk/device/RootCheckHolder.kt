/*
 * Declares a class with no members beyond an empty companion object.
 */
package com.obdator.sdk.internal.risk.device

class RootCheckHolder {
    companion object
}
