/*
 * Builds the square tiles and the empty-state card that a profile screen uses to show shared
 * attachments, with Jetpack Compose. Non-media attachments go through the private BasicTemplate,
 * which puts a caller-supplied icon slot above a centered caption on a square neutral background.
 * Basic, DownloadError, DownloadNeeded and Downloading differ only in that icon, the caption and
 * whether they take clicks. Images and videos instead load a local File with Coil, cropped to a
 * square, and videos get a tinted play overlay. Every tile is stateless: callers choose which one
 * to show and own the click callbacks and the progress source.
 */
package com.solmero.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory
import com.solmero.utils.ui.R
import java.io.File

object ProfileAttachmentComposables {

    @Composable
    fun Basic(
        fileName: String,
        attachmentType: String,
        onClick: () -> Unit
    ) {
        // The click modifier is the template's base modifier, so the background and square sizing
        // chain after it and the whole tile responds to taps, not just the icon.
        BasicTemplate(
            text = fileName,
            content = {
                Image(
                    painter = painterResource(AttachmentDetailsFactory.getAttachmentIcon(attachmentType)),
                    contentDescription = null,
                    modifier = Modifier.height(32.dp)
                )
            },
            modifier = Modifier.clickable { onClick() }
        )
    }

    /**
     * The caller's modifier comes first in the chain, so what it adds wraps the background and
     * aspectRatio(1f). The square's side follows the width the parent gives the tile.
     */
    @Composable
    private fun BasicTemplate(
        text: String,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .background(colorResource(R.color.neutral_200))
                .aspectRatio(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The slot is emitted before the caption, so the icon sits above the text and
            // Arrangement.Center centers the pair as a group.
            content()
            Text(
                text = text,
                modifier = Modifier.padding(5.dp),
                color = colorResource(id = R.color.cool_neutral_900),
                fontSize = 13.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
        }
    }

    @Composable
    fun DownloadError(
        attachmentType: String,
        onClick: () -> Unit
    ) {
        // Resources are taken from the composition's context because getAttachmentHeadline takes a
        // Resources argument.
        val res = LocalContext.current.resources

        // The type's headline is the format argument of download_attachment. DownloadNeeded and
        // Downloading build the same caption, so only the icon sets the error tile apart.
        BasicTemplate(
            text = stringResource(
                com.solmero.R.string.download_attachment,
                AttachmentDetailsFactory.getAttachmentHeadline(
                    res,
                    attachmentType
                )
            ),
            content = {
                renderDownloadErrorIcon()
            },
            modifier = Modifier.clickable {
                onClick()
            }
        )
    }

    @Composable
    fun DownloadNeeded(
        attachmentType: String,
        onClick: () -> Unit
    ) {
        val res = LocalContext.current.resources

        BasicTemplate(
            text = stringResource(
                com.solmero.R.string.download_attachment,
                AttachmentDetailsFactory.getAttachmentHeadline(
                    res,
                    attachmentType
                )
            ),
            content = {
                renderDownloadIcon()
            },
            modifier = Modifier.clickable {
                onClick()
            }
        )
    }

    @Composable
    fun Downloading(
        attachmentType: String,
        progress: () -> Float
    ) {
        val res = LocalContext.current.resources

        // This template gets no clickable modifier, so the tile ignores taps while a download
        // runs.
        return BasicTemplate(
            text = stringResource(
                com.solmero.R.string.download_attachment,
                AttachmentDetailsFactory.getAttachmentHeadline(
                    res,
                    attachmentType
                )
            ),
            content = {
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .padding(8.dp)
                        .height(32.dp)
                )
            }
        )
    }

    @Composable
    fun EmptyCard(
        name: String?,
        modifier: Modifier = Modifier
    ) {
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(R.color.neutral_100),
                contentColor = colorResource(R.color.cool_neutral_800)
            )
        ) {
            // A null name becomes an empty string in the no_shared_attachments format, so the
            // message still shows when no name is known.
            Text(
                text = stringResource(com.solmero.R.string.no_shared_attachments, name ?: ""),
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun SquareImage(
        attachmentFile: File,
        onClick: () -> Unit
    ) {
        // Coil loads the File asynchronously. Crop fills the square and trims the longer side, so
        // a 4:3 landscape photo loses strips at its left and right edges.
        AsyncImage(
            model = attachmentFile,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1f)
                .clickable { onClick() },
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun SquareVideo(
        attachmentFile: File,
        onClick: () -> Unit
    ) {

        // Box draws its children in order, so the tinted Column is painted over the thumbnail. The
        // Box alone fixes the square size, and both children fill it.
        Box(
            modifier = Modifier
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Of the two layers, only the thumbnail carries the click handler.
            AsyncImage(
                model = attachmentFile,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onClick() },
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.attachment_preview_video_tint)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The play icon and the video label are centered together on top of the tint.
                Image(
                    painter = painterResource(id = com.solmero.R.drawable.ic_icon_play),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = com.solmero.R.string.attachment_headline_video_prefix),
                    color = colorResource(R.color.white),
                    fontSize = 13.sp
                )
            }
        }
    }
}
