/*
 * Request model that gives one new status to a group of message IDs. Its hand-written Moshi
 * adapter maps it to and from a JSON object whose single key is the lowercase status name and
 * whose value is the list of IDs.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.Message
import java.util.Collections
import java.util.Locale

@JsonClass(generateAdapter = false)
class UpdateMessageStatusRequest(
    val newStatus: Message.Status,
    val messageIds: Collection<String>
) {

    class Adapter {

        @FromJson
        fun fromJson(json: Map<String, Collection<String>>): UpdateMessageStatusRequest {
            // Only the first entry is read, and any other keys are ignored. An empty object makes
            // first() throw. A key that names no status makes valueOf throw.
            return json.entries.first().let {
                UpdateMessageStatusRequest(
                    Message.Status.valueOf(it.key.uppercase(Locale.ROOT)),
                    it.value
                )
            }
        }

        @ToJson
        fun toJson(request: UpdateMessageStatusRequest): Map<String, Collection<String>> {
            return Collections.singletonMap(
                request.newStatus.name.lowercase(Locale.ROOT),
                @Suppress("USELESS_CAST")
                request.messageIds as Collection<String>
            )
        }
    }
}
