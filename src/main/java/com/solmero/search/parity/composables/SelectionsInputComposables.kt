/*
 * Renders the selection header of a search screen: a title, one chip per selected entity and a
 * text field for the query, all wrapping together in one flow layout. SearchSelections holds no
 * state of its own. The caller passes in the selections and the search text, and receives edits
 * through onTextChanged and removals through onRemoveSelection. It must then recompose with new
 * values before anything on screen changes. SelectionChip picks an avatar by entity subtype, then
 * draws it with the entity's display name and, if removable, a close icon inside a pill-shaped
 * Surface. Clicking the Surface reports the removal upward.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.utils.toUser
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessageContainer
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.R
import com.solmero.utils.ui.composable.TextFieldComposables

/**
 * Groups the composables so callers reach them as SelectionsInputComposables.SearchSelections and
 * SelectionsInputComposables.SelectionChip.
 */
object SelectionsInputComposables {

    /**
     * A chip is removable unless its content.id equals label. For example, label "abc" locks the
     * chip whose id is "abc" and leaves every other chip removable.
     */
    @Composable
    fun SearchSelections(
        title: String,
        searchHint: String,
        selections: List<SearchEntityWrapper>,
        onTextChanged: (String) -> Unit,
        searchText: String,
        modifier: Modifier = Modifier,
        label: String? = null,
        onRemoveSelection: (SearchEntityWrapper) -> Unit,
    ) {
        // Remembered so the same requester survives recomposition. It must be attached to the
        // TextField through focusRequester before requestFocus runs, which is why the request sits
        // in an effect that runs after composition.
        val requester = remember { FocusRequester() }

        // Chips wrap onto new rows as they accumulate. Once the rows reach 150dp the block scrolls
        // instead of growing and pushing the rest of the screen down. testTagsAsResourceId exposes
        // the test tags below as resource ids for UI automation.
        FlowRow(
            modifier =
                modifier
                    .fillMaxWidth()
                    .heightIn(max = 150.dp)
                    .verticalScroll(
                        rememberScrollState(),
                    )
                    .semantics { testTagsAsResourceId = true },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // As the first child the title always starts the first row. align comes from
            // FlowRowScope and centres it vertically against the chips beside it.
            Text(
                text = title,
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .align(
                            Alignment.CenterVertically,
                        ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // Chips appear in list order, so the caller controls their ordering.
            selections.forEach {
                // The whole wrapper is passed back, not its content, so the caller can remove
                // exactly the element it holds in its list.
                SelectionChip(entity = it.content, removable = it.content.id != label) {
                    onRemoveSelection(it)
                }
            }
            // widthIn(min = 100.dp) keeps the field at least 100dp wide. When less than that
            // remains on a row, FlowRow moves the field to a new row instead of squeezing it.
            TextField(
                value = searchText,
                onValueChange = { onTextChanged(it) },
                modifier =
                    Modifier
                        .widthIn(min = 100.dp)
                        .testTag(stringResource(com.solmero.R.string.search))
                        .focusRequester(requester),
                placeholder = {
                    if (searchText.isEmpty()) {
                        Text(
                            text = searchHint,
                            color = Color.Gray,
                        )
                    }
                },
                singleLine = true,
                colors = with(TextFieldComposables) { TextFieldDefaults.transparentColors() },
            )

            // Keyed on Unit, so it runs once when the header enters composition and not on every
            // recomposition. The field takes focus on first display, and focus is not pulled back
            // after the user moves it elsewhere.
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }
        }
    }

    /**
     * When removable is false, the close icon is hidden and the click does nothing. onRemoved
     * takes no argument, so the caller decides which item it refers to.
     */
    @Composable
    fun SelectionChip(
        entity: NetworkSearchEntity,
        removable: Boolean = true,
        onRemoved: () -> Unit,
    ) {
        // This scope is cancelled when the chip leaves composition, and it is handed to
        // stateFlowFor for the flag flow below.
        val scope = rememberCoroutineScope()
        // Collected as Compose state so that an individual's status indicator recomposes when the
        // auto-forward flag changes.
        val extendAutoForwardOptions by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
                scope,
            )
        }.collectAsState()

        // The same source and modifier are given to every avatar branch. Because the avatar's
        // clickable consumes the tap, tapping the avatar never reaches the Surface's onClick, so
        // only the name or icon area removes the chip.
        val interactionSource = remember { MutableInteractionSource() }

        // Consumes clicks on the avatar without any indication
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {},
        )

        // The when is used as an expression without an else, so it must cover every subtype of
        // NetworkSearchEntity. Adding a subtype means adding a branch here. Each branch yields a
        // composable lambda that is only invoked later, inside the Row.
        val avatarComposable = when (entity) {
            is NetworkSearchTeam -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        // Every branch passes true as the second argument except the forum branch,
                        // which relies on the default.
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchRole -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchIndividual -> @Composable {
                // Only individuals get a status indicator, and they are first converted with
                // toUser using their own orgId. The indicator is built from dnd, presence and an
                // auto-forward check that depends on the feature flag.
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toUser(entity.orgId).toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp,
                    AvatarUtils.getStatusIndicator(
                        entity.dnd,
                        entity.hasSetAutoForward(extendAutoForwardOptions),
                        entity.presenceStatus
                    )
                )
            }

            is NetworkSearchGroup -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchBroadcast -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchForum -> @Composable {
                // This branch calls toAvatarType with the context alone, taking the default for
                // the second argument.
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchPatient -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchPatientBroadcast -> @Composable {
                AvatarComposables.Avatar(
                    with(AvatarType) {
                        entity.toAvatarType(
                            LocalContext.current,
                            true
                        )
                    },
                    modifier,
                    30.dp
                )
            }

            is NetworkSearchRoleGroup -> @Composable {
                // TODO: no role group avatar
            }
            is NetworkSearchMessageContainer -> @Composable {
                // TODO: no message container
            }
        }

        // The Surface stays clickable even when the chip is locked, but the removable check turns
        // its click into a no-op. CornerSize(50) is a percentage, so the corners are half the
        // height and the ends are fully rounded.
        Surface(
            onClick = {
            if (removable) {
                onRemoved()
            }
        },
            modifier = Modifier.padding(start = 8.dp),
            shape = MaterialTheme.shapes.small.copy(CornerSize(50)),

        ) {
            // The grey fill is applied to the Row rather than the Surface, so it is clipped to the
            // Surface's pill shape.
            Row(
                modifier =
                    Modifier
                        .background(
                            colorResource(
                                R.color
                                    .neutral_300,
                            ),
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chosen avatar is invoked here as the first child. For role groups and
                // message containers the lambda draws nothing, and the chip starts directly with
                // the name.
                avatarComposable()
                // The 8dp start padding separates the name from the avatar. The 12dp end padding
                // leaves room before the close icon or the chip's edge.
                Text(
                    text = entity.displayName,
                    modifier =
                        Modifier.padding(
                            start = 8.dp,
                            end = 12.dp,
                        ),
                    color =
                        colorResource(
                            R.color
                                .neutral_1000,
                        ),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
                // The close icon only marks a removable chip. The click is still handled by the
                // Surface, not by the icon.
                if (removable) {
                    Icon(
                        painter =
                        painterResource(
                            R.drawable.ic_close,
                        ),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .size(25.dp)
                                .padding(end = 8.dp),
                        tint =
                            colorResource(
                                R.color.neutral_900,
                            ),
                    )
                }
            }
        }
    }
}
