/*
 * Maps scheduled-message values to display resources. Repeating intervals become string ids, and
 * statuses become a text-and-color pair. Integer delivery codes become a DeliveryMethod that
 * carries the link label, the way label, the no-reply flag and the send channel. getParsedDate
 * formats an optional timestamp with a formatter the caller passes in. It is the only function
 * here that changes its argument, since it may set that formatter's time zone.
 */
package com.solmero.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solmero.R
import com.solmero.ttandroid.ScheduleMessage
import java.text.SimpleDateFormat
import java.util.TimeZone
import timber.log.Timber

object ScheduleMessageUtils {
    @JvmStatic
    fun getMessageRepeatingText(repeating: ScheduleMessage.Repeating) = when (repeating) {
        ScheduleMessage.Repeating.daily -> R.string.daily
        ScheduleMessage.Repeating.weekly -> R.string.weekly
        ScheduleMessage.Repeating.biweekly -> R.string.biweekly
        ScheduleMessage.Repeating.monthly -> R.string.monthly
    }

    class MessageStatus(@StringRes val text: Int, @ColorRes val color: Int)

    @JvmStatic
    fun getMessageStatus(status: ScheduleMessage.Status?) = when (status) {
        /**
         * A null status is shown the same as queued, as Scheduled.
         */
        null, ScheduleMessage.Status.queued ->
            MessageStatus(
                R.string.message_status_scheduled,
                R.color.inbox_scheduled_status
            )
        ScheduleMessage.Status.sent, ScheduleMessage.Status.sent_sms ->
            MessageStatus(R.string.message_status_sent, R.color.inbox_sent_status)
        ScheduleMessage.Status.delivered ->
            MessageStatus(R.string.message_status_delivered, R.color.inbox_delivered_status)
        ScheduleMessage.Status.read ->
            MessageStatus(R.string.message_status_read, R.color.inbox_read_status)
        ScheduleMessage.Status.failed ->
            MessageStatus(R.string.message_status_failed, R.color.inbox_failed_status)
    }

    // region Delivery method
    class DeliveryMethod(
        @StringRes val link: Int,
        @StringRes val way: Int,
        val noReply: Boolean,
        val deliveryMethod : ScheduleMessage.DeliveryMethod,
    )

    /**
     * Codes read by getDeliveryMethod; both one-way codes set noReply to true, and only the
     * non-HIPAA code sends by SMS.
     */
    const val HIPAA_COMPLIANT_TWO_WAY = 0
    const val HIPAA_COMPLIANT_ONE_WAY = 1
    const val NON_HIPAA_COMPLIANT_ONE_WAY = 2

    /**
     * Any other code returns null, so callers must handle that case; for example, 3 gives null.
     */
    @JvmStatic
    fun getDeliveryMethod(deliveryMethod: Int) = when (deliveryMethod) {
        HIPAA_COMPLIANT_TWO_WAY -> DeliveryMethod(
            R.string.secure_browser_link_hipaa_compliant,
            R.string.two_way,
            false,
            ScheduleMessage.DeliveryMethod.link,
        )
        HIPAA_COMPLIANT_ONE_WAY -> DeliveryMethod(
            R.string.secure_browser_link_hipaa_compliant,
            R.string.one_way,
            true,
            ScheduleMessage.DeliveryMethod.link,
        )
        NON_HIPAA_COMPLIANT_ONE_WAY -> DeliveryMethod(
            R.string.unsecure_sms_text,
            R.string.one_way,
            true,
            ScheduleMessage.DeliveryMethod.sms,
        )
        else -> null
    }
    // endregion

    // region Date parse
    @JvmStatic
    fun getParsedDate(date: Long?, sdf: SimpleDateFormat, timeZone: TimeZone?): String {
        // A null date returns an empty string, the same result as a formatting failure.
        return if (date == null) {
            ""
        } else try {
            // A non-null zone is written into the caller's formatter and stays set after this
            // call; a null zone keeps the formatter's own zone.
            timeZone?.let {
                sdf.timeZone = timeZone
            }
            // The Long goes through DateFormat.format(Object), which reads a Number as epoch
            // milliseconds.
            sdf.format(date)
        } catch (ex: Exception) {
            // Any formatting error is logged and swallowed, and the caller gets an empty string.
            Timber.e(ex, "Date parse exception")
            ""
        }
    }
    // endregion
}
