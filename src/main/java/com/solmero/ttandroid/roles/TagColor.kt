/*
 * Holds one tag color mapped from JSON and passed between Android components as a Parcelable, with
 * its hex string turned into a color int at construction.
 */
package com.solmero.ttandroid.roles

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.Util
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class TagColor(
    @Json(name = "color_id") val colorId: String,
    @Json(name = "color_value") val colorHex: String,
    @Json(name = "color_name") val colorName: String
) : Parcelable {
    @ColorInt
    @IgnoredOnParcel
    val colorInt: Int = Util.parseHexColor(colorHex)

    /**
     * Identity is colorId alone, so colors that differ only in hex or name count as duplicates in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is TagColor && other.colorId == colorId
    }

    override fun hashCode(): Int {
        return colorId.hashCode()
    }
}
