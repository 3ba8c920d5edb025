package com.solmero.sdk_common.entity

import android.content.Context
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.R
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.UserPatientMetadata
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.message.PatientNetworkMessageMetadata
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.ttandroid.patient.PatientInfo
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.search.parity.model.PatientMetadata
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.ui.views.TTUtilsForTimes
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.json.JSONObject

/**
 * Patient network helpers. A patient conversation is one whose feature service is
 * patient_messaging: a one-to-one (p2p) conversation has two members, a patient group more. Its
 * members are the patient, the patient's contacts (family or friends, each with a relation) and
 * providers.
 */
object PatientUtils {
    private const val PATIENT_MESSAGING = "patient_messaging"

    @JvmStatic
    fun isPatientMessaging(entity: Any?): Boolean = when (entity) {
        is RosterEntry -> entity.featureService == PATIENT_MESSAGING
        is Participant -> entity.featureService == PATIENT_MESSAGING
        else -> false
    }

    @JvmStatic
    fun isPatientP2p(rosterEntry: RosterEntry?): Boolean =
        rosterEntry is Group && isPatientMessaging(rosterEntry) &&
            TTUtilsForEntity.getUniqueMemberIdsSet(rosterEntry).size <= 2

    @JvmStatic
    fun isPatientGroup(rosterEntry: RosterEntry?): Boolean =
        rosterEntry is Group && isPatientMessaging(rosterEntry) && !isPatientP2p(rosterEntry)

    /** Whether the user is a patient's contact rather than the patient. */
    @JvmStatic
    fun isPatientContact(user: User?): Boolean = user?.userPatientMetadata?.isPatientContact == true

    /** Whether the patient or contact of a patient conversation opted out of SMS. */
    @JvmStatic
    fun smsOptedOut(entity: Any?): Boolean = when (entity) {
        is User -> entity.userPatientMetadata?.smsOptedOut == true
        is Group -> entity.groupPatientInfo?.smsOptedOut == true
        else -> false
    }

    /** Whether one of the groups is the one-to-one conversation with the patient or contact. */
    @JvmStatic
    fun doesDirectMessageExist(groups: List<RosterEntry>?): Boolean =
        groups.orEmpty().any { isPatientP2p(it) }

    /**
     * Whether the patient group has more than one provider, that is more than one member who is
     * neither the patient nor a contact. Members not stored locally count as providers.
     */
    @JvmStatic
    fun containsMultipleProviders(group: Group): Boolean {
        val userManager = TT.getInstance().userManager
        val providers = TTUtilsForEntity.getUniqueMemberIdsSet(group).count { memberId ->
            !isPatientMessaging(userManager.getParticipantLocally(memberId, group.orgId))
        }
        return providers > 1
    }

    /**
     * In a conversation with a patient's contact, the contact's user id; the group's patient info
     * names the patient, so the contact is the patient-network member who is not the patient.
     */
    @JvmStatic
    fun guessPatientContactId(group: Group): String? {
        val patientId = group.groupPatientInfo?.patientId
        val userManager = TT.getInstance().userManager
        return TTUtilsForEntity.getUniqueMemberIdsSet(group).firstOrNull { memberId ->
            memberId != patientId && isPatientMessaging(userManager.getParticipantLocally(memberId, group.orgId))
        }
    }

    /** "Name (relation)" for a contact, "Name (Patient)" for the patient. */
    @JvmStatic
    fun getDisplayNameWithRelationString(
        context: Context,
        displayName: String?,
        relationName: String?,
        isPatientContact: Boolean
    ): String {
        val relation = if (isPatientContact) relationName.orEmpty() else context.getString(R.string.patient)
        return context.getString(com.solmero.R.string.groups_cell_patient_and_relation, displayName.orEmpty(), relation)
    }

    /**
     * The name to show for the original sender of a forwarded patient-network message: the
     * contact with the relation, or the patient; null when the sender was neither.
     */
    @JvmStatic
    fun getDisplayNameFromPatientNetworkMetadata(
        context: Context,
        metadata: PatientNetworkMessageMetadata?,
        message: Message
    ): String? {
        if (metadata == null) return null
        val senderId = message.originalSenderId ?: message.senderId
        return when {
            metadata.isPatientContact && senderId == metadata.contactId ->
                getDisplayNameWithRelationString(context, metadata.contactName, metadata.relationName, true)
            senderId == metadata.patientId ->
                getDisplayNameWithRelationString(context, metadata.patientName, null, false)
            else -> null
        }
    }

    /** A phone number in international format, or as given when it cannot be parsed. */
    @JvmStatic
    fun getPhoneNumberString(phoneNumber: String, phoneNumberUtil: PhoneNumberUtil): String =
        try {
            phoneNumberUtil.format(
                phoneNumberUtil.parse(phoneNumber, null),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: Exception) {
            phoneNumber
        }

    /** MRN, date of birth and, when known, gender; empty when any of MRN or birth date is missing. */
    @JvmStatic
    fun getPatientInfoString(context: Context, mrn: String?, dob: String?, gender: String?): String =
        when {
            mrn.isNullOrEmpty() || dob.isNullOrEmpty() -> ""
            gender.isNullOrEmpty() -> context.getString(R.string.patient_info_mrn_dob, mrn, dob)
            else -> context.getString(R.string.patient_info_mrn_dob_gender, mrn, dob, gender)
        }

    @JvmStatic
    fun getPatientInfoString(context: Context, metadata: UserPatientMetadata?): String =
        if (metadata == null) "" else
            getPatientInfoString(context, metadata.medicalRecordNumber, formatDob(context, metadata.dateOfBirth), metadata.gender)

    @JvmStatic
    fun getPatientInfoString(context: Context, patientInfo: GroupPatientInfo?): String =
        if (patientInfo == null) "" else
            getPatientInfoString(context, patientInfo.medicalRecordNumber, formatDob(context, patientInfo.dateOfBirth), patientInfo.gender)

    @JvmStatic
    fun getPatientInfoString(context: Context, patientInfo: PatientInfo?): String =
        if (patientInfo == null) "" else
            getPatientInfoString(context, patientInfo.medicalRecordNumber, patientInfo.dateOfBirth, patientInfo.gender)

    private fun formatDob(context: Context, dob: Long): String? =
        if (dob == 0L) null else TTUtilsForTimes.getFormattedNumericDate(context, TTUtilsForTimes.getFormatOffsetTime(dob))

    /** The relation for a contact, the patient details for a patient. */
    @JvmStatic
    fun getPatientSubtext(context: Context, metadata: PatientMetadata): String =
        if (metadata.isPatientContact) {
            metadata.relationName.orEmpty()
        } else {
            getPatientInfoString(context, metadata.medicalRecordNumber, metadata.dateOfBirth, metadata.gender)
        }

    /** The other members of a patient group by name, for its row. */
    @JvmStatic
    @JvmOverloads
    fun getMembersText(context: Context, group: Group, userManager: UserManager? = TT.getInstance().userManager): String {
        val myId = TT.getInstance().accountManager.userId
        val names = TTUtilsForEntity.getUniqueMemberIdsSet(group)
            .filter { it != myId }
            .mapNotNull { userManager?.getParticipantLocally(it, group.orgId)?.let { p -> displayNameOf(p) } }
        return context.getString(R.string.patient_group_members, names.joinToString(", "))
    }

    private fun displayNameOf(participant: Participant): String? = when (participant) {
        is User -> participant.userPatientMetadata?.let {
            if (it.isPatientContact) participant.displayName + " (" + it.relationName.orEmpty() + ")" else participant.displayName
        } ?: participant.displayName
        is RosterEntry -> participant.displayName
        else -> null
    }

    /**
     * Puts the chosen patient's details into a contact's metadata, so a conversation started with
     * the contact knows which patient it is about.
     */
    @JvmStatic
    fun injectPatientDataIntoContactMetadata(patient: SearchResultEntity, contact: User) {
        val ttMetadata = contact.ttMetadata ?: JSONObject()
        val metadata = ttMetadata.optJSONObject("metadata") ?: JSONObject().also { ttMetadata.put("metadata", it) }
        val patientMetadata = patient.metadata
        metadata.put("patient_id", patient.id)
        metadata.put("patient_name", patient.displayName)
        for (key in listOf("patient_mrn", "patient_dob", "patient_gender")) {
            metadata.putOpt(key, patientMetadata?.opt(key))
        }
        contact.ttMetadata = ttMetadata
    }

    /** A group's patient context, from the patient_context_* fields of its metadata. */
    @JvmStatic
    fun getPatientContextFromMetadata(patientContextId: String, orgId: String, metadata: JSONObject): PatientContext =
        PatientContext(
            id = patientContextId,
            firstName = metadata.optString("patient_context_first_name"),
            lastName = metadata.optString("patient_context_last_name"),
            mrn = metadata.optString("patient_context_mrn"),
            orgId = orgId,
            dob = metadata.optString("patient_context_dob"),
            phoneNumber = null,
            gender = metadata.optString("patient_context_gender", null),
            email = null,
            accountId = null,
            status = null
        )

    /** MRN, date of birth and gender, those present, separated by bullets. */
    @JvmStatic
    fun getPatientContextString(patientContext: PatientContext): String =
        listOf(patientContext.mrn, patientContext.dob, patientContext.gender)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(" \u2022 ")

    /** Where the patient is: facility, building, floor and bed, those present; null when none. */
    @JvmStatic
    fun getPatientContextLocation(context: Context, patientContext: PatientContext): String? {
        val location = patientContext.patientLocation ?: return null
        return listOf(location.facility, location.building, location.floor, location.bed)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(", ")
            .ifEmpty { null }
    }
}
