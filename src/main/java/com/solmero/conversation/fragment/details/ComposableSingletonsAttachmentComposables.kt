/*
 * Holds fixed Compose content for the attachment UI as lambda fields that are created once in a
 * singleton, so every read returns the same lambda instance. Each lambda only calls a private
 * composable, which draws one of four things: the no-attachments message, a default empty card, a
 * column of downloaded icons for three content types, or a column of attachment rows that covers
 * each loading state. The lambdas are internal and the composables are private, so other code
 * reaches this content only through the fields. Nothing here keeps mutable state.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.conversation.adapter.AttachmentInfo
import com.solmero.sdk_common.message.LoadAttachmentUtil
import com.solmero.utils.compose.ui.ParticipantPreviewParameterProvider
import com.solmero.utils.ui.R as UiR

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * As an object, each lambda field is initialized once, on first access to the object.
 */
object ComposableSingletonsAttachmentComposables {
    //region Static Compose Content
    /** The no attachments text displayed on the empty state for the conversation details. */
    internal val noAttachmentsLambda: @Composable ColumnScope.() -> Unit = {
        NoAttachmentsText()
    }

    /**
     * Draws AttachmentComposables.EmptyCard with all of its default arguments, because
     * EmptyCardPreview passes none.
     */
    internal val emptyCardLambda: @Composable () -> Unit = {
        EmptyCardPreview()
    }

    /**
     * Renders three DownloadedIcon instances stacked vertically, one each for audio, video and
     * image content.
     */
    internal val downloadedIconsLambda: @Composable () -> Unit = {
        DownloadedIconsPreview()
    }

    /**
     * Renders four AttachmentRow instances that together cover every LoadAttachmentUtil state used
     * here.
     */
    internal val attachmentRowsLambda: @Composable () -> Unit = {
        AttachmentRowsPreview()
    }
    //endregion

    @Composable
    private fun ColumnScope.NoAttachmentsText() {
        // Uses the ColumnScope receiver because align(Alignment.CenterHorizontally) is only
        // available inside a Column. The block is centered in the column and its text is
        // center-aligned inside itself, so wrapped lines also stay centered.
        Text(
            stringResource(id = R.string.no_attachments_message),
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterHorizontally),
            color = colorResource(id = UiR.color.cool_neutral_800),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun EmptyCardPreview() {
        // No modifier is passed here, unlike the attachment-page list item, which stretches the
        // same card to full width and animates it.
        AttachmentComposables.EmptyCard()
    }

    @Composable
    private fun DownloadedIconsPreview() {
        // The Column aligns to the top and start, so the icons stack in call order from the
        // top-left.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val testFile = File("")
            // All three icons get the same 48 dp size and differ only by contentType: audio/mp4,
            // video/mp4 and image/jpeg.
            AttachmentComposables.DownloadedIcon(contentType = "audio/mp4", localFile = testFile, modifier = Modifier.size(48.dp))
            AttachmentComposables.DownloadedIcon(contentType = "video/mp4", localFile = File(""), modifier = Modifier.size(48.dp))
            AttachmentComposables.DownloadedIcon(contentType = "image/jpeg", localFile = File(""), modifier = Modifier.size(48.dp))
        }
    }

    @Composable
    private fun AttachmentRowsPreview() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This first row is NotLoaded and downloadable = true. It is the only row that passes
            // true for downloadable.
            AttachmentComposables.AttachmentRow(
                AttachmentInfo(
                    senderId = "senderId",
                    contentType = "image/jpeg",
                    messageId = "messageId",
                    attachmentName = "attachmentName",
                    expiresAt = 0L
                ),
                File(""),
                null,
                downloadable = true,
                expiredAttachment = false,
                state = LoadAttachmentUtil.State.NotLoaded
            )
            // The Loading state carries progress = 50, and downloadable is false.
            AttachmentComposables.AttachmentRow(
                AttachmentInfo(
                    senderId = "senderId",
                    contentType = "image/jpeg",
                    messageId = "messageId",
                    attachmentName = "attachmentName",
                    expiresAt = 0L
                ),
                File(""),
                null,
                downloadable = false,
                expiredAttachment = false,
                state = LoadAttachmentUtil.State.Loading(progress = 50)
            )
            // This is the only row that passes a participant, taken as the first value from
            // ParticipantPreviewParameterProvider. Its Fail state wraps an Exception with no
            // message.
            AttachmentComposables.AttachmentRow(
                AttachmentInfo(
                    senderId = "senderId",
                    contentType = "image/jpeg",
                    messageId = "messageId",
                    attachmentName = "attachmentName",
                    expiresAt = 0L
                ),
                File(""),
                ParticipantPreviewParameterProvider().values.first(),
                downloadable = false,
                expiredAttachment = false,
                state = LoadAttachmentUtil.State.Fail(exception = Exception())
            )
            // Computed at composition time as the current time plus 86,400,000 ms (one day). The
            // other rows pass expiresAt = 0L.
            val expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            // This is the only row with a non-image type (application/pdf), the only one in the
            // Success state, and the only one with expiredAttachment = true. That flag is passed
            // separately from the future expiresAt timestamp.
            AttachmentComposables.AttachmentRow(
                AttachmentInfo(
                    senderId = "senderId",
                    contentType = "application/pdf",
                    messageId = "messageId",
                    attachmentName = "attachmentName",
                    expiresAt = expiresAt
                ),
                File(""),
                null,
                downloadable = false,
                expiredAttachment = true,
                state = LoadAttachmentUtil.State.Success
            )
        }
    }
}
