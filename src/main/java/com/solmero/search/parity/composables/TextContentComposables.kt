/*
 * Renders search result rows in Compose so that parts of a name, subtitle or custom field that
 * match the query look different from the text around them. ItemTextContent stacks a bold header,
 * an optional subtitle and caption, the custom fields and a trailing slot in one column. Each text
 * goes through ColorHighlightedText, which calls setHighlightedText to build an AnnotatedString
 * with a span on every case-insensitive match. BackgroundHighlightedText follows the same path but
 * uses a background span instead of a text color. No mutable state is shared; the only
 * object-level data is a read-only map from result Type to a string resource.
 */
package com.solmero.search.parity.composables

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem
import com.solmero.ttandroid.search.parity.model.Type

/**
 * TextContentComposables provides composable functions for rendering text items with search highlights. It includes functions for highlighting text with background or color changes, displaying text items with optional subtitles, captions, and custom fields, and setting up section dividers. The object also contains the text highlighting logic and a mapping of types to corresponding string resource IDs.
 */
internal object TextContentComposables {
    /**
     * Type.role and Type.role_group both point to R.string.roles, so those two types get the same
     * label. A Type that is not listed here has no entry, and a lookup for it returns null. The
     * patient label comes from a different module's R class.
     */
    val typeStringMap =
        mapOf(
            Type.team to R.string.teams,
            Type.role to R.string.roles,
            Type.individual to R.string.individuals,
            Type.group to R.string.groups,
            Type.distribution_list to R.string.broadcasts,
            Type.public_group to R.string.forums,
            Type.patient_account to
                    com.solmero.sdk_common.R.string.patient,
            Type.patient_distribution_list to R.string.broadcast,
            Type.care_team to R.string.care_team,
            Type.message to R.string.messages,
            Type.patient_context_conversations to R.string.patient_conversations,
            Type.role_group to R.string.roles,
        )

    /**
     * Matches are marked by painting backgroundColor behind them, and the whole text keeps
     * `color`.
     */
    @Composable
    fun BackgroundHighlightedText(
        text: String,
        weight: FontWeight,
        color: Color,
        backgroundColor: Color,
        searchTarget: String?,
        fontSize: TextUnit = 13.sp,
        topPadding: Dp = 5.dp,
    ) {
        // Only null skips highlighting here. An empty target still enters this branch, but
        // setHighlightedText returns the plain text for it, so the result looks the same as the
        // else branch.
        if (searchTarget != null) {
            // The test tag is the displayed string itself, so tests find the node by its visible
            // text. With maxLines = 1, text longer than one line is cut off.
            Text(
                text =
                    setHighlightedText(
                        text,
                        searchTarget,
                        SpanStyle(background = backgroundColor),
                    ),
                modifier =
                    Modifier
                        .padding(top = topPadding)
                        .testTag(text),
                color = color,
                fontSize = fontSize,
                fontWeight = weight,
                maxLines = 1,
            )
        } else {
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(top = topPadding)
                        .testTag(text),
                color = color,
                fontSize = fontSize,
                fontWeight = weight,
                maxLines = 1,
            )
        }
    }

    /**
     * While a query is active, the base color changes to highlightTextColor and only the matched
     * spans use highlightColor, so the rest of the text looks faded. For example, text "Jane Doe"
     * with target "do" draws "Do" in highlightColor and everything else in highlightTextColor. The
     * `color` argument is used only when there is no query.
     */
    @Composable
    fun ColorHighlightedText(
        text: String,
        weight: FontWeight,
        color: Color,
        highlightColor: Color,
        highlightTextColor: Color,
        searchTarget: String?,
        fontSize: TextUnit = 13.sp,
        topPadding: Dp = 5.dp,
    ) {
        // Null and empty targets both skip highlighting, so an empty query shows the text in its
        // normal `color` instead of the faded one.
        if (!searchTarget.isNullOrEmpty()) {
            Text(
                text =
                    setHighlightedText(
                        text,
                        searchTarget,
                        SpanStyle(color = highlightColor),
                    ),
                modifier =
                    Modifier
                        .padding(top = topPadding)
                        .testTag(text),
                color = highlightTextColor,
                fontSize = fontSize,
                fontWeight = weight,
                maxLines = 1,
            )
        } else {
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(top = topPadding)
                        .testTag(text),
                color = color,
                fontSize = fontSize,
                fontWeight = weight,
                maxLines = 1,
            )
        }
    }

    @Composable
    fun ItemTextContent(
        header: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        caption: String? = null,
        captionColor: Color? = null,
        searchTarget: String? = null,
        content: @Composable ColumnScope.() -> Unit = {},
        isActive: Boolean,
        customFieldsItem: List<CustomFieldsItem>,
    ) {
        // testTagsAsResourceId exposes the Text test tags as resource ids to UI automation.
        // mergeDescendants = false keeps each child as its own semantics node.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, bottom = 6.dp)
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // isActive picks neutral_900 or neutral_600 for the header. While searchTarget is
            // non-empty, the header uses highlightTextColor instead, so isActive only shows when
            // there is no query.
            ColorHighlightedText(
                text = header,
                weight = FontWeight.W700,
                color =
                    colorResource(
                        if (isActive) {
                            com.solmero.utils.ui.R.color.neutral_900
                        } else {
                            com.solmero.utils.ui.R.color.neutral_600
                        },
                    ),
                highlightColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                highlightTextColor = colorResource(R.color.search_faded_gray),
                searchTarget = searchTarget,
                fontSize = 16.sp,
                topPadding = 0.dp,
            )

            // The subtitle row is left out entirely when it is null or empty, and it is
            // highlighted with the same target as the header.
            if (!subtitle.isNullOrEmpty()) {
                ColorHighlightedText(
                    text = subtitle,
                    weight = FontWeight.W400,
                    color = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                    highlightColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    highlightTextColor = colorResource(R.color.search_faded_gray),
                    searchTarget = searchTarget,
                    fontSize = 13.sp,
                    topPadding = 2.dp,
                )
            }

            if (!caption.isNullOrEmpty()) {
                // The search target is passed as null, so the caption is never highlighted. It
                // always uses captionColor, or cool_neutral_800 when captionColor is null.
                ColorHighlightedText(
                    text = caption,
                    weight = FontWeight.W400,
                    color =
                        captionColor
                            ?: colorResource(
                                com.solmero.utils.ui.R.color.cool_neutral_800,
                            ),
                    highlightColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    highlightTextColor = colorResource(R.color.search_faded_gray),
                    searchTarget = null,
                    fontSize = 12.sp,
                    topPadding = 2.dp,
                )
            }

            // Custom fields are rendered only when the list is non-empty, and they get the same
            // search target so their matches can be marked too.
            if (customFieldsItem.isNotEmpty()) {
                SearchItemComposables.CustomFieldsText(
                    customFields = customFieldsItem,
                    searchTarget = searchTarget,
                )
            }

            // The caller's content runs last in the ColumnScope, so anything it adds appears below
            // the text rows.
            content()
        }
    }

    /**
     * The default colors call colorResource, so they are resolved from resources during
     * composition. Kotlin's uppercase() does not depend on the locale.
     */
    @Composable
    fun SectionDivider(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = 15.sp,
        color: Color = colorResource(com.solmero.utils.ui.R.color.neutral_700),
        backgroundColor: Color = colorResource(com.solmero.utils.ui.R.color.neutral_150),
    ) {
        // background is applied before padding, so the fill covers the 8dp inset as well as the
        // text.
        Text(
            text = text.uppercase(),
            modifier =
                modifier
                    .background(backgroundColor)
                    .padding(start = 8.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
            color = color,
            fontSize = fontSize,
        )
    }

    /**
     * This is a plain function, not a composable, so it can be tested directly. It applies
     * spanStyle to every case-insensitive occurrence of searchTarget in text.
     */
    @Suppress("ktlint:standard:argument-list-wrapping")
    @VisibleForTesting
    fun setHighlightedText(
        text: String,
        searchTarget: String,
        spanStyle: SpanStyle,
    ): AnnotatedString {
        // An empty pattern matches at every index and gives only zero-length ranges, so returning
        // the plain string here avoids adding empty spans.
        if (searchTarget.isEmpty()) {
            return AnnotatedString(text)
        }

        return AnnotatedString.Builder(text).apply {
            // Regex.escape makes characters such as '.' or '(' in the query match literally.
            // findAll returns non-overlapping matches from left to right, so in "Banana" the
            // target "ana" marks only indices 1 to 3, and the overlapping match starting at 3 is
            // skipped.
            Regex(Regex.escape(searchTarget), RegexOption.IGNORE_CASE)
                .findAll(text)
                .forEach { result ->
                    val start = result.range.first
                    // range.last is inclusive, but addStyle takes an exclusive end. For the match
                    // 1..3 above, the span becomes 1 until 4.
                    val end = result.range.last + 1
                    addStyle(spanStyle, start, end)
                }
        }.toAnnotatedString()
    }
}
