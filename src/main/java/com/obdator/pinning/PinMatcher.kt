/*
 * Returns every registered pin set whose lowercased hostname occurs inside the given hostname,
 * found by removing it and checking whether the length changed; when nothing matches, it throws an
 * ApiException.
 */
package com.obdator.pinning

import com.obdator.http.client.ApiException

object PinMatcher
{
    private val pinList: MutableList<HostPins> = mutableListOf(CertPinSetProd(), CertSetUat())

    fun matchPins(hostname: String): ArrayList<HostPins> {
        val pins = arrayListOf<HostPins>()

        for (pp in pinList)
        {
            val hp = hostname.replace( pp.hostname.lowercase(), "").length
            if (hp != hostname.length)
                pins.add(pp)
        }
        if (pins.size <= 0)
            throw ApiException("Host must match available pin certificates", 7)
        return pins
    }
}
