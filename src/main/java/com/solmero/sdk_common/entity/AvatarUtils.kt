/*
 * Picks what avatars and status badges show for roster entries and search results. It chooses
 * default drawables by entity type, feature service, member count and SMS opt-out, builds initials
 * from names, decides the avatar shape, and supplies badge drawables with their accessibility
 * labels. It also matches avatar URLs against a set of blocked asset paths. The RosterEntry
 * overload of getDefaultResource collects member count, public flag and opt-out from a User or
 * Group, then delegates to the string-based overload. getDefaultAvatarType turns such a drawable
 * and initials from getInitials into an AvatarType. Badges follow a fixed priority: auto-forward,
 * then DND, then presence or login activity.
 */
package com.solmero.sdk_common.entity

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import com.solmero.sdk_common.R
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.team.TeamTag
import com.solmero.ttandroid.user.Presence

object AvatarUtils {

    const val FIRST_LAST_NAME_FORMAT = "%s %s"

    /**
     * The name is "first last" only when both parts are non-empty. If either part is missing, the
     * whole displayName is used instead of a single name part.
     */
    @VisibleForTesting
    internal fun getFirstNameAndLastName(user: User): String {
        val hasFirstName = user.firstName.isNotEmpty()
        val hasLastName = user.lastName.isNotEmpty()
        return if (hasFirstName && hasLastName) {
            String.format(FIRST_LAST_NAME_FORMAT, user.firstName, user.lastName)
        } else {
            user.displayName
        }
    }

    /**
     * Applies the same rule as the User overload, reading the search result's fields.
     */
    @VisibleForTesting
    internal fun getFirstNameAndLastName(resultEntity: SearchResultEntity): String {
        val hasFirstName = resultEntity.firstName.isNotEmpty()
        val hasLastName = resultEntity.lastName.isNotEmpty()
        return if (hasFirstName && hasLastName) {
            String.format(FIRST_LAST_NAME_FORMAT, resultEntity.firstName, resultEntity.lastName)
        } else {
            resultEntity.displayName
        }
    }

    @DrawableRes
    fun getDNDAndAutoForwardStatusIndicator(entry: RosterEntry?): Int {
        // Groups, other non-User entries and null all get 0, which means no badge drawable.
        if (entry !is User) return 0

        // Auto-forward outranks DND: a user with both set shows only the auto-forward badge.
        return if (!entry.dndAutoForwardReceiverId.isNullOrEmpty()) {
            R.drawable.ic_indicator_auto_forward
        } else if (entry.isDnd) {
            R.drawable.ic_indicator_dnd
        } else {
            0
        }
    }

    @DrawableRes
    fun getStatusIndicator(type: String, searchResult: SearchResultEntity, isPresenceEnabled: Boolean): Int {
        // Only accounts whose feature service is neither role nor patient_messaging can get a
        // badge. Every other case falls through to return 0.
        if (type == "solmero:entity:account"
            && searchResult.featureService != "role"
            && searchResult.featureService != "patient_messaging") {
            val receiverId = searchResult.dndAutoForwardReceiver

            return if (!receiverId.isNullOrEmpty()) {
                R.drawable.ic_indicator_auto_forward
            } else if (searchResult.getDND()) {
                R.drawable.ic_indicator_dnd
            } else if (isPresenceEnabled) {
                getStatusIndicator(searchResult.presence)
            } else {
                if (searchResult.hasLoginTime()) R.drawable.ic_indicator_active else 0
            }
        }

        return 0
    }

    /** As for search results: only plain accounts, not roles or patients, show a status badge. */
    fun shouldShowPresence(user: User): Boolean =
        user.featureService != "role" && user.featureService != "patient_messaging"

    /** The accessibility label of a status badge drawable, 0 for any other drawable. */
    @StringRes
    fun getContentDescriptionStringId(@DrawableRes indicator: Int): Int = when (indicator) {
        R.drawable.ic_indicator_active -> R.string.availability_available
        R.drawable.ic_indicator_inactive -> R.string.availability_unavailable
        R.drawable.ic_indicator_dnd -> R.string.do_not_disturb_dnd
        R.drawable.ic_indicator_auto_forward -> R.string.auto_forward
        else -> 0
    }

    @DrawableRes
    fun getStatusIndicator(presence: Presence?) = when (presence) {
        Presence.online -> R.drawable.ic_indicator_active
        Presence.offline -> R.drawable.ic_indicator_inactive
        null -> 0
    }

    @DrawableRes
    fun getDefaultResource(rosterEntry: RosterEntry): Int {
        // These are the non-group defaults. A User sets only the opt-out flag, and any other entry
        // type passes all three defaults unchanged.
        var membersCount = 0
        var smsOptedOut = false
        var isPublicGroup = false
        when (rosterEntry) {
            is User -> smsOptedOut = rosterEntry.userPatientMetadata?.smsOptedOut == true
            is Group -> {
                // The count feeds the patient_messaging threshold. For example, 2 members gives
                // the single-patient icon and 3 gives the patient group icon.
                membersCount = TTUtilsForEntity.getUniqueMembersCount(rosterEntry)
                isPublicGroup = rosterEntry.isPublic
                smsOptedOut = rosterEntry.groupPatientInfo?.smsOptedOut == true
            }
        }
        return getDefaultResource(
            type = rosterEntry.type,
            featureService = rosterEntry.featureService,
            isPublic = isPublicGroup,
            memberCount = membersCount,
            smsOptedOut = smsOptedOut
        )
    }

    /**
     * Takes at most two words, because split with limit 2 keeps the rest as one chunk. For
     * example, "Ann Marie Lee" becomes ["Ann", "Marie Lee"], giving "AM". Blank input gives an
     * empty string.
     */
    fun getInitials(string: String) = string
        .trim()
        .split("\\s+".toRegex(), 2)
        .filterNot { it.isBlank() }
        .joinToString("") { it.first().toString().uppercase() }

    fun getInitials(entity: BaseEntity) = if (entity is User) {
        getInitials(getFirstNameAndLastName(entity))
    } else {
        getInitials(entity.displayName)
    }

    /**
     * Here the type string, not a class check, decides whether first and last names are used.
     */
    fun getInitials(type: String, entity: SearchResultEntity) = if (type == "solmero:entity:account") {
        getInitials(getFirstNameAndLastName(entity))
    } else {
        getInitials(entity.displayName)
    }

    /** Only patient messaging groups of 3 or more members are square; every other avatar is round. */
    fun isDefaultShapeCircle(featureService: String, type: String, memberCount: Int): Boolean =
        !(type == "solmero:entity:group" && featureService == "patient_messaging" && memberCount >= 3)

    /**
     * The avatar of an entry without a usable picture: team initials or the activated team icon for
     * teams, initials for accounts with no drawable of their own, else the default drawable.
     */
    fun getDefaultAvatarType(
        context: Context,
        solmeroType: String,
        metaType: String,
        featureService: String,
        @DrawableRes defaultAvatar: Int,
        isCircle: Boolean,
        initials: String,
        tag: TeamTag?
    ): AvatarType = when (solmeroType) {
        "solmero:entity:team" -> AvatarType.Initials.team(context, initials, tag)
        "solmero:entity:group" -> when {
            // Groups outside teams use the given drawable. Team groups show initials for the
            // intra_team meta type and the activated team icon otherwise.
            featureService != "teams" -> AvatarType.FullDrawable(defaultAvatar, isCircle)
            metaType == "intra_team" -> AvatarType.Initials.team(context, initials, tag)
            else -> AvatarType.IconDrawable.activatedTeam(context, tag)
        }
        "solmero:entity:account" ->
            if (defaultAvatar == R.drawable.ic_empty_avatar) AvatarType.Initials.user(context, initials)
            else AvatarType.FullDrawable(defaultAvatar, isCircle)
        "solmero:entity:list", "solmero:entity:pbx" -> AvatarType.FullDrawable(defaultAvatar, isCircle)
        else -> throw IllegalArgumentException("Unknown entity type: $solmeroType")
    }

    @DrawableRes
    fun getDefaultResource(
        type: String, featureService: String, isPublic: Boolean, memberCount: Int, smsOptedOut: Boolean
    ): Int {
        // Unknown types give 0. Patient_messaging groups switch icons at 3 members, the same
        // threshold at which isDefaultShapeCircle makes them square.
        return when (type) {
            "solmero:entity:list" ->
                if ("patient_messaging" == featureService) R.drawable.ic_avatar_patient_broadcast
                else R.drawable.ic_avatar_broadcast

            "solmero:entity:group" ->
                when (featureService) {
                    "vwr" -> R.drawable.ic_avatar_vwr
                    "patient_care" -> R.drawable.ic_avatar_care_team
                    "patient_messaging" ->
                        if (smsOptedOut) {
                            if (memberCount < 3) R.drawable.ic_patient_opt_out_avatar
                            else R.drawable.ic_patient_group_opt_out_avatar
                        } else {
                            if (memberCount < 3) R.drawable.ic_patient else R.drawable.ic_patient_group
                        }
                    else -> if (isPublic) R.drawable.ic_forum else R.drawable.ic_groups
                }

            "solmero:entity:account" ->
                when (featureService) {
                    "vwr" -> R.drawable.ic_avatar_vwr
                    "patient_messaging" ->
                        if (smsOptedOut) R.drawable.ic_patient_opt_out_avatar else R.drawable.ic_patient
                    else -> R.drawable.ic_empty_avatar
                }

            "solmero:entity:pbx" -> R.drawable.ic_pbx_calling_grey
            else -> 0
        }
    }

    /**
     * Paths are compared exactly, relative to the prefixes stripped in isBlacklistedUrl. Any query
     * string or other suffix prevents a match.
     */
    private val blockedAvatarPaths = setOf(
        "avatar-group/templates/sms_opt_out/optedout_group.png",
        "avatar-group/templates/sms_opt_out/optedout_user.png",
        "avatar-group/templates/patient_facing/1.png",
        "avatar-group/templates/patient_facing/2.png",
        "avatar/static/patient/1.png",
        "avatar-group/v1/4aa8ad80-0df8-4cb3-8a80-a27625c190fb/1.png",
    )

    // Compares the asset path after the known asset host prefix against the blocked avatar paths
    fun isBlacklistedUrl(url: String): Boolean {
        val path = when {
            // Each substring offset equals the length of its prefix (50, 45 and 43 characters), so
            // the path starts right after the prefix's final slash. Changing a prefix requires
            // changing its offset too.
            url.startsWith("https://media.acmeco.example/messenger/production/") -> url.substring(50)
            url.startsWith("https://media.acmeco.example/site/production/") -> url.substring(45)
            // A URL with any other prefix returns false without checking the path.
            url.startsWith("https://media.acmeco.example/messenger/dev/") -> url.substring(43)
            else -> return false
        }

        return path in blockedAvatarPaths
    }
}
