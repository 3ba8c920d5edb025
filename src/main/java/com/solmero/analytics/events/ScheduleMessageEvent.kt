/*
 * Builds the analytics JSON for a scheduled patient message. getJSON always writes the id,
 * attachment, template, no-reply and delivery fields. Unless the message is sent now, it adds
 * scheduling and repeat details, and it then adds broadcast details. The helpers all write into
 * one properties object, which is created once in init and reused by every getJSON call.
 */
package com.solmero.analytics.events

import com.solmero.analytics.MixpanelEvent
import com.solmero.ttandroid.ScheduleMessage
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ScheduleMessageEvent(private val scheduleMessage: ScheduleMessage) : MixpanelEvent() {
    var properties: JSONObject

    init {
        properties = JSONObject()
    }

    override fun getEventName(): String {
        return "Patient Schedule Message"
    }

    /**
     * An sms message is always "SMS Text". For a link message, noReply picks the label: true gives
     * "Secure One-Way".
     */
    private fun deliveryMethodLabel(method: ScheduleMessage.DeliveryMethod, noReply: Boolean): String {
        return when (method) {
            ScheduleMessage.DeliveryMethod.sms -> "SMS Text"
            ScheduleMessage.DeliveryMethod.link -> if (noReply) "Secure One-Way" else "Secure Two-Way"
        }
    }

    private fun repeatingLabel(repeating: ScheduleMessage.Repeating): String {
        return when (repeating) {
            ScheduleMessage.Repeating.daily -> "Daily"
            ScheduleMessage.Repeating.weekly -> "Weekly"
            ScheduleMessage.Repeating.biweekly -> "Bi-Weekly"
            ScheduleMessage.Repeating.monthly -> "Monthly"
        }
    }

    @Throws(JSONException::class)
    private fun addBroadcastProperties() {
        // "# of members in Broadcast" is written only when recipientType matches exactly.
        val isBroadcast: Boolean = "solmero:entity:list" == scheduleMessage.recipientType
        properties.put("Is Broadcast", isBroadcast)
        if (isBroadcast) {
            properties.put("# of members in Broadcast", scheduleMessage.totalMembers)
        }
    }

    @Throws(JSONException::class)
    private fun addScheduleTimeProperty() {
        // Only reached when getJSON has found scheduleTime non-null.
        val scheduleTime: Long = scheduleMessage.scheduleTime!!
        // For example, a time 36 hours ahead gives 129600000 / 86400000 = 1.5, written as "1.500".
        // Past times give negative values, and String.format uses the default locale's decimal
        // separator.
        val timeUntil: Float = (scheduleTime - System.currentTimeMillis()).toFloat()
        val millisPerDay: Float = TimeUnit.DAYS.toMillis(1).toFloat()
        val daysUntil: String = String.format("%.3f", timeUntil / millisPerDay)
        properties.put("# of days in the future", daysUntil)
    }

    @Throws(JSONException::class)
    private fun addRepeatProperties() {
        // "Repeat Type" is written only for a non-null repeating value.
        val isRepeat: Boolean = scheduleMessage.repeating != null
        properties.put("Is Repeat", isRepeat)
        if (isRepeat) {
            val repeating: ScheduleMessage.Repeating = scheduleMessage.repeating!!
            val repeatingType: String = repeatingLabel(repeating)
            properties.put("Repeat Type", repeatingType)
        }
    }

    /** {@inheritDoc}  */
    override fun getJSON(): JSONObject {
        try {
            properties.put("Schedule Message ID", scheduleMessage.id)
            // An empty attachment name or template id counts as false.
            properties.put("Has attachment", scheduleMessage.attachmentName.length > 0)
            properties.put("Has Template", scheduleMessage.templateId.length > 0)
            properties.put("Is No-Reply", scheduleMessage.noReply)
            // deliveryMethod must be non-null here. A NullPointerException is not handled by the
            // JSONException catch.
            val deliveryMethodLabel: String = deliveryMethodLabel(scheduleMessage.deliveryMethod!!, scheduleMessage.noReply)
            properties.put("Delivery Method", deliveryMethodLabel)
            properties.put("Is Automated", false)
            val sendNow: Boolean = scheduleMessage.scheduleTime == null
            properties.put("Send Now", sendNow)
            if (!sendNow) {
                addScheduleTimeProperty()
                addRepeatProperties()
            }
            // Broadcast details are added whether or not the message is sent now.
            addBroadcastProperties()
        } catch (e: JSONException) {
            // Keys written before the failure remain in the returned object.
            Timber.e(e, "creating json for schedule message event failed")
        }
        return properties
    }

    companion object
}
