/*
 * Binds click handlers on an AvatarView that open an entity's profile screen, and picks a fallback
 * avatar drawable for calls. The entity-based extension branches on the concrete type, and each
 * helper works out an id, org id, entity type string and feature service. Those values all pass
 * into the string-based extension, which checks the entity type and installs a listener that
 * builds the intent only when the avatar is tapped. Roles follow their own path, which always tags
 * the intent with the "role" feature service. When an entity yields no usable id, the code calls
 * removeLaunchProfileOnClickListener instead of installing a listener.
 */
package com.solmero.views

import android.view.View
import androidx.annotation.DrawableRes
import com.solmero.sdk_common.R
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTUtilsForIntents
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.CallType

object AvatarUtils {

    fun AvatarView.addLaunchProfileOnClickListener(entity: TCEntity, loginId: String) {
        // Any entity outside the five handled types gets no profile link.
        when (entity) {
            is Role -> {
                addLaunchRoleProfileOnClickListener(entity.id, entity.orgId, loginId)
            }

            is User -> {
                addUserLaunchProfileOnClickListener(entity, loginId)
            }

            is Team -> {
                // Teams pass their own id straight through with the team entity type, whereas
                // groups must first resolve a team or patient id.
                addLaunchProfileOnClickListener(
                    entity.id,
                    entity.orgId,
                    loginId,
                    "solmero:entity:team",
                    entity.featureService
                )
            }

            is Group -> {
                addGroupLaunchProfileOnClickListener(entity, loginId)
            }

            is SearchResultEntity -> {
                addSearchResultLaunchProfileOnClickListener(entity, loginId)
            }

            else -> {
                removeLaunchProfileOnClickListener()
            }
        }
    }

    fun AvatarView.addLaunchProfileOnClickListener(
        entityId: String,
        orgId: String,
        loginId: String,
        entityType: String,
        featureService: String?
    ) {
        // Only the team and account type strings get a listener; any other value removes the
        // listener rather than opening a profile.
        if (!(entityType == "solmero:entity:team") && !(entityType == "solmero:entity:account")) {
            removeLaunchProfileOnClickListener()
            return
        }

        // The view is enabled explicitly before the listener is set, so the avatar takes taps even
        // if it was disabled earlier.
        setEnabled(true)
        // The intent is built inside the click, so the captured arguments are used at tap time,
        // with the tapped view supplying the context.
        setOnClickListener {
            startProfileActivity(entityId, orgId, entityType, loginId, featureService, it)
        }
    }

    private fun AvatarView.addGroupLaunchProfileOnClickListener(entity: Group, loginId: String) {
        // An intra-team group links to its team's profile rather than the group's, and a null or
        // empty team id leaves it without a link.
        if (TeamUtils.isIntraTeam(entity)) {
            val targetId = TeamUtils.getTeamId(entity)
            if (!targetId.isNullOrEmpty()) {
                addLaunchProfileOnClickListener(
                    targetId,
                    entity.orgId,
                    loginId,
                    "solmero:entity:team",
                    entity.featureService
                )
            } else {
                removeLaunchProfileOnClickListener()
            }
        } else if (entity.featureService == "patient_messaging") {
            val patientId = entity.groupPatientInfo?.patientId
            if (!patientId.isNullOrEmpty()) {
                addLaunchProfileOnClickListener(
                    patientId,
                    entity.orgId,
                    loginId,
                    "solmero:entity:account",
                    entity.featureService
                )
            } else {
                removeLaunchProfileOnClickListener()
            }
        } else {
            removeLaunchProfileOnClickListener()
        }
    }

    /**
     * Every non-role path launches through this method, and the tapped view gives the context both
     * for building the intent and for starting it.
     */
    private fun startProfileActivity(
        entityId: String,
        orgId: String,
        entityType: String,
        loginId: String,
        featureService: String?,
        it: View
    ) {
        it.context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                it.context,
                entityId,
                orgId,
                entityType,
                featureService
            )
        )
    }

    /**
     * The role launcher fixes the entity type to account and the feature service to "role", so a
     * role profile never carries the entity's own feature service.
     */
    private fun startRoleProfileActivity(
        entityId: String,
        orgId: String?,
        loginId: String,
        it: View
    ) {
        it.context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                it.context,
                entityId,
                orgId!!,
                "solmero:entity:account",
                "role"
            )
        )
    }

    private fun AvatarView.addSearchResultLaunchProfileOnClickListener(
        roster: SearchResultEntity,
        loginId: String
    ) {
        // A patient contact opens the patient's profile through patientId; otherwise, including
        // when the metadata is null, the entity's own id is used. For example, isPatientContact
        // false falls back to roster.id.
        val userPatientMetadata = roster.userPatientMetadata
        val patientId = if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            userPatientMetadata.patientId
        } else {
            roster.id
        }
        addLaunchProfileOnClickListener(
            patientId,
            roster.orgId,
            loginId,
            "solmero:entity:account",
            roster.featureService
        )
    }

    private fun AvatarView.addUserLaunchProfileOnClickListener(
        roster: User,
        loginId: String
    ) {
        // Applies the same patient-contact rule as the search result helper, here for a User.
        val userPatientMetadata = roster.userPatientMetadata
        val patientId = if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            userPatientMetadata.patientId
        } else {
            roster.id
        }
        addLaunchProfileOnClickListener(
            patientId,
            roster.orgId,
            loginId,
            "solmero:entity:account",
            roster.featureService
        )
    }


    fun AvatarView.addLaunchRoleProfileOnClickListener(
        roleId: String?,
        orgId: String?,
        loginId: String
    ) {
        // A null or empty role id removes the listener, and this check also lets the lambda below
        // treat roleId as non-null.
        if (roleId.isNullOrEmpty()) {
            removeLaunchProfileOnClickListener()
            return
        }

        setEnabled(true)
        setOnClickListener {
            startRoleProfileActivity(roleId, orgId, loginId, it)
        }
    }

    /**
     * Get suggested drawable for calleo when there's no profile photo
     */
    @DrawableRes
    fun getDefaultResourceForCallInfo(callInfo: VoipCallInfo): Int {
        // Conditions are tried top to bottom, so a PBX or nurse-call type wins even when groupId
        // is set. Only other calls reach the group check, where a null or empty groupId picks the
        // blank avatar and any other value picks the groups icon.
        return when {
            callInfo.callType == CallType.PBX -> {
                R.drawable.ic_pbx_calling_grey
            }

            callInfo.callType == CallType.PBX_NURSE_CALL -> {
                com.solmero.R.mipmap.ic_launcher
            }

            callInfo.groupId.isNullOrEmpty() -> {
                com.solmero.utils.ui.R.drawable.ic_blankavatar
            }

            else -> {
                R.drawable.ic_groups
            }
        }
    }

}
