/*
 * Presents a ConcurrentHashMap as a Kotlin MutableMap by forwarding every member to the backing
 * map, so each call behaves as ConcurrentHashMap does under concurrent use.
 */
package com.obdator.voodoo.platform

import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.AbstractMutableMap

internal class AtomicHashMap<K,V> : AbstractMutableMap<K,V>() {
    private val atomic = ConcurrentHashMap<K,V>()

    /**
     * entries, values and keys are live views of the backing map. Changes made through them reach
     * the map, and iterating them never throws ConcurrentModificationException.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = atomic.entries
    override val values: MutableCollection<V>
        get() = atomic.values
    override val keys: MutableSet<K>
        get() = atomic.keys
    override val size: Int
        get() = atomic.size

    override fun containsValue(value: V): Boolean {
        return atomic.containsValue(value)
    }

    override fun containsKey(key: K): Boolean {
        return atomic.containsKey(key)
    }

    override fun putAll(from: Map<out K, V>) {
        atomic.putAll(from)
    }

    override fun remove(key: K): V? {
        return atomic.remove(key)
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so put, get or remove with null throws
     * NullPointerException even when K or V is nullable.
     */
    override fun put(key: K, value: V): V? {
        return atomic.put(key,value)
    }

    override fun isEmpty(): Boolean {
        return atomic.isEmpty()
    }

    override fun get(key: K): V? {
        return atomic[key]
    }

    override fun clear() {
        atomic.clear()

    }

}
