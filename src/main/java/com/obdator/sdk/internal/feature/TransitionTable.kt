package com.obdator.sdk.internal.feature

interface TransitionTable {

    /**
     * A LinkedHashMap, so features iterate in the order they were inserted.
     */
    fun getTransitions(): LinkedHashMap<Feature2<*, *>, TransitionMap>

}
