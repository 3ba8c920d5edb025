/*
 * Builds the forward-message screen for a patient conversation as one vertical column: a top bar,
 * a recipient search row, an optional group-name field, an optional attachment preview and a
 * patient context area, with dividers between them. Every input arrives as a Compose State that is
 * read inside the body, so any change recomposes the column. User actions go back to
 * PatientForwardMessageViewModel through callbacks. One SearchViewModelUtils.shouldCreateGroup
 * result, computed from the selected groups, active patient id and confirmation flag, decides
 * whether the group-name field shows and is also passed to the patient area as isSingleSearch.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solmero.R
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File

object MultiSearchPageComposables {

    /**
     * The opt-in is needed because Material 3 marks TopAppBar as experimental; all callers get the
     * same view model, back handler and State holders.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PatientForwardMessageContent(
        patientForwardMessageModel: PatientForwardMessageViewModel,
        onBack: () -> Unit,
        groups: State<Map<SearchEntityWrapper, Boolean>>,
        query: State<String>,
        activePatient: State<PatientContext?>,
        confirmation: State<Boolean>,
        searchFlag: State<Boolean>,
        file: State<File?>,
        organization: State<Organization?>,
        submit: State<Boolean>,
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The actions slot runs in a RowScope, so `this` passes that scope on to
            // PatientForwardTopBarActions for its layout.
            TopAppBar(
                title = { PatientForwardMessageSubtitle(patientForwardMessageModel) },
                navigationIcon = { PatientForwardMessageNavIcon(onBack) },
                actions = { PatientForwardTopBarActions(patientForwardMessageModel, groups, this) }
            )
            HorizontalDivider()
            Row(
                modifier = Modifier.padding(end = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Typed text goes to onSearchValueMultiSearch and removals go to
                // onUnselectSearchWrapperSingleSelection; query.value keeps the field in step with
                // the view model.
                SelectionsInputComposables.SearchSelections(
                    stringResource(R.string.to_search_label),
                    stringResource(R.string.enter_provider_name),
                    groups.value.values.toList(),
                    onChange = { patientForwardMessageModel.onSearchValueMultiSearch(it) },
                    query.value,
                    onDeleteSearchWrapper = { patientForwardMessageModel.onUnselectSearchWrapperSingleSelection(it) },
                )
            }
            // A null active patient passes a null id, and this one result also sets isSingleSearch
            // in PatientContextArea below.
            val isSingleSearch = SearchViewModelUtils.shouldCreateGroup(groups.value, activePatient.value?.id, confirmation.value)
            if(isSingleSearch) {
                HorizontalDivider()
                // groupName is collected here so each keystroke recomposes the field, and the
                // placeholder uses searchFlag rather than confirmation.
                EnterGroupName(
                    patientForwardMessageModel.groupName.collectAsState().value,
                    onChange = { patientForwardMessageModel.onGroupNameChange(it) },
                    hint = SearchViewModelUtils.getGroupNamePlaceholder(
                        LocalContext.current, groups.value, activePatient.value?.id, searchFlag.value))
            }
            // The preview and its trailing divider appear only while a file is set; clearFile
            // removes both on the next recomposition.
            file.value?.let {
                AvatarFilePreview(
                    file = it,
                    onClose = { patientForwardMessageModel.clearFile() },
                )
                HorizontalDivider()
            }
            // The care-team button is hidden while isActivatingTeam is true, and
            // allowPatientContextChange follows submit.value.
            PatientContextArea(
                orgId = patientForwardMessageModel.orgId,
                userId = patientForwardMessageModel.login.userId,
                organization.value,
                isSingleSearch = isSingleSearch,
                showAddCareTeamButton = !SearchViewModelUtils.isActivatingTeam(groups.value, activePatient.value?.id),
                activePatient.value,
                patientForwardMessageModel::setPatientContext,
                clearPatient = { patientForwardMessageModel.clearPatient() },
                file.value,
                setAvatar = { patientForwardMessageModel.setPatientImageFile(it) },
                addCareTeamAction = patientForwardMessageModel::addCareTeam,
                allowPatientContextChange = submit.value
            )
            HorizontalDivider()
        }
    }
}
