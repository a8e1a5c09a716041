package com.obdator.http.client

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON bodies in and out (Gson).
 */
class JsonSerializer {

    private val gson = Gson()

    fun toJson(obj: Any): String = gson.toJson(obj)

    fun <T> fromJson(body: String, returnType: Type): T = gson.fromJson(body, returnType)
}
