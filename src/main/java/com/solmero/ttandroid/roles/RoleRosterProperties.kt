/*
 * Holds the creator and target sides of a roster entry, each with an id, a display name and an
 * optional RoleTag, and can be parceled. The JSON constructor reads flat keys from the companion
 * and builds a tag only when that side's tag-id key is present, so isCreatorRole and isTargetRole
 * report whether that key existed.
 */
package com.solmero.ttandroid.roles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class RoleRosterProperties (
    val roleCreatedbyId: String,
    val roleCreatorName : String,
    val roleCreatorTag: RoleTag?,
    val roleTargetId: String,
    val roleTargetName: String,
    val roleTargetTag: RoleTag?
): Parcelable {

    /**
     * Missing string keys become empty strings through optString; for example, an object holding
     * only target_id yields an empty creator id and name and a null creator tag.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optString(ROLE_CREATED_BY),
        jsonObject.optString(ROLE_CREATED_BY_DISPLAY_NAME),
        if (jsonObject.has(ROLE_CREATED_BY_TAG_ID)) { RoleTag(jsonObject.optString(ROLE_CREATED_BY_TAG_ID),
            jsonObject.optString(ROLE_CREATED_BY_TAG_COLOR),
            jsonObject.optString(ROLE_CREATED_BY_TAG_NAME)) } else { null },
        jsonObject.optString(ROLE_TARGET_ID),
        jsonObject.optString(ROLE_TARGET_DISPLAY_NAME),
        if (jsonObject.has(ROLE_TARGET_TAG_ID)) { RoleTag(jsonObject.optString(ROLE_TARGET_TAG_ID),
            jsonObject.optString(ROLE_TARGET_TAG_COLOR),
            jsonObject.optString(ROLE_TARGET_TAG_NAME)) } else { null }
    )

    /**
     * True whenever created_by_tag_id was present in the JSON, even if its value was empty.
     */
    fun isCreatorRole(): Boolean {
        return roleCreatorTag != null
    }

    fun isTargetRole(): Boolean {
        return roleTargetTag != null
    }

    companion object {
        const val ROLE_CREATED_BY = "created_by"
        const val ROLE_CREATED_BY_DISPLAY_NAME = "created_by_display_name"
        const val ROLE_CREATED_BY_TAG_COLOR = "created_by_tag_color"
        const val ROLE_CREATED_BY_TAG_ID = "created_by_tag_id"
        const val ROLE_CREATED_BY_TAG_NAME = "created_by_tag_name"
        const val ROLE_TARGET_DISPLAY_NAME = "target_display_name"
        const val ROLE_TARGET_ID = "target_id"
        const val ROLE_TARGET_TAG_COLOR = "target_tag_color"
        const val ROLE_TARGET_TAG_ID = "target_tag_id"
        const val ROLE_TARGET_TAG_NAME = "target_tag_name"
    }

}
