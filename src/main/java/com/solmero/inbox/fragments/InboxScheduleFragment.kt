/*
 * Shows two lists of scheduled messages, a queue and a history, in one RecyclerView, with two pill
 * buttons to switch between them. An activity-scoped InboxViewModel supplies the selected
 * organization and refresh events, and a fragment-scoped InboxScheduleViewModel holds one adapter
 * and one adapter view model for each list. Each adapter view model's empty, loading, error, count
 * and navigation LiveData goes to its own handlers, which change the screen only while their pill
 * is selected; selectPill then reapplies the current state of the newly selected list. A non-null
 * organization id selects the queue pill, and an OK result from ScheduleMessageActivity refreshes
 * both lists.
 */
package com.solmero.inbox.fragments

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmero.R
import com.solmero.databinding.FragmentInboxSchedulingBinding
import com.solmero.databinding.LayoutSchedulingEmptyBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.inbox.viewmodel.InboxScheduleViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.schedule.view.ScheduleMessageActivity
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.UnreadBadgePill
import com.solmero.views.NetworkErrorViewBinder
import java.io.Serializable
import androidx.fragment.app.activityViewModels

/**
 * Keeps the unused view parameter of onRetryClick, which it takes so it can serve as a click
 * listener.
 */
@Suppress("UNUSED_PARAMETER")
class InboxScheduleFragment : Fragment(), View.OnClickListener {

  /**
   * Scoped to the host activity, so it is shared beyond this fragment; read here for the
   * organization id and the refresh event.
   */
  private val inboxViewModel: InboxViewModel by activityViewModels()
  /**
   * Scoped to this fragment; holds the orgId, both adapters and both adapter view models.
   */
  private val scheduleViewModel: InboxScheduleViewModel by viewModels()

  /**
   * Assigned in onCreateView; every handler reads it, so none may run before the view exists.
   */
  private lateinit var binding: FragmentInboxSchedulingBinding
  /**
   * Stays null until an empty state must first be shown, and is cleared in onCreateView so a
   * recreated view inflates its own copy.
   */
  private var emptyBinding: LayoutSchedulingEmptyBinding? = null
  private var errorBinding: NetworkErrorTapToRetryLayoutBinding? = null

  /**
   * Holds the view id of the selected pill, or NONE; every set*Visible call compares against it to
   * ignore state from the hidden list.
   */
  @PillOptions
  private var selectedPill: Int = PillOptions.NONE

  /**
   * Keyed by the pill view ids, so the id that onClick receives finds its pill directly.
   */
  private val pillViews: SparseArray<UnreadBadgePill> = SparseArray()

  /**
   * The option values are the pill view ids themselves, with NONE (-1) meaning no pill is
   * selected.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class PillOptions {
    companion object {
      var NONE: Int = -1
      var QUEUE: Int = R.id.queue_pill
      var HISTORY: Int = R.id.history_pill
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentInboxSchedulingBinding.inflate(inflater, container, false)
    // Resetting here means a recreated view starts with no cached layouts and no selection, so the
    // next selectPill does a full switch instead of just scrolling.
    emptyBinding = null
    errorBinding = null
    selectedPill = PillOptions.NONE
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Clearing the event first means the observer's first callback gets null and returns, so
    // creating the view does not trigger a refresh.
    inboxViewModel.refreshScheduleChips.value = null
    // Must come before observing, because the organization observer can call selectPill at once,
    // and selectPill reads pillViews, which setupPills fills.
    setupListeners()
    observeViewModels()
  }

  private fun setupPills() {
    pillViews.put(PillOptions.QUEUE, binding.queuePill)
    pillViews[PillOptions.QUEUE].setOnClickListener(this)

    pillViews.put(PillOptions.HISTORY, binding.historyPill)
    pillViews[PillOptions.HISTORY].setOnClickListener(this)
  }

  private fun observeViewModels() {
    // Until a non-null id arrives, no pill is selected and every list handler returns early.
    inboxViewModel.selectedOrganizationId.observe(viewLifecycleOwner, this::handleOrgIdChanged)
    inboxViewModel.refreshScheduleChips.observe(viewLifecycleOwner, this::handleRefreshEvent)

    // The queue handlers below act only while the queue pill is selected.
    scheduleViewModel.scheduleQueueAdapterViewModel.emptyState.observe(
      viewLifecycleOwner,
      this::handleQueueEmpty
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.isLoading.observe(
      viewLifecycleOwner,
      this::handleQueueLoading
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.error.observe(
      viewLifecycleOwner,
      this::handleQueueError
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.totalEntries.observe(
      viewLifecycleOwner,
      this::updateQueueCount
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.contextRunnableLiveData.observe(
      viewLifecycleOwner,
      this::runContextAction
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.onFailureLiveData.observe(
      viewLifecycleOwner,
      this::showErrorSnackbar
    )
    scheduleViewModel.scheduleQueueAdapterViewModel.startScheduleMessageActivity.observe(
      viewLifecycleOwner,
      this::launchQueueMessage
    )

    // The history handlers mirror the queue ones, without the context-action and failure events.
    scheduleViewModel.scheduleHistoryAdapterViewModel.emptyState.observe(
      viewLifecycleOwner,
      this::handleHistoryEmpty
    )
    scheduleViewModel.scheduleHistoryAdapterViewModel.isLoading.observe(
      viewLifecycleOwner,
      this::handleHistoryLoading
    )
    scheduleViewModel.scheduleHistoryAdapterViewModel.error.observe(
      viewLifecycleOwner,
      this::handleHistoryError
    )
    scheduleViewModel.scheduleHistoryAdapterViewModel.totalEntries.observe(
      viewLifecycleOwner,
      this::updateHistoryCount
    )
    scheduleViewModel.scheduleHistoryAdapterViewModel.startScheduleMessageActivity.observe(
      viewLifecycleOwner,
      this::launchHistoryMessage
    )
  }

  private fun handleOrgIdChanged(orgId: String?) {
    if (orgId != null) {
      onOrgChanged(orgId)
    }
  }

  /**
   * Null content returns without refreshing; true refreshes both lists, whichever pill is
   * selected.
   */
  private fun handleRefreshEvent(event: SingleEvent<*>?) {
    event ?: return
    val shouldRefresh = event.unhandledContent as Boolean? ?: return
    if (shouldRefresh) {
      scheduleViewModel.refreshQueue()
      scheduleViewModel.refreshHistory()
    }
  }

  private fun handleHistoryEmpty(isEmpty: Boolean) {
    setEmptyVisible(PillOptions.HISTORY, isEmpty)
  }

  private fun handleHistoryLoading(isLoading: Boolean) {
    setLoadingVisible(PillOptions.HISTORY, isLoading)
  }

  private fun handleHistoryError(error: Throwable?) {
    setErrorVisible(PillOptions.HISTORY, error)
  }

  private fun updateHistoryCount(count: Int?) {
    // Sets the pill label from the shared join-with-parentheses string, filled with the list name
    // and the count.
    binding.historyPill.setText(
      getString(com.solmero.utils.ui.R.string.join_string_parenthesis_string, getString(R.string.history), count.toString()))
  }

  /**
   * Queue and history both use the same launcher, so one result handler serves both.
   */
  private fun launchHistoryMessage(pair: Pair<SearchResult, ScheduleMessageActivity.State>?) {
    pair ?: return
    startScheduleLauncher.launch(createScheduleIntent(pair.first, pair.second))
  }

  private fun handleQueueEmpty(isEmpty: Boolean) {
    setEmptyVisible(PillOptions.QUEUE, isEmpty)
  }

  private fun handleQueueLoading(isLoading: Boolean) {
    setLoadingVisible(PillOptions.QUEUE, isLoading)
  }

  private fun handleQueueError(error: Throwable?) {
    setErrorVisible(PillOptions.QUEUE, error)
  }

  private fun updateQueueCount(count: Int?) {
    binding.queuePill.setText(
      getString(com.solmero.utils.ui.R.string.join_string_parenthesis_string, getString(R.string.queue), count.toString()))
  }

  private fun runContextAction(event: SingleEvent<*>?) {
    // Runs the event's action with the root view's context; null content ends here.
    val contextRunnable: ContextRunnable = event?.unhandledContent as ContextRunnable? ?: return
    contextRunnable.run(binding.root.context)
  }

  private fun showErrorSnackbar(event: SingleEvent<*>?) {
    // Shows the message as an error snackbar on the root view; null content ends here.
    val onFailureText: String = event?.unhandledContent as String? ?: return
    TTSnackbarUtil.makeErrorSnackbar(onFailureText, binding.root).show()
  }

  private fun launchQueueMessage(pair: Pair<SearchResult, ScheduleMessageActivity.State>?) {
    pair ?: return
    startScheduleLauncher.launch(createScheduleIntent(pair.first, pair.second))
  }

  /**
   * Does nothing for a pill that is not selected; the message text is chosen from the selected
   * pill.
   */
  private fun setEmptyVisible(@PillOptions pillOption: Int, visible: Boolean) {
    if (selectedPill != pillOption) {
      return
    }

    if (visible) {
      // The empty layout is inflated once and then reused.
      if (emptyBinding == null) {
        emptyBinding = LayoutSchedulingEmptyBinding.bind(binding.emptyScheduleView.inflate())
      }

      //Show current state in empty view
      emptyBinding?.run {
        root?.visibility = View.VISIBLE
        if (selectedPill == PillOptions.QUEUE) {
          emptyMessage?.text = getString(R.string.scheduling_queue_empty)
        } else if (selectedPill == PillOptions.HISTORY) {
          emptyMessage?.text = getString(R.string.scheduling_history_empty)
        }
      }
    } else {
      // Before the first inflation there is nothing to hide, so this does nothing.
      emptyBinding?.run {
        root?.visibility = View.GONE
      }
    }
  }

  /**
   * If no error has ever been shown and error is null, this returns at once. The first error
   * inflates the error layout, styles the retry button and wires it to onRetryClick. Later calls
   * bind the error, or null, and turn pull-to-refresh on only when error is null.
   */
  private fun setErrorVisible(@PillOptions pillOption: Int, error: Throwable?) {
    if (selectedPill != pillOption) {
      return
    }

    if (errorBinding == null) {
      if (error == null) {
        return
      }

      // Pull-to-refresh stays off while an error shows; it comes back on once the error clears.
      binding.swipeRefreshLayout.isEnabled = false
      errorBinding = NetworkErrorTapToRetryLayoutBinding
        .bind(binding.errorScheduleView.inflate())
      errorBinding?.tvRetry
        ?.setBackgroundColor(
          ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.patient_network_primary)
        )
      errorBinding?.tvRetry?.setOnClickListener(this::onRetryClick)
    }

    // errorBinding is non-null here, since it either existed or was created just above.
    with(NetworkErrorViewBinder) { errorBinding!!.bindError(error) }
    binding.swipeRefreshLayout.isEnabled = error == null
  }

  /**
   * Refreshes both lists and returns to the queue; if the queue is already selected, selectPill
   * only scrolls to the top.
   */
  private fun onRetryClick(view: View) {
    binding.swipeRefreshLayout.isEnabled = true
    scheduleViewModel.refreshHistory()
    scheduleViewModel.refreshQueue()
    selectPill(PillOptions.QUEUE)
  }

  /**
   * Only the swipe spinner shows loading, and only for the selected pill.
   */
  private fun setLoadingVisible(@PillOptions pillOption: Int, loading: Boolean) {
    if (selectedPill != pillOption) {
      return
    }

    binding.swipeRefreshLayout.isRefreshing = loading
  }

  /**
   * Choosing the selected pill again only scrolls to the top. Otherwise the old pill's empty,
   * error and loading views are cleared while selectedPill still names it, so their guards pass.
   * The new pill's state is then read from the current LiveData values. For example, going from
   * QUEUE with an error to HISTORY calls setErrorVisible(QUEUE, null), which turns pull-to-refresh
   * back on before the history state is applied.
   */
  private fun selectPill(@PillOptions newPillId: Int) {
    if (selectedPill == newPillId) {
      scrollToTop()
      return
    }

    if (selectedPill != PillOptions.NONE) {
      pillViews[selectedPill].setPillSelected(false)
      setEmptyVisible(selectedPill, false)
      setErrorVisible(selectedPill, null)
      setLoadingVisible(selectedPill, false)
    }

    // Must be set before the calls below, since their guards compare against selectedPill.
    selectedPill = newPillId

    if (newPillId != PillOptions.NONE) {
      pillViews[newPillId].setPillSelected(true)
    }

    if (newPillId == PillOptions.QUEUE) {
      setEmptyVisible(selectedPill, scheduleViewModel.scheduleQueueAdapterViewModel.emptyState.value == true)
      setErrorVisible(selectedPill, scheduleViewModel.scheduleQueueAdapterViewModel.error.value)
      setLoadingVisible(selectedPill, scheduleViewModel.scheduleQueueAdapterViewModel.isLoading.value == true)
      // Passing true removes and recycles the old adapter's views, so rows from the other list are
      // not reused.
      binding.recyclerView.swapAdapter(scheduleViewModel.queueAdapter, true)
    } else if (newPillId == PillOptions.HISTORY) {
      setEmptyVisible(selectedPill, scheduleViewModel.scheduleHistoryAdapterViewModel.emptyState.value == true)
      setErrorVisible(selectedPill, scheduleViewModel.scheduleHistoryAdapterViewModel.error.value)
      setLoadingVisible(selectedPill, scheduleViewModel.scheduleHistoryAdapterViewModel.isLoading.value == true)
      binding.recyclerView.swapAdapter(scheduleViewModel.historyAdapter, true)
    }
  }

  /**
   * Builds the extras from the result entity's return fields, plus the given state and the current
   * orgId.
   */
  private fun createScheduleIntent(searchResult: SearchResult, state: ScheduleMessageActivity.State): Intent {
    val intent = Intent(
      activity,
      ScheduleMessageActivity::class.java
    )
    intent.run {
      putExtra("Schedule Id", searchResult.entity.getReturnField(ReturnField2.TOKEN) as String?)
      putExtra("Event Id", searchResult.entity.getReturnField(ReturnField2.EVENT_ID) as String?)
      putExtra("Patient Broadcast Total Members", searchResult.entity.getReturnField(ReturnField2.TOTAL_MEMBERS) as Serializable?)
      putExtra("Patient Broadcast Display Name",searchResult.entity.getReturnField(ReturnField2.RECIPIENT_DISPLAY_NAME) as String?)
      putExtra("State", state)
      putExtra("Org Id", scheduleViewModel.orgId)
    }

    return intent
  }

  private fun setupListeners() {
    binding.swipeRefreshLayout.setOnRefreshListener {
      onRefresh()
    }
    binding.swipeRefreshLayout.setColorSchemeResources(com.solmero.utils.ui.R.color.patient_network_primary)
    binding.swipeRefreshLayout.isEnabled = true

    //Setup recyclerview
    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    (binding.recyclerView.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
    setupPills()

    // Animates the pill area when a pill's size changes, for example when a count makes its label
    // longer, without animating the parent views.
    if (binding.pillsArea.layoutTransition != null) {
      binding.pillsArea.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
      binding.pillsArea.layoutTransition.setAnimateParentHierarchy(false)
    }
  }

  /**
   * Pull-to-refresh reloads only the selected list; with NONE selected it reloads neither.
   */
  private fun onRefresh() = refreshCurrent()

  /**
   * The orgId is set before selecting the queue; if the queue is already selected, this only
   * scrolls and does not reload.
   */
  private fun onOrgChanged(orgId: String) {
    scheduleViewModel.orgId = orgId
    selectPill(PillOptions.QUEUE)
  }

  private fun refreshCurrent() {
    if (selectedPill == PillOptions.QUEUE) {
      scheduleViewModel.refreshQueue()
    } else if (selectedPill == PillOptions.HISTORY) {
      scheduleViewModel.refreshHistory()
    }
  }

  private fun scrollToTop() = binding.recyclerView.smoothScrollToPosition(0)

  /**
   * Registered while the fragment is being constructed, since registerForActivityResult must be
   * called before the fragment is created.
   */
  private val startScheduleLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result -> onScheduleResult(result) }

  /**
   * Any result other than RESULT_OK leaves both lists as they are.
   */
  private fun onScheduleResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      scheduleViewModel.refreshHistory()
      scheduleViewModel.refreshQueue()
    }
  }

  /**
   * Only the pills use this listener, so v.id is always a PillOptions value.
   */
  override fun onClick(v: View) {
    selectPill(v.id)
  }

  /**
   * Callback for a tap or a long press on a SearchResult row.
   */
  interface ItemClickListener {
    fun onItemClick(searchResult: SearchResult)
    fun onItemLongClick(searchResult: SearchResult)
  }
}
