package com.obdator.voodoo.ui

/**
 * The properties a model holds.
 */
interface IProperty
