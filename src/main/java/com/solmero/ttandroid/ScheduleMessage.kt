/*
 * Immutable record of a scheduled message, built directly or from a server JSON object. The JSON
 * constructor reads only "id" with a throwing getter; other keys use opt getters, so absent values
 * become empty strings, false or 0. Time strings go through Util.shiftTimeInMillis with a shift of
 * 0, and the scheduled time stays null when its string is empty. The three enum fields are parsed
 * by companion helpers, which log and report unknown names and return null instead of throwing.
 */
package com.solmero.ttandroid

import com.solmero.ttandroid.search.ReturnField2
import org.json.JSONObject
import timber.log.Timber

class ScheduleMessage(
        val id: String,
        val attachmentName: String,
        val attachmentType: String,
        val isPatientContact: Boolean,
        val repeating: Repeating?,
        val recipient: String,
        val recipientDisplayName: String,
        val scheduleTime: Long?,
        val scheduleStatus: Status?,
        val startDate: String,
        val startTime: String,
        val createdOn: Long,
        val updatedOn: Long,
        val endDate: String,
        val timezoneName: String,
        val network: String,
        val noReply: Boolean,
        val templateId: String,
        val templateLabel: String,
        val recipientType: String,
        val body: String,
        val totalMembers: Int,
        val deliveryMethod: DeliveryMethod?) {

    /**
     * Constant names are lower-case because the parsers call valueOf, which matches server strings
     * exactly and is case-sensitive.
     */
    enum class Status {
        sent_sms,
        sent,
        delivered,
        read,
        queued,
        failed
    }

    enum class Repeating {
        daily,
        weekly,
        biweekly,
        monthly
    }

    enum class DeliveryMethod {
        link,
        sms
    }

    /**
     * repeating and delivery method use opt, so a missing key gives null and is skipped without a
     * report. status uses optString, so a missing key becomes "", which goes down the reporting
     * path.
     */
    constructor(jsonObject: JSONObject) : this(
            jsonObject.getString("id"),
            jsonObject.optString("attachment_name"),
            jsonObject.optString("attachment_type"),
            jsonObject.optBoolean("is_patient_contact"),
            parseRepeating(jsonObject.opt(ReturnField2.REPEATING.value) as String?),
            jsonObject.optString("recipient"),
            jsonObject.optString(ReturnField2.RECIPIENT_DISPLAY_NAME.value),
            jsonObject.optString(ReturnField2.SCHEDULED_TIME.value).let{if(it.isEmpty()) null else Util.shiftTimeInMillis(it, 0)},
            parseStatus(jsonObject.optString(ReturnField2.SCHEDULE_STATUS.value)),
            jsonObject.optString("start_date"),
            jsonObject.optString("start_time"),
            Util.shiftTimeInMillis(jsonObject.optString("created_on"), 0),
            Util.shiftTimeInMillis(jsonObject.optString("updated_on"), 0),
            jsonObject.optString("end_date"),
            jsonObject.optString("timezone_name"),
            jsonObject.optString("network"),
            jsonObject.optBoolean("no_reply"),
            jsonObject.optString(ReturnField2.TEMPLATE_ID.value),
            jsonObject.optString(ReturnField2.TEMPLATE_LABEL.value),
            Entity.convertNewTypeToCurrentType(jsonObject.optString("recipient_type")),
            jsonObject.optString("body"),
            jsonObject.optInt("total_members"),
            parseDeliveryMethod(jsonObject.opt(ReturnField2.DELIVERY_METHOD.value) as String?)
    )

    companion object {

        // A null input returns null quietly; any unknown name, such as "yearly", is logged, sent
        // to NonFatalErrorReporter and mapped to null.
        private fun parseRepeating(repeatingStr: String?) : Repeating? {
            if (repeatingStr == null) {
                return null
            }
            return try {
                Repeating.valueOf(repeatingStr)
            } catch (e: Exception) {
                Timber.e(e, "Error returning value of repeating attribute")
                NonFatalErrorReporter.reportException(e)
                null
            }
        }

        // The input is never null here, but it may be empty: "" makes valueOf throw, so the status
        // is logged, reported and left null.
        private fun parseStatus( statusStr: String) : Status? {
            return try {
                Status.valueOf(statusStr)
            } catch (e: Exception) {
                Timber.e(e, "Error returning value of status attribute")
                NonFatalErrorReporter.reportException(e)
                null
            }
        }

        // For example, "sms" gives DeliveryMethod.sms, while "SMS" fails the case-sensitive match
        // and is reported before returning null.
        private fun parseDeliveryMethod(deliveryMethodStr: String?) : DeliveryMethod? {
            if (deliveryMethodStr == null) {
                return null
            }
            return try {
                DeliveryMethod.valueOf(deliveryMethodStr)
            } catch (e: Exception) {
                Timber.e(e, "Error returning value of delivery method attribute")
                NonFatalErrorReporter.reportException(e)
                null
            }
        }
    }
}
