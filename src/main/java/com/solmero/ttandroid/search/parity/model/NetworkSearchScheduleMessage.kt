/*
 * Maps a scheduled-message search result from JSON onto a NetworkSearchEntity, renaming snake_case
 * keys through SerialName and storing "token" as id. Both date fields go through
 * ShiftDateOrNullSerializer, so they end up as nullable Long values rather than strings. Nearly
 * every field is optional, so sparse search hits still decode.
 */
package com.solmero.ttandroid.search.parity.model

import com.solmero.network.model.serializer.ShiftDateOrNullSerializer
import com.solmero.ttandroid.ScheduleMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only token and scheduled_time lack defaults, so under default Json settings both keys must be
 * present, though scheduled_time may be null. isPatientContact falls back to false when absent,
 * unlike the other nullable flags. The Status, Repeating and DeliveryMethod enums must match a
 * known serial name, or decoding fails.
 */
@Serializable
data class NetworkSearchScheduleMessage(
    @SerialName("token") override val id: String,
    /** This is not provided by the search API. Use a different source to populate orgId. */
    @Deprecated("This is not provided by the search API. Use a different source to populate orgId.")
    @SerialName("organization_key") override val orgId: String = "",
    @SerialName("display_name") override val displayName: String = "",
    @SerialName("avatar") override val avatarUrl: String? = null,
    @SerialName("event_id") val eventId: String? = null,
    @SerialName("scheduled_time") @Serializable(with = ShiftDateOrNullSerializer::class) val scheduledTime: Long?,
    @SerialName("recipient_display_name") val recipientDisplayName: String? = null,
    @SerialName("total_members") val totalMembers: Int? = null,
    @SerialName("relation_name") val relationName: String? = null,
    @SerialName("sms_opted_out") val smsOptedOut: Boolean? = null,
    @SerialName("patient_display_name") val patientDisplayName: String? = null,
    @SerialName("patient_mrn") val patientMrn: String? = null,
    @SerialName("patient_dob") @Serializable(with = ShiftDateOrNullSerializer::class) val patientDob: Long? = null,
    @SerialName("patient_gender") val patientGender: String? = null,
    @SerialName("schedule_status") val scheduleStatus: ScheduleMessage.Status? = null,
    @SerialName("timezone_name") val timezoneName: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("repeating") val repeating: ScheduleMessage.Repeating? = null,
    @SerialName("delivery_method") val deliveryMethod: ScheduleMessage.DeliveryMethod? = null,
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("template_label") val templateLabel: String? = null,
    @SerialName("is_patient_contact") val isPatientContact: Boolean = false,
) : NetworkSearchEntity
