package com.obdator.http.client

object StringUtil {

    @JvmStatic
    fun join(array: Array<String>, separator: String): String = array.joinToString(separator)
}
