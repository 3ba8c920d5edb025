package com.solmero.inbox.fragments

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solmero.R
import com.solmero.databinding.FragmentInboxTeamsBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.inbox.util.InboxUtil
import com.solmero.inbox.viewmodel.InboxTeamsViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.roles.tag.FilterTagsActivity
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.StickyTopScrollBehavior
import com.solmero.utils.ui.views.UnreadBadgePill
import com.solmero.views.NetworkErrorViewBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
public class InboxTeamsFragment : Hilt_InboxTeamsFragment() {

  /**
   * Set in onCreateView, so touching it earlier throws; after onDestroyView it still points at the
   * old view until the next onCreateView replaces it.
   */
  private lateinit var binding: FragmentInboxTeamsBinding

  /**
   * Stays null until the first non-null error arrives, because the ViewStub rlNoNetworkError can
   * be inflated only once per view.
   */
  private var networkErrorBinding: NetworkErrorTapToRetryLayoutBinding? = null

  /**
   * Holds one of the PillOptions view ids and outlives the view. It starts at 0, which matches no
   * generated id, so the first selectPill(ALL) gets past its early return.
   */
  @PillOptions
  private var selectedPillId: Int = 0

  /**
   * Shared with the host activity, so the selected organization and intra teams come from
   * activity-level state.
   */
  private val inboxViewModel: InboxViewModel by activityViewModels()

  private val teamsViewModel: InboxTeamsViewModel by viewModels()

  private val stickyTopScrollBehavior: StickyTopScrollBehavior = StickyTopScrollBehavior()

  /**
   * Maps pill id to pill view so that selection can be toggled by id, and setupPills fills it
   * again for each new view.
   */
  private val pillViews: SparseArray<UnreadBadgePill> = SparseArray<UnreadBadgePill>()

  /**
   * Registered as a field initializer so registration happens before the fragment is created, as
   * the Activity Result API requires.
   */
  private val filterTagsLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult())
      { result -> onFilterTagsResult(result) }

  private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener =
      SwipeRefreshLayout.OnRefreshListener { onSwipeRefresh() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentInboxTeamsBinding.inflate(inflater, container, false)
    // animate layout changes inside the container
    binding.pillsArea.getLayoutTransition()?.apply {
      enableTransitionType(LayoutTransition.CHANGING)
      // Keeps the CHANGING animation inside the pills area instead of also animating its parents.
      setAnimateParentHierarchy(false)
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The concat adapter belongs to the view model and outlives the view, so it is detached here
    // to let the old RecyclerView go.
    stickyTopScrollBehavior.unbind()
    binding.recyclerView.adapter = null
    // The error stub belongs to the destroyed view, so the next view inflates its own.
    networkErrorBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupSwipeRefresh()
    setupPills()
    // After a view is recreated this marks the kept selection on the new pill views. On first
    // creation the id is 0, no pill matches, and the selectPill call below does the marking.
    pillViews[selectedPillId]?.setPillSelected(true)
    observeViewModels()
    setupRecyclerView()
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      FeatureFlagManager.updateSharedFlow.collect {
        if (it.booleans.contains(BooleanFeature.TEAMS_TAGGING)) {
          updateTeamsImInVisibility()
        }
      }
    }
    selectPill(PillOptions.ALL)
  }

  private fun setupRecyclerView() {
    // Turning off change animations stops rows updated in place from cross-fading.
    binding.recyclerView.itemAnimator.let {
      if (it is SimpleItemAnimator) {
        it.supportsChangeAnimations = false
      }
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = teamsViewModel.concatAdapter
    // The non-null assertion holds because the adapter was assigned just above.
    stickyTopScrollBehavior.bind(binding.recyclerView, binding.recyclerView.adapter!!)
  }

  private fun setupSwipeRefresh() {
    binding.swipeRefresh.setColorSchemeResources(
        R.color.tc_clover_1,
        R.color.tc_clover_2,
        R.color.tc_clover_3,
        R.color.tc_clover_4
    )
    binding.swipeRefresh.setOnRefreshListener(onRefreshListener)
  }

  private fun observeViewModels() {
    inboxViewModel.selectedOrganizationId.observe(viewLifecycleOwner, ::onOrgIdChanged)
    teamsViewModel.teamsAdapterSubViewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)
    teamsViewModel.teamsAdapterSubViewModel.showFilterTag.observe(viewLifecycleOwner, ::onShowFilterTagChanged)
    teamsViewModel.teamsAdapterSubViewModel.hideSaved.observe(viewLifecycleOwner, ::onHideSavedChanged)
    inboxViewModel.intraTeams.observe(viewLifecycleOwner, ::onIntraTeamsChanged)
    teamsViewModel.openFilterTags.observe(viewLifecycleOwner, ::openFilterTags)
    teamsViewModel.removeFilterTag.observe(viewLifecycleOwner, ::onRemoveFilterTag)
    teamsViewModel.teamsAdapterSubViewModel.error.observe(viewLifecycleOwner, ::showNetworkError)
    teamsViewModel.teamsAdapterSubViewModel.resultsCount.observe(viewLifecycleOwner, ::updateResultCount)
    teamsViewModel.teamsAdapterSubViewModel.openProfile.observe(viewLifecycleOwner, ::openProfile)
    teamsViewModel.teamsAdapterSubViewModel.activateTeam.observe(viewLifecycleOwner, ::activateTeam)
  }

  private fun onRemoveFilterTag(event: SingleEvent<RoleTag>) {
    // Returns without removing anything when the event has no unhandled content.
    teamsViewModel.removeFilterTag(
        event.unhandledContent ?: return
    )
  }

  private fun showNetworkError(error: Throwable?) {
    val binding = networkErrorBinding
    if(binding == null) {
      // Before inflation a null error does nothing. Once the panel exists, null errors are passed
      // to bindError as well.
      if (error == null) return
      val newBinding = NetworkErrorTapToRetryLayoutBinding.bind(
          this.binding.rlNoNetworkError.inflate()
      )
      newBinding.tvRetry.setOnClickListener(::onRetryClicked)
      networkErrorBinding = newBinding
    }
    // The with block brings NetworkErrorViewBinder's bindError extension into scope for the
    // binding.
    with(NetworkErrorViewBinder) { networkErrorBinding!!.bindError(error) }
  }

  private fun onRetryClicked(clicked: View) {
    teamsViewModel.teamsAdapterSubViewModel.refresh()
  }

  private fun updateResultCount(integer: Int) {
    teamsViewModel.setResultCount(integer)
  }

  private fun openProfile(event: SingleEvent<SearchResult>?) {
    event?.unhandledContent?.let {
      startActivity(TTUtilsForIntents.getProfileIntent(requireContext(), it.entity.id,
      it.organizationId, it.type, it.entity.featureService))
    }
  }

  private fun activateTeam(event: SingleEvent<SearchResult>?) {
    // A team without an associated group token, or with none of its members being the current user
    // in that organization, opens MultiSearchActivity to start a new message with the team as a
    // roster entry. Otherwise the team's existing group conversation opens.
    event?.unhandledContent?.let {  result ->
      if (result.entity.associatedGroupToken.isNullOrEmpty()
        || result.entity.memberSet.none { RoleUtils.isMyParticipant(it, result.organizationId) }
      ) {
        Intent(context, MultiSearchActivity::class.java).apply {
          putExtra("orgId", result.organizationId)
          putExtra("state", MultiSearchActivity.State.NEW_MESSAGE)
          putExtra("launchedFromKey", 7)
          putExtra(
            "search.mode.roster.entries",
            arrayListOf(TTUtilsForEntity.getParticipantFromSearchEntity(result) as Team))
        }.let {
          startActivity(it)
        }
      } else {
        startActivity(
            TTUtilsForIntents.getConversationIntent(
                requireContext(), result.entity.associatedGroupToken!!, result.organizationId,
                "solmero:entity:group", "teams"))
      }
    }
  }

  /**
   * Callback on current org change.
   */
  private fun onOrgIdChanged(newId: String?) {
    // selectPill returns early when All is already selected, so in that case an org change only
    // updates orgId.
    teamsViewModel.orgId = newId
    //select all by default
    selectPill(PillOptions.ALL)
  }

  private fun onLoadingChanged(isLoading: Boolean) {
    when {
      // Both branches go to the selected pill, and setRefreshingState ignores the rest.
      isLoading -> setRefreshingState(selectedPillId, true)
      !isLoading -> setRefreshingState(selectedPillId, false)
    }
  }


  private fun onShowFilterTagChanged(showFilterTag: Boolean) {
    // Hiding the filter tag row also clears any selected tags, so no hidden filter stays applied.
    if (!showFilterTag) {
      teamsViewModel.setSelectedTags(ArrayList())
    }
    teamsViewModel.filterTagAdapter.show = showFilterTag
  }

  private fun onHideSavedChanged(hideSaved: Boolean) {
    // Saved shows only when the view model doesn't hide it and TEAMS_TAGGING is on. For example,
    // hideSaved false with the flag off still hides the pill.
    val showSaved = !hideSaved &&
        with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
    binding.saved.isGone = !showSaved
    if (!showSaved && selectedPillId == PillOptions.SAVED) {
      //select all by default
      selectPill(PillOptions.ALL)
    }
    updatePillAreaPadding()
  }

  /**
   * Called when the set of intra teams is changed.
   * It's used to hide/show 'teams I'm in' menu option.
   * @param teams current team set
   */
  private fun onIntraTeamsChanged(teams: Map<String, RosterEntry?>?) {
    updateTeamsImInVisibility()
  }

  private fun openFilterTags(event: SingleEvent<Boolean>) {
    // Nothing launches when the content is false, was already handled, or when orgId is null.
    if (event.unhandledContent ?: return) {
      val tags = teamsViewModel.filterTagAdapter.filterTags
      teamsViewModel.orgId?.let {
        filterTagsLauncher.launch(Intent(context, FilterTagsActivity::class.java).apply {
          putExtra("org_id", it)
          // The Parcelable cast picks the putExtra overload that stores the enum as a Parcelable.
          putExtra("type", FilterTagsActivity.Companion.FilterType.TEAM as Parcelable)
          putParcelableArrayListExtra("tags", ArrayList(tags))
        })
      }
    }
  }

  private fun setRefreshingState(pillOption: Int, state: Boolean) {
    // only the selected pill drives the refresh indicator
    if (selectedPillId != pillOption) return

    if (state) {
      // When a refresh starts, any visible error panel is hidden, and bindError can show it again
      // later.
      networkErrorBinding?.let {
        it.root.visibility = View.GONE
      }
    }

    binding.swipeRefresh.isRefreshing = state
  }

  private fun updatePillAreaPadding() {
    val shouldBeVisible = InboxUtil.shouldPillAreaBeVisible(binding.pillsArea)
    binding.pillsArea.isVisible = shouldBeVisible
    // the list gets top padding only when the pills are hidden
    val pillAreaHeight = if (shouldBeVisible) 0
    else resources.getDimensionPixelOffset(R.dimen.inbox_padding)

    with(binding.recyclerView) {
      setPadding(paddingLeft, pillAreaHeight, paddingRight, paddingBottom)
    }
  }

  internal fun updateTeamsImInVisibility() {
    val shouldBeVisible =
        with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING) &&
        !inboxViewModel.intraTeams.value.isNullOrEmpty()
    binding.teamsImIn.isVisible = shouldBeVisible
    if (!shouldBeVisible && selectedPillId == PillOptions.TEAMS_IM_IN) {
      //select all by default
      selectPill(PillOptions.ALL)
    }
    updatePillAreaPadding()
  }

  private fun onFilterTagsResult(result: ActivityResult) {
    // A cancelled result, or one without a "tags" extra, leaves the selected tags unchanged.
    teamsViewModel.setSelectedTags(
        result.data?.getParcelableArrayListExtra<RoleTag>("tags") ?: return)
  }

  private fun onSwipeRefresh() = teamsViewModel.teamsAdapterSubViewModel.refresh()

  private fun selectPill(@PillOptions pillOption: Int) {
    if (selectedPillId == pillOption) return
    // The old pill's refresh indicator is cleared while it is still selected, because after the
    // switch setRefreshingState would ignore it.
    setRefreshingState(selectedPillId, false)
    pillViews[selectedPillId]?.setPillSelected(false)
    pillViews[pillOption]?.setPillSelected(true)
    selectedPillId = pillOption
    teamsViewModel.teamsAdapterSubViewModel.pillOption = selectedPillId
    // Selecting a pill resets filter-tag visibility to the flag, and onShowFilterTagChanged then
    // clears the tags if the value is false.
    teamsViewModel.teamsAdapterSubViewModel.showFilterTag.value =
        with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
  }

  private fun setupPills() {
    // This must run before any pillViews lookup, because the map is empty until then.
    pillViews.put(PillOptions.ALL, binding.all)
    pillViews[PillOptions.ALL].setOnClickListener(::onAllPillClicked)
    pillViews.put(PillOptions.TEAMS_IM_IN, binding.teamsImIn)
    pillViews[PillOptions.TEAMS_IM_IN].setOnClickListener(::onTeamsImInPillClicked)
    pillViews.put(PillOptions.SAVED, binding.saved)
    pillViews[PillOptions.SAVED].setOnClickListener(::onSavedPillClicked)
  }

  private fun onAllPillClicked(clicked: View) = selectPill(PillOptions.ALL)
  private fun onTeamsImInPillClicked(clicked: View) = selectPill(PillOptions.TEAMS_IM_IN)
  private fun onSavedPillClicked(clicked: View) = selectPill(PillOptions.SAVED)

  @Retention(AnnotationRetention.SOURCE)
  public annotation class PillOptions {
    public companion object {
      public const val ALL: Int = R.id.all
      public const val SAVED: Int = R.id.saved
      public const val TEAMS_IM_IN: Int = R.id.teams_im_in
    }
  }
}
