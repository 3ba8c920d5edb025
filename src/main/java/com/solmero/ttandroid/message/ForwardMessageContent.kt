/*
 * Builds a forward of an existing message for a roster entry, then applies the chosen priority and
 * any extra data.
 */
package com.solmero.ttandroid.message

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Content used to create a forwarded message.
 */
class ForwardMessageContent(
    val priority: Int = 0,
    val data: JSONArray? = null,
) {
      @Throws(JSONException::class)
      fun toMessage(rosterEntry: RosterEntry, originalMessage: Message): Message =
          Message.messageForForward(originalMessage, rosterEntry)
              .also {
                  it.priority = priority

                  if(data != null) {
                      // Any metadata the forward already has is kept and the array is added under
                      // "data"; a new object is created only when there is none.
                      it.messageMetadataJson = (it.messageMetadataJson ?: JSONObject())
                          .put("data", data)
                  }
              }
}
