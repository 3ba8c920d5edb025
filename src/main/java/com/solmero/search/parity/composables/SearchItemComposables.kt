/*
 * Builds a Compose preview that stacks SearchItem rows in one column under a section header. Each
 * call changes a different mix of the optional arguments: showArrow, shouldSplitName, message,
 * roleMembership, roleTrackStateName, customFields and roleTrackColor. Three calls supply a role
 * avatar through the trailing content lambda, and the rest pass an empty one. The context is read
 * once at the top and shared by those avatar builders.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem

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
            .scrollable(scrollState, Orientation.Vertical)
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
