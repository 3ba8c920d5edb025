/*
 * Builds the Compose screens for the multi-select search pages: the auto-forward recipient search,
 * the new patient group header, the patient forward done button and an avatar file preview. Each
 * screen collects its view model's flows as Compose State and passes those State holders down to
 * child composables. User input goes back through lambdas that call into the same view model. The
 * private helpers at the top write straight into a model's mutable values or call its onDone, so
 * observers of those values see the change on their next collection.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.composable.LoadingUIComposables
import java.io.File

object MultiSearchPageComposables {
    private fun setGroupNameFromInput(model: NewGroupSearchViewModel, value: String) {
        // Overwrites the model's group name with the raw input, so any collector of groupName gets
        // this exact string, blank values included.
        model.groupName.value = value
    }

    private fun clearGroupImage(model: NewGroupSearchViewModel) {
        // Setting the flow to null is how the chosen group image is dropped; observers treat a
        // null value as no image.
        model.imageFileFlow.value = null
    }

    private fun finishForward(model: ForwardMessageViewModel) {
        // Forwarding is completed only by the model's onDone; this helper adds no checks of its
        // own.
        model.onDone()
    }

    /**
     * Top section of the new patient group page: app bar, then the search field with the current selections.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewPatientGroupTopBar(
        searchHint: String,
        model: NewPatientGroupViewModel,
        onBackPressed: () -> Unit,
        topBarActionState: State<*>,
        actionColor: Color,
        selectionsState: State<Map<String, SearchEntityWrapper>>,
        searchTextState: State<String>,
        selectedEntityState: State<SearchEntityWrapper?>,
    ) {
        // The surface background is drawn behind the app bar, the search field and both dividers
        // as one block.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = { NewPatientGroupTitle() },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // Pressing back only invokes the caller's onBackPressed callback; this
                        // composable keeps no navigation state.
                        BackIcon()
                    }
                },
                actions = {
                    NewPatientGroupActions(model, topBarActionState, actionColor)
                },
            )
            HorizontalDivider()

            // Reading each State's value here subscribes this composable, so changes to the
            // selections, the search text or the selected entity recompose the search field.
            val hint = stringResource(R.string.to_search_label)
            // Selections are keyed by String; only the values are shown, in the map's iteration
            // order.
            val searchResults = selectionsState.value.values.toList()
            val onValueChange: (String) -> Unit = { value -> onNewPatientGroupSearchTextChange(model, value) }
            val searchText = searchTextState.value
            // With nothing selected, selectedEntityState holds null and the chain yields a null
            // searchResultId.
            val searchResultId = selectedEntityState.value?.content?.id
            val onSelect: (SearchEntityWrapper) -> Unit = { searchEntity ->
                onNewPatientGroupEntitySelect(model, searchEntity)
            }
            SelectionsInputComposables.SearchSelections(
                hint,
                searchHint,
                searchResults,
                onValueChange,
                searchText,
                searchResultId = searchResultId,
                onSearchSelect = onSelect
            )
            // This second divider closes the header, so the search field sits between two
            // dividers.
            HorizontalDivider()
        }

    }

    /**
     * Done button of the patient forward page; enabled once something is selected.
     */
    @Composable
    private fun PatientForwardMessageActions(
        model: PatientForwardMessageViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>,
    ) {
        // An empty selection map disables the button, so onDone cannot run until at least one
        // entity is chosen.
        val hasSelections = selectionsState.value.isNotEmpty()
        IconButton(
            onClick = { model.onDone() },
            enabled = hasSelections,
        ) {
            PatientForwardMessageDoneContent(selectionsState)
        }
    }

    /**
     * Search page for choosing auto-forward recipients, with a loading overlay while the model is busy.
     */
    @Composable
    fun AutoForward(
        viewModel: AutoForwardSearchViewModel,
        onBackPressed: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        // The paged results are collected as lazy paging items and handed unchanged to the list in
        // the Scaffold body.
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        // Selections and search text stay as State objects rather than plain values, so the top
        // bar and the list read them themselves.
        val selectedResultsState = viewModel.selections.collectAsState()
        val searchTextFlowState = viewModel.searchTextFlow.collectAsState()
        // with(FeatureFlagExtensions) brings stateFlowFor into scope. The flag flow uses the
        // composition's coroutine scope, which is cancelled when AutoForward leaves the
        // composition.
        val emptyResultsFlagState = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope(),
            )
        }.collectAsState()

        // The Scaffold uses the safeDrawing insets, and its contentPadding is passed to the list
        // so rows are not hidden under the top bar or the system bars.
        Scaffold(
            topBar = {
                AutoForwardContent(onBackPressed, viewModel, selectedResultsState, searchTextFlowState)
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { contentPadding ->
            AutoForwardList(
                searchResults,
                emptyResultsFlagState,
                searchTextFlowState,
                viewModel,
                selectedResultsState,
                openProfile,
                contentPadding,
            )
        }

        // The loading overlay is added only while isLoading is true. The delegated read recomposes
        // this function whenever the flag flips.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * Shows a round preview of the given image file with its name and a button to remove it.
     */
    @Composable
    fun AvatarFilePreview(
        file: File,
        onRemoveClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes before clip and size, so the 10dp gap stays outside the circle. The
            // 38dp image is cropped to fill the circle without distortion.
            AsyncImage(
                model = file,
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .clip(CircleShape)
                    .size(38.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the file name all the width left over, so a long name cannot push
            // the remove button out of the row.
            Text(
                text = file.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 14.sp
            )
            Spacer(Modifier.width(10.dp))
            // Removal is left to the caller's onRemoveClick; the preview keeps no reference to
            // whether the file still exists.
            IconButton(onClick = onRemoveClick) {
                RemoveImageIcon()
            }
        }
    }
}
