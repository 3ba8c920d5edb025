/*
 * Shows a paged, searchable list of patients in Compose, opens a patient's profile when a row is
 * tapped, and turns the profile result into an inbox action. The fragment-scoped directory view
 * model supplies the paged results, the search text and the selected filter chip, and receives
 * edits to the text and chip. A profile result goes to handleNewMessageResult, which either starts
 * the new-message flow through newMessageLauncher or hands the bundle to the activity-scoped inbox
 * view model. A bundle returned by the new-message flow reaches that same view model through
 * onConversationResult. The care-team feature flag decides whether the chips are shown, and the
 * MY_PATIENTS chip hides the search bar and changes what a load error shows.
 */
package com.solmero.inbox.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.itemContentType
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.patient_profile.PatientProfileActivityContract
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.colors.PrimaryAsSecondaryBridgeTheme
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.NewMessageContract
import com.solmero.search_patient_context.R
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.composables.ChipGroupComposables
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.search_patient_context.search.composables.PatientContextInfo
import com.solmero.search_patient_context.search.composables.ErrorRow
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.utils.ui.R as UiR

import dagger.hilt.android.AndroidEntryPoint

/**
 * A Compose version of the Patients Directory.
 */
@AndroidEntryPoint
class InboxPatientsDirectoryFragment : Fragment() {
  /**
   * Scoped to this fragment, so the search text, chip and paging state live and die with this
   * screen.
   */
  private val patientsDirectoryViewModel: InboxPatientsDirectoryViewModel by viewModels()
  /**
   * Scoped to the hosting activity, so the conversation chosen here is seen by whatever else in
   * the activity uses the same view model.
   */
  private val inboxViewModel: InboxViewModel by activityViewModels()
  /**
   * Registered in a field initializer because fragment result launchers must be registered before
   * the fragment is created, not from a click or a composition.
   */
  private val newMessageLauncher: ActivityResultLauncher<NewMessageContract.Input> =
    registerForActivityResult(NewMessageContract()) { bundle -> onConversationResult(bundle) }

  /**
   * A null bundle, as from a cancelled new-message screen, is ignored and nothing is selected.
   */
  private fun onConversationResult(bundle: Bundle?) {
    if (bundle != null) {
      inboxViewModel.selectConversation(bundle)
    }
  }

  /**
   * Returns a ComposeView whose content is the themed directory, with profile results routed to
   * handleNewMessageResult.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = content {
    Mdc3ThemeV2(
      statusBarColor = colorResource(UiR.color.neutral_150)
    ) {
      val viewModel = patientsDirectoryViewModel
      PatientListDirectory(viewModel) { bundle ->
        handleNewMessageResult(bundle)
      }
    }
  }

  @Composable
  private fun PatientListDirectory(
    patientsDirectoryViewModel: InboxPatientsDirectoryViewModel,
    onResult: (Bundle?) -> Unit,
  ) {
    // Each of these flows is collected while the composable is in composition, so any change in
    // the view model recomposes the list, the search bar and the chip row.
    val searchResultsLazy = patientsDirectoryViewModel.result.collectAsLazyPagingItems()
    val searchText = patientsDirectoryViewModel.searchText.collectAsState().value
    val chipState = patientsDirectoryViewModel.selectedChip.collectAsState().value
    val padding = 10.dp
    // The profile contract produces a nullable Bundle, which is passed straight to the onResult
    // callback from onCreateView.
    val patientProfileLauncher =
      rememberLauncherForActivityResult(PatientProfileActivityContract(), onResult)
    val context = LocalContext.current
    // The flag is collected on a coroutine scope tied to this composition, so toggling it while
    // the screen is open adds or removes the chip row.
    val areCareteamAssignmentEnabled by with(FeatureFlagExtensions) {
      FeatureFlagManager.stateFlowFor(BooleanFeature.CARE_TEAM_ASSIGNMENTS, rememberCoroutineScope())
    }.collectAsState()
    // Only the start and bottom safe-drawing insets are used, and the top is never applied. The
    // start inset pads the column, while the bottom inset becomes list content padding so the last
    // row can scroll clear of the system bar.
    Scaffold(
      contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Bottom)
    ) { paddingValues: PaddingValues ->
      Column(
        modifier = Modifier
          .background(MaterialTheme.colorScheme.background)
          .padding(
            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
            top = 0.dp, end = 0.dp, bottom = 0.dp
          )
      ) {
        // Only the chip row depends on the flag. chipState is still read from the view model, so
        // the MY_PATIENTS rules below apply even when the chips are hidden.
        if (areCareteamAssignmentEnabled) {
          // One chip per enum entry, in declaration order, labelled from the string resource held
          // in each entry's value.
          val chipGroup: List<ChipGroupWrapper<PatientFilterSearch>> =
            PatientFilterSearch.entries.map { chip ->
              ChipGroupWrapper(chip, context.resources.getString(chip.value))
            }
          // Selecting a chip only tells the view model. The new chipState comes back through the
          // collected flow and recomposes the screen.
          ChipGroupComposables().ChipGroup(
            modifier = Modifier.fillMaxWidth(),
            chipList = chipGroup,
            selectedChip = chipState,
            onSelectChanged = patientsDirectoryViewModel::setChip,
          )
        }
        // With MY_PATIENTS selected there is nothing to type into, so the search bar is left out.
        if (chipState != PatientFilterSearch.MY_PATIENTS) {
          SearchBar(searchText, patientsDirectoryViewModel::setSearchText)
        }
        LazyColumn(
          contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
        ) {
          addPatientListItems(
            searchResultsLazy,
            searchText,
            patientProfileLauncher,
            patientsDirectoryViewModel,
            padding,
            chipState,
          )
        }
      }
    }
  }
  
  /**
   * Helper method to handle the headers, footers, and main list items.
   */
  private fun LazyListScope.addPatientListItems(
    searchResultsLazy: LazyPagingItems<PatientContext>,
    searchText: String,
    patientProfileLauncher: ManagedActivityResultLauncher<Triple<String, String, String>, Bundle?>,
    patientsDirectoryViewModel: InboxPatientsDirectoryViewModel,
    padding: Dp,
    chipState: PatientFilterSearch,
  ) {
    // prepend loading handling
    headerFooterContent(searchResultsLazy.loadState.prepend) { searchResultsLazy.retry() }
    
    // The refresh state alone picks the body of the list. Prepend and append progress are shown
    // separately, as header and footer rows.
    when (searchResultsLazy.loadState.refresh) {
      is LoadState.Loading -> {
        // An empty item while loading, so the list shows nothing until the first page arrives.
        item { }
      }
      
      is LoadState.Error -> {
        item {
          // Under MY_PATIENTS, a refresh error is shown as a centred "no patients assigned"
          // message with no retry. Every other chip shows ErrorRow, whose retry calls the paging
          // retry.
          if (chipState == PatientFilterSearch.MY_PATIENTS) {
            Column(
              Modifier.fillParentMaxSize(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
              Text(
                text = stringResource(R.string.no_patients_assigned),
                color = colorResource(id = UiR.color.neutral_900),
                textAlign = TextAlign.Center
              )
            }
          } else {
            ErrorRow(
              modifier = Modifier.fillParentMaxSize(),
              onRetry = searchResultsLazy::retry,
            )
          }
        }
      }
      
      is LoadState.NotLoading -> {
        // Rows are keyed by patient id, so a row keeps its identity as pages are added. A null
        // placeholder at an index draws nothing.
        if (searchResultsLazy.itemCount > 0) {
          items(
            count = searchResultsLazy.itemCount,
            key = searchResultsLazy.itemKey { it.id },
            contentType = searchResultsLazy.itemContentType()) { index ->
            searchResultsLazy[index]?.let { patient ->
              Row(
                modifier = Modifier
                  .clickable {
                    // get patient profile results when click list item
                    patientProfileLauncher.launch(
                      Triple(
                        patientsDirectoryViewModel.login.value!!.userId,
                        patient.orgId,
                        patient.id,
                      )
                    )
                  }
                  .padding(padding)
              ) {
                // The tap launches the profile with the triple (logged-in user id, patient org id,
                // patient id).
                PatientContextInfo(patient = patient)
              }
              HorizontalDivider()
            }
          }
        } else if (searchResultsLazy.itemCount == 0 && searchText.isEmpty()) {
          // No results and no search text: nothing is drawn, as during loading.
          item {}
        } else {
          // Reached only when there are no results and the search text is not empty, so the
          // message always names a query.
          item {
            Box(
              Modifier.fillParentMaxSize(),
              contentAlignment = Alignment.Center
            ) {
              // The shown text is kept for the current paging items instance
              val notFoundText = remember(searchResultsLazy) { searchText }
              // Fills the not-found string with the remembered query, not the live searchText.
              Text(
                text = stringResource(
                  R.string.string_not_found,
                  notFoundText
                ),
                modifier = Modifier.padding(horizontal = padding),
                color = colorResource(id = UiR.color.neutral_800),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
              )
            }
          }
        }
      }
    }
    
    // append loading handling
    headerFooterContent(searchResultsLazy.loadState.append) { searchResultsLazy.retry() }
  }
  
  /**
   * A controlled field: it shows the view model's searchText, and each edit goes back through
   * patientSearchQuery. The shown text therefore changes only once the view model updates its
   * state.
   */
  @Composable
  private fun SearchBar(
    searchText: String,
    patientSearchQuery: (String) -> Unit,
  ) {
    // Wraps the field in the bridge theme, and the text colour is then overridden from neutral_900
    // on top of the inherited text style.
    PrimaryAsSecondaryBridgeTheme {
      val textStyle = LocalTextStyle.current.copy(color = colorResource(id = UiR.color.neutral_900))
      OutlinedTextField(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 0.dp),
        value = searchText,
        onValueChange = patientSearchQuery,
        textStyle = textStyle,
        placeholder = {},
        leadingIcon = {},
        singleLine = true,
        trailingIcon = {
          if (searchText.isNotEmpty()) {
            // The trailing button exists only while there is text, and tapping it clears the query
            // by sending an empty string.
            IconButton(onClick = {
              patientSearchQuery("")
            }) {
            }
          }
        }
      )
    }
  }
  
  /**
   * Handles the patient profile result: starts a new conversation or selects the returned one.
   */
  @Suppress("DEPRECATION")
  private fun handleNewMessageResult(bundle: Bundle?) {
    // A null bundle, as from backing out of the profile, does nothing.
    bundle?.let { data ->
      if (data.getBoolean("is_new_conversation")) {
        // From API 33 the typed getParcelable is used. Older versions use the deprecated untyped
        // call with a safe cast, so a value of another type becomes null rather than throwing.
        val patientContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          data.getParcelable("patient_context", PatientContext::class.java)
        } else {
          data.getParcelable<Parcelable>("patient_context") as? PatientContext
        }
        // May be null when the key is absent, and the launch below then falls back to an empty
        // care team.
        val careTeam = data.getParcelableArrayList<com.solmero.network.model.response.patientcontext.CareTeamMember>("care_team")
        
        // Without a patient context, nothing is launched and the result is dropped.
        patientContext?.let { patient ->
          newMessageLauncher.launch(
            NewMessageContract.Input(
              userId = inboxViewModel.login.value?.userId!!,
              orgId = patient.orgId,
              careTeam = careTeam ?: emptyList(),
              patientContext = patient,
            )
          )
        }
      } else {
        // Not a new conversation, so the bundle is passed to the inbox view model to select it,
        // just as onConversationResult does.
        inboxViewModel.selectConversation(data)
      }
    }
  }
}
