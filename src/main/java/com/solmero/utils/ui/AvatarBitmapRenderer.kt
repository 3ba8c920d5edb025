/*
 * Turns roster entries, entities, drawables or name and URL pairs into avatar bitmaps of a fixed
 * width and height. Remote avatar URLs are fetched synchronously through TTUtilsForImages. Every
 * other case configures a single reused AvatarView and then draws it into a new ARGB_8888 bitmap
 * via AppBitmapFactory. Because that view is shared state, each configure-then-draw pair relies on
 * no other call touching the view in between.
 */
package com.solmero.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import com.solmero.utils.ui.images.AppBitmapFactory
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.R
import com.solmero.utils.TTUtilsForImages
import com.solmero.views.AvatarView

/**
 * A generic bitmap renderer configured for a specific size with an AvatarView.
 */
class AvatarBitmapRenderer(
    private val context: Context,
    val bitmapWidth: Int,
    val bitmapHeight: Int,
)  {
    /**
     * Created once and reused for every drawn avatar, wrapped in AppTheme and sized from
     * bitmapHeight, not bitmapWidth.
     */
    private val avatarView =
        AvatarView(ContextThemeWrapper(context, R.style.AppTheme)).apply {
            setFixedContactSize(bitmapHeight.toFloat())
        }

    @CheckResult
    private fun loadEntryBitmap(entry: RosterEntry): Bitmap? {
        // Order matters: role entries take precedence even when they carry an avatar URL, a URL is
        // used only if it is non-empty and not blacklisted, and anything else falls back to the
        // no-avatar placeholder.
        return when {
            entry.isTypeRole() -> loadRoleBitmap(entry)
            !entry.avatarUrl.isNullOrEmpty() && !AvatarUtils.isBlacklistedUrl(entry.avatarUrl!!) ->
                loadAvatarUrlBitmap(entry.avatarUrl!!, useCache = true)
            else -> {
                avatarView.setNoAvatarAvailable(entry)
                loadViewAsLargeIcon(avatarView)
            }
        }
    }

    @CheckResult
    private fun loadRoleBitmap(entry: RosterEntry): Bitmap? {
        // Which side of the role counts as the other party depends on isCreatorMine for the
        // entry's orgId.
        val roleRosterProps = entry.roleRosterProps
        val fromInitiator = RolePropertiesHelper.isCreatorMine(roleRosterProps, entry.orgId)
        val user = TT.getInstance().getUserManager().getParticipantLocally(RolePropertiesHelper.getOtherId(roleRosterProps, fromInitiator), entry.orgId)
        // A locally known participant is rendered through getBitmap, so it may still fetch a URL
        // avatar; otherwise a role tag or display-name placeholder is drawn.
        return if (user != null) {
            getBitmap(user)
        }
        else {
            if (RolePropertiesHelper.isOtherTypeRole(roleRosterProps, fromInitiator)) {
                avatarView.setRoleAvatar(
                    RolePropertiesHelper.getOtherTag(
                        roleRosterProps,
                        fromInitiator
                    )
                )
            } else {
                avatarView.setNoAvatarAvailable(
                    RolePropertiesHelper.getOtherDisplayName(roleRosterProps, fromInitiator),
                    "solmero:entity:account",
                    isRoom = false
                )
            }
            loadViewAsLargeIcon(avatarView)
        }
    }

    @CheckResult
    private fun loadAvatarUrlBitmap(
        avatarUrl: String,
        useCache: Boolean,
    ): Bitmap? =
        TTUtilsForImages.getAvatarBitmapSync(
            context,
            bitmapWidth,
            bitmapHeight,
            avatarUrl,
            false,
        )

    @CheckResult
    fun getBitmap(entity: BaseEntity): Bitmap? {
        // Only TCEntity gets the URL check here; any other non-roster entity goes straight to
        // avatarView.setAvatar.
        return when (entity) {
            is RosterEntry -> loadEntryBitmap(entity)
            is TCEntity -> {
                if (!entity.avatarUrl.isNullOrEmpty() && !AvatarUtils.isBlacklistedUrl(entity.avatarUrl!!)) {
                    loadAvatarUrlBitmap(entity.avatarUrl!!, useCache = true)
                } else {
                    avatarView.setAvatar(entity)
                    loadViewAsLargeIcon(avatarView)
                }
            }
            else -> {
                avatarView.setAvatar(entity)
                loadViewAsLargeIcon(avatarView)
            }
        }
    }

    @CheckResult
    fun getDrawableAsBitmap(@DrawableRes drawableRes: Int): Bitmap {
        avatarView.setCustomImage(with(AvatarView) { context.resourceUri(drawableRes) })
        return loadViewAsLargeIcon(avatarView)
    }

    @CheckResult
    fun loadViewAsLargeIcon(view: View): Bitmap {
        return AppBitmapFactory.createBitmapFromView(view, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    }

    /**
     * This overload has no blacklist check: any non-empty URL is fetched, while a null or empty
     * URL draws a name placeholder typed as group or account.
     */
    @CheckResult
    fun getBitmap(
        displayName: String?,
        avatarUrl: String?,
        isGroup: Boolean,
    ): Bitmap? =
        if (!avatarUrl.isNullOrEmpty()) {
            loadAvatarUrlBitmap(avatarUrl, useCache = true)
        } else {
            avatarView.setNoAvatarAvailable(
                displayName,
                if (isGroup) "solmero:entity:group" else "solmero:entity:account",
                isRoom = false,
            )
            loadViewAsLargeIcon(avatarView)
        }

}
