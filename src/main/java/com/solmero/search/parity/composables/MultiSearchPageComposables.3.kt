/*
 * Builds the Compose screen pieces for multi-recipient search flows: a paged forward-message
 * result row, an auto-forward recipient picker and a new patient message recipient picker. Each
 * picker stacks a top app bar, a divider and a selections input whose chips come from chosenMap.
 * chosenMap is a State map keyed by entity id, and it also decides which result rows show as
 * chosen and whether auto-forward's done button is enabled. Callers pass State objects rather than
 * plain values, so the .value reads happen inside these composables and they recompose when the
 * query or the selections change. Typed text and chip removals go back to the matching view model
 * through helper calls.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.solmero.R
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

object MultiSearchPageComposables {

    // One paged result of the forward-message search: a section header for header entries,
    // followed by the entity row itself. Entries that are not loaded yet render nothing.
    @Composable
    private fun ForwardMessageResultRow(
        items: LazyPagingItems<SearchEntityWrapper>,
        viewModel: ForwardMessageViewModel,
        trailingContent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        searchText: State<String>,
        index: Int,
    ) {
        // Reading items[index] from LazyPagingItems also tells the pager which position is on
        // screen, so it can load further pages; a null result is a placeholder for an item not yet
        // loaded.
        val wrapper = items[index] ?: return
        if (wrapper.isHeader) {
            // Every header's type must have an entry in typeStringMap, because the !! throws when
            // the lookup returns null.
            TextContentComposables.SectionDivider(
                stringResource(TextContentComposables.typeStringMap[wrapper.type]!!),
            )
        }
        // A row shows as chosen when its content id is a key in chosenMap, so two wrappers with
        // the same id share one selection state; clicks go straight to the view model's
        // onEntityClicked.
        SearchPageComposables.SearchRow(
            wrapper,
            viewModel::onEntityClicked,
            chosenMap.value.containsKey(wrapper.content.id),
            viewModel.orgId,
            searchText.value,
            trailingContent = trailingContent,
            userStatusManager = viewModel.login.userStatusManager,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AutoForwardContent(
        onBackClicked: () -> Unit,
        viewModel: AutoForwardSearchViewModel,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        recipientQuery: State<String>,
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
        ) {
            TopAppBar(
                title = { },
                navigationIcon = {
                    autoForwardBackButton(onClick = onBackClicked)
                },
                actions = {
                    autoForwardActions(viewModel, chosenMap)
                },
            )
            HorizontalDivider()
            // The 20dp end padding keeps the selections input off the right edge, while
            // fillMaxWidth lets the row span the rest of the width.
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .fillMaxWidth(),
            ) {
                // For an empty chosenMap the selections expression yields emptyList(); otherwise
                // it lists the map's values in iteration order, so two chosen entities give two
                // chips. The placeholder is fixed here, unlike the new patient screen where the
                // caller supplies it.
                SelectionsInputComposables.SearchSelections(
                    title = stringResource(id = R.string.to_search_label),
                    placeholderText = "Search",
                    selections = chosenMap.value.takeIf { it.isNotEmpty() }?.values?.toList() ?: emptyList(),
                    onSearch = { updateAutoForwardSearchText(viewModel, it) },
                    searchText = recipientQuery.value,
                    onRemove = { removeAutoForwardSelection(viewModel, it) },
                )
            }
        }
    }

    @Composable
    private fun autoForwardBackButton(onClick: () -> Unit) {
        // With a null contentDescription, accessibility services read no label for this icon.
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }

    // The done action is only enabled once at least one recipient has been chosen.
    @Composable
    private fun autoForwardActions(
        viewModel: AutoForwardSearchViewModel,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
    ) {
        // A disabled IconButton ignores taps, so onDone is not called from here while chosenMap is
        // empty.
        IconButton(
            onClick = { viewModel.onDone() },
            enabled = chosenMap.value.isNotEmpty(),
        ) {
            AutoForwardDoneIcon(chosenMap)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewPatientMessageContent(
        secondaryPlaceholderText: String,
        viewModel: NewPatientMessageViewModel,
        onBackClicked: () -> Unit,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        recipientQuery: State<String>,
        selectedEntity: State<SearchEntityWrapper?>,
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
        ) {
            // Unlike the auto-forward bar, this bar has no actions slot, so this screen shows no
            // done button.
            TopAppBar(
                title = { },
                navigationIcon = {
                    NewPatientNavigationIconButton(onBackClicked)
                },
            )
            HorizontalDivider()

            // selectedEntityId is the id of the entity held in selectedEntity, or null when
            // nothing is selected, and it is passed alongside the chips built from chosenMap.
            SelectionsInputComposables.SearchSelections(
                title = stringResource(id = R.string.to_search_label),
                placeholderText = secondaryPlaceholderText,
                selections = chosenMap.value.takeIf { it.isNotEmpty() }?.values?.toList() ?: emptyList(),
                onSearch = { updateNewPatientSearchText(viewModel, it) },
                searchText = recipientQuery.value,
                selectedEntityId = selectedEntity.value?.content?.id,
                onRemove = { removeNewPatientSelection(viewModel, it) },
            )

            HorizontalDivider()
        }
    }

}
