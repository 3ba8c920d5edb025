/*
 * Maps chat entities (roles, teams, users, roster entries, search results and call entries) to a
 * small set of avatar descriptions, then turns those descriptions into bitmaps or content-URI
 * icons. toAvatarType prefers a usable avatar URL and otherwise picks a default shape per entity
 * kind. The companion factories fix the color rules for each kind. toBitmap then loads URL and
 * resource images through CoilBitmapUtils, and paints icons and initials itself with
 * AvatarPainter. AvatarPainter keeps no state, and each call creates its own Paint objects.
 */
package com.solmero.sdk_common.avatar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.solmero.sdk_common.R
import com.solmero.sdk_common.avatar.AvatarContentProvider.Companion.toContentUri
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.TagOwnerMetadata
import com.solmero.ttandroid.search.parity.model.TeamTag
import com.solmero.ttandroid.team.Team
import com.solmero.utils.ui.images.CoilBitmapUtils
import kotlin.math.max

/**
 * Abstraction over avatar types that allows for composition of avatars (bitmap)
 * or usage as icons through content providers from the same type definition
 */
sealed interface AvatarType {

    /**
     * Remote image avatar. When loading it yields no bitmap, toBitmap falls back to the
     * ic_empty_avatar resource.
     */
    data class Url(
        val url: String,
        val circle: Boolean = true
    ) : AvatarType

    /**
     * A resource drawn whole at the requested size, with no tint or painted background added.
     */
    data class FullDrawable(
        @DrawableRes val drawableId: Int,
        val circle: Boolean
    ) : AvatarType

    /**
     * A glyph tinted with contentColor and centered on a painted background. A TRANSPARENT
     * borderColor means AvatarPainter skips the border stroke entirely.
     */
    data class IconDrawable(
        @DrawableRes val drawableId: Int,
        val circle: Boolean,
        @ColorInt val contentColor: Int,
        @ColorInt val backgroundColor: Int,
        @ColorInt val borderColor: Int = Color.TRANSPARENT
    ) : AvatarType {
        companion object {
            /**
             * A null color gives an outlined style: white background with a cool_neutral_800 glyph
             * and border. A color gives a filled style: that color as background, a white glyph
             * and no border.
             */
            fun role(context: Context, color: Int?, circle: Boolean) = IconDrawable(
                R.drawable.ic_roles,
                circle,
                contentColor = if (color == null) context.getColor(com.solmero.utils.ui.R.color.cool_neutral_800) else Color.WHITE,
                backgroundColor = color ?: Color.WHITE,
                borderColor = if (color == null) context.getColor(com.solmero.utils.ui.R.color.cool_neutral_800) else Color.TRANSPARENT
            )

            /**
             * Null or empty tags yield a null color, which gives the outlined style.
             */
            fun role(context: Context, roleTag: RoleTag?, circle: Boolean) =
                role(context, tagColorOf(roleTag), circle)

            /**
             * A tag owner counts only when its tagId is non-empty; its color is then parsed from
             * the hex string.
             */
            fun role(context: Context, tagOwnerMetadata: TagOwnerMetadata?, circle: Boolean) =
                role(context, tagOwnerColorOf(tagOwnerMetadata), circle)

            private fun tagColorOf(roleTag: RoleTag?) = roleTag?.takeIf { !it.isEmpty() }?.tagColorInt

            private fun tagOwnerColorOf(tagOwnerMetadata: TagOwnerMetadata?) =
                tagOwnerMetadata?.takeIf { it.tagId.isNotEmpty() }?.let { Util.parseHexColor(it.tagColor) }

            /**
             * Always circular with a white glyph. Falls back to green_light when there is no tag.
             */
            fun activatedTeam(context: Context, teamTag: com.solmero.ttandroid.team.TeamTag?) = IconDrawable(
                R.drawable.ic_activated_team,
                true,
                contentColor = Color.WHITE,
                backgroundColor = teamTag?.tagColorInt ?: ContextCompat.getColor(context, com.solmero.utils.ui.R.color.green_light)
            )
        }
    }

    /**
     * Always painted as a borderless circle. The text size is 45% of the bitmap height.
     */
    data class Initials(
        val initials: String,
        @ColorInt val contentColor: Int,
        @ColorInt val backgroundColor: Int,
    ) : AvatarType {
        companion object {
            /**
             * Domain team tags already carry a color int.
             */
            fun team(context: Context, initials: String, tag: com.solmero.ttandroid.team.TeamTag?): Initials =
                team(context, initials, tag?.tagColorInt)

            /**
             * Search tags carry a hex string. A null tag or null color gives the default team
             * palette.
             */
            fun team(context: Context, initials: String, searchTag: TeamTag?): Initials =
                team(context, initials, tagColor = searchTag?.tagColor?.let(Util::parseHexColor))

            /**
             * Any tag color gives white text on that color. A null tag color gives green_dark text
             * on green_light.
             */
            fun team(context: Context, initials: String, @ColorInt tagColor: Int?) = Initials(
                initials,
                contentColor = tagColor?.let { Color.WHITE } ?: context.getColor(com.solmero.utils.ui.R.color.green_dark),
                backgroundColor = tagColor ?: context.getColor(com.solmero.utils.ui.R.color.green_light)
            )

            /**
             * Fixed neutral palette, not tied to any tag.
             */
            fun user(context: Context, initials: String) = Initials(
                initials,
                contentColor = context.getColor(com.solmero.utils.ui.R.color.neutral_900),
                backgroundColor = context.getColor(com.solmero.utils.ui.R.color.cool_neutral_300)
            )
        }
    }

    companion object {
        /**
         * Resolves the avatar of the other participant, falling back to a role icon or initials.
         */
        suspend fun getFakeP2pAvatarType(
            context: Context,
            myProperties: MyRoleGroupProperties,
            orgId: String,
            tt: TT
        ): AvatarType? {
            // The participant lookup comes first; when it finds someone, that entity's own avatar
            // rules apply. Otherwise a role gets a square role icon from its tag, and anyone else
            // gets user initials from the display name.
            return tt.userManager.getParticipantSync(myProperties.other.participantId, orgId)
                ?.let { it.toAvatarType(context) }
                ?: if (myProperties.other.isRole)
                    IconDrawable.role(context, myProperties.other.tag, circle = false)
                else
                    Initials.user(context, AvatarUtils.getInitials(myProperties.other.displayName))
        }

        /**
         * A URL wins only for a TCEntity whose avatarUrl is non-empty and not blacklisted. The
         * circle argument only affects the URL branch (default true) and the role branches
         * (default false). Entity kinds not listed here throw UnsupportedOperationException.
         */
        /** Plain-call form of the toAvatarType extension, for `AvatarType.toAvatarType(participant, context)`. */
        @JvmName("avatarTypeOf")
        fun toAvatarType(participant: BaseEntity, context: Context, circle: Boolean? = null): AvatarType =
            participant.toAvatarType(context, circle)

        fun BaseEntity.toAvatarType(context: Context, circle: Boolean? = null): AvatarType =
            (this as? TCEntity)?.avatarUrl?.takeIf { it.isNotEmpty() }?.takeIf { !AvatarUtils.isBlacklistedUrl(it) }
                ?.let { Url(it, circle ?: true) }
                ?: when (this) {
                    is Role -> IconDrawable.role(context, roleTag, circle ?: false)
                    is NetworkSearchRole -> IconDrawable.role(context, tagOwnerMetadata, circle ?: false)
                    is NetworkSearchIndividual -> Initials.user(context, AvatarUtils.getInitials(displayName))
                    is Team -> Initials.team(context, AvatarUtils.getInitials(this), tags.firstOrNull())

                    // Teams initials
                    is NetworkSearchTeam -> Initials.team(context, AvatarUtils.getInitials(displayName), tags?.firstOrNull())

                    is RosterEntry -> when {
                        // Role roster entries are rejected. Callers must resolve the other
                        // participant instead, as getFakeP2pAvatarType does.
                        isTypeRole ->
                            throw IllegalArgumentException("Load the 'other' participant instead")

                        else -> AvatarUtils.let { avatarUtils ->
                            val initials = avatarUtils.getInitials(this)
                            // The outer receiver is used explicitly because the AvatarUtils.let
                            // lambda shadows this.
                            val defaultAvatar = avatarUtils.getDefaultResource(this@toAvatarType)
                            // Shape depends on the feature service, the entity type and the member
                            // count. Entries that are not a Group pass a count of 0.
                            val isCircle = avatarUtils.isDefaultShapeCircle(
                                featureService,
                                type,
                                (this@toAvatarType as? Group)?.memberCount ?: 0
                            )
                            val tag = TeamUtils.getTeamTag(this)
                            // Choosing between initials, a resource and a colored icon is left to
                            // getDefaultAvatarType, which receives every derived input.
                            avatarUtils.getDefaultAvatarType(
                                context = context,
                                solmeroType = type,
                                metaType = metaType,
                                featureService = featureService,
                                defaultAvatar = defaultAvatar,
                                isCircle = isCircle,
                                initials = initials,
                                tag = tag
                            )
                        }
                    }

                    is PBXCallEntity -> AvatarUtils
                        .getDefaultResource("solmero:entity:pbx", "", false, 0, false)
                        .let { FullDrawable(it, true) }

                    is NetworkSearchPatient -> AvatarUtils
                        .getDefaultResource(
                            "solmero:entity:account", "patient_messaging", false,
                            0, patientMetadata.smsOptedOut
                        )
                        .let { FullDrawable(it, true) }

                    is NetworkSearchGroup -> AvatarUtils
                        .getDefaultResource("solmero:entity:group", "", false, memberCount, false)
                        .let { FullDrawable(it, true) }

                    is NetworkSearchForum -> AvatarUtils
                        .getDefaultResource("solmero:entity:group", "", true, 0, false)
                        .let { FullDrawable(it, true) }

                    is NetworkSearchBroadcast -> AvatarUtils
                        .getDefaultResource("solmero:entity:list", "", false, memberCount, false)
                        .let { FullDrawable(it, true) }

                    is NetworkSearchPatientBroadcast -> AvatarUtils
                        .getDefaultResource("solmero:entity:list", "patient_messaging", false, memberCount, false)
                        .let { FullDrawable(it, true) }

                    else ->
                        throw UnsupportedOperationException("Unknown entity type, please add support for $this")
                }

        /**
         * Suspends because URL and resource cases load through Coil. Icon and initials cases are
         * painted into a new ARGB_8888 bitmap of exactly width by height.
         */
        suspend fun AvatarType.toBitmap(
            context: Context,
            width: Int,
            height: Int
        ): Bitmap? = when (this) {
            is Url -> CoilBitmapUtils.getUrlAsBitmap(context, width, height, url, circle)
                ?: CoilBitmapUtils.getDrawableAsBitmap(context, width, height, R.drawable.ic_empty_avatar)

            is FullDrawable -> CoilBitmapUtils.getDrawableAsBitmap(context, width, height, drawableId)

            is IconDrawable -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                // The canvas draws straight into the bitmap being built by apply.
                val canvas = Canvas(this)
                // The background must be drawn before the glyph, or it would cover it.
                AvatarPainter.drawBackground(
                    canvas, circle, backgroundColor, borderColor, width, height
                )

                // The !! throws when the resource id cannot be resolved to a drawable.
                AppCompatResources.getDrawable(context, drawableId)!!.apply {
                    // Without explicit bounds the drawable would draw into an empty rectangle and
                    // nothing would appear.
                    AvatarPainter.fitBounds(this, width, height)
                    // Tinting recolors the glyph to contentColor whatever colors the resource
                    // defines.
                    setTintList(ColorStateList.valueOf(contentColor))
                }.draw(canvas)
            }

            is Initials -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                // Passing TRANSPARENT as the border color makes drawBackground skip the stroke.
                AvatarPainter.drawBackground(
                    canvas, true, backgroundColor, Color.TRANSPARENT, width, height
                )
                AvatarPainter.drawCenteredText(
                    canvas, initials,
                    width, height, Paint().apply {
                        color = contentColor
                        // For a 100 px tall bitmap the text is 45 px.
                        textSize = 0.45f * height
                    }
                )
            }
        }

        /**
         * No bitmap is made here. The avatar type is encoded into a content URI by toContentUri,
         * and the icon only references that URI.
         */
        fun AvatarType.toIconCompat(): IconCompat = IconCompat.createWithContentUri(toContentUri())

        /**
         * Default avatar shown when a profile has no avatar.
         */
        fun unknownUser() =
            FullDrawable(com.solmero.utils.ui.R.drawable.ic_icon_avatar_empty, true)
    }
}

private object AvatarPainter {

    /**
     * borderWidth defaults to one sixteenth of the width; for example, 64 px gives a 4 px border.
     */
    fun drawBackground(
        canvas: Canvas,
        circle: Boolean,
        @ColorInt backgroundColor: Int,
        @ColorInt borderColor: Int,
        width: Int,
        height: Int,
        borderWidth: Float = width / 16f
    ) {
        if (circle) {
            val halfWidth = width / 2f
            val halfHeight = height / 2f

            val paintBg = Paint().apply {
                color = backgroundColor
            }
            // The radius is half the width, so the circle fills the width and is centered
            // vertically.
            canvas.drawCircle(halfWidth, halfHeight, halfWidth, paintBg)

            if (borderColor != Color.TRANSPARENT) {
                val paintBorder = Paint().apply {
                    color = borderColor
                    style = Paint.Style.STROKE
                    strokeWidth = borderWidth
                }
                // A stroke is centered on its path, so the radius shrinks by half the stroke to
                // keep the border inside the bitmap. For example, with 64 px and a 4 px border the
                // radius is 30 and the stroke spans 28 to 32.
                canvas.drawCircle(halfWidth, halfHeight, halfWidth - borderWidth / 2, paintBorder)
            }
        } else {
            // Shadows the int parameters with float copies for the float-based drawing calls.
            val toFloat: (Int) -> Float = { it.toFloat() }
            val width = toFloat(width)
            val height = toFloat(height)
            // Corner radii are a quarter of each dimension; for example, a 64 px square gets 16 px
            // corners.
            val rounded = width / 4f
            canvas.drawRoundRect(
                0f, 0f, width, height, rounded, height / 4f,
                Paint().apply { color = backgroundColor }
            )

            if (borderColor != Color.TRANSPARENT) {
                // Insetting by half the stroke keeps the whole border within the bitmap, as in the
                // circle case.
                val borderOffset = borderWidth / 2f
                canvas.drawRoundRect(
                    borderOffset, borderOffset, width - borderOffset, height - borderOffset,
                    rounded, height / 4f,
                    Paint().apply {
                        color = borderColor
                        style = Paint.Style.STROKE
                        strokeWidth = borderWidth
                    }
                )
            }
        }
    }

    /**
     * Center alignment handles the horizontal axis. Vertically, the baseline is moved so that the
     * midpoint of the font's top and bottom lands at the center. For example, top -40 and bottom
     * 10 put the baseline at height/2 + 15.
     */
    fun drawCenteredText(canvas: Canvas, text: String, width: Int, height: Int, paint: Paint) {
        paint.textAlign = Paint.Align.CENTER
        val textBounds = paint.fontMetrics
        canvas.drawText(
            text, width / 2f, height / 2f - (textBounds.top + textBounds.bottom) / 2, paint
        )
    }

    /**
     * The longer intrinsic side is scaled to 60% of the target and the shorter side keeps the
     * aspect ratio. For example, a 24x12 drawable in 100x100 becomes 60x30, with bounds
     * 20,35,80,65.
     */
    fun fitBounds(drawable: Drawable, width: Int, height: Int, scale: Float = 0.6f) {
        //Ensure preservation of aspect ratio
        val max = max(drawable.intrinsicWidth, drawable.intrinsicHeight)
        val adjustedWidth = width * scale * drawable.intrinsicWidth / max
        val adjustedHeight = height * scale * drawable.intrinsicHeight / max
        // Integer division, so odd sizes center on the lower pixel.
        val centerWidth = width / 2
        val centerHeight = height / 2
        drawable.setBounds(
            centerWidth - (adjustedWidth / 2).toInt(),
            centerHeight - (adjustedHeight / 2).toInt(),
            centerWidth + (adjustedWidth / 2).toInt(),
            centerHeight + (adjustedHeight / 2).toInt(),
        )
    }
}
