/*
 * Draws user, role and icon avatars in Compose, with an optional presence badge and mute overlay.
 * Avatar picks a clip shape and a drawing composable for each AvatarType variant and runs them
 * inside StatusWrapper, which draws the badge in the bottom-end corner. getIndicator works out
 * which badge to show for an entity. For users it subscribes to PresenceManager while the avatar
 * stays composed and reads the live status map. Its returned id is meant to be passed to Avatar as
 * indicator, where 0 or null means no badge.
 */
package com.solmero.sdk_common.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import com.solmero.sdk_common.R
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.user.PresenceManager
import kotlin.ranges.coerceAtLeast

object AvatarComposables {
    @Composable
    fun Avatar(
        avatarType: AvatarType,
        modifier: Modifier = Modifier,
        size: Dp = 42.dp,
        @DrawableRes indicator: Int? = null,
        showMute: Boolean = false
    ) {
        // The badge is scaled to 40% of the avatar, so the default 42.dp avatar gets a 16.8.dp
        // badge.
        StatusWrapper(
            modifier = modifier,
            indicator = indicator,
            size = 0.4f * size
        ) {
            // This shape is worked out once so that the image clip and the mute overlay background
            // match. Initials and FullDrawable always draw circles, whatever shape is chosen here.
            val shape = when (avatarType) {
                is AvatarType.Initials -> CircleShape
                is AvatarType.Url -> if (avatarType.circle) CircleShape else RectangleShape
                is AvatarType.FullDrawable -> CircleShape
                is AvatarType.IconDrawable -> if (avatarType.circle) CircleShape else RoundedCornerShape(
                    4.dp
                )
            }
            // Every branch sizes its result to size, so all variants fill the same square and the
            // badge lands in the same place.
            when (avatarType) {
                is AvatarType.Initials -> InitialsImage(
                    initials = avatarType.initials,
                    backgroundColor = Color(avatarType.backgroundColor),
                    contentColor = Color(avatarType.contentColor),
                    size = size
                )

                is AvatarType.Url -> UriImage(
                    uri = avatarType.url,
                    size = size,
                    shape = shape
                )

                is AvatarType.FullDrawable -> CircleIcon(
                    id = avatarType.drawableId,
                    backgroundColor = Color.Transparent,
                    size = size
                )

                is AvatarType.IconDrawable -> SurfaceIcon(
                    drawable = avatarType,
                    size = size
                )
            }

            // The overlay is drawn after the image and has the same size and shape, so it covers
            // the image exactly with a half-transparent black layer.
            if (showMute) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.VolumeOff,
                    contentDescription = stringResource(id = R.string.mute),
                    modifier = Modifier
                        .size(size)
                        .background(Color.Black.copy(alpha = 0.5f), shape = shape)
                        .padding(((size - 24.dp) / 2).coerceAtLeast(0.dp), ),
                    tint = Color.White
                )
            }
        }
    }

    /**
     *  A round icon styled to look good as an avatar
     */
    @Composable
    private fun CircleIcon(
        @DrawableRes id: Int,
        backgroundColor: Color,
        modifier: Modifier = Modifier,
        iconTint: Color = Color.Unspecified,
        size: Dp = 42.dp,
        iconSize: Dp = size
    ) {
        // The backgroundColor fills the full circle, and iconSize can be set smaller than size to
        // leave a coloured ring around the icon.
        val shape = CircleShape
        Box(
            modifier = modifier
                .size(size)
                .background(backgroundColor, shape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = iconTint
            )
        }
    }

    /**
     *  Colored circle with centered text
     */
    @Composable
    private fun InitialsImage(
        modifier: Modifier = Modifier,
        initials: String,
        backgroundColor: Color,
        contentColor: Color,
        size: Dp = 42.dp,
        style: TextStyle =
            MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal),
        fontSize: TextUnit = with(LocalDensity.current) { (0.45f * size).toSp() }
    ) {
        val shape = CircleShape
        Box(
            modifier = modifier
                .size(size)
                .background(backgroundColor, shape),
            contentAlignment = Alignment.Center
        ) {
            // Only the first two characters are shown, so "ABC" renders as "AB". The line height
            // matches fontSize and maxLines is 1, which keeps the text centred vertically. By
            // default fontSize is 45% of the avatar size.
            Text(
                text = initials.take(2),
                color = contentColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                lineHeight = fontSize,
                maxLines = 1,
                style = style
            )
        }
    }

    @Composable
    private fun StatusIndicator(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        size: Dp = 42.dp
    ) {
        // The accessibility label is looked up from the same drawable id, so every indicator id
        // passed here needs a matching string in AvatarUtils.
        Image(
            painter = painterResource(id),
            contentDescription = stringResource(id = AvatarUtils.getContentDescriptionStringId(id)),
            modifier = modifier.size(size)
        )
    }

    /**
     *  Adds a status indicator in the bottom end corner
     */
    @Composable
    private fun StatusWrapper(
        modifier: Modifier = Modifier,
        @DrawableRes indicator: Int? = null,
        size: Dp = 12.dp,
        content: @Composable (Modifier) -> Unit
    ) {
        // Children that ignore the supplied modifier are stacked from the top-start corner. The
        // avatar image and the mute overlay share one size, so they line up with each other.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            content(Modifier.align(Alignment.Center))
            // Both a null indicator and 0 mean "no badge" and end the Box early. This lets
            // getIndicator's default value of 0 be passed straight in.
            val id = indicator?.takeIf { it != 0 } ?: return@Box
            // The badge is aligned to the bottom-end corner. The start and top padding push it
            // slightly further out, so it overlaps the avatar's edge rather than sitting inside
            // it.
            StatusIndicator(
                id,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 2.dp, top = 2.dp),
                size = size
            )
        }
    }

    @Composable
    private fun SurfaceIcon(
        drawable: AvatarType.IconDrawable,
        modifier: Modifier = Modifier,
        size: Dp = 42.dp,
        shape: Shape = if (drawable.circle) CircleShape else RoundedCornerShape(4.dp),
    ) = Surface(
        modifier = modifier.size(size),
        shape = shape,
        color = Color(drawable.backgroundColor),
        border = BorderStroke(2.5f.dp, color = Color(drawable.borderColor))
    ) {
        // The icon is inset by 20% of the surface size on every side. At 42.dp that is 8.4.dp,
        // leaving a 25.2.dp glyph inside the 2.5.dp border.
        Icon(
            painter = painterResource(id = drawable.drawableId),
            contentDescription = null,
            modifier = Modifier.padding(0.2f * size),
            tint = Color(drawable.contentColor)
        )
    }

    @Composable
    private fun UriImage(
        uri: String,
        modifier: Modifier = Modifier,
        size: Dp = 42.dp,
        shape: Shape = CircleShape
    ) {
        // Crop fills the whole square before it is clipped, so non-square images are trimmed
        // rather than letterboxed.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = modifier
                .size(size)
                .clip(shape),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Resolves the badge drawable for a User, a Role or a NetworkSearchRole, and returns 0 for any
     * other entity type. Because it is a composable that can register effects, it has to be called
     * during composition.
     */
    @Composable
    @DrawableRes
    fun BaseEntity.getIndicator(
        userStatusManager: PresenceManager
    ): Int {
        val entity = this
        var indicator = 0

        if (entity is User) {
            // When presence is hidden, the function returns before any subscription is made, so no
            // status traffic is started for that user.
            if (!AvatarUtils.shouldShowPresence(entity)) return 0

            val dndAndAutoForwardIndicator =
                AvatarUtils.getDNDAndAutoForwardStatusIndicator(entity)

            // A non-zero DND or auto-forward badge takes priority over live presence, and it also
            // skips the subscription.
            if (dndAndAutoForwardIndicator != 0) {
                return dndAndAutoForwardIndicator
            }

            val userIds = setOf(entity.id)
            // The key is compared by set equality. A new set with the same id on a later
            // recomposition does not restart the effect, but a different user id unsubscribes the
            // old one and subscribes the new one.
            DisposableEffect(userIds) {
                userStatusManager.subscribe(userIds)
                onDispose {
                    userStatusManager.unsubscribe(userIds)
                }
            }

            // Reading the state here makes the avatar recompose whenever any status in the map
            // changes. A missing entry for this id is passed on as null.
            val statuses by userStatusManager.state.collectAsState()

            indicator = AvatarUtils.getStatusIndicator(statuses[entity.id]?.presence)
        } else if (entity is Role) {
            val owner = entity.owners.firstOrNull()
            if (owner != null) {
                // A role shows the badge of its first owner by calling this same function for that
                // user, so all of the user rules above apply. A role with no owners shows no
                // badge.
                indicator = owner.getIndicator(userStatusManager)
            }
        } else if (entity is NetworkSearchRole) {
            // Handle NetworkSearchRole by getting first owner's status
            val allStatusIds = mutableSetOf<String>()
            val hasOwner =
                entity.tagOwnerMetadata?.owners?.isNotEmpty() == true
            if (hasOwner) {
                // This line runs only when owners is non-empty, so first() finds an owner here.
                val ownerID = entity.tagOwnerMetadata?.owners?.first()!!.id
                allStatusIds.add(ownerID)
                // The subscription follows the same equality-keyed lifecycle as the User branch,
                // but it is keyed on the owner's id.
                DisposableEffect(allStatusIds) {
                    userStatusManager.subscribe(allStatusIds)
                    onDispose {
                        userStatusManager.unsubscribe(allStatusIds)
                    }
                }

                val statuses by userStatusManager.state.collectAsState()
                indicator = AvatarUtils.getStatusIndicator(statuses[ownerID]?.presence)
            }
        }
        // Any path that sets nothing returns 0, which StatusWrapper treats as no badge.
        return indicator
    }
}
