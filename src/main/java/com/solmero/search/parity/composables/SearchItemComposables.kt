package com.solmero.search.parity.composables

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.utils.ui.R
/*
 * Builds a Compose preview that stacks SearchItem rows in one column under a section header. Each
 * call changes a different mix of the optional arguments: showArrow, shouldSplitName, message,
 * roleMembership, roleTrackStateName, customFields and roleTrackColor. Three calls supply a role
 * avatar through the trailing content lambda, and the rest pass an empty one. The context is read
 * once at the top and shared by those avatar builders.
 */



@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    val scrollState = rememberScrollState()
    // LocalContext is read in the composable body, so its value is available to the avatar lambdas
    // below, which AvatarType.IconDrawable.role needs as its first argument.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState)
    ) {
        TextContentComposables.SectionDivider("Individuals")
        // This call and the next differ only in shouldSplitName, so true and false can be compared
        // with the same title.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            showArrow = true,
            shouldSplitName = true
        ) {
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            showArrow = true,
            shouldSplitName = false
        ) {
        }
        // This repeats the first call exactly.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            showArrow = true,
            shouldSplitName = true
        ) {
        }
        // This call has a message but no arrow, with name splitting turned off.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            shouldSplitName = false
        ) {
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            roleMembership = "me",
            shouldSplitName = true
        ) {
            // Color.Red.toArgb() turns the Compose Color into a packed ARGB Int before it is
            // passed to the role icon builder.
            AvatarComposables.Avatar(
                AvatarType.IconDrawable.role(
                    context,
                    Color.Red.toArgb(),
                    false
                )
            )
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Data Me",
            roleMembership = "me",
            shouldSplitName = true
        ) {
            // This matches the previous row except for the message text and a black icon color.
            AvatarComposables.Avatar(
                AvatarType.IconDrawable.role(
                    context,
                    Color.Black.toArgb(),
                    false
                )
            )
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            roleTrackStateName = "On Duty: :)",
            shouldSplitName = true
        ) {
            // A null color is passed here, the only avatar call that uses the nullable color
            // argument.
            AvatarComposables.Avatar(
                AvatarType.IconDrawable.role(
                    context,
                    null,
                    false
                )
            )
        }
        // This call sets both roleMembership and roleTrackStateName, with no avatar content.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            roleMembership = "me",
            roleTrackStateName = "On Duty: :)",
            shouldSplitName = true
        ) {
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            shouldSplitName = true
        ) {
        }

        // This is the only call with customFields, a single CustomFieldsItem built from two
        // strings.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            customFields = listOf(CustomFieldsItem("Meta 1", "Field")),
            roleMembership = "me",
            shouldSplitName = true
        ) {
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Data Me",
            roleMembership = "me",
            shouldSplitName = true
        ) {
        }
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Meta data",
            roleTrackStateName = "On Duty: :)",
            shouldSplitName = true
        ) {
        }
        // This is the only call with roleTrackColor, a Pair of a label string and a Compose Color,
        // and it turns name splitting off.
        SearchItemComposables.SearchItem(
            title = "Emergency Response",
            message = "Some Description",
            roleTrackStateName = "Role group :)",
            roleTrackColor = Pair("Android On-Call", Color.Green),
            shouldSplitName = false
        ) {
        }
    }
}

/*
 * Search result rows are built here in Compose. SearchItem lays out one clickable row: an avatar
 * slot, a text block handed to TextContentComposables.ItemTextContent, a trailing column with an
 * optional tag, selection mark and colored label, and an optional inset divider. CustomFieldsText
 * draws custom fields as "name: value" lines through ColorHighlightedText, passing along the
 * search text to highlight. Neither function keeps any state. All content comes from parameters,
 * and clicks go straight to the caller's lambdas.
 */



/**
 * A stateless holder object, so the composables are called as SearchItemComposables.SearchItem and
 * SearchItemComposables.CustomFieldsText.
 */
object SearchItemComposables {

    /**
     * An empty fields list still emits the Column, with no children. highlightText is passed to
     * every line unchanged, including when it is null.
     */
    @Composable
    fun CustomFieldsText(
        fields: List<CustomFieldsItem>,
        modifier: Modifier = Modifier,
        highlightText: String?=null
    ) {
        // Setting testTagsAsResourceId exposes the "custom_fields" test tag as a view resource id,
        // so UiAutomator-style tests can find this block.
        Column(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("custom_fields"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Emits one line per field, in list order. For example, fieldName "Dept" with
            // fieldValue "ICU" renders "Dept: ICU". The colors, 12.sp and 2.dp are passed by
            // position, so their order must match ColorHighlightedText's parameter order.
            fields.forEach { field ->
                TextContentComposables.ColorHighlightedText(
                    "${field.fieldName}: ${field.fieldValue}",
                    FontWeight.W400,
                    colorResource(R.color.cool_neutral_800),
                    colorResource(R.color.neutral_1000),
                    colorResource(id = com.solmero.R.color.search_faded_gray),
                    highlightText,
                    12.sp,
                    2.dp
                )
            }
        }
    }

    /**
     * Only header, selected and avatar must be supplied. enabled is applied only to the outer
     * row's clickable. The avatar Box below sets its own clickable without an enabled argument, so
     * onSecondaryClick can still fire when enabled is false.
     */
    @Composable
    fun SearchItem(
        header: String,
        subtitle: String? = null,
        secondaryText: String? = null,
        tag: String? = null,
        label: Pair<String, Color>? = null,
        color: Color? = null,
        footnote: String? = null,
        showDivider: Boolean = true,
        enabled: Boolean = true,
        selected: Boolean,
        customFields: List<CustomFieldsItem> = emptyList(),
        onClick: () -> Unit = {},
        onSecondaryClick: () -> Unit = {},
        trailingContent: @Composable ColumnScope.() -> Unit ={},
        avatar: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = {
                    onClick()
                })
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This nested clickable takes taps on the avatar area and sends them to
                // onSecondaryClick, not to the row's onClick.
                Box(
                    modifier = Modifier.clickable(
                        onClick = { onSecondaryClick() }
                    ).padding(
                        start = 16.dp,
                        top = 6.dp,
                        bottom = 6.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    avatar()
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start =12.dp,
                            top = 5.dp,
                            bottom = 5.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier.weight(1f) comes from the enclosing RowScope. It gives the text
                    // block all width left over after the trailing column is measured, which keeps
                    // the tag and label at the end edge. Arguments are positional, so their order
                    // must match ItemTextContent's signature.
                    TextContentComposables.ItemTextContent(
                        header,
                        Modifier.weight(1f),
                        subtitle,
                        secondaryText,
                        color,
                        footnote,
                        trailingContent,
                        enabled,
                        customFields
                    )

                    Column(
                        modifier = Modifier.padding(end = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row(
                            modifier = Modifier.padding(top = 12.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A null tag adds nothing, so the selection icon moves into the tag's
                            // place.
                            tag?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(end = 8.dp),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        color = colorResource(R.color.neutral_900)
                                    )
                                )
                            }
                            // Color.Unspecified leaves the drawable's own colors as they are,
                            // instead of applying a single tint.
                            if (selected) {
                                Icon(
                                    painter = painterResource(com.solmero.R.drawable.selected),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                            }

                        }
                        // The pair's first value is the label text and its second is the dot
                        // color. Both are drawn at 11 size, text in sp and dot in dp, so they stay
                        // about the same height.
                        label?.let {
                            Row(
                                modifier = Modifier.padding(top = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(it.first, modifier = Modifier.padding(end = 4.dp), fontSize = 11.sp)
                                Icon(
                                    imageVector = Icons.Filled.Circle,
                                    contentDescription = null,
                                    modifier = Modifier.size(11.dp),
                                    tint = it.second
                                )
                            }
                        }
                    }
                }
            }
            // The divider is indented 68.dp from the start edge rather than spanning the full
            // width. With showDivider false, no divider is drawn.
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 68.dp)
                )
            }
        }
    }
}
