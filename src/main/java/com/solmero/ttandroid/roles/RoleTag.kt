/*
 * Parcelable tag with an id, a hex color string and a name, whose color is parsed into an int when
 * the tag is created. Equality and hashing use the id alone, and writeToJson uses the same
 * companion keys as the JSON constructor, so a written tag can be read back.
 */
package com.solmero.ttandroid.roles

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.solmero.ttandroid.Util
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class RoleTag(val tagId: String, val tagColor: String, val tagName: String): Parcelable {

    /**
     * Not a primary-constructor property, so it is not parceled; it is parsed again from tagColor
     * whenever a tag is rebuilt.
     */
    @ColorInt val tagColorInt = Util.parseHexColor(tagColor)

    constructor(jsonObject: JSONObject) : this(
        jsonObject.optString(TAG_ID),
        jsonObject.optString(TAG_COLOR),
        jsonObject.optString(TAG_NAME))

    // Tags are compared by id only
    override fun equals(other: Any?) : Boolean {
        return other is RoleTag && (tagId == other.tagId)
    }

    /**
     * Uses the id only, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    /**
     * An empty id is what the JSON constructor produces when tag_id is absent.
     */
    fun isEmpty() : Boolean {
        return tagId.length == 0
    }

    /**
     * Writes the id, name and color under the keys fromJson reads.
     */
    fun writeToJson(json: JSONObject) {
        json.put(TAG_ID, tagId)
        json.put(TAG_NAME, tagName)
        json.put(TAG_COLOR, tagColor)
    }

    companion object {
        const val TAG_COLOR = "tag_color"
        const val TAG_ID = "tag_id"
        const val TAG_NAME = "tag_name"
    }
}
