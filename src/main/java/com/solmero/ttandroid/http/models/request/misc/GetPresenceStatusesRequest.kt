/*
 * Request body that lists the user IDs whose presence is wanted, sent as user_ids. The Size
 * annotation states 1 to MAX_USER_IDS entries.
 */
package com.solmero.ttandroid.http.models.request.misc

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPresenceStatusesRequest(
    @Size(min = 1, max = MAX_USER_IDS.toLong())
    @Json(name = "user_ids")
    val userIds: Collection<String>
) {

    companion object {
        const val MAX_USER_IDS = 50
    }
}
