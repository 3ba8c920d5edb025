/*
 * Gives Compose avatars the profile-on-tap behaviour through a Modifier extension. It reads the
 * current Context once and branches on the entity's concrete type. Each supported case adds a
 * clickable with an unbounded ripple, whose onClick calls a private opener that builds a profile
 * intent and starts the activity. Cases with no usable target return the receiver unchanged, so
 * the avatar shows no ripple and ignores taps. The openers take a general TCEntity and cast it
 * back, relying on the branch that calls them to have already checked the type.
 */
package com.solmero.views

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTUtilsForIntents

object AvatarUtilsComposables {

    /**
     * The body is wrapped in composed so that remember and LocalContext, which need a composition,
     * run for each element using this modifier; each branch keeps its own remembered interaction
     * source.
     */
    fun Modifier.launchProfileOnClick(
        entity: TCEntity?,
        loginId: String,
    ) = composed {
        // The context is read here, during composition, because the onClick lambdas run outside
        // composition and cannot read LocalContext themselves.
        val context = LocalContext.current

        when (entity) {
            // A null entity adds no click handling at all.
            null -> this
            is Role -> {
                this.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        openRoleProfile(context, entity, loginId)
                    }
                )
            }
            is User -> {
                this.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        openUserProfile(entity, context, loginId)
                    }
                )
            }
            is Team -> {
                this.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        openTeamProfile(context, entity, loginId)
                    }
                )
            }
            is Group -> {
                // The team id decides whether the avatar becomes clickable;
                // openTeamGroupProfile is handed the whole group entity and resolves this id again.
                if (TeamUtils.isIntraTeam(entity)) {
                    val teamId = TeamUtils.getTeamId(entity)
                    if (!teamId.isNullOrEmpty()) {
                        this.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = {
                                openTeamGroupProfile(context, entity, loginId)
                            }
                        )
                    } else {
                        // no valid team id, no op
                        this
                    }
                } else if (entity.featureService == "patient_messaging") {
                    // As with the team branch, the patient id gates clickability, and a null
                    // metadata object or an empty id leaves the avatar inert.
                    val patientId = entity.groupPatientInfo?.patientId
                    if (!patientId.isNullOrEmpty()) {
                        this.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = {
                                openGroupProfile(context, entity, loginId)
                            }
                        )
                    } else {
                        // no valid patient id, no op
                        this
                    }
                } else {
                    // for other group services, no-op
                    this
                }
            }
            is SearchResultEntity -> {
                this.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        openSearchResultProfile(entity, context, loginId)
                    }
                )
            }
            else -> {
                // no op
                this
            }
        }
    }

    /**
     * The cast holds because only the Role branch calls this; the entity type is fixed to account
     * and the feature service to "role".
     */
    private fun openRoleProfile(
        context: Context,
        entity: TCEntity,
        loginId: String
    ) {
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                (entity as Role).id,
                entity.orgId,
                "solmero:entity:account",
                "role"
            )
        )
    }

    private fun openSearchResultProfile(
        entity: TCEntity,
        context: Context,
        loginId: String
    ) {
        val searchResultEntity = entity as SearchResultEntity
        val userPatientMetadata = searchResultEntity.userPatientMetadata
        // When the metadata is present and isPatientContact is true, the patient id is used;
        // otherwise, including with null metadata, the search result's own id is used. For
        // example, metadata with isPatientContact false yields searchResultEntity.id.
        val patientId = if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            userPatientMetadata.patientId
        } else {
            searchResultEntity.id
        }
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                patientId,
                searchResultEntity.orgId,
                "solmero:entity:account",
                searchResultEntity.featureService
            )
        )
    }

    private fun openUserProfile(
        entity: TCEntity,
        context: Context,
        loginId: String
    ) {
        // Applies the same patient-contact rule as openSearchResultProfile, here for a User,
        // passing along the user's own feature service.
        val userEntity = entity as User
        val userPatientMetadata = userEntity.userPatientMetadata
        val patientId = if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            userPatientMetadata.patientId
        } else {
            userEntity.id
        }
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                patientId,
                userEntity.orgId,
                "solmero:entity:account",
                userEntity.featureService
            )
        )
    }

    /**
     * A team profile uses the team entity type string together with the team's own id, org id and
     * feature service.
     */
    private fun openTeamProfile(context: Context, entity: TCEntity, loginId: String) {
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                (entity as Team).id,
                entity.orgId,
                "solmero:entity:team",
                entity.featureService
            )
        )
    }

    /**
     * Only the intra-team Group branch calls this; the intent pairs the team entity type string
     * with the group's team id, org id and feature service.
     */
    private fun openTeamGroupProfile(context: Context, entity: TCEntity, loginId: String) {
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                TeamUtils.getTeamId(entity as Group)!!,
                entity.orgId,
                "solmero:entity:team",
                entity.featureService
            )
        )
    }

    /**
     * Only the patient messaging Group branch calls this; the intent uses the account entity type
     * with the group's patient id, org id and feature service.
     */
    private fun openGroupProfile(context: Context, entity: TCEntity, loginId: String) {
        context.startActivity(
            TTUtilsForIntents.getProfileIntent(
                context,
                (entity as Group).groupPatientInfo?.patientId!!,
                entity.orgId,
                "solmero:entity:account",
                entity.featureService
            )
        )
    }
}
