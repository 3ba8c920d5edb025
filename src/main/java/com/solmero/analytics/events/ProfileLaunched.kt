/*
 * Analytics event recording which screen a profile was opened from. The chosen From constant's
 * label goes under "Launched From", and extra properties from the base event's mPeopleMap are then
 * merged in through MixpanelUtil.
 */
package com.solmero.analytics.events

import com.solmero.analytics.MixpanelEvent
import com.solmero.analytics.MixpanelUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ProfileLaunched(private val from: From) : MixpanelEvent() {

    public override fun getJSON(): JSONObject {
        // A fresh object is created on each call, so repeated calls never accumulate keys.
        val jsonObj = JSONObject()

        try {
            jsonObj.put("Launched From", from.value)

            // add any additional properties for this event
            MixpanelUtil.setExtraProperties(jsonObj, mPeopleMap)
        } catch (e: JSONException) {
            // On failure, the event name is logged and whatever was already put is returned.
            Timber.e(e, "creating json for %s event failed", eventName)
        }

        return jsonObj
    }

    override fun getEventName(): String {
        return "Profile - Launched"
    }

    /**
     * The string sent is the constant's value, not its name. For example, TEAM sends "Profile -
     * Team" and MY_ROLES sends "Roles Tab - My Roles".
     */
    enum class From(val value: String) {
        INBOX("Inbox"),
        SEARCH("Search"),
        COMPOSE("Compose"),
        P2P("P2P"),
        GROUP("Group"),
        FORUM("Forum"),
        FORWARD_DISPLAY_NAME("Forward Display Name"),
        CONVERSATION_DETAILS("Conversation Details"),
        GROUP_READ("Group Read"),
        ROLES_UP_NEXT("Roles - Up Next"),
        CALL_LOG("Call Log"),
        CALENDAR_UP_NEXT("Calendar - Up Next"),
        SETTINGS("Settings"),
        TEAM("Profile - Team"),
        ROLES_TAB_ALL("Roles Tab - All"),
        MY_ROLES("Roles Tab - My Roles"),
        MY_CALENDAR("My Calendar");
    }

    companion object
}
