/*
 * Reads a StringArray-qualified Set<String> from either a comma-separated string or a JSON array.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class StringArrayAdapter {
    @FromJson
    @StringArray
    fun fromJson(members: JsonReader): Set<String> = when (val values = members.readJsonValue()) {
        is String -> values.split(",").toSet()
        is List<*> -> values.map { "$it" }.toSet()
        else -> throw IllegalArgumentException("Not a string or an array")
    }


    @ToJson
    fun toJson(@StringArray set: Set<String>): String = set.joinToString(",")

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class StringArray
}
