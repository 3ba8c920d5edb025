/*
 * Collects Compose pieces and small helpers for four multi-select search screens: editing a group,
 * picking mentions, writing a new message, and creating or editing a team. Each piece takes its
 * screen's view model plus Compose State holders. It reads current values when drawn and forwards
 * user actions back to the view model, such as search text, removing a chosen entity, or done. The
 * done buttons share one rule: they are enabled, and tinted with the highlight color, only while
 * at least one selection exists. The team screen stacks its app bar, member count and selection
 * input in one column, and it records an exit event before closing.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.solmero.R
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File

/**
 * Holds no state of its own; everything a member needs comes in as parameters, so screen state
 * lives in the view models and State objects passed in.
 */
object MultiSearchPageComposables {

    // ══════════════════════════════════════════════════════════════════════════
    // Edit Group Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @Composable
    private fun EditGroupCloseIcon(onClose: () -> Unit) {
        // Clicking only calls onClose; the caller decides what closing means.
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * Confirms the edit-group selection through onDone. Both the enabled flag and the tint depend
     * on whether the selections read from selectionsState are non-empty. An empty map gives a
     * disabled button drawn in cool_neutral_800, and one or more entries give a clickable button
     * in secondary_500. Declaring it on RowScope lets it sit in a row such as an app bar's
     * actions.
     */
    @Composable
    private fun RowScope.EditGroupDoneIcon(
        model: EditGroupSearchViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>
    ) {
        IconButton(onClick = { model.onDone() }, enabled = editGroupSelections(selectionsState).isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(id = R.string.done),
                tint = colorResource(
                    id = if (editGroupSelections(selectionsState).isNotEmpty()) com.solmero.utils.ui.R.color.secondary_500
                    else com.solmero.utils.ui.R.color.cool_neutral_800
                )
            )
        }
    }

    /**
     * Passes typed text unchanged to the view model, which owns the query.
     */
    private fun updateEditGroupSearchText(model: EditGroupSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Removal is keyed by the wrapped entity's content id, so the view model drops the selection
     * with that id rather than matching the wrapper object itself.
     */
    private fun removeEditGroupSelection(model: EditGroupSearchViewModel, wrapper: SearchEntityWrapper) {
        model.removeSelection(wrapper.content.id)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Mentions Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @Composable
    private fun MentionsCloseIcon(onClose: () -> Unit) {
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * Follows the same enable-and-tint rule as the edit-group done icon, but confirms through
     * onMentionsDone.
     */
    @Composable
    private fun RowScope.MentionsDoneIcon(
        model: MentionsSearchViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>
    ) {
        IconButton(onClick = { model.onMentionsDone() }, enabled = mentionsSelections(selectionsState).isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(id = R.string.done),
                tint = colorResource(
                    id = if (mentionsSelections(selectionsState).isNotEmpty()) com.solmero.utils.ui.R.color.secondary_500
                    else com.solmero.utils.ui.R.color.cool_neutral_800
                )
            )
        }
    }

    private fun updateMentionsSearchText(model: MentionsSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Uses the same id-based removal as the edit-group screen.
     */
    private fun removeMentionsSelection(model: MentionsSearchViewModel, wrapper: SearchEntityWrapper) {
        model.removeSelection(wrapper.content.id)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // New Message Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    private fun onImageFileChange(model: NewMessageSearchViewModel, file: File?) {
        // Writes straight into the view model's imageFileFlow; a null file stores null, so
        // collectors see that no image is set.
        model.imageFileFlow.value = file
    }

    /**
     * Returns the State's current value; when called during composition, that read makes the
     * caller recompose whenever the value changes.
     */
    private fun selectedIndividual(state: State<NetworkSearchIndividual?>): NetworkSearchIndividual? = state.value

    private fun currentText(state: State<String>): String = state.value

    private fun imageFile(state: State<File?>): File? = state.value

    /**
     * Unlike the neighbouring private readers, this one is internal, so other code in the module
     * can read the displayed text the same way.
     */
    internal fun displayedText(state: State<String>): String = state.value

    // ══════════════════════════════════════════════════════════════════════════
    // New Team Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewTeamSearchContent(
        model: NewTeamSearchViewModel,
        hasSelectedTeamsState: State<Boolean>,
        isEditTeamState: State<Boolean>,
        metrics: SearchMetrics,
        onDismissRequest: () -> Unit,
        onDoneClick: () -> Unit,
        memberCountState: State<Int>,
        allSelectedTeams: State<Map<String, SearchEntityWrapper>>,
        selectedText: State<String>
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tint is resolved here in composable scope and handed to NewTeamDoneIcon as a
            // plain Color. It is icons_gray_color_disabled when no team is selected, which matches
            // the button's disabled state.
            val doneTint = if (hasSelectedTeams(hasSelectedTeamsState)) {
                colorResource(id = com.solmero.utils.ui.R.color.secondary_500)
            } else {
                colorResource(id = com.solmero.utils.ui.R.color.icons_gray_color_disabled)
            }
            // The title switches between edit_team and new_team according to isEditTeamState.
            TopAppBar(
                title = {
                    Text(stringResource(id = if (isEditTeam(isEditTeamState)) R.string.edit_team else R.string.new_team))
                },
                navigationIcon = {
                    NewTeamCloseIcon(onDismissRequest, metrics)
                },
                actions = { NewTeamDoneIcon(hasSelectedTeamsState, doneTint, onDoneClick) }
            )
            MemberCount(memberCount(memberCountState))
            // newSearchText is always empty here, and the shown input comes from selectedText.
            // Search changes go to the view model, and a tapped chip's wrapper goes to
            // onRemoveSelection. The selections are passed as a list of the map's values.
            SelectionsInputComposables.SearchSelections(
                selectedLabel = stringResource(id = R.string.to_search_label), newSearchText = "",
                searchSelections = newTeamSelections(allSelectedTeams).values.toList(),
                onSearch = { text -> onSearchTextChange(model, text) }, updateSearchText = selectionText(selectedText),
                onRemoveSelectedIndividual = { wrapper -> onRemoveSelection(model, wrapper) }
            )
            HorizontalDivider()
        }
    }

    @Composable
    private fun NewTeamCloseIcon(onDismissRequest: () -> Unit, metrics: SearchMetrics) {
        // Tracks an exit event under the COMPOSE location, using the metrics' elapsed time and
        // refinement count, and only then calls onDismissRequest.
        IconButton(onClick = {
            SearchPageComposables.trackSearchEvent(SearchLocation.COMPOSE, "exit", metrics.elapsedTime(), metrics.refinementsCount)
            onDismissRequest.invoke()
        }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    @Composable
    private fun RowScope.NewTeamDoneIcon(hasSelectedTeamsState: State<Boolean>, tint: Color, onDoneClick: () -> Unit) {
        // The enabled state comes from hasSelectedTeamsState while the color comes from the
        // caller, so the caller must derive both from the same state for them to agree.
        IconButton(onClick = onDoneClick, enabled = hasSelectedTeams(hasSelectedTeamsState)) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = tint)
        }
    }

}
