/*
 * Sets a message body on a text view with its links (MessageBodyPreviewUtil.setAndLinkifyText) and
 * makes each mention in it clickable, handing the tapped mention to mentionEvent.
 */
package com.solmero.conversation.attachment_preview.logic

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.solmero.ttandroid.message.MentionMetadata

fun setAndLinkifyText(
    view: TextView,
    textToLinkify: String?,
    isHyperLinked: Boolean,
    mentions: List<MentionMetadata>,
    mentionEvent: (MentionMetadata) -> Unit,
) {
    MessageBodyPreviewUtil.setAndLinkifyText(view, textToLinkify.orEmpty(), isHyperLinked)
    if (mentions.isEmpty()) return
    val spannable = SpannableString(view.text)
    for (mention in mentions) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mentionEvent(mention)
            }
        }, mention.start, mention.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = spannable
    view.movementMethod = LinkMovementMethod.getInstance()
}
