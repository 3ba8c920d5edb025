/*
 * Shows a scrollable list of groups as stacked cards, with a loading row while the list is null
 * and a message card when it is empty. GroupsList sets up the LazyColumn and hands the list to
 * GroupsListContent, which picks one of those three states and builds one GroupRow per group. Each
 * row is an ElevatedCard holding a ListItem made of title, avatar and, for patient groups only, a
 * details block. Whether a group is a patient group decides if member text is computed, if details
 * are shown and if the title can be dimmed. getCardShape rounds only the outer ends, so the cards
 * read as one block.
 */
package com.solmero.profile.compose

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.group.metadata.GroupExtensions.createdByDisplayName
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions.groupPatientInfo
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.ui.composable.PaddingComposables.plus
import com.solmero.utils.ui.R as UiR

object ProfileGroupComposables {

    @Composable
    fun GroupsList(
        groups: List<Group>?,
        emptyGroupTitle: String?,
        onGroupClick: (Group) -> Unit,
        onGroupLongClick: (Group) -> Unit,
        userManager: UserManager?
    ) {
        // Only the bottom and end system insets are added, plus 8dp on every side, so the last
        // card can scroll clear of the bottom bars; the top and start insets are not added here.
        val contentPadding = WindowInsets.safeDrawing
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.End)
            .asPaddingValues() + PaddingValues(8.dp)
        // The interop connection passes this list's nested scroll events on to a View-based
        // scrolling parent.
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = contentPadding
        ) {
            GroupsListContent(groups, emptyGroupTitle, userManager, onGroupClick, onGroupLongClick)
        }
    }

    /**
     * A null list means the data is still loading and gets a single LoadingItem; an empty but
     * non-null list gets the empty-state card instead.
     */
    private fun LazyListScope.GroupsListContent(
        groups: List<Group>?,
        emptyGroupTitle: String?,
        userManager: UserManager?,
        onGroupClick: (Group) -> Unit,
        onGroupLongClick: (Group) -> Unit
    ) {
        if (groups == null) {
            item {
                LoadingItem()
            }
        } else if (groups.isEmpty()) {
            item {
                GroupsListEmptyItem(emptyGroupTitle = emptyGroupTitle)
            }
        } else {
            // Keying by group id keeps each row's state tied to its group when the list changes.
            // LazyColumn rejects duplicate keys, so ids must be unique in the list.
            items(
                count = groups.size,
                key = { index -> groups[index].id }
            ) { index ->
                val item = groups[index]
                // With three groups, index 0 gets rounded top corners, index 2 rounded bottom
                // corners and index 1 none. A single group gets all four corners rounded.
                val cardShape = getCardShape(index == 0, index == groups.lastIndex)
                // Member text is built only when the group is a patient group and a UserManager is
                // available; otherwise rowDetails is null and that line is skipped in the details
                // block.
                val rowDetails = if (PatientUtils.isPatientGroup(item) && userManager != null) {
                     PatientUtils.getMembersText(LocalContext.current, item, userManager)
                } else null

                GroupRow(
                    item,
                    cardShape,
                    rowDetails,
                    Modifier.combinedClickable(
                        onClick = {
                            onGroupClick(item)
                        },
                        onLongClick = {
                            onGroupLongClick(item)
                        }
                    )
                        .fillParentMaxWidth(),
                )
            }
        }
    }

    @Composable
    private fun LazyItemScope.GroupsListEmptyItem(emptyGroupTitle: String?) {
        EmptyCard(emptyGroupTitle)
    }

    @Composable
    fun GroupRow(
        group: Group,
        shape: Shape,
        rowDetails: String?,
        modifier: Modifier = Modifier
    ) {
        // Worked out once here and passed down, so the title and the details block agree on
        // whether this is a patient group.
        val isPatientGroup = PatientUtils.isPatientGroup(group)
        ElevatedCard(
            modifier = modifier,
            shape = shape,
        ) {
            GroupRowContent(isPatientGroup, rowDetails, group)
        }
    }

    @Composable
    private fun ColumnScope.GroupRowContent(
        isPatientGroup: Boolean,
        rowDetails: String?,
        group: Group
    ) {
        // neutral_100 is also the container color of EmptyCard, so rows and the empty state share
        // one background.
        val colors = ListItemDefaults.colors(
            containerColor = colorResource(id = UiR.color.neutral_100),
        )
        ListItem(
            headlineContent = {
                GroupRowTitle(group, isPatientGroup)
            },
            supportingContent = if (isPatientGroup) {
                {
                    GroupRowDetails(rowDetails, group)
                }
            } else null,
            leadingContent = {
                GroupRowAvatar(group)
            },
            colors = colors,
        )
    }

    @Composable
    private fun GroupRowDetails(
        rowDetails: String?,
        group: Group
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null or empty text is skipped rather than drawn as a blank line; if both checks
            // fail, the column stays empty.
            if (!rowDetails.isNullOrEmpty()) {
                Text(text = rowDetails)
            }
            // The creator line appears only when a non-empty creator name exists and is formatted
            // through the patient_created_by string.
            if (!group.createdByDisplayName.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.patient_created_by, group.createdByDisplayName!!),
                    color = colorResource(id = UiR.color.cool_neutral_800),
                )
            }
        }
    }

    @Composable
    private fun GroupRowTitle(
        group: Group,
        isPatientGroup: Boolean
    ) {
        val name = group.displayName
        // Patient info is read only for patient groups; for other groups it stays null and the
        // name keeps its default color.
        var groupPatientInfo: GroupPatientInfo? = null
        if (isPatientGroup) {
            groupPatientInfo = group.groupPatientInfo
        }
        // Patients who opted out of SMS are shown with a dimmed name
        val color = if (isPatientGroup && groupPatientInfo != null &&
            groupPatientInfo.smsOptedOut
        ) {
            colorResource(id = UiR.color.neutral_600)
        } else {
            // Unspecified lets the Text use the headline color supplied by the ListItem.
            Color.Unspecified
        }
        Text(
            text = name,
            color = color,
        )
    }

    @Composable
    private fun GroupRowAvatar(group: Group) {
        // The avatar is built from the group itself, and the group's muted flag is passed along.
        AvatarComposables.Avatar(
            group.toAvatarType(LocalContext.current),
            isMuted = group.isMuted,
        )
    }

    @Composable
    private fun ColumnScope.EmptyCardContent(emptyGroupTitle: String?) {
        // A null title is replaced by an empty string before it is put into the no_shared_groups
        // text.
        Text(
            text = stringResource(id = R.string.no_shared_groups, emptyGroupTitle ?: ""),
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Public so the empty state can also be shown outside the list; its content color
     * cool_neutral_800 is the color used for the creator line.
     */
    @Composable
    fun EmptyCard(emptyGroupTitle: String?, modifier: Modifier = Modifier) {
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = UiR.color.neutral_100),
                contentColor = colorResource(id = UiR.color.cool_neutral_800),
            )
        ) {
            EmptyCardContent(emptyGroupTitle)
        }
    }

    // Only the outer corners of the first and last cards in the list are rounded
    fun getCardShape(isTop: Boolean, isBottom: Boolean): Shape =
        RoundedCornerShape(
            topStart = if (isTop) 12.dp else 0.dp,
            topEnd = if (isTop) 12.dp else 0.dp,
            bottomStart = if (isBottom) 12.dp else 0.dp,
            bottomEnd = if (isBottom) 12.dp else 0.dp
        )
}
