/*
 * Jetpack Compose UI for a list of message attachments, shown as rows inside stacked cards.
 * AttachmentRow builds one row from an AttachmentInfo, the sender and a LoadAttachmentUtil.State,
 * then picks its leading icon from that state. Only in the Success state does it pass the local
 * File to DownloadedIcon, which previews images and videos from the file and falls back to a
 * per-type icon. EmptyCard draws a standalone card that shows only the download-error icon.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solmero.R
import com.solmero.conversation.adapter.AttachmentInfo
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory
import com.solmero.sdk_common.message.LoadAttachmentUtil
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.views.TTUtilsForTimes
import java.io.File
import com.solmero.utils.ui.R as UiR

/**
 * Stateless holder for the composables; nothing is kept between calls, so every value comes from
 * parameters or resources.
 */
object AttachmentComposables {

    /**
     * Renders one attachment row whose corners, text and icon all come from the arguments, so
     * callers decide row grouping through roundTop and roundBottom.
     */
    @Composable
    fun AttachmentRow(
        attachment: AttachmentInfo,
        file: File,
        participant: Participant?,
        roundTop: Boolean,
        roundBottom: Boolean,
        attachmentState: LoadAttachmentUtil.State,
        modifier: Modifier = Modifier,
    ) {
        // Resources are read once here and reused by the headline fallback and the two supporting
        // texts, none of which are composable resource lookups.
        val resources = LocalContext.current.resources
        // Only the flagged sides get this radius and the rest stay square, so a first row passes
        // roundTop=true, roundBottom=false, a middle row passes false for both, and a last row
        // passes false, true; the stack then reads as one rounded card.
        val radius = dimensionResource(id = UiR.dimen.radius_card)
        // The shadow uses the same rounded shape as the corners so the elevation follows them. The
        // leading icon tracks the load state, and Loading maps a 0–100 progress onto the
        // indicator's 0–1 range, for example 45 becomes 0.45f.
        ListItem(
            colors = ListItemDefaults.colors(
                containerColor = colorResource(id = UiR.color.neutral_100),
            ),
            modifier = modifier.shadow(
                elevation = dimensionResource(id = UiR.dimen.elevation_card),
                shape = RoundedCornerShape(
                    topStart = if (roundTop) radius else 0.dp,
                    topEnd = if (roundTop) radius else 0.dp,
                    bottomEnd = if (roundBottom) radius else 0.dp,
                    bottomStart = if (roundBottom) radius else 0.dp,
                ),
            ),
            trailingContent = null,
            overlineContent = null,
            headlineContent = {
                var attachmentName = attachment.attachmentName
                // Fall back to a generic headline for the attachment type when the name is missing
                if (attachmentName.isEmpty())
                    attachmentName = AttachmentDetailsFactory.getAttachmentHeadline(resources, attachment.attachmentType)

                Text(
                    text = attachmentName,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            },
            supportingContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null participant passes an empty string as the format argument, so the
                    // label still renders without a sender name instead of failing.
                    Text(
                        text = resources.getString(
                            R.string.attachment_sent_label,
                            participant?.displayName ?: "",
                        ),
                        fontSize = 15.sp,
                        color = colorResource(id = UiR.color.neutral_700),
                    )

                    // The expiry label is computed against the wall clock at composition time, so
                    // it changes only when this row recomposes, not on its own as time passes.
                    Text(
                        text = TTUtilsForTimes.getMessageTTLLabel(
                            resources,
                            attachment.expiresAtTime,
                            System.currentTimeMillis(),
                        ),
                        fontSize = 11.sp,
                        color = colorResource(id = UiR.color.neutral_700),
                    )
                }
            },
            leadingContent = {
                val iconModifier: Modifier = Modifier
                    .size(48.dp)
                    .testTag("com.solmero:id/details_icon")

                when (attachmentState) {
                    is LoadAttachmentUtil.State.NotLoaded -> Image(
                        painter = painterResource(id = R.drawable.ic_download),
                        contentDescription = null,
                        modifier = iconModifier,
                    )
                    is LoadAttachmentUtil.State.Loading -> CircularProgressIndicator(
                        progress = { attachmentState.progress.toFloat() / 100 },
                        modifier = iconModifier,
                    )
                    is LoadAttachmentUtil.State.Fail -> Image(
                        painter = painterResource(id = R.drawable.ic_download_error),
                        contentDescription = null,
                        modifier = iconModifier,
                    )
                    is LoadAttachmentUtil.State.Success -> {
                        // Only this branch uses the file, since the content can be previewed only
                        // after it has loaded.
                        DownloadedIcon(attachment.attachmentType, file, iconModifier)
                    }
                }
            },
        )
    }

    /**
     * Chooses a preview for an already-loaded attachment from its MIME type string, applying the
     * caller's modifier to the outer element so the size and test tag from AttachmentRow still
     * hold.
     */
    @Composable
    internal fun DownloadedIcon(
        attachmentType: String,
        attachmentFile: File,
        modifier: Modifier = Modifier,
    ) {
        // Matching is exact and case-sensitive on the literal strings, so a type such as
        // "image/webp" or "IMAGE/PNG" falls through to the generic icon from
        // AttachmentDetailsFactory.
        when (attachmentType) {
            "image/jpeg",
            "image/tiff",
            "image/bmp",
            "image/gif",
            "image/png",
            ->
                AsyncImage(
                    model = attachmentFile,
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop,
                )
            "video/quicktime",
            "video/mp4",
            ->
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // The preview fills the sized Box and is cropped to it. A darkening tint
                    // blended over the image keeps the play icon readable on bright frames.
                    AsyncImage(
                        model = attachmentFile,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(
                            colorResource(id = UiR.color.attachment_preview_video_tint),
                            blendMode = BlendMode.Darken,
                        ),
                    )

                    // Declared after the preview, so it is drawn on top of it; with no modifier it
                    // keeps its intrinsic size and is centred by the Box's contentAlignment.
                    Image(
                        painter = painterResource(id = R.drawable.ic_icon_play),
                        contentDescription = null,
                    )
                }
            else ->
                Image(
                    painter = painterResource(
                        id = AttachmentDetailsFactory.getAttachmentIcon(attachmentType),
                    ),
                    contentDescription = null,
                    modifier = modifier,
                )
        }
    }

    /**
     * Placeholder card with no attachment data, showing only the error icon.
     */
    @Composable
    fun EmptyCard(modifier: Modifier = Modifier) {
        // Uses the same neutral container colour as AttachmentRow so the placeholder matches real
        // rows.
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = UiR.color.neutral_100),
            ),
        ) {
            // The empty slot lambdas keep the ListItem layout and height while showing nothing but
            // the icon. The icon reuses the rows' test tag, so tests find it the same way.
            ListItem(
                leadingContent = {
                    Image(
                        modifier = Modifier.size(48.dp).testTag("com.solmero:id/details_icon"),
                        painter = painterResource(id = R.drawable.ic_download_error),
                        contentDescription = null,
                    )
                },
                trailingContent = {
                },
                headlineContent = {
                },
                supportingContent = {
                },
                overlineContent = {
                },
            )
        }
    }
}
