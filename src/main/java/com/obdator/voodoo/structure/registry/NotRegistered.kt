/*
 * Exception naming an unregistered class; Injector puts its text into its error message.
 */
package com.obdator.voodoo.structure.registry

internal class NotRegistered(key: String): IllegalStateException("No definition found for $key")
