/*
 * Builds the new-group search screen in Compose. It is a column holding a top bar, a
 * member-selection field, an optional DND banner, a group name field, an avatar preview and the
 * patient context area. Screen data comes in as Compose State objects that are read during
 * composition, so each part recomposes when its state changes. User actions go back to
 * NewGroupSearchViewModel through callbacks that are remembered per view model instance. Leaving
 * the screen goes from ExitNavigationButton to trackExitAndInvoke, which reports SearchMetrics
 * data before onExit runs.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.solmero.conversation.ui.DndBanner
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File

/**
 * Holds the composables and small state readers for the multi-member search pages.
 */
object MultiSearchPageComposables {

    // Content of the new group search screen: top bar, member selections, DND banner,
    // group name, group avatar and the patient context area.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewGroupSearchContent(
        vm: NewGroupSearchViewModel,
        metrics: SearchMetrics,
        onExit: () -> Unit,
        selectionsState: State<Map<*, *>>,
        memberQuery: State<String>,
        searchIndividual: State<NetworkSearchIndividual?>,
        installationUuidState: State<String?>,
        patientContext: State<PatientContext?>,
        isPatientContextChecked: State<Boolean>,
        groupImageState: State<File?>,
        organizationState: State<Organization?>,
        clinicalSetup: State<Boolean>,
    ) {
        // Stacks every section from the top with the surface colour as background, so the dividers
        // between sections are the only visual breaks.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
    
            // The back button lives in the navigation slot so that every exit goes through the
            // tracking path rather than calling onExit directly.
            TopAppBar(
                title = { topBarTitleLambda() },
                navigationIcon = {
                    ExitNavigationButton(metrics, onExit)
                })
            //top bar with back and title ends
            HorizontalDivider()
            //new group selections
            val noListener = remember(vm) { { text: String -> vm.onSearchTextChanged(text) } }
            // The callbacks are keyed on vm, so the same lambda instances survive recomposition
            // until the view model changes. The removal callback needs every listed selection to
            // be a MemberWrapper, because any other SearchEntityWrapper subtype fails the cast.
            SelectionsInputComposables.SearchSelections(
                selectionsTitle = "Members:",
                searchPlaceholder = "Search",
                selectionsList = readMapState(selectionsState).values.toList(),
                onSearchTextChanged = noListener,
                currentSearchText = getTextStateValue(memberQuery),
                onSelectionRemoved = remember(vm) { { selection: SearchEntityWrapper ->  vm.removeMember(selection as SearchEntityWrapper.MemberWrapper)} },
            )
            // Separates the member selections from the banner and group name fields below.
            HorizontalDivider()
    
            //banner
            if (readSearchIndividual(searchIndividual) != null) {
                // The banner appears only when a search individual is present. The individual is
                // read again for dndText, so the text follows the same state as the visibility
                // check.
                DndBanner(
                    modifier = Modifier.fillMaxWidth(),
                    installationUuid = getStringStateValue(installationUuidState),
                    dndText = readSearchIndividual(searchIndividual)?.dndText,
                )
            }
    
            //set group name
            val groupName = (vm.groupName.collectAsState().value)
            // The group name comes from collecting vm.groupName as state, so each setGroupName
            // call recomposes this field. The placeholder is worked out again on every composition
            // from the current selections, patient context id and checkbox flag, so it changes as
            // members are added or removed.
            EnterGroupName(
                name = groupName,
                onNameChange = remember(vm) { { text: String -> vm.setGroupName(text) } },
                placeholder = SearchViewModelUtils.getGroupNamePlaceholder(
                    context = LocalContext.current,
                    selectionsMap = readMapState(selectionsState),
                    patientContextId = readPatientContext(patientContext)?.id,
                    isPatientContextChecked = readVisibleState(isPatientContextChecked),
                )
            )
    
            //set group picture
            getFileStateValue(groupImageState)?.let { image ->
                AvatarFilePreview(
                    groupImageFile = image,
                    onRemoveImage = remember(vm) { { vm.removeGroupImage() } },
                )
                // This divider is drawn only when an image file is present, so no empty gap is
                // left without a preview.
                HorizontalDivider()
            }
            //set group picture end
    
            //patient context area
            PatientContextArea(
                orgId = vm.orgId,
                currentUserId = vm.login.userId,
                org = readOrganization(organizationState),
                isNewGroup = true,
                shouldAddTeamToCareTeamSection = !SearchViewModelUtils.isActivatingTeam(
                    selectionsMap = readMapState(selectionsState),
                    patientContextId = readPatientContext(patientContext)?.id
                ),
                patientContext = readPatientContext(patientContext),
                onRemoveSelectedPatientContext = remember(vm) { vm::setPatientContext },
                onCancelCreatingServerError = remember { {} },
                groupImageFile = getFileStateValue(groupImageState),
                onSetGroupImageFile = remember(vm) { { file: File -> vm.setAvatarAsGroupImage(file) } },
                careTeamsFeatureEnabled = readEnabledFlag(clinicalSetup),
                onAddCareTeamRef = remember(vm) { vm::addCareTeamRef },
            )
            // Closes the patient context area with a divider, in the same way as the other
            // sections.
            HorizontalDivider()
        }
    }

    /**
     * Reading state.value here during composition subscribes the calling composable to changes of
     * that map.
     */
    internal fun stateMapValue(state: State<Map<*, *>>): Map<*, *> = state.value

    private fun stateBooleanValue(state: State<Boolean>): Boolean = state.value

    private fun stateMapValueTwo(state: State<Map<*, *>>): Map<*, *> = state.value

    // Back button of the top bar; tracks the exit before leaving.
    @Composable
    private fun ExitNavigationButton(metrics: SearchMetrics, onExit: () -> Unit) {
        // The click lambda calls trackExitAndInvoke, so metrics and onExit are read when the user
        // taps rather than when the button is built.
        IconButton(
            onClick = { trackExitAndInvoke(metrics, onExit) },
            content = { exitIconLambda() }
        )
    }

    private fun stateBooleanValueTwo(state: State<Boolean>): Boolean = state.value

    private fun stateMapValueThree(state: State<Map<*, *>>): Map<*, *> = state.value

    private fun stateBooleanValueThree(state: State<Boolean>): Boolean = state.value

    // Tracks the exit search event, then runs the exit callback.
    private fun trackExitAndInvoke(metrics: SearchMetrics, onExit: () -> Unit) {
        // The event is sent before onExit, so elapsed time and the refinement count are captured
        // while the screen still exists. Elapsed time is read at the moment of the tap.
        SearchPageComposables.trackSearchEvent(SearchLocation.COMPOSE, "exit", metrics.elapsedTime(), metrics.refinementsCount)
        onExit()
    }

    /**
     * Returns the current wrapper or null, unchanged from the state.
     */
    private fun stateWrapperValue(state: State<SearchEntityWrapper?>): SearchEntityWrapper? = state.value
}
