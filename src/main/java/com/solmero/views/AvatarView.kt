/*
 * Renders a round or square avatar from an image URI, a drawable resource, initials on a coloured
 * background or a tinted type icon. It can also show a mute overlay and a presence status dot, and
 * can open a profile screen when tapped. The public setters map an entity to one of these looks
 * and end in two private sinks: the imageUri setter, which hands images to Coil, and
 * setBackgroundInfo, which paints the shared GradientDrawable. Each look must hide the child views
 * that belong to the other looks. Presence updates use a coroutine scope that lives only between
 * attach and detach, and the presence job is rebuilt whenever the scope or the watched user id
 * changes.
 */
package com.solmero.views

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.TextViewCompat

import coil.Coil
import coil.dispose
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.ProfileLaunched.From
import com.solmero.databinding.AvatarHolderViewBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.ttandroid.team.Team
import com.solmero.ttandroid.team.TeamTag
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.user.PresenceStatus
import com.solmero.utils.TTUtilsForIntents
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallType

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Layout hosting the inflated avatar holder, whose overlapping children (image, initials text,
 * type icon, solid background, mute layer, status dot) are shown or hidden per avatar look.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when imageUri changes, so setting it after an image is already showing has no
     * effect until the next different URI is set.
     */
    var disableHardwareBitmap = false

    /**
     * Uri for avatar
     *
     * second parameter is shape
     */
    var imageUri: Pair<Uri, Int>? = null
        set(value) {
            // Pair equality compares both the URI and the shape, so setting the same image and
            // shape again neither reloads nor restyles.
            if (field == value) return
            field = value
            // Clearing the image leaves the initials text and type icon untouched, so callers set
            // those before or after assigning null.
            if (value == null) {
                binding.avatarImageView.visibility = GONE
                // Cancels any in-flight Coil request so a late result cannot reappear in the
                // hidden view.
                binding.avatarImageView.dispose()
            } else {
                binding.avatarImageView.visibility = VISIBLE
                // An image covers the whole avatar, so the initials and type icon are hidden here
                // rather than in every caller.
                binding.avatarContactName.visibility = GONE
                binding.typeIcon.visibility = GONE
                // Also reshapes the mute overlay, so the overlay matches the image's corners.
                setShape(value.second)
                loadImage(context, binding.avatarImageView, value, disableHardwareBitmap)
            }
        }

    /**
     * Holds a drawable resource id for the status dot, where 0 hides the dot and any other value
     * shows that resource.
     */
    var statusIndicator: Int = 0
        set(value) {
            if (field == value) return
            field = value
            binding.statusIndicator.setImageResource(value)
            binding.statusIndicator.visibility = if (value == 0) View.GONE else View.VISIBLE
        }

    /**
     * The background most recently applied by setBackgroundInfo, kept so that repeating the same
     * look skips redrawing.
     */
    private var backgroundInfo: BackgroundInfo? = null
    /**
     * Data class equality lets setBackgroundInfo compare whole looks; a stroke size of 0 means no
     * outline.
     */
    private data class BackgroundInfo(
        val shape: Int,
        @ColorInt val color: Int,
        @Px val strokeSize: Int = 0,
        @ColorInt val strokeColor: Int = 0,
    )

    /**
     * Replacing the job cancels the previous one, which makes its finally block unsubscribe from
     * presence.
     */
    private var presenceJob: Job? by Delegates.observable(null) { _, old, new ->
        old?.cancel("Job replaced")
    }
    /**
     * Swapping scopes cancels the old one and all its presence work; a new scope immediately
     * resubscribes for any user id already set while detached.
     */
    private var viewScope: CoroutineScope? by Delegates.observable(null) { _, old, new ->
        old?.cancel("Out of view")
        new?.let { viewScope -> presenceUserId?.let { subscribeToPresence(viewScope, it) } }
    }
    /**
     * When no scope exists (view detached) only the id is stored, and the subscription starts once
     * onAttachedToWindow creates a scope.
     */
    var presenceUserId: String? by Delegates.observable(null) { _, old, new ->
        // Ignore un-changing set calls
        if (old == new) return@observable
        val viewScope = viewScope
        if (viewScope != null) {
            // The old subscription is cancelled even when the new id is null, which is how
            // clearing the id stops presence updates.
            presenceJob?.cancel("Changed userId")
            if (new != null) {
                subscribeToPresence(viewScope, new)
            }
        }
    }

    /**
     * Shows the activated-team icon without a tint, because typeIcon is shared with the role paths
     * that tint it.
     */
    private fun setActivatedTeamAvatar(teamTag: TeamTag?) {
        binding.avatarContactName.visibility = GONE
        imageUri = null
        binding.typeIcon.visibility = VISIBLE
        binding.typeIcon.clearColorFilter()
        binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_activated_team))
        // Uses the team tag colour when a tag exists and light green otherwise.
        val color = teamTag?.tagColorInt ?: ContextCompat.getColor(context, R.color.green_light)
        setBackgroundInfo(BackgroundInfo(OVAL, color))
    }

    @VisibleForTesting
    val binding = AvatarHolderViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Separate mutated instances, so changing colour, shape or stroke here cannot affect other
     * users of a shared drawable state.
     */
    private val solidDrawable = GradientDrawable().mutate() as GradientDrawable
    private val muteDrawable = GradientDrawable().mutate() as GradientDrawable

    /**
     * Both backgrounds get the same corner radius, so RECTANGLE renders as a rounded square rather
     * than a sharp one.
     */
    init {
        val cornerRadius = resources.getDimension(R.dimen.role_round_square_radius)
        solidDrawable.cornerRadius = cornerRadius
        binding.avatarSolidBackground.background = solidDrawable
        muteDrawable.setColor(ContextCompat.getColor(context, R.color.attachment_preview_video_tint))
        muteDrawable.cornerRadius = cornerRadius
        binding.muteBackground.background = muteDrawable
        // Starts both drawables as RECTANGLE until a look chooses a shape.
        setShape(RECTANGLE)
    }

    /**
     * Set avatar to the image at the given url
     */
    fun setUrlAvatar(url: String, circleCrop: Boolean) {
        // Hides the solid background, because the image fills the avatar.
        setBackgroundInfo(null)
        imageUri = url.toUri() to if (circleCrop) OVAL else RECTANGLE
    }

    /**
     * Clicks are enabled only for account and team entity types; any other type string removes the
     * listener.
     */
    fun addLaunchProfileOnClickListener(
        entityId: String,
        orgId: String,
        entityType: String,
        featureService: String?,
        from: From?,
    ) {
        when (entityType) {
            "solmero:entity:account",
            "solmero:entity:team" -> {
                isEnabled = true
                // The argument values are captured when the listener is set; the clicked view
                // supplies the context used to start the profile screen.
                setOnClickListener {
                    launchProfile(
                        entityId,
                        orgId,
                        entityType,
                        featureService,
                        from,
                        it,
                    )
                }
            }
            else -> removeLaunchProfileOnClickListener()
        }
    }

    /**
     * orgId and roleName may be null and are passed through unchanged.
     */
    fun addLaunchRoleProfileOnClickListener(
        roleId: String?,
        orgId: String?,
        roleName: String?,
        from: From?,
    ) {
        // Both a null and an empty role id count as having no role.
        if (roleId.orEmpty().isEmpty()) {
            removeLaunchProfileOnClickListener()
        } else {
            isEnabled = true
            setOnClickListener { launchRoleProfile(roleId, orgId, from, roleName, it) }
        }
    }

    /**
     * Branches are tested in order, so an entity matching several types takes the first matching
     * branch.
     */
    fun addLaunchProfileOnClickListener(entity: TCEntity, from: From?) {
        when (entity) {
            is Role -> addLaunchRoleProfileOnClickListener(entity.id, entity.orgId, entity.displayName, from)
            is User -> setUserProfileListener(entity, from)
            is Team -> addLaunchProfileOnClickListener(
                entity.id,
                entity.orgId,
                "solmero:entity:team",
                entity.featureService,
                from,
            )
            is Group -> setGroupProfileListener(entity, from)
            is SearchResultEntity -> setSearchResultProfileListener(entity, from)
            else -> removeLaunchProfileOnClickListener()
        }
    }

    /**
     * Each attach creates a fresh main-thread scope; the viewScope observer resubscribes to
     * presence if a user id is set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewScope = MainScope()
    }

    /**
     * Clearing the scope cancels it, which stops the presence collection and unsubscribes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope = null
    }

    /**
     * setOnClickListener marks the view clickable even when given null, so disabling the view is
     * what stops it from acting as a button.
     */
    fun removeLaunchProfileOnClickListener() {
        isEnabled = false
        setOnClickListener(null)
    }

    fun setAvatar(baseEntity: BaseEntity) {
        // Roster entries with a usable URL show an image, otherwise a default look. PBX calls use
        // the pbx default with no initials. Participants go through setParticipantAvatar, and any
        // other entity throws IllegalArgumentException.
        when (baseEntity) {
            is RosterEntry -> {
                val avatarUrl = baseEntity.avatarUrl
                // A URL blacklisted by AvatarUtils is treated like a missing one and falls back to
                // the default look.
                if (avatarUrl.isNullOrEmpty() || AvatarUtils.isBlacklistedUrl(avatarUrl)) {
                    setNoAvatarAvailable(baseEntity)
                } else {
                    setBackgroundInfo(null)
                    imageUri = Uri.parse(avatarUrl) to OVAL
                }
            }
            is PBXCallEntity -> setNoAvatarAvailable("", "solmero:entity:pbx", false)
            is Participant -> setParticipantAvatar(baseEntity)
            else -> throw IllegalArgumentException("Unknown entity type passed to setAvatar")
        }
    }

    /**
     * Incoming calls always use the account type and are never rooms.
     */
    fun setAvatar(callData: IncomingProxyCallHandler.CallData) {
        setAvatar("solmero:entity:account", callData.callerAvatar, callData.callerDisplayName, false)
    }

    /**
     * Precedence is distribution list first, then a usable image URL, then the role look, then
     * initials or a type drawable.
     */
    fun setAvatar(result: SearchResult) {
        val resultEntity = result.entity
        val avatarUrl = resultEntity.avatarUrl
        val type = result.type
        // The status dot is set first and stays for every branch below, since none of them touches
        // it.
        statusIndicator = AvatarUtils.getStatusIndicator(
            type,
            resultEntity,
            FeatureFlagManager.currentEnv().get(BooleanFeature.UP)
        )
        // Distribution lists are mapped to the list entity type, which setDefaultAvatar shows as a
        // full drawable, with no initials, members or opt-out.
        if ("solmero:entity:distribution_list" == type) {
            setNoAvatarAvailable(
                "",
                "solmero:entity:list",
                result.entity.featureService,
                false,
                0,
                result.entity.metaType,
                false
            )
        } else if (!avatarUrl.isNullOrEmpty() && !AvatarUtils.isBlacklistedUrl(avatarUrl)) {
            // Same image path as the RosterEntry overload: no background, oval crop.
            setBackgroundInfo(null)
            imageUri = Uri.parse(avatarUrl) to OVAL
        } else if (resultEntity.isRole) {
            // Search result roles always use the square role look, because this overload passes
            // isPill as false.
            setRoleAvatar(resultEntity.roleTag)
        } else {
            val initials = AvatarUtils.getInitials(type, resultEntity)
            // True only when patient metadata exists and its flag is true; a null metadata counts
            // as not opted out.
            val smsOptedOut = resultEntity.userPatientMetadata?.smsOptedOut == true
            setNoAvatarAvailable(
                initials,
                type,
                resultEntity.featureService,
                resultEntity.isPublic,
                resultEntity.numMembers,
                resultEntity.metaType,
                smsOptedOut,
                resultEntity.teamTags.firstOrNull()
            )
        }
    }

    /**
     * This overload does not consult AvatarUtils.isBlacklistedUrl; any non-empty URL is loaded.
     */
    fun setAvatar(type: String, avatarUrl: String?, displayName: String, isRoom: Boolean) {
        if (avatarUrl.isNullOrEmpty()) {
            // The whole display name is passed in the initials slot, so any shortening is up to
            // AvatarUtils or the text view.
            setNoAvatarAvailable(displayName, type, "", isRoom, 0, "", false)
        } else {
            setBackgroundInfo(null)
            imageUri = Uri.parse(avatarUrl) to OVAL
        }
    }

    /**
     * Display a fully custom image avatar.
     */
    fun setCustomImage(uri: Uri) {
        setBackgroundInfo(null)
        imageUri = uri to OVAL
    }

    @SuppressLint("WrongConstant", "RestrictedApi")
    fun setFixedContactSize(avatarSize: Float) {
        // Turns off auto-sizing so the explicit text size below is kept.
        binding.avatarContactName.setAutoSizeTextTypeWithDefaults(
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        binding.avatarContactName.gravity = Gravity.NO_GRAVITY

        // The cast throws ClassCastException if the initials view's params are not this layout's
        // LayoutParams.
        val params = binding.avatarContactName.layoutParams as LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // TextView.setTextSize uses sp, so an avatarSize of 200 gives 24sp text.
        binding.avatarContactName.textSize = avatarSize * 0.12f
        binding.avatarContactName.layoutParams = params
    }

    /**
     * Display the given drawable resource with the given shape
     */
    fun setFullDrawableAvatar(@DrawableRes drawableResource: Int, shape: Int) {
        setBackgroundInfo(null)
        // Encodes the resource as an android.resource URI so it travels through the imageUri
        // setter and loadImage's resource branch.
        imageUri = context.resourceUri(drawableResource) to shape
    }

    /**
     * Display initials on the team tag color
     */
    fun setIntraTeamAvatar(initials: String, teamTag: TeamTag? = null) {
        // Made visible before imageUri is cleared, which is safe because clearing the image does
        // not touch this view.
        binding.avatarContactName.visibility = VISIBLE
        binding.avatarContactName.text = initials
        // A team tag gives white text on the tag colour; no tag gives dark green text on light
        // green.
        binding.avatarContactName.setTextColor(
            ContextCompat.getColor(
            context,
                if (teamTag != null) com.solmero.utils.ui.R.color.white else R.color.green_dark
            )
        )

        imageUri = null
        binding.typeIcon.visibility = View.GONE

        val color = teamTag?.tagColorInt ?: ContextCompat.getColor(context, R.color.green_light)
        setBackgroundInfo(BackgroundInfo(OVAL, color))
    }

    /**
     * The overlay and icon toggle together; the overlay's shape follows the last setShape call.
     */
    fun setMute(isMuted: Boolean) {
        binding.muteBackground.visibility = if (isMuted) VISIBLE else GONE
        binding.muteIcon.visibility = if (isMuted) VISIBLE else GONE
    }

    fun setNoAvatarAvailable(rosterEntry: RosterEntry) {
        val initials = AvatarUtils.getInitials(rosterEntry)
        val defaultResource = AvatarUtils.getDefaultResource(rosterEntry)
        // Only a Group with at least three members counts as a group for shape selection.
        val isGroup = rosterEntry is Group && rosterEntry.memberCount >= 3
        val featureService = rosterEntry.featureService
        val type = rosterEntry.type
        // For example a patient_messaging group with 3 members is RECTANGLE, while the same group
        // with 2 members is OVAL.
        val shape = getShape(featureService, type, isGroup)
        val teamTag = TeamUtils.getTeamTag(rosterEntry)
        // setDefaultAvatar throws IllegalArgumentException for unknown types; here it is only
        // logged, and the avatar keeps its previous look.
        try {
            setDefaultAvatar(
                type,
                rosterEntry.metaType,
                featureService,
                defaultResource,
                shape,
                initials,
                teamTag
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error setting default or initials avatar")
        }
    }

    fun setNoAvatarAvailable(name: String?, type: String, isRoom: Boolean) {
        // A null name becomes an empty string, so no initials are shown.
        setNoAvatarAvailable(name.orEmpty(), type, "", isRoom, 0, "", false)
    }

    fun setNoAvatarAvailable(
        initials: String,
        type: String,
        featureService: String,
        isRoom: Boolean,
        memberCount: Int,
        metaType: String,
        smsOptedOut: Boolean,
        teamTag: TeamTag? = null,
    ) {
        // memberCount, isRoom and smsOptedOut only affect which default drawable AvatarUtils
        // picks.
        val defaultResource = AvatarUtils.getDefaultResource(
            type,
            featureService,
            isRoom,
            memberCount,
            smsOptedOut
        )
        // A memberCount of 3 or more counts as a group for shape selection.
        val shape = getShape(featureService, type, memberCount >= 3)
        // As with the roster overload, an unknown type is logged instead of thrown.
        try {
            setDefaultAvatar(
                type,
                metaType,
                featureService,
                defaultResource,
                shape,
                initials,
                teamTag
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error setting default or initials avatar")
        }
    }

    /**
     * Given a participant set an avatar or initial if needed
     */
    fun setParticipantAvatar(participant: Participant) {
        // Uses the square role look for role participants.
        setParticipantAvatar(participant, false)
    }

    /**
     * Given a role tag, set an appropriate avatar
     */
    fun setRoleAvatar(roleTag: RoleTag?) {
        // Defaults to the square look.
        setRoleAvatar(roleTag, false)
    }

    /**
     * Set avatar for unknown user
     *
     * @param displayName name to show
     */
    fun setUnknownUserAvatar(displayName: String?) {
        // First applies the account default, then overrides it with the empty avatar drawable. The
        // drawable step hides the initials and background, so the drawable is what shows.
        setNoAvatarAvailable(displayName.orEmpty(), "solmero:entity:account", "", false, 0, "", false)
        // This call must come last, because the image path hides whatever the previous call
        // displayed.
        setFullDrawableAvatar(R.drawable.ic_icon_avatar_empty, OVAL)
    }

    /**
     * Camera avatar for uploading a profile picture
     */
    fun setUploadAvatar() {
        // Shows a camera icon, untinted, on an oval filled with the quick reply background colour.
        setIconAvatar(
            R.drawable.ic_camera,
            ContextCompat.getColor(context, R.color.conversation_fab_quick_reply_background)
        )
    }

    private fun setEmptyRoleTagAvatar(isPill: Boolean) {
        imageUri = null
        val color = ContextCompat.getColor(context, R.color.no_tag)
        binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_roles))
        // SRC_ATOP tints the icon with the same colour as the outline drawn below.
        binding.typeIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.typeIcon.visibility = VISIBLE
        // Transparent fill plus a stroke in the no-tag colour draws an outline-only pill or
        // square.
        setBackgroundInfo(
            BackgroundInfo(
            if (isPill) OVAL else RECTANGLE,
            Color.TRANSPARENT,
            resources.getDimensionPixelSize(R.dimen.role_empty_stroke_size),
            color
        )
        )
        binding.avatarContactName.visibility = GONE
    }

    private fun setIconAvatar(@DrawableRes drawable: Int, @ColorInt color: Int) {
        imageUri = null
        binding.typeIcon.visibility = VISIBLE
        // Removes any role tint left on the shared typeIcon.
        binding.typeIcon.clearColorFilter()
        binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable))

        setBackgroundInfo(BackgroundInfo(OVAL, color))
        binding.avatarContactName.visibility = GONE
    }

    private fun setDefaultAvatar(
        type: String,
        metaType: String,
        featureService: String,
        @DrawableRes drawableResource: Int,
        shape: Int,
        initials: String,
        teamTag: TeamTag?,
    ) {
        // Dispatches on entity type. Lists and pbx always show the drawable, teams show initials,
        // groups depend on featureService and metaType, and accounts fall back to initials only
        // when given the blank avatar. Any other type throws.
        when (type) {
            "solmero:entity:list" -> {
                setFullDrawableAvatar(drawableResource, shape)
            }
            "solmero:entity:team" -> {
                setIntraTeamAvatar(initials, teamTag)
            }
            "solmero:entity:group" -> {
                // Hidden first for the drawable and activated-team paths; setIntraTeamAvatar shows
                // it again.
                binding.avatarContactName.visibility = GONE
                // Groups in the teams service show initials for intra_team groups and the
                // activated-team icon otherwise.
                if (featureService == "teams") {
                    if (metaType == "intra_team") {
                        setIntraTeamAvatar(initials, teamTag)
                    } else {
                        setActivatedTeamAvatar(teamTag)
                    }
                } else {
                    setFullDrawableAvatar(drawableResource, shape)
                }
            }
            "solmero:entity:account" -> {
                // Accounts without their own drawable show their initials
                if (drawableResource == R.drawable.ic_blankavatar) {
                    // Initials are drawn on the no-avatar background instead of the blank
                    // drawable.
                    setUserInitialsAvatar(initials)
                } else {
                    setFullDrawableAvatar(drawableResource, shape)
                }
            }
            "solmero:entity:pbx" -> {
                setFullDrawableAvatar(drawableResource, shape)
            }
            else -> throw IllegalArgumentException("Unknown entity type: $type")
        }
    }

    private fun setSearchResultProfileListener(entity: SearchResultEntity, from: From?) {
        val userPatientMetadata = entity.userPatientMetadata
        // Patient contacts open the patient's profile by patientId; everyone else opens the
        // entity's own id, both as accounts.
        if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            addLaunchProfileOnClickListener(
                userPatientMetadata.patientId,
                entity.orgId,
                "solmero:entity:account",
                entity.featureService,
                from,
            )
        } else {
            addLaunchProfileOnClickListener(
                entity.id,
                entity.orgId,
                "solmero:entity:account",
                entity.featureService,
                from,
            )
        }
    }

    /**
     * Same rule as for search results: patient contacts open the patient profile, other users
     * their own.
     */
    private fun setUserProfileListener(user: User, from: From?) {
        val userPatientMetadata = user.userPatientMetadata
        if (userPatientMetadata != null && userPatientMetadata.isPatientContact) {
            addLaunchProfileOnClickListener(
                userPatientMetadata.patientId,
                user.orgId,
                "solmero:entity:account",
                user.featureService,
                from,
            )
        } else {
            addLaunchProfileOnClickListener(
                user.id,
                user.orgId,
                "solmero:entity:account",
                user.featureService,
                from,
            )
        }
    }

    private fun setGroupProfileListener(group: Group, from: From?) {
        // Intra-team groups open their team's profile, and a missing team id removes the listener.
        if (TeamUtils.isIntraTeam(group)) {
            val teamId = TeamUtils.getTeamId(group)
            if (teamId.isNullOrEmpty()) {
                removeLaunchProfileOnClickListener()
            } else {
                addLaunchProfileOnClickListener(
                    teamId,
                    group.orgId,
                    "solmero:entity:team",
                    group.featureService,
                    from,
                )
            }
        } else if (group.featureService == "patient_messaging") {
            // Patient-messaging groups open the patient's account profile when a patient id is
            // present.
            val groupPatientInfo = group.groupPatientInfo
            val patientId = groupPatientInfo?.patientId
            if (patientId.isNullOrEmpty()) {
                removeLaunchProfileOnClickListener()
            } else {
                addLaunchProfileOnClickListener(
                    patientId,
                    group.orgId,
                    "solmero:entity:account",
                    group.featureService,
                    from,
                )
            }
        } else {
            // Other groups have no profile to open.
            removeLaunchProfileOnClickListener()
        }
    }

    private fun setRoleTagAvatar(color: Int, isPill: Boolean) {
        imageUri = null
        binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_roles))
        binding.typeIcon.visibility = VISIBLE
        binding.typeIcon.clearColorFilter()
        binding.avatarContactName.visibility = GONE

        // The stroke defaults to 0 here, so setBackgroundInfo clears any outline left by the empty
        // role tag look.
        setBackgroundInfo(BackgroundInfo(if (isPill) OVAL else RECTANGLE, color))
    }

    /**
     * Single place that paints the solid background; when the info is null the background is
     * hidden but the drawable keeps its last colour and shape.
     */
    private fun setBackgroundInfo(newInfo: BackgroundInfo?) {
        // Equal data classes skip all work, so repeating a look does not repaint.
        if (backgroundInfo == newInfo) return
        backgroundInfo = newInfo

        if (newInfo == null) {
            binding.avatarSolidBackground.visibility = GONE
        } else {
            binding.avatarSolidBackground.visibility = VISIBLE
            solidDrawable.setColor(newInfo.color)
            setShape(newInfo.shape)
            // A stroke size of 0 removes the outline drawn by an earlier look.
            solidDrawable.setStroke(
                newInfo.strokeSize,
                newInfo.strokeColor
            )
        }
    }

    /**
     * The values are GradientDrawable shape constants, which RECTANGLE and OVAL in the companion
     * match.
     */
    private fun setShape(shape: Int) {
        solidDrawable.shape = shape
        muteDrawable.shape = shape
    }

    /**
     * Same layout as setIntraTeamAvatar but with the fixed no-avatar text and background colours.
     */
    private fun setUserInitialsAvatar(initials: String) {
        binding.avatarContactName.visibility = VISIBLE
        binding.avatarContactName.text = initials
        binding.avatarContactName.setTextColor(ContextCompat.getColor(context,
            R.color.inbox_no_avatar_text))

        imageUri = null
        binding.typeIcon.visibility = View.GONE
        val color = ContextCompat.getColor(context, R.color.inbox_no_avatar_bg)
        setBackgroundInfo(BackgroundInfo(OVAL, color))
    }

    fun setParticipantAvatar(participant: Participant, isPill: Boolean) {
        // participantType selects the look: 0 user, 1 role, 2 team; other values are only logged
        // and leave the avatar as it was.
        when (participant.participantType) {
            0 -> {
                // The cast throws ClassCastException if the type code and the object's class
                // disagree; the mute overlay is also cleared for users.
                setAvatar(participant as User)
                setMute(false)
            }
            2 -> {
                // The team's first tag, or none, colours the initials background.
                val tag = (participant as Team).tags.firstOrNull()
                setIntraTeamAvatar(AvatarUtils.getInitials(participant), tag)
            }
            1 -> {
                participant as Role
                setRoleAvatar(participant.roleTag, isPill)
            }
            else -> Timber.e("Unknown participant type: %d", participant.participantType)
        }
    }

    /**
     * Given a role tag, set an appropriate avatar in pill or square shape
     */
    fun setRoleAvatar(roleTag: RoleTag?, isPill: Boolean) {
        // A null or empty tag shows the outline-only look; otherwise the tag colour fills the
        // shape.
        if (roleTag == null || roleTag.isEmpty()) {
            setEmptyRoleTagAvatar(isPill)
        } else {
            setRoleTagAvatar(roleTag.tagColorInt, isPill)
        }
    }

    /**
     * Subscribes to one user's presence within the given scope and updates the status dot from the
     * shared presence state until cancelled.
     */
    private fun subscribeToPresence(
        scope: CoroutineScope,
        userId: String,
    ) {
        // Assigning the job cancels any previous one through the presenceJob observer.
        presenceJob = scope.launch {
            val presenceManager = TT.getInstance().presenceManager
            val idSet = setOf(userId)
            // The same set instance is passed to unsubscribe, so exactly the ids subscribed here
            // are released.
            presenceManager.subscribe(idSet)
            // Collection keeps running until the job or its scope is cancelled.
            try {
                // feed into statusindicatordrawable
                TT.getInstance().presenceManager.state.collect {
                    // The state is read as a map keyed by user id; a missing entry gives a null
                    // status, which AvatarUtils maps to an indicator.
                    val presenceStatus =
                        (it as Map<*, *>)[userId] as PresenceStatus?
                    val indicatorDrawableRes = AvatarUtils.getStatusIndicator(presenceStatus?.presence)
                    statusIndicator = indicatorDrawableRes
                }
            } finally {
                // Runs on cancellation too, so detaching, changing the id or clearing it always
                // unsubscribes.
                presenceManager.unsubscribe(idSet)
            }
        }
    }

    companion object {
        /**
         * RECTANGLE 0 and OVAL 1 equal GradientDrawable's shape constants and are passed straight
         * to it.
         */
        const val RECTANGLE = 0
        const val OVAL = 1

        private fun loadImage(
            context: Context,
            view: ShapeableImageView,
            uri: Pair<Uri, Int>,
            disableHardwareBitmaps: Boolean,
        ) {
            // The placeholder, also used on error, depends on shape: the empty avatar for ovals, a
            // loading background for squares.
            val placeHolder =
                if (uri.second == OVAL) ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_icon_avatar_empty
                ) else ContextCompat.getDrawable(context, R.drawable.mini_bg_loading)
            // Local resources are set directly instead of through Coil.
            if (uri.first.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                // parseId reads the last path segment, which resourceUri writes as the resource
                // id; for id 123 the URI ends in /drawable/123 and 123 is read back.
                val drawableId = ContentUris.parseId(uri.first).toInt()
                // Cancels any pending Coil request so it cannot replace the resource drawable. The
                // shape appearance follows the requested shape on this path too.
                view.dispose()
                // Corners of 0 give a square; PILL corner sizes round the image fully into an oval
                // or pill.
                view.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCorners(CornerFamily.ROUNDED, 0f)
                    .apply { if (uri.second == OVAL) setAllCornerSizes(ShapeAppearanceModel.PILL) }
                    .build()
                // Set synchronously, so the resource shows without a placeholder.
                view.setImageResource(drawableId)
            } else {
                val shapeAppearanceBuilder = ShapeAppearanceModel.Builder()
                    .setAllCorners(CornerFamily.ROUNDED, 0f)

                // Same corner rule as the resource branch.
                if (uri.second == OVAL) {
                    shapeAppearanceBuilder.setAllCornerSizes(ShapeAppearanceModel.PILL)
                }

                view.shapeAppearanceModel = shapeAppearanceBuilder.build()
                val imageLoader = Coil.imageLoader(view.context)
                val fallback = placeHolder
                val urlRequestBuilder = ImageRequest.Builder(view.context).data(uri.first).target(view)
                // Software bitmaps are needed where pixels must be read or drawn on a software
                // canvas, which hardware bitmaps do not allow.
                if (disableHardwareBitmaps) {
                    urlRequestBuilder.allowHardware(false)
                }
                // The builder is changed in place, so this chain does not need to be reassigned.
                urlRequestBuilder
                    .error(fallback)
                    .placeholder(placeHolder)
                    .diskCachePolicy(CachePolicy.ENABLED)

                // Enqueued asynchronously; targeting the view lets view.dispose() cancel this
                // request later.
                imageLoader.enqueue(urlRequestBuilder.build())
            }
        }

        fun AvatarView.bindIndicator(
            entity: TCEntity,
        ) {
            when {
                // Patient-messaging users and all non-user entities get no indicator.
                entity is User && entity.featureService != "patient_messaging" -> {
                    updatePresenceIndicator(this, entity)
                }
                else -> unbindIndicator()
            }
        }

        /** Plain-call form of the bindIndicator extension, for `AvatarView.bindIndicator(view, entity)`. */
        @JvmName("bindIndicatorOn")
        fun bindIndicator(view: AvatarView, entity: TCEntity) = view.bindIndicator(entity)

        private fun updatePresenceIndicator(
            view: AvatarView,
            user: User,
        ) {
            // A do-not-disturb or auto-forward indicator takes precedence over live presence.
            val indicatorDrawableRes = AvatarUtils.getDNDAndAutoForwardStatusIndicator(user)

            // Live presence is used only when no such indicator applies and the UP feature flag is
            // on. The dot then stays as it was until the first presence value arrives.
            if (indicatorDrawableRes == 0 && FeatureFlagManager.currentEnv().get(BooleanFeature.UP)) {
                view.presenceUserId = user.id
            } else {
                view.presenceUserId = null
                // Clearing the id first stops any live subscription, so it cannot overwrite the
                // static indicator.
                view.statusIndicator = indicatorDrawableRes
            }
        }

        fun Context.resourceUri(@AnyRes resourceId: Int): Uri = with(resources) {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(getResourcePackageName(resourceId))
                .appendPath(getResourceTypeName(resourceId))
                .appendPath(resourceId.toString())
                .build()
        }

        /**
         * Stops presence tracking and hides the status dot.
         */
        fun AvatarView.unbindIndicator() {
            presenceUserId = null
            statusIndicator = 0
        }

        @JvmStatic
        fun getShape(
            featureService: String,
            type: String,
            isGroup: Boolean,
        ): Int {
            // Returns RECTANGLE only for patient_messaging group types with isGroup true; every
            // other combination returns OVAL.
            return when {
                type == "solmero:entity:group" -> {
                    if ("patient_messaging" == featureService && isGroup) {
                        RECTANGLE
                    } else {
                        OVAL
                    }
                }
                type == "solmero:entity:account" -> {
                    if ("patient_messaging" == featureService) OVAL else OVAL
                }
                else -> OVAL
            }
        }

        private fun launchProfile(
            entityId: String,
            orgId: String,
            entityType: String,
            featureService: String?,
            from: From?,
            view: View,
        ) {
            // Starts the profile screen from the clicked view's context; analytics are recorded
            // only when a source is given.
            view.context.startActivity(
                TTUtilsForIntents.getProfileIntent(
                    view.context,
                    entityId,
                    orgId,
                    entityType,
                    featureService,
                )
            )
            if (from != null) {
                AnalyticsWrapper.trackProfileLaunch(from)
            }
        }

        private fun launchRoleProfile(
            roleId: String?,
            orgId: String?,
            from: From?,
            roleName: String?,
            view: View,
        ) {
            // Role profiles open under the account entity type with the feature service "role".
            // The double-bang operators throw if either id is null, which the listener setup
            // already rules out for roleId.
            view.context.startActivity(
                TTUtilsForIntents.getProfileIntent(
                    view.context,
                    roleId!!,
                    orgId!!,
                    "solmero:entity:account",
                    "role",
                )
            )
            if (from != null) {
                AnalyticsWrapper.trackRoleDetailLaunchedEvent(from, roleName, orgId)
            }
        }

        @DrawableRes
        @JvmStatic
        fun getDefaultResourceForCallInfo(callInfo: VoIPManager.CallInfo): Int {
            // Checked in order: PBX calls, then nurse calls, then any call with a non-empty group
            // id, and finally the blank avatar.
            return when {
                callInfo.callType == CallType.PBX -> R.drawable.ic_call
                callInfo.callType == CallType.PBX_NURSE_CALL -> R.mipmap.ic_launcher
                !callInfo.groupId.isNullOrEmpty() -> R.drawable.ic_icon_group
                else -> R.drawable.ic_blankavatar
            }
        }
    }
}
