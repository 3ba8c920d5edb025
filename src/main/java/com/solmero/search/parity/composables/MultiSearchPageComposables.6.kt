/*
 * Binds three multi-select search view models to the stateless selection composables. Each
 * function collects the model's flows with collectAsState, so any new emission recomposes the
 * screen. It passes the current values down and sends user edits back, either as model calls or as
 * direct writes to the model's mutable flows. NewMessageSearch stacks a chip row, an optional
 * group-name field, an optional avatar preview, an optional Do-Not-Disturb banner and the patient
 * context area. EditGroup and MentionsSearch wrap the same chip row in a top bar with Back and
 * Done. The view models own all state; nothing is kept here.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.solmero.R
import com.solmero.conversation.ui.DndBanner
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel

/**
 * ViewModel-driven composables for the multi-select search screens.
 *
 * These collect state from the search view models and feed it into the stateless
 * selection composables (SearchSelections, PatientContextArea, AvatarFilePreview).
 */
object MultiSearchPageComposables {

    /**
     * Renders the selections-chip row + search input bound to [NewMessageSearchViewModel].
     */
    @Composable
    fun NewMessageSearch(model: NewMessageSearchViewModel) {
        // Selections are held as a map. Only its values reach the chips, in the map's iteration
        // order, and removal goes back to the model by the wrapped content id.
        val selectionMap by model.selections.collectAsState()
        val groupName by model.groupName.collectAsState()
        val patientContext by model.patientContext.collectAsState()
        val isCreateGroup by model.isCreateGroup.collectAsState()
        val hasSetAlwaysCreateGroup by model.hasSetAlwaysCreateGroup.collectAsState()
        val imageFile by model.imageFileFlow.collectAsState()
        val dndIndividual by model.dndStateFlow.collectAsState()
        val dndText by model.dndText.collectAsState()
        val organization by model.organization.collectAsState()
        val isCareTeamActive by model.isCareTeamActive.collectAsState()

        // The children below appear top to bottom in call order, so moving a block changes where
        // it sits on screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val label = stringResource(R.string.to_search_label)
            val placeholder = stringResource(R.string.search)
            // Typing is forwarded to updateSearchText on every change. The groupName shown here
            // comes from the same flow the group-name field below writes into.
            SearchSelections(
                label = label,
                placeholder = placeholder,
                selections = selectionMap.values.toList(),
                onTextChanged = { model.updateSearchText(it) },
                groupName = groupName,
                onRemoveSelection = { wrapper -> model.removeSelection(wrapper.content.id) },
            )

            // Group-name input
            val shouldShowCreateGroupRow = SearchViewModelUtils.shouldCreateGroup(
                selectionMap,
                patientContext?.id,
                isCreateGroup,
            )
            // The row appears only when SearchViewModelUtils.shouldCreateGroup returns true for
            // the selections, the patient id and isCreateGroup. The same boolean is passed as
            // isBannerVisible to PatientContextArea, so the two always change together.
            if (shouldShowCreateGroupRow) {
                HorizontalDivider()
                // This reads the same groupName flow as the outer groupName. Edits are written
                // straight into model.groupName, so this field and the chip row both recompose
                // with the new text.
                val currentGroupName by model.groupName.collectAsState()
                EnterGroupName(
                    value = currentGroupName,
                    onChange = { model.groupName.value = it },
                    placeholder = SearchViewModelUtils.getGroupNamePlaceholder(
                        context = LocalContext.current,
                        selectedItemMap = selectionMap,
                        patientId = patientContext?.id,
                        hasSetAlwaysCreateGroup = hasSetAlwaysCreateGroup,
                    ),
                )
            }

            // Avatar file preview
            val file = imageFile
            // The local copy lets the compiler smart-cast to non-null, which a delegated property
            // does not allow. Clearing writes null to imageFileFlow, which drops this preview on
            // the next recomposition.
            if (file != null) {
                AvatarFilePreview(
                    file = file,
                    onRemove = { model.imageFileFlow.value = null },
                )
                HorizontalDivider()
            }

            // Do-Not-Disturb notice
            if (dndIndividual != null) {
                // The banner shows whenever dndStateFlow holds a value. The safe call on
                // dndIndividual remains because delegated properties are not smart-cast even
                // inside the null check.
                DndBanner(
                    Modifier.fillMaxWidth(),
                    dndText,
                    dndIndividual?.dndText,
                )
            }

            // The patient-context path uses shouldShowCreateGroupRow for banner visibility and the
            // negation of SearchViewModelUtils.isActivatingTeam for isNotMainActorChecked.
            // setAlwaysCreateGroup only ever sets the flag to true. setUriFile writes to the same
            // imageFileFlow as the preview above, so a picked file appears there at once.
            PatientContextArea(
                orgId = model.orgId,
                userId = model.login.userId,
                organization = organization,
                isBannerVisible = shouldShowCreateGroupRow,
                isNotMainActorChecked = !SearchViewModelUtils.isActivatingTeam(
                    selectionMap, patientContext?.id,
                ),
                patientContext = patientContext,
                setPatientContext = model::setPatientContext,
                setAlwaysCreateGroup = { model.alwaysCreateGroup.value = true },
                imageFile = imageFile,
                setUriFile = { model.imageFileFlow.value = it },
                addCareTeam = model::addCareTeam,
                isCareActive = isCareTeamActive,
            )
        }
    }

    /**
     * Edit-Group variant.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EditGroup(
        model: EditGroupSearchViewModel,
        onBack: () -> Unit,
    ) {
        // Search text goes to model.search, and the collected queryTextFlow is passed back as
        // groupName, so the input reflects the model's query.
        val selectionMap by model.selections.collectAsState()
        val queryText by model.queryTextFlow.collectAsState()

        // Unlike NewMessageSearch, this column paints the theme surface behind the bar and the
        // chips.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Done is enabled only when canDone is true and no group-name or user update is in
            // progress. Its colour depends on canDone alone. For example, with canDone true and an
            // update running, the button is disabled but still drawn at full primary colour.
            TopAppBar(
                title = { Text(text = "Edit Group", style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    val canDone by model.canDone.collectAsState()
                    val updateInProgress by model.updateGroupNameAndUsersInProgress.collectAsState()
                    TextButton(
                        enabled = canDone && !updateInProgress,
                        onClick = { model.onDoneClick() },
                    ) {
                        // Alpha 0.4 dims the label when canDone is false.
                        val color = if (canDone)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                        Text(text = "Done", color = color)
                    }
                },
            )
            // The divider separates the app bar from the chip row below.
            HorizontalDivider()

            // The label comes from a string resource, while the placeholder is the literal
            // "Search", not R.string.search as in NewMessageSearch.
            val selectionsLabel = stringResource(R.string.to_search_label)
            SearchSelections(
                label = selectionsLabel,
                placeholder = "Search",
                selections = selectionMap.values.toList(),
                onTextChanged = { model.search(it) },
                groupName = queryText,
                onRemoveSelection = { model.removeSelection(it.content.id) },
            )
        }
    }

    /**
     * Mentions-search content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MentionsSearch(
        model: MentionsSearchViewModel,
        onBack: () -> Unit,
    ) {
        // The same collection pattern as EditGroup is used, but Done has no in-progress guard
        // here, so it follows canDone alone.
        val selectionMap by model.selections.collectAsState()
        val queryText by model.queryTextFlow.collectAsState()

        // This column has no fillMaxWidth, so its width follows its content and the parent's
        // constraints.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = { Text(text = "Mentions", style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    val canDone by model.canDone.collectAsState()
                    TextButton(
                        enabled = canDone,
                        onClick = { model.onDoneClick() },
                    ) {
                        // Alpha 0 makes the Done text fully invisible when canDone is false. The
                        // button is disabled at the same time, so Done is effectively hidden until
                        // a selection allows it.
                        val color = if (canDone)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.primary.copy(alpha = 0f)
                        Text(text = "Done", color = color)
                    }
                },
            )
            HorizontalDivider()

            val selectionsLabel = stringResource(R.string.to_search_label)
            // Text changes and removals reach the mentions model the same way as in EditGroup, and
            // queryTextFlow feeds the input's text.
            SearchSelections(
                label = selectionsLabel,
                placeholder = "Search",
                selections = selectionMap.values.toList(),
                onTextChanged = { model.search(it) },
                groupName = queryText,
                onRemoveSelection = { model.removeSelection(it.content.id) },
            )
        }
    }

}
