/*
 * Converts ShiftDate-qualified Long fields to and from shift date strings through
 * NetworkDateUtils; because it is a class rather than an object, Moshi is given an instance of it.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.solmero.network.common.NetworkDateUtils

class ShiftDateAdapter {
    @FromJson
    @ShiftDate
    fun fromJson(pbxDate: String) = NetworkDateUtils.shiftTimeInMillis(pbxDate)


    @ToJson
    fun toJson(@ShiftDate dateMillis: Long) = NetworkDateUtils.shiftTime(dateMillis)

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class ShiftDate
}
