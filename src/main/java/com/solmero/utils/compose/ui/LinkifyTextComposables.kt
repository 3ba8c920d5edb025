/*
 * Turns plain text into a Compose AnnotatedString in which web addresses, e-mail addresses and
 * phone numbers are underlined, drawn in the theme's secondary color and clickable. Android's
 * Linkify marks matches on a SpannableString, and each resulting URLSpan's range and target are
 * copied onto the annotated text.
 */
package com.solmero.utils.compose.ui

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun String.linkify(): AnnotatedString {
    return with(SpannableString(this)) {
        // Web URLs, e-mail addresses and phone numbers
        Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

        // Offsets line up because the annotated string holds exactly the same characters as the
        // SpannableString; text with no matches comes back unstyled and without links.
        buildAnnotatedString {
            // Append the current text as-is
            append(this@linkify)

            // Get all URL spans to style them
            getSpans(0, this@with.length, URLSpan::class.java).forEach { span ->
                val start = getSpanStart(span)
                val end = getSpanEnd(span)

                // Add styling for clickable text - theme secondary color and underline
                addStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.secondary, textDecoration = TextDecoration.Underline
                    ), start, end
                )

                // Add an annotation for clickable behavior
                addLink(LinkAnnotation.Url(span.url), start, end)
            }
        }
    }
}
