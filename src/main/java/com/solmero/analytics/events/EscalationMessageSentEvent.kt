/*
 * Analytics event for a sent escalation message. It starts from the parent MessageSentEvent JSON,
 * drops the "Is Escalated" key and adds the escalation's origin string, such as one of the
 * companion constants.
 */
package com.solmero.analytics.events

import android.content.Context
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EscalationMessageSentEvent : MessageSentEvent {
    private val origin : String

    constructor(
        context: Context, entry: RosterEntry, message: Message, isForwarded: Boolean,
        isResend: Boolean, mediaType: String?, hasMarkup: Boolean, origin: String,
    ) : super(entry, message, isForwarded, isResend, mediaType, hasMarkup) {
        this.origin = origin
    }

    /**
     * Override of getJSON to remove the "Is Escalated" key and add the origin.
     *
     * @return the existing JSON object with updated properties
     */
    override fun getJSON(): JSONObject {
        // The parent object is built first, so the edits below override what it produced.
        val jsonObj = super.getJSON()

        // If a JSONException occurs, it is logged and the partly edited object is still returned.
        try {
            // If the parent never set "Is Escalated", the removal does nothing.
            jsonObj.remove("Is Escalated")
            jsonObj.put("Origin", origin)
        } catch (e: JSONException) {
            Timber.e(e, "creating json for message sent event failed")
        }

        return jsonObj
    }

    override fun getEventName(): String {
        return "Escalation Message Sent"
    }

    /**
     * Origin strings a caller can pass to the constructor.
     */
    companion object {
        const val ORIGIN_NORMAL = "Normal"
        const val ORIGIN_SUBSEQUENT = "Subsequent"
    }
}
