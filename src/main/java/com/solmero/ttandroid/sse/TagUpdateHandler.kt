/*
 * Turns a tag entity event into a tag update queued through BatchUpdateUtils, decoding the tag
 * colour with Moshi.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import com.squareup.moshi.Moshi
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.adapter.JsonAdapterExtensions
import com.solmero.ttandroid.roles.TagColor
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object TagUpdateHandler {
    @JvmStatic
    @CheckResult
    @JvmOverloads
    @Throws(JSONException::class)
    fun handleEvent(
        batchHelper: BatchUpdateHelper,
        eventData: JSONObject,
        moshi: Moshi = TT.getInstance().httpManager.moshi
    ) :Boolean {
        // optString returns an empty string for a missing field instead of failing, so only the
        // type decides which branch runs.
        val type = eventData.optString("type")


        if (type == "solmero:entity:tag") {
            val id = eventData.optString("token")
            val organizationKey = eventData.optString("organization_key")
            val name = eventData.optString("display_name")
            val color = with(JsonAdapterExtensions) {
                // Unlike the other fields, color is required: a missing object throws
                // JSONException, and a null decode result fails at the !! below.
                moshi.adapter(TagColor::class.java).fromJsonObject(eventData.getJSONObject("color"))
            }!!
            BatchUpdateUtils.updateTag(batchHelper, id, organizationKey, name, color)
            return true
        } else {
            // Returning false reports the event as unhandled, and nothing is queued.
            Timber.e("Unknown type: %s", type)
            return false
        }
    }
}
