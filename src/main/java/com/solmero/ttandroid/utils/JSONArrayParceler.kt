/*
 * Parcels a nullable JSONArray as its JSON text and parses that text back on read.
 */
package com.solmero.ttandroid.utils

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.json.JSONArray

/**
 * Parcelize parceler for JSONArray to handle Parcelable parameters
 *
 */
object JSONArrayParceler : Parceler<JSONArray?> {
    /**
     * Creates JSONArray from the given string parcelable
     *
     */
    override fun create(parcel: Parcel) = parcel.readString()?.let(::JSONArray)

    /**
     * Writes the string to the parcelable
     *
     */
    override fun JSONArray?.write(parcel: Parcel, flags: Int) {
        // A null array writes a null string, which create maps back to null without parsing.
        parcel.writeString(this?.toString())
    }
}
