/*
 * Builds the Compose screens for searching and picking several recipients, either to edit a group
 * or to forward a message, plus the row where a group name is typed. Each screen reads its state
 * from a view model, collecting StateFlows and a paged result flow into Compose state, and hands
 * the values to a Scaffold whose top bar, bottom bar and body are drawn by other composables.
 * Feature flags become StateFlows through FeatureFlagExtensions on a coroutine scope the
 * composable remembers, so a flag can change while the screen is shown and recompose it. No state
 * is kept here; every change goes back through the view model or a callback.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.utils.ui.composable.LoadingUIComposables
import com.solmero.utils.ui.composable.TextFieldComposables

object MultiSearchPageComposables {
    @Composable
    fun EditGroup(
        viewModel: EditGroupSearchViewModel,
        onBackPressed: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        // The paged results are collected as LazyPagingItems so the body can load pages on demand
        // as the list scrolls; the other values are read by delegation, so any emission recomposes
        // this function.
        val data = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val selections by viewModel.selections.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val scope = rememberCoroutineScope()
        // The flag stream lives in the scope from rememberCoroutineScope, which is cancelled when
        // this composable leaves composition; the value of NO_SEARCH_RESULTS_ON_EMPTY_QUERY is
        // what the body receives as isSearching.
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, scope)
        }.collectAsState()
        // With safeDrawing insets the Scaffold computes innerPadding that clears system bars and
        // cutouts as well as its top bar, and that padding is passed on to the body.
        Scaffold(
            topBar = {
                editGroupTopBar(viewModel, onBackPressed, selections, searchText)
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding: PaddingValues ->
            EditGroupBody(
                data, isSearching, searchText, viewModel, selections, openProfile, isLoading,
                innerPadding
            )
        }
    }

    /**
     * Stateless: the field shows groupName as given and reports each edit through onTextChanged,
     * so the caller must feed the new text back in or typing will not appear.
     */
    @Composable
    fun EnterGroupName(
        groupName: String,
        onTextChanged: (String) -> Unit,
        placeholderText: String,
    ) {
        val scope = rememberCoroutineScope()
        // When NEW_CONVERSATION_UI is on, the label reads topic_label; otherwise it reads
        // label_name_colon.
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NEW_CONVERSATION_UI, scope)
        }.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag is taken from a string resource, so UI tests locate the field by that
            // resource's text.
            val testTag = stringResource(R.string.enter_group_name)
            Text(
                stringResource(
                    if (isSearching) R.string.topic_label else R.string.label_name_colon
                ), modifier = Modifier.align(Alignment.CenterVertically)
            )
            TextField(
                value = groupName,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier.testTag(tag = testTag),
                placeholder = {
                    if (groupName.isEmpty()) Text(text = placeholderText)
                },
                singleLine = true,
                colors = TextFieldComposables.transparentColors(TextFieldDefaults),
            )
        }
    }

    /**
     * Works like EditGroup but also gathers priority, patient context, organization, care-team and
     * sending-as state, and places a sending-as header in the bottom bar.
     */
    @Composable
    fun ForwardMessage(
        viewModel: ForwardMessageViewModel,
        onBackPressed: () -> Unit,
        onSendingAsPillClick: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        val data = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val selections by viewModel.selections.collectAsState()
        val messageWrapper by viewModel.imageFileFlow.collectAsState()
        val isPriorityEnabled by viewModel.isPriorityEnabled.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val patientContext by viewModel.patientContext.collectAsState()
        val alwaysPrimaryCommunicationMode by viewModel.alwaysCreateGroup.collectAsState()
        val organization by viewModel.organization.collectAsState()
        val showAddCareTeamButton by viewModel.showAddCareTeamButton.collectAsState()
        // Example: with priority enabled, ForwardMessageBody receives Color.Red as the button
        // background; with it off, Color.Gray.
        val fabBackgroundColor =
            if (isPriorityEnabled) Color.Red else Color.Gray
        val sendingAs by viewModel.sendingAsSubViewModel.participant.collectAsState()
        val scope = rememberCoroutineScope()
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, scope)
        }.collectAsState()
        // A second remembered scope carries the NEW_CONVERSATION_UI flag, whose value reaches the
        // top bar as showCreateGroup.
        val scope2 = rememberCoroutineScope()
        val showCreateGroup by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NEW_CONVERSATION_UI, scope2)
        }.collectAsState()
        Scaffold(
            topBar = {
                ForwardMessageBody(
                    viewModel,
                    onBackPressed,
                    selections,
                    fabBackgroundColor,
                    searchText,
                    patientContext,
                    alwaysPrimaryCommunicationMode,
                    showCreateGroup,
                    messageWrapper,
                    organization,
                    showAddCareTeamButton
                )
            },
            bottomBar = {
                forwardMessageSendingAsHeader(sendingAs, onSendingAsPillClick)
            },
            floatingActionButtonPosition = FabPosition.Center,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding: PaddingValues ->
            ForwardMessageColumn(
                data,
                isSearching,
                searchText,
                viewModel,
                selections,
                openProfile,
                innerPadding
            )
        }
        // The loading indicator is emitted after the Scaffold, outside it, and only while
        // isLoading is true; EditGroup instead passes isLoading into its body.
        if (isLoading) LoadingUIComposables.LoadingUI()
    }

}
