/*
 * Maps Long properties tagged with the ShiftDate qualifier, which hold epoch milliseconds, to date
 * strings in JSON. Reading parses the string with Util.shiftTimeInMillis, which can throw
 * ParseException, and writing formats the value with Util.shiftTime.
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.Util
import java.text.ParseException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ShiftDateAdapter {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class ShiftDate

    @FromJson
    @ShiftDate
    @Suppress("unused")
    @Throws(ParseException::class)
    fun fromJson(pbxDate: String): Long = Util.shiftTimeInMillis(pbxDate)

    @ToJson
    @Suppress("unused")
    fun toJson(@ShiftDate dateMillis: Long): String = Util.shiftTime(dateMillis)
}
