/*
 * Marks the active protection step as a value supplier with no further members.
 */
package com.obdator.sdk.internal.determination

import com.obdator.sdk.internal.feature.ValueSupplier

internal interface ActiveProtectionStep : ValueSupplier
