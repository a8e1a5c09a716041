/*
 * Exposes an insertion-ordered map from each feature to its TransitionMap of next features.
 */
package com.obdator.sdk.internal.feature

interface TransitionTable {

    val transitions: LinkedHashMap<Feature2<*, *>, TransitionMap>

}
