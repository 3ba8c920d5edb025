/*
 * Builds the Compose screen for forwarding a message to recipients picked through search.
 * ForwardMessageScreen receives every changing value as a State holder and reads it while
 * composing, so changes to results, search text, patient context, exported file or organization
 * recompose the screen. User actions go back through helper functions that take the view model as
 * their first argument. One decision, computed from the current results, the patient context id
 * and the showPm flag, controls both the group name input and the patient flag of the patient
 * area, so the two always agree.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File

object MultiSearchPageComposables {

    // Forward message content: app bar, recipient search row, optional group name and
    // avatar preview, then the patient context area.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ForwardMessageScreen(
        model: ForwardMessageViewModel,
        onBack: () -> Unit,
        searchResults: State<Map<String, SearchEntityWrapper<*>>>,
        iconColor: Color,
        searchText: State<String>,
        patientContext: State<PatientContext?>,
        showPm: State<Boolean>,
        autoShowTeam: State<Boolean>,
        exportedFile: State<File?>,
        org: State<Organization?>,
        autoForward: State<Boolean>
    ) {
        // Stacks the app bar, the search row, then the optional group name, avatar preview and
        // patient context sections from top to bottom on the theme's surface colour.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The actions slot gets the results State itself rather than its value, so the action
            // button reads the current map inside its own scope.
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.forward_header)) },
                navigationIcon = {
                    ForwardMessageNavIcon(
                        onBack = onBack
                    )
                },
                actions = { ForwardMessageActions(model, searchResults) },
            )
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The results map's values become the list of chips in the map's iteration order.
                // Text edits and picks are passed to the model through the forward helpers rather
                // than being handled here.
                SelectionsInputComposables.SearchSelections(
                    title = stringResource(R.string.to_search_label),
                    placeHolderText = stringResource(R.string.search),
                    contentText = searchResults.value.values.toList(),
                    onSearchValueChanged = { text ->
                        onForwardSearchChanged(model, text)
                    },
                    selectedValue = searchText.value,
                ) { selected ->
                    onForwardResultSelected(model, selected)
                }

                // Modifier order matters here: requiredSize fixes a 40dp box, and the padding
                // after it leaves 24dp for the drawn icon. Clicks are handled by a modifier placed
                // after the padding, and the icon is tinted with the caller's iconColor.
                Image(
                    painter = painterResource(id = R.drawable.ic_pm_off),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .padding(8.dp)
                        .clickable {
                            onSearchIconClicked(model)
                        },
                    colorFilter = ColorFilter.tint(color = iconColor)
                )
            }
            // Brings the utility object's functions into scope as receivers, so shouldCreateGroup,
            // getGroupNamePlaceholder and isActivatingTeam are called unqualified, with this
            // referring to that object.
            with(SearchViewModelUtils) {
                // Computed once per composition and reused below as both the group name condition
                // and showPatient, so the two cannot diverge within one frame.
                val showTeamInput = shouldCreateGroup(
                    searchResults.value, patientContext.value?.id, showPm.value
                )

                if (showTeamInput) {
                    HorizontalDivider()
                    // The model's groupName flow is collected only while this branch is composed.
                    // The placeholder is derived from the same results and patient id, plus the
                    // autoShowTeam flag.
                    EnterGroupName(
                        model.groupName.collectAsState().value,
                        onNameChanged = { onGroupNameChanged(model, it) },
                        placeholder = getGroupNamePlaceholder(
                            LocalContext.current, searchResults.value,
                            patientContext.value?.id, autoShowTeam.value
                        )
                    )
                }

                // Copying the State value into a local val lets Kotlin smart-cast it to a non-null
                // File for the preview call.
                val file = exportedFile.value
                if (file != null) {
                    AvatarFilePreview(onClick = {
                        onAvatarPreviewClicked(model)
                    }, file = file)
                    HorizontalDivider()
                }
                // showPm is the negation of isActivatingTeam for the same results and patient id.
                // The exported file value is passed again here, and a captured file is handed to
                // the model through setForwardImageFile.
                PatientContextArea(
                    orgId = model.orgId,
                    userId = model.login.userId,
                    organization = org.value,
                    showPatient = showTeamInput,
                    showPm = !this.isActivatingTeam(
                        searchResults.value,
                        patientContext.value?.id
                    ),
                    patientContext = patientContext.value,
                    onPatientContextSelected = ForwardPatientContextSet(model),
                    onRemovePatientContextFile = {
                        onPatientContextRemoved(model)
                    },
                    exportedFileProvided = exportedFile.value, capturedFile = {
                        setForwardImageFile(model, it)
                    }, onAddCareTeam = ForwardAddCareTeam(model), autoForward = autoForward.value
                )
                HorizontalDivider()
            }
        }
    }

    // region <========= private helper functions =========>

    private fun onSearchTextChanged(model: NewGroupSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Only the wrapped content's id is passed, so the model identifies the selection by id rather
     * than by wrapper instance.
     */
    private fun onSelectionRemoved(model: NewGroupSearchViewModel, it: SearchEntityWrapper<*>) {
        model.removeSelection(it.content.id)
    }

    @Composable
    private fun RowScope.ForwardMessageActions(
        model: ForwardMessageViewModel, searchResults: State<Map<String, SearchEntityWrapper<*>>>
    ) {
        // The post button is enabled only when the results map has at least one entry. For
        // example, an empty map leaves it disabled, while one entry enables it.
        val enablePost = searchResults.value.isNotEmpty()

        // The icon content is also built from the results State, so the content and the enabled
        // flag both follow the same map.
        IconButton(
            onClick = {
                finishForwardMessage(model)
            },
            enabled = enablePost,
            content = {
                forwardMessageMenuContent(searchResults)
            }
        )
    }

    /**
     * Back arrow for the forward app bar; it only invokes the caller's onBack.
     */
    @Composable
    private fun ForwardMessageNavIcon(
        onBack: () -> Unit
    ) {
        IconButton(
            onClick = onBack,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        )
    }

    /**
     * Two-line subtitle with a bold 16sp heading above a 14sp line naming the provider
     * organization.
     */
    @Composable
    private fun PatientForwardMessageSubtitle(
        model: PatientForwardMessageViewModel
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.select_from_provider_network),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Precondition: model.orgId must be a key in the organization manager's map when this
            // composes, because the lookup is force-unwrapped.
            val organization =
                model.login.organizationManager.organizations[model.orgId]!!
            // The organization name is inserted into the at_provider string resource as its format
            // argument.
            Text(
                text = stringResource(
                    id = R.string.at_provider,
                    organization.name
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    @Composable
    private fun PatientForwardMessageNavIcon(
        onBack: () -> Unit
    ) {
        // Same back arrow as ForwardMessageNavIcon, kept separate for the patient forward screen.
        IconButton(
            onClick = onBack,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        )
    }

    // endregion
}
