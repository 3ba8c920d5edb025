/*
 * Holds a team tag's id, name, color id and color string, and can be built by a Moshi generated
 * adapter, from an org.json object, or from a Parcel. The color string is converted once, at
 * construction, into a color int.
 */
package com.solmero.ttandroid.team

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.Util

import org.json.JSONObject

@JsonClass(generateAdapter = true)
class TeamTag(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "color_id") val colorId: String,
    @field:Json(name = "color_value") val colorValue: String
) : Parcelable {

    /**
     * Computed once in the initializer from colorValue by Util.parseHexColor. Because it is not
     * written to the Parcel, it is recomputed when an object is rebuilt.
     */
    @ColorInt
    val tagColorInt: Int = Util.parseHexColor(colorValue)

    /**
     * optString gives an empty string for any missing key, so this constructor never fails on
     * absent fields.
     */
    constructor(jsonObject: JSONObject) : this(
        id = jsonObject.optString("id"),
        name = jsonObject.optString(NAME),
        colorId = jsonObject.optString(COLOR_ID),
        colorValue = jsonObject.optString(COLOR_VALUE)
    )

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, or the fields would be
     * swapped when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(colorId)
        parcel.writeString(colorValue)
    }

    companion object {
        const val NAME = "name"
        const val COLOR_ID = "color_id"
        const val COLOR_VALUE = "color_value"

        @JvmField val CREATOR: Parcelable.Creator<TeamTag> = object : Parcelable.Creator<TeamTag> {
            // Every field is written as a non-null string, so each read here should be non-null;
            // if one is null, the !! throws.
            override fun createFromParcel(parcel: Parcel) = TeamTag(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                colorId = parcel.readString()!!,
                colorValue = parcel.readString()!!
            )

            override fun newArray(i: Int) = arrayOfNulls<TeamTag>(i)
        }
    }
}
