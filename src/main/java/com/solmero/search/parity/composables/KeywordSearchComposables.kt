/*
 * Renders one keyword-search result as a chat bubble. The row holds an optional sender avatar, a
 * card with the highlighted body, the attachment name and the timestamp, and a trailing chevron.
 * BubbleMessage decides whose message it is, picks the text and rewrites its highlight tags. It
 * then hands the result to showTextMessage, which calls attachmentField when an attachment name
 * exists. The bubble's shape, colors and indent all follow from that one isMine flag.
 */
package com.solmero.search.parity.composables

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AttachFile
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessage
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTUtilsForTimes
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

object KeywordSearchComposables {

    @Composable
    private fun attachmentField(html: String) {
        // Turns both <em> and </em> into <b> and </b>, so matched terms render bold once fromHtml
        // parses the string. The match is case-sensitive, so "EM>" is left as is.
        val newHighLightHtml = html.replace("em>", "b>", false)
        Row(
            Modifier
                .border(1.dp, colorResource(R.color.neutral_600), RoundedCornerShape(6.dp))
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(imageVector = Icons.Rounded.AttachFile,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp))
            Text(AnnotatedString.fromHtml(newHighLightHtml),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, bottom = 4.dp))
        }
    }

    @Composable
    private fun showTextMessage(
        message: NetworkSearchMessage,
        isMine: Boolean,
        html: String,
        context: Context,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // The sender name appears only on group messages from someone else. One-to-one
            // messages and the user's own messages omit it.
            if (message.isGroup && !isMine) {
                Text(text = message.senderDisplayName, color = colorResource(id = R.color.cool_neutral_900), fontSize = 13.sp)
            }

            // An empty body is skipped, so an attachment-only result gets no blank text line and
            // no stray bottom padding.
            if (html.isNotEmpty()) {
                Text(
                    AnnotatedString.fromHtml(html),
                    modifier = Modifier.padding(bottom = 4.dp))
            }

            var attachmentToDisplay: String? = null
            // The highlighted attachment name wins because it carries the match markup. The plain
            // name is the fallback. If both are null or empty, no attachment row is drawn.
            if (message.highlight.attachmentName?.isNotEmpty() == true) {
                attachmentToDisplay = message.highlight.attachmentName
            } else if (message.attachmentName?.isNotEmpty() == true) {
                attachmentToDisplay = message.attachmentName
            }

            attachmentToDisplay?.let {
                attachmentField(it)
            }

            // Instant.parse needs ISO-8601 instant text with a trailing Z, or it throws
            // DateTimeParseException. Moving to the system zone and back to epoch millis gives the
            // same instant, so only the formatter applies local time.
            val createdTime = ZonedDateTime.ofInstant(Instant.parse(message.createdTimeServer), ZoneId.systemDefault())
            Text(text = TTUtilsForTimes.getFormattedNumericDateAndTime(context, createdTime.toInstant().toEpochMilli()),
                modifier = Modifier.padding(top=4.dp),
                color = colorResource(id = R.color.neutral_800),
                fontSize = 12.sp)
        }
    }

    /**
     * Own bubbles get a square top-end corner and others a square top-start corner, so the flat
     * corner sits on the sender's side.
     */
    @Composable
    private fun getRoundedCornerShape(isMine: Boolean): RoundedCornerShape =
        if (isMine) {
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 0.dp,
                bottomEnd = 12.dp,
                bottomStart = 12.dp
            )
        } else {
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 12.dp,
                bottomEnd = 12.dp,
                bottomStart = 12.dp
            )
        }

    @Composable
    fun BubbleMessage(
        entity: NetworkSearchMessage,
        userId: String,
        isConsecutive: Boolean = false,
        isAdmin: Boolean = false,
    ) {
        // Either sender token matching userId marks the message as the user's. isAdmin set to true
        // forces every message to render as the user's.
        val isMine = entity.senderToken == userId || entity.senderUserToken == userId || isAdmin
        val textToShow = when {
            // A non-empty highlighted body is preferred over the raw body. The !! cannot throw
            // because the check just before it ruled out null.
            !entity.highlight.body.isNullOrEmpty() -> entity.highlight.body!!
            else -> entity.body
        }
        val newHighLightHtml = textToShow.replace("em>", "b>", false)

        val context = LocalContext.current

        val shape = getRoundedCornerShape(isMine)
        val colors =
            if (isMine) {
                CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.cool_neutral_300),
                    contentColor = colorResource(R.color.neutral_1000)
                )
            } else {
                CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.neutral_200),
                    contentColor = colorResource(R.color.neutral_1000)
                )
            }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            if (!isMine) {
                // Not show if this is consecutive message and NOT group msg
                if (!(isConsecutive && !entity.isGroup)) {
                    // An empty avatar URL falls back to initials built from the display name.
                    val avatarType = if (entity.senderAvatar.isNotEmpty()) {
                        AvatarType.Url(entity.senderAvatar)
                    } else {
                        AvatarType.Initials.user(
                            context,
                            AvatarUtils.getInitials(entity.senderDisplayName)
                        )
                    }
                    AvatarComposables.Avatar(
                        type = avatarType,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            }
            // weight(1f) gives the card whatever width the avatar and chevron leave. The 50dp
            // start padding on own messages pushes them toward the end side, since they have no
            // avatar.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = if (isMine) 50.dp else 0.dp),
                shape = shape,
                colors = colors
            ) {
                // The already-rewritten HTML is passed down, so showTextMessage does not convert
                // the body's tags again. It still converts the attachment name's tags inside
                // attachmentField.
                showTextMessage(
                    message = entity,
                    isMine = isMine,
                    html = newHighLightHtml,
                    context = context,
                )
            }
            // The chevron is centered vertically against the whole row. With a null
            // contentDescription, accessibility services treat it as decoration.
            Icon(
                imageVector = Icons.Rounded.ChevronRight,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp),
                tint = colorResource(id = R.color.neutral_500)
            )
        }
    }
}
