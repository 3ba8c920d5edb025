/*
 * Stores a nullable JSONObject in a Parcel as JSON text and rebuilds the object by parsing that
 * text.
 */
package com.solmero.ttandroid.utils

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.json.JSONObject

/**
 * Parcelize parceler for JSONObject to handle Parcelable parameters
 *
 */
object JSONObjectParceler : Parceler<JSONObject?> {
    /**
     * Creates JSONObject from the given string parcelable
     *
     */
    override fun create(parcel: Parcel): JSONObject? = parcel.readString()?.let(::JSONObject)

    /**
     * Writes the string to the parcelable
     *
     */
    override fun JSONObject?.write(parcel: Parcel, flags: Int) {
        // Null goes in as a null string, so create skips parsing and returns null.
        parcel.writeString(this?.toString())
    }
}
