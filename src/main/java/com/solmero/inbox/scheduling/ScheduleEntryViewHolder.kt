/*
 * Binds one scheduled-message search result into a RecyclerView row of the inbox schedule list.
 * bind reads every field it needs from the result's entity, then hands each group to a private
 * bind step that fills or hides its views. Click handling depends on the SMS opt-out flag and
 * long-press handling on the category. The opt-out flag also dims most views and swaps the status
 * badge for an opted-out label. The holder's three formatters are shared by all binds of this row.
 */
package com.solmero.inbox.scheduling

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewSchedulingRowBinding
import com.solmero.inbox.fragments.InboxScheduleFragment
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.ScheduleMessageUtils
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.TTViewUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

class ScheduleEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ViewSchedulingRowBinding.bind(itemView)

    /**
     * These formatters are created once per holder and reused on every bind; bindOccurrence
     * changes isoDateFormat's time zone on each call, so its zone always reflects the most recent
     * row.
     */
    private val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy")
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val timeFormat = SimpleDateFormat("h:mm aa z")

    fun bind(
            category: String, // === history, queue
            dateHeaderText: String?,
            searchResult: SearchResult,
            itemClickListener: InboxScheduleFragment.ItemClickListener
    ) {
        val entity = searchResult.getEntity()

        // Comparing with true turns a missing or null field into false, so a row counts as opted
        // out only when the field is explicitly true.
        val optedOut = entity.getReturnField<Boolean>(ReturnField2.SMS_OPTED_OUT) == true

        // Both listener steps set or clear their listener on every bind, because recycled holders
        // would otherwise keep the previous row's handlers.
        bindClickListener(itemClickListener, searchResult, optedOut)
        bindLongClickListener(category, itemClickListener, searchResult)

        val patientContact = entity.isPatientContact
        val scheduledRecipientDescription = entity.getReturnField(ReturnField2.RELATION_NAME) as String?
        val scheduledRecipientName = entity.getReturnField(ReturnField2.RECIPIENT_DISPLAY_NAME) as String?
        val patientName = entity.getReturnField(ReturnField2.PATIENT_DISPLAY_NAME) as String?
        val patientMrn = entity.getReturnField(ReturnField2.PATIENT_MRN) as String?
        val patientDob = entity.getReturnField(ReturnField2.PATIENT_DOB) as Long?
        val patientGender = entity.getReturnField(ReturnField2.PATIENT_GENDER) as String?
        val templateId = entity.getReturnField(ReturnField2.TEMPLATE_ID) as String?
        val templateLabel = entity.getReturnField(ReturnField2.TEMPLATE_LABEL) as String?
        val scheduledTime = entity.getReturnField(ReturnField2.SCHEDULED_TIME) as Long? ?: 0L
        val scheduleStatus = entity.getReturnField(ReturnField2.SCHEDULE_STATUS) as ScheduleMessage.Status?
        val repeating = entity.getReturnField(ReturnField2.REPEATING) as ScheduleMessage.Repeating?
        val endDate = entity.getReturnField(ReturnField2.END_DATE) as String? ?: ""
        val timezoneName = entity.getReturnField(ReturnField2.TIMEZONE_NAME) as String?
        val timeZone = if (timezoneName.isNullOrEmpty()) null else TimeZone.getTimeZone(timezoneName)

        bindDateHeader(dateHeaderText)

        bindContact(patientContact, scheduledRecipientDescription, scheduledRecipientName)
        bindPatientInfo(patientName, patientMrn, patientDob, patientGender)
        bindMessageDetails(templateId, templateLabel)
        bindOccurrence(repeating, endDate, timeZone)
        bindStatus(scheduleStatus, optedOut)
        bindTime(category, scheduledTime, timeZone)
    }

    private fun bindClickListener(
            listener: InboxScheduleFragment.ItemClickListener,
            searchResult: SearchResult,
            optedOut: Boolean,
    ) {
        if (optedOut) {
            itemView.setOnClickListener(null)
            // setOnClickListener on an Android View marks the view clickable even when given null,
            // so clickable is cleared afterwards to stop the row reacting to taps.
            itemView.isClickable = false
        } else {
            itemView.setOnClickListener { listener.onItemClick(searchResult) }
        }
    }

    private fun bindLongClickListener(category: String, listener: InboxScheduleFragment.ItemClickListener, searchResult: SearchResult) {
        if (category == "history") {
            itemView.setOnLongClickListener(null)
            itemView.isLongClickable = false
        } else {
            // Returning true consumes the long press, so it does not also fire as a click.
            itemView.setOnLongClickListener { listener.onItemLongClick(searchResult); true }
        }
    }

    private fun bindDateHeader(dateHeaderText: String?) {
        TTViewUtils.bindOrHideIfEmpty(binding.dateHeader, dateHeaderText)
    }

    private fun bindContact(patientContact: Boolean, scheduledRecipientDescription: String?, scheduledRecipientName: String?) {
        val context = itemView.context

        if (patientContact) {
            binding.contactIdentifier.text = context.getString(R.string.string_parenthesis, scheduledRecipientDescription)
            binding.contactIdentifier.visibility = View.VISIBLE
        } else {
            binding.contactIdentifier.visibility = View.GONE
        }

        // The name is set even when null so that a recycled row does not keep the previous
        // recipient's name.
        binding.displayName.text = scheduledRecipientName
    }

    private fun bindPatientInfo(patientName: String?, patientMrn: String?, patientDob: Long?, patientGender: String?) {
        val context = itemView.context

        TTViewUtils.bindOrHideIfEmpty(binding.patientDisplayName, patientName)

        // A null date of birth maps to null and 0L maps to an empty string; both count as missing
        // in the check below, so only a nonzero value is formatted.
        val formattedPatientDOB = when {
            patientDob == null -> null
            patientDob == 0L -> ""
            else -> TTUtilsForTimes.getFormattedNumericDate(context, TTUtilsForTimes.getFormatOffsetTime(patientDob))
        }

        // Patient info is only shown when MRN, date of birth and gender are all present
        if (patientMrn.isNullOrEmpty() || formattedPatientDOB.isNullOrEmpty() || patientGender.isNullOrEmpty()) {
            binding.patientInfo.visibility = View.GONE
        } else {
            binding.patientInfo.visibility = View.VISIBLE
            binding.patientInfo.text = PatientUtils.getPatientInfoString(context, patientMrn, formattedPatientDOB, patientGender)
        }
    }

    private fun bindMessageDetails(templateId: String?, templateLabel: String?) {
        // With no template id the row shows the none-selected text; with an id it shows the label,
        // or hides the view when the label is empty.
        if (templateId.isNullOrEmpty()) {
            binding.messageDetails.text = itemView.context.getString(R.string.none_selected)
            binding.messageDetails.visibility = View.VISIBLE
        } else {
            TTViewUtils.bindOrHideIfEmpty(binding.messageDetails, templateLabel)
        }
    }

    private fun bindOccurrence(repeating: ScheduleMessage.Repeating?, endDate: String, timeZone: TimeZone?) {
        val context = itemView.context

        val endDateParsed = if (endDate.isNullOrEmpty()) null else {
            // The yyyy-MM-dd end date is read as midnight in the schedule's zone. parse needs that
            // exact form and throws on text that does not match it.
            isoDateFormat.timeZone = timeZone ?: dateFormat.timeZone
            ScheduleMessageUtils.getParsedDate(isoDateFormat.parse(endDate)?.time, dateFormat, timeZone)
        }

        val occurrence = if (repeating == null) {
            null
        } else {
            // Any non-null repeating value shows its repeat text followed by the end date.
            // endDateParsed is null when there is no end date.
            context.getString(R.string.repeating_until, context.getString(ScheduleMessageUtils.getMessageRepeatingText(repeating)), endDateParsed)
        }

        TTViewUtils.bindOrHideIfEmpty(binding.messageOccurrence, occurrence)
    }

    private fun bindStatus(status: ScheduleMessage.Status?, optedOut: Boolean) {
        val context = itemView.context
        // Opted-out rows draw their text at half opacity; other rows are set back to full opacity,
        // which undoes any dimming from a recycled row.
        val alpha = if (optedOut) .5f else 1f

        binding.optedOutLabel.visibility = if (optedOut) View.VISIBLE else View.GONE
        binding.status.visibility = if (optedOut) View.GONE else View.VISIBLE

        binding.messageDetails.alpha = alpha
        binding.time.alpha = alpha
        binding.timePeriod.alpha = alpha
        binding.timezone.alpha = alpha
        binding.messageOccurrence.alpha = alpha
        binding.displayName.alpha = alpha
        binding.patientDisplayName.alpha = alpha
        binding.contactIdentifier.alpha = alpha
        binding.patientInfo.alpha = alpha

        // This check decides the badge's final visibility. It overrides the earlier assignment
        // whenever the status is null, even if the row is not opted out.
        if (optedOut || status == null) {
            binding.status.visibility = View.GONE
        } else {
            val statusInfo = ScheduleMessageUtils.getMessageStatus(status)
            val color = ContextCompat.getColor(context, statusInfo.color)

            binding.status.visibility = View.VISIBLE
            binding.status.text = context.getString(statusInfo.text)
            TTDrawableUtils.setColor(binding.status.background, color)
        }
    }

    private fun bindTime(category: String, scheduledTime: Long, timeZone: TimeZone?) {
        // The formatted time is split on spaces, and tokens 0, 1 and 2 are used as time, period
        // and zone. getOrNull leaves a view's text null when fewer tokens come back.
        val splitTimes = ScheduleMessageUtils.getParsedDate(scheduledTime, timeFormat, timeZone).split(" ")
        binding.time.setText(splitTimes.getOrNull(0))
        binding.timePeriod.setText(splitTimes.getOrNull(1))

        // The last path segment of the zone id is used, for example Asia/Singapore gives
        // Singapore.
        val zoneOffset = timeZone?.id?.split("/")?.last()

        if (zoneOffset == "Singapore") {
            binding.timezone.text = "SGT"
        }
        else {
            binding.timezone.setText(splitTimes.getOrNull(2))
        }

        // Queue rows use a different time colour from every other category.
        val timeColor = if (category == "queue") {
            R.color.role_conversation_away_auto_message_display_name_text_color
        } else {
            R.color.conversation_time_stamp
        }

        binding.time.setTextColor(ContextCompat.getColor(itemView.context, timeColor))
    }
}
