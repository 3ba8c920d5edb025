/*
 * Converts between the app's domain models (users, groups, distribution lists, teams, roles) and
 * the network search models, and turns any of them into a SearchSelection, the id, org, type,
 * feature service and user flag that identify a chosen result. The generic
 * NetworkSearchEntity.toSearchSelection sends each entity to its type-specific conversion. A
 * selection travels between screens as a Bundle from toBundle and is read back from an Intent by
 * Intent.toSearchSelection, which uses the same extra keys. A trimmed-length check decides whether
 * a query is long enough to search.
 */
package com.solmero.search.parity.utils

import android.content.Intent
import android.os.Bundle
import com.solmero.network.model.response.misc.Presence
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessageContainer
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.PatientMetadata
import com.solmero.ttandroid.search.parity.model.SearchRoleOwner
import com.solmero.ttandroid.search.parity.model.TagOwnerMetadata
import com.solmero.ttandroid.search.parity.model.TeamTag as NetworkSearchTeamTag
import com.solmero.ttandroid.team.Team
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a DistList from the search hit and copies the member count onto it after construction,
 * since the count is not a constructor argument here.
 */
internal fun NetworkSearchBroadcast.toBroadcast(): DistList =
    DistList(id, orgId, displayName, null).also {
        it.totalMembers = memberCount
    }

/**
 * Broadcasts and forums share the "list" type with an empty feature service, so a selection alone
 * does not tell them apart.
 */
internal fun NetworkSearchBroadcast.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:list",
        featureService = "",
        isUser = false
    )

internal fun NetworkSearchForum.toForum(): Group = Group(
    id,
    orgId,
    displayName,
    avatarUrl,
    members,
    memberCount,
    JSONObject().put("description", description)
)

internal fun NetworkSearchForum.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:list",
        featureService = "",
        isUser = false
    )

internal fun NetworkSearchGroup.toGroup(): Group = Group(
    id,
    orgId,
    displayName,
    avatarUrl,
    members,
    memberCount,
    JSONObject().put("description", description)
)

internal fun NetworkSearchGroup.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:group",
        featureService = "",
        isUser = false
    )

/**
 * Unlike the network-side group conversion, this passes the group's own featureService through
 * instead of an empty string.
 */
internal fun Group.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:group",
        featureService = featureService,
        isUser = false
    )

/**
 * Individuals, patients and roles all use the "account" type; featureService and isUser separate
 * them, so a plain individual has an empty service and isUser true.
 */
internal fun NetworkSearchIndividual.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:account",
        featureService = "",
        isUser = true
    )

/**
 * Only the identity, title, department, do-not-disturb state, auto-forward receiver and the
 * auto-forward entities (wrapped in a fresh JSON object) come from the search hit; every other
 * argument is a fixed default.
 */
internal fun NetworkSearchIndividual.toUser(orgId: String): User = User(
    id,
    orgId,
    displayName,
    avatarUrl,
    JSONObject()
        .put("dnd_auto_forward_entities", dndAutoForwardEntities),
    0,
    null,
    0L,
    "",
    "",
    title,
    department,
    emptyList(),
    emptyList(),
    null,
    null,
    dnd,
    null,
    afReceiver,
    null
)

/**
 * A null title or department becomes an empty string, and presence is always reported as offline
 * because the User carries no presence here.
 */
internal fun User.toNetworkSearchIndividual(): NetworkSearchIndividual = NetworkSearchIndividual(
    id,
    orgId,
    displayName,
    title ?: "",
    department ?: "",
    avatarUrl,
    Presence.offline,
    isDnd,
    dndAutoForwardReceiverId,
    "",
    dndMessage
)

/**
 * The when has no else branch, so NetworkSearchEntity must be sealed; adding a subtype will not
 * compile until it gets a branch here. Each branch smart-casts and calls that type's own overload.
 */
internal fun NetworkSearchEntity.toSearchSelection(orgId: String): SearchSelection =
    when (this) {
        is NetworkSearchBroadcast -> toSearchSelection(orgId = orgId)
        is NetworkSearchForum -> toSearchSelection(orgId = orgId)
        is NetworkSearchGroup -> toSearchSelection(orgId = orgId)
        is NetworkSearchIndividual -> toSearchSelection(orgId = orgId)
        is NetworkSearchMessageContainer -> toSearchSelection(orgId = orgId)
        is NetworkSearchPatient -> toSearchSelection(orgId = orgId)
        is NetworkSearchPatientBroadcast -> toSearchSelection(orgId = orgId)
        is NetworkSearchRole -> toSearchSelection(orgId = orgId)
        is NetworkSearchRoleGroup -> toSearchSelection(orgId = orgId)
        is NetworkSearchTeam -> toSearchSelection(orgId = orgId)
    }

/**
 * A patient is an account with the "patient_messaging" service and isUser true, which marks it
 * apart from a role or a plain individual.
 */
internal fun NetworkSearchPatient.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:account",
        featureService = "patient_messaging",
        isUser = true
    )

/**
 * Requires ttMetadata to be non-null, or the !! throws, and to hold a "metadata" object, or
 * getJSONObject throws JSONException.
 */
internal fun User.toNetworkSearchPatient(): NetworkSearchPatient =
    NetworkSearchPatient(
        id,
        orgId,
        displayName,
        avatarUrl,
        ttMetadata!!.getJSONObject("metadata").toPatientMetadata()
    )

internal fun NetworkSearchPatientBroadcast.toBroadcast(): DistList =
    DistList(id, orgId, displayName, null).also {
        it.totalMembers = memberCount
    }

internal fun NetworkSearchPatientBroadcast.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:list",
        featureService = "patient_messaging",
        isUser = false
    )

/**
 * A null groupId becomes an empty string, the member count is the size of memberIds, and each tag
 * becomes a search TeamTag with the same id, name and color.
 */
internal fun Team.toNetworkSearchTeam(): NetworkSearchTeam = NetworkSearchTeam(
    id,
    orgId,
    groupId ?: "",
    displayName,
    memberIds.size,
    tags.map { NetworkSearchTeamTag(it.id, it.name, it.colorValue) }
)

internal fun NetworkSearchTeam.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:team",
        featureService = "",
        isUser = false
    )


/**
 * The contact flag, MRN, gender and date of birth are required: a missing key or wrong type throws
 * JSONException. The opt fields fall back to an empty string or false, so a record with only the
 * four required keys still parses. The feature service is always "patient_messaging".
 */
@Throws(JSONException::class)
internal fun JSONObject.toPatientMetadata(): PatientMetadata =
    PatientMetadata(
        "patient_messaging",
        getBoolean("is_patient_contact"),
        getString("patient_mrn"),
        getString("patient_gender"),
        getString("patient_dob"),
        optString("phone_number"),
        optString("relation_name"),
        null,
        optString("patient_id"),
        optString("patient_name"),
        optBoolean("sms_opted_out")
    )

internal fun Role.toNetworkSearchRole(): NetworkSearchRole =
    NetworkSearchRole(
        id,
        orgId,
        displayName,
        // An empty role tag means the role carries no tag metadata
        roleTag.takeUnless { it.isEmpty() }?.let {
            // Owners are copied only alongside a non-empty tag; with an empty tag the whole
            // metadata is null and the owner list is dropped.
            TagOwnerMetadata(
                it.tagId,
                it.tagName,
                it.tagColor,
                owners.map { owner ->
                    SearchRoleOwner(
                        owner.id,
                        owner.displayName
                    )
                }
            )
        }
    )

/**
 * A role shares the "account" type with individuals but has the "role" service and isUser false.
 */
internal fun NetworkSearchRole.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:account",
        featureService = "role",
        isUser = false
    )

/**
 * A role group is a group-typed selection with the "role" service, so it differs from an ordinary
 * group only in featureService.
 */
internal fun NetworkSearchRoleGroup.toSearchSelection(orgId: String): SearchSelection =
    SearchSelection(
        id = id,
        orgId = orgId,
        type = "solmero:entity:group",
        featureService = "role",
        isUser = false
    )

/**
 * Expects the four string extras that toBundle writes; if any is absent the !! throws. A missing
 * user flag defaults to false.
 */
internal fun Intent.toSearchSelection(): SearchSelection =
    SearchSelection(
        id = getStringExtra("ID_EXTRA_KEY")!!,
        orgId = getStringExtra("ORG_ID_EXTRA_KEY")!!,
        type = getStringExtra("TYPE_EXTRA_KEY")!!,
        featureService = getStringExtra("FEATURE_SERVICE_EXTRA_KEY")!!,
        isUser = getBooleanExtra("IS_USER_EXTRA_KEY", false)
    )

/**
 * Leading and trailing spaces don't count: " a " trims to "a", length 1, which fails the default
 * minimum of 2, while "ab" passes.
 */
internal fun String.hasMinimumSearchLength(minLength: Int = 2) = trim().length >= minLength

/**
 * Uses the same keys that Intent.toSearchSelection reads, so the two must stay in step when a
 * field is added or a key renamed.
 */
internal fun SearchSelection.toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("ID_EXTRA_KEY", id)
    bundle.putString("ORG_ID_EXTRA_KEY", orgId)
    bundle.putString("TYPE_EXTRA_KEY", type)
    bundle.putString("FEATURE_SERVICE_EXTRA_KEY", featureService)
    bundle.putBoolean("IS_USER_EXTRA_KEY", isUser)
    return bundle
}
