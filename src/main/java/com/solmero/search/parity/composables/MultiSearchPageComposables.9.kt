/*
 * Builds parts of the multi-search screens. Thin composable wrappers forward their arguments to
 * the edit-group, mentions, new-team, new-patient-group, group-name and patient-context-card
 * composables. populateSearchList fills a LazyListScope from paged search results, and
 * populateSearchItem draws each row. Each row reads its selection and organization from the shared
 * selectedUsers and orgId State holders, and gets its timing figures from SearchMetrics. The
 * remaining helpers read State values or set semantics flags.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.search_patient_context.search.composables.PatientContextInfo
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

object MultiSearchPageComposables {

  @Composable
  private fun wrapEditGroup(
    model: EditGroupSearchViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = EditGroup(model, onClose, requestPermission)

  @Composable
  private fun wrapMentionsSearch(
    model: MentionsSearchViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = MentionsSearch(model, onClose, requestPermission)

  private fun readBooleanState2(state: State<Boolean>): Boolean = state.value

  private fun populateSearchList(
    result: LazyPagingItems<SearchEntityWrapper>,
    model: NewTeamSearchViewModel,
    requestPermission: (String, String, String, String) -> Unit,
    metrics: SearchMetrics,
    selectedUsers: State<Map<String, Any?>>,
    orgId: State<String>,
    scope: LazyListScope
  ) = scope.run {
    // The prepend and append load states decide which items are added. Refresh state is never
    // consulted here.
    val state = result.loadState
    // Paging finished without producing a single item
    if (state.append is LoadState.NotLoading && state.append.endOfPaginationReached && result.itemCount < 1) {
      // The fixed key keeps this single item stable across recompositions. It only appears when
      // append has reached the end with zero items. For example, 0 items after the end is reached
      // gives just this entry, while 0 items still loading gives the header/footer path instead.
      item(key = "No Results Found") { NoResultsFound() }
    } else {
      // The prepend and append status slots surround the rows. Their retry callbacks re-run the
      // failed page load.
      headerFooterContent(state.prepend) { result.retry() }
      // Keys and content types come from the paging items, so rows keep identity when pages insert
      // or shift entries.
      items(result.itemCount, result.itemKey(), result.itemContentType()) { index ->
        populateSearchItem(result, model, requestPermission, metrics, selectedUsers, orgId, index)
      }
      headerFooterContent(state.append) { result.retry() }
    }
  }

  private fun readSearchingState(state: State<Boolean>): Boolean = state.value

  private fun readExpandedState(state: State<Boolean>): Boolean = state.value

  private fun readEnabledState2(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun LazyItemScope.populateSearchItem(
    result: LazyPagingItems<SearchEntityWrapper>,
    model: NewTeamSearchViewModel,
    requestPermission: (String, String, String, String) -> Unit,
    metrics: SearchMetrics,
    selectedUsers: State<Map<String, Any?>>,
    orgId: State<String>,
    index: Int
  ) {
    // Indexing LazyPagingItems tells Paging which position is being viewed. It yields null for an
    // unloaded placeholder, and in that case nothing is drawn for the slot.
    result[index]?.let { wrapper ->
      if (wrapper.isHeader) {
        // Header rows need a type that is present in typeStringMap. A missing entry makes the
        // non-null assertion throw.
        TextContentComposables.SectionDivider(stringResource(TextContentComposables.typeStringMap[wrapper.type]!!))
      }

      // Remembering the bound reference keyed on model hands SearchRow the same callback on every
      // recomposition. A new callback is made only when the model instance changes.
      val onSelected = remember(model) { model::onSearchRowSelected }

      SearchPageComposables.SearchRow(
        searchResults = wrapper,
        onSelected = onSelected,
        isSelected = readSearchMap(selectedUsers).containsKey(wrapper.content.id),
        selectedEntityOrgId = model.orgId,
        currentOrgId = readOrgIdState(orgId),
        requestPermission = requestPermission,
        userStatusManager = model.login.userStatusManager,
        searchElapsedTimeMillis = metrics.elapsedTime(),
        refinementsCount = metrics.refinementsCount
      )
    }
  }

  private fun invokeWithText(function: (String) -> Unit, it: String) = function(it)

  private fun readMapState(state: State<Map<String, Any?>>): Map<String, Any?> = state.value

  private fun readCollapsedState(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun wrapNewTeamSearch(
    model: NewTeamSearchViewModel,
    onExit: () -> Unit,
    onSelected: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = NewTeamSearch(model, onExit, onSelected, requestPermission)

  @Composable
  private fun enterGroupNameContent(groupName: String, placeholder: String) =
    if (groupName.isEmpty()) Text(text = placeholder, color = Color.Gray) else Unit

  private fun readVisibleState(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun wrapNewPatientGroup(
    model: NewPatientGroupViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = NewPatientGroup(model, onClose, requestPermission)

  @Composable
  private fun ColumnScope.patientContextCardContent(context: PatientContext, onClick: @Composable () -> Unit) =
    Row(
      modifier = Modifier.padding(vertical = 8.dp).padding(start = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      PatientContextInfo(patientContext = context)
      Spacer(modifier = Modifier.width(8.dp))
      onClick()
    }

  @Composable
  private fun wrapEnterGroupName(
    groupName: String,
    onGroupNameChange: (String) -> Unit,
    placeholder: String
  ) = EnterGroupName(groupName, onGroupNameChange, placeholder)

  private fun enableTestTags(semantics: SemanticsPropertyReceiver) {
    // Setting this flag exposes Compose test tags as resource ids to UI automation tools for the
    // node and its descendants.
    semantics.testTagsAsResourceId = true
  }

  private fun readListState(state: State<List<*>>): List<*> = state.value

  @Composable
  private fun wrapPatientContextCard(
    context: PatientContext,
    content: @Composable () -> Unit,
    modifier: Modifier?
  ) = PatientContextCard(context, content, modifier)

  private fun readFlagState(state: State<Boolean>): Boolean = state.value
}
