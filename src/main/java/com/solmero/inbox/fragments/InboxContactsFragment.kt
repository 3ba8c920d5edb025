package com.solmero.inbox.fragments

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.databinding.FragmentInboxContactsBinding
import com.solmero.databinding.LayoutAlertEmptyBinding
import com.solmero.databinding.LayoutCallEmptyBinding
import com.solmero.databinding.LayoutPatientsEmptyBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.databinding.NewEmptyInboxCardBinding
import com.solmero.didyouknow.DYKInboxRelatedManager
import com.solmero.inbox.longpress.EntryLongPressPopup
import com.solmero.inbox.util.InboxContactsPillsLogic
import com.solmero.inbox.util.InboxUtil
import com.solmero.inbox.viewmodel.InboxContactsViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.notification.TTNotificationManager
import com.solmero.roles.RolesDataSaver
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.StickyTopScrollBehavior
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.UnreadBadgePill
import com.solmero.views.NetworkErrorViewBinder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class InboxContactsFragment : Hilt_InboxContactsFragment() {
    /**
     * Each value except NONE is also the child index of that pill in pillsArea. Reordering the
     * pills in the layout without renumbering these constants would make selection and badges land
     * on the wrong pill.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PillOption {
        companion object {
            /**
             * Negative so that every `>= 0` guard treats it as "no pill yet". It is the start
             * value, so the first selectPill always differs from it and runs in full.
             */
            const val NONE = -100
            const val MESSAGES = 0
            const val CARE_TEAMS = 1
            const val CLINICAL_ALERTS = 2
            const val CALLS = 3
            const val VWR = 4
            const val PATIENT_MESSAGES = 5
            const val PATIENT_CALLS = 6
        }
    }

    private lateinit var binding: FragmentInboxContactsBinding

    private var emptyInboxCardBinding: NewEmptyInboxCardBinding? = null
    private var callEmptyBinding: LayoutCallEmptyBinding? = null
    private var alertEmptyBinding: LayoutAlertEmptyBinding? = null
    private var patientsEmptyBinding: LayoutPatientsEmptyBinding? = null

    private var networkErrorBinding: NetworkErrorTapToRetryLayoutBinding? = null

    /**
     * Lazy because resources are only reachable once the fragment is attached.
     */
    private val inboxPadding by lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelOffset(R.dimen.inbox_padding) }

    private val stickyTopScrollBehavior = StickyTopScrollBehavior()

    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val pillToSet = if (inboxViewModel.isPatientNetworkLiveData.value == true) {
                InboxContactsFragment.PillOption.PATIENT_MESSAGES
            } else {
                InboxContactsFragment.PillOption.MESSAGES
            }
            selectPill(pillToSet)
        }
    }

    private val inboxViewModel: InboxViewModel by activityViewModels()
    private val contactsViewModel: InboxContactsViewModel by viewModels()

    /**
     * Kept on the fragment, not the binding. It is written to the saved state under
     * SAVE_SELECTED_PILL.
     */
    private var selectedPill = PillOption.NONE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxContactsBinding.inflate(inflater, container, false)

        // Animate layout changes of the pills area
        binding.pillsArea.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setAnimateParentHierarchy(false)
        }
        binding.listRefresh.setColorSchemeResources(
            R.color.tc_clover_1, R.color.tc_clover_2, R.color.tc_clover_3, R.color.tc_clover_4,
        )

        // Wire up clicks
        binding.messagesPill.setOnClickListener { selectPill(PillOption.MESSAGES) }
        binding.careTeamsPill.setOnClickListener { selectPill(PillOption.CARE_TEAMS) }
        binding.nurseCallAlertsPill.setOnClickListener { selectPill(PillOption.CLINICAL_ALERTS) }
        binding.callsPill.setOnClickListener {
            AnalyticsWrapper.trackCallLogTapped("Inbox Pill")
            selectPill(PillOption.CALLS)
        }
        binding.vwrPill.setOnClickListener { selectPill(PillOption.VWR) }
        binding.patientMessagesPill.setOnClickListener { selectPill(PillOption.PATIENT_MESSAGES) }
        binding.patientCallsPill.setOnClickListener { selectPill(PillOption.PATIENT_CALLS) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stickyTopScrollBehavior.unbind()
        // The adapters belong to the view model and outlive this view. Detaching them lets the old
        // RecyclerView be released.
        binding.recyclerView.adapter = null
        // Stub bindings belong to the old view; the next view inflates its own stubs.
        emptyInboxCardBinding = null
        callEmptyBinding = null
        alertEmptyBinding = null
        patientsEmptyBinding = null
        networkErrorBinding = null
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = shouldBackCallbackBeEnabled(Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = shouldBackCallbackBeEnabled(Lifecycle.State.RESUMED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_SELECTED_PILL, selectedPill)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()

        // Back press returns to the (patient) messages pill
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        // Wire up SwipeRefresh for refreshing call logs
        binding.listRefresh.setOnRefreshListener {
            refreshCallLogs()
        }

        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.apply {
            supportsChangeAnimations = false // Don't use cross-fade animation
        }

        // A missing bundle or a missing key both fall back to MESSAGES.
        val pillToSelect = savedInstanceState?.getInt(SAVE_SELECTED_PILL, PillOption.MESSAGES)
            ?: PillOption.MESSAGES
        // The new view starts with no pill selected, so restoring runs in full instead of the
        // scroll-to-top path of reselection.
        selectedPill = PillOption.NONE
        selectPill(pillToSelect)
    }

    private fun setupViewModel() {
        viewLifecycleOwner.run {
            // the main screen is tracking organization change
            inboxViewModel.organizationLiveData.observe(this) { organization ->
                organization?.also {
                    // The Messages pill is reselected only when the org token actually changes.
                    // Re-emissions of the same org just refresh pill visibility.
                    if (it.token != contactsViewModel.orgId) {
                        // update view model organization org id
                        contactsViewModel.orgId = it.token
                        // when organization changes, select the Messages tab
                        selectPill(PillOption.MESSAGES)
                    }

                    // when organization changes, rebuild the tabs
                    updatePillVisibility(it)
                }
            }

            // Order matters. Pill visibility is rebuilt first (it may already fall back to a
            // visible pill). Then the mode's default pill is selected. Then the badge is computed
            // against the new pill visibility.
            inboxViewModel.isPatientNetworkLiveData.observe(this) { isPatientMessaging ->
                // Repopulate the pills
                updatePillVisibility(inboxViewModel.organizationLiveData.value)

                // Change which tab is selected
                selectPill(if (isPatientMessaging == true) PillOption.PATIENT_MESSAGES else PillOption.MESSAGES)

                // Refresh the patient network badge
                updatePatientNetworkBadge()
            }

            // After the mode's default pill, so a pill asked for before the view existed (an
            // intent handled in the inbox's onCreate) is the one left selected.
            inboxViewModel.contactsFragmentSwitchToPillLiveData.observe(this) {
                it.unhandledContent?.also { pill ->
                    selectPill(pill)
                }
            }

            inboxViewModel.patientNetworkUnreadCountLiveData.observe(this) {
                // When updating the patient network badge count
                updatePatientNetworkBadge()
            }

            contactsViewModel.callLogAdapterSubViewModel.emptyState.observe(this) { isEmpty ->
                updateEmptyState(PillOption.CALLS, isEmpty)
            }
            contactsViewModel.callLogAdapterSubViewModel.isLoading.observe(this) { isLoading ->
                updateLoadingState(PillOption.CALLS, isLoading)
            }
            contactsViewModel.callLogAdapterSubViewModel.error.observe(this) { error ->
                updateErrorState(PillOption.CALLS, error)
            }
            contactsViewModel.patientCallLogAdapterSubViewModel.emptyState.observe(this) { isEmpty ->
                updateEmptyState(PillOption.PATIENT_CALLS, isEmpty)
            }
            contactsViewModel.patientCallLogAdapterSubViewModel.isLoading.observe(this) { isLoading ->
                updateLoadingState(PillOption.PATIENT_CALLS, isLoading)
            }
            contactsViewModel.patientCallLogAdapterSubViewModel.error.observe(this) { error ->
                updateErrorState(PillOption.PATIENT_CALLS, error)
            }
            contactsViewModel.clinicalAlertsAdapterPresenter.emptyState.observe(this) { isEmpty ->
                updateEmptyState(PillOption.CLINICAL_ALERTS, isEmpty)
            }
            contactsViewModel.clinicalAlertsAdapterPresenter.isLoading.observe(this) { isLoading ->
                updateLoadingState(PillOption.CLINICAL_ALERTS, isLoading)
            }
            contactsViewModel.clinicalAlertsAdapterPresenter.badgeCount.observe(this) { badgeCount ->
                setPillBadgeCount(PillOption.CLINICAL_ALERTS, badgeCount)
            }

            // One roster loading flag drives all four roster-backed pills. Each update is dropped
            // unless its pill is selected.
            contactsViewModel.isLoadingRosterLiveData.observe(this) { isLoading ->
                updateLoadingState(PillOption.MESSAGES, isLoading == true)
                updateLoadingState(PillOption.CARE_TEAMS, isLoading == true)
                updateLoadingState(PillOption.PATIENT_MESSAGES, isLoading == true)
                updateLoadingState(PillOption.VWR, isLoading == true)

                // The did-you-know card is requested only after the roster finishes loading, and
                // only when the inbox is not empty.
                if (isLoading != true) {
                    showDykCardIfNeeded()
                }
            }
            contactsViewModel.onDutyRolesLiveData.observe(this) { onDuty ->
                // Share the on duty roles with the inbox view model
                inboxViewModel.onDutyRolesLiveData.value = onDuty
            }
            contactsViewModel.intraTeams.observe(this) { teams ->
                inboxViewModel.intraTeams.value = teams
            }

            contactsViewModel.openConversationLiveData.observe(this) { singleEvent ->
                singleEvent?.unhandledContent?.also {
                    openConversation(it)
                }
            }
            contactsViewModel.openMenuLiveData.observe(this) { singleEvent ->
                singleEvent?.unhandledContent?.also {
                    onItemLongClick(it)
                }
            }
            contactsViewModel.isInboxEmptyLiveData.observe(this) { isEmpty ->
                updateEmptyState(PillOption.MESSAGES, isEmpty == true)
            }
            contactsViewModel.isCareTeamsEmptyLiveData.observe(this) { isEmpty ->
                updateEmptyState(PillOption.CARE_TEAMS, isEmpty == true)
            }
            contactsViewModel.isPatientsEmptyLiveData.observe(this) { isEmpty ->
                updateEmptyState(PillOption.PATIENT_MESSAGES, isEmpty == true)
            }
            contactsViewModel.isWaitingRoomEmptyLiveData.observe(this) { isEmpty ->
                updateEmptyState(PillOption.VWR, isEmpty == true)
            }
            contactsViewModel.rosterAdapter.unreadCountLiveData.observe(this) { count ->
                setPillBadgeCount(PillOption.MESSAGES, count)
            }
            contactsViewModel.careTeamsAdapter.unreadCount.observe(this) { count ->
                setPillBadgeCount(PillOption.CARE_TEAMS, count)
            }
            contactsViewModel.patientNetworkAdapter.unreadCount.observe(this) { count ->
                setPillBadgeCount(PillOption.PATIENT_MESSAGES, count)
            }
            contactsViewModel.waitingRoomAdapter.unreadCount.observe(this) { count ->
                setPillBadgeCount(PillOption.VWR, count)
            }
        }
    }

    private fun updatePillVisibility(organization: Organization?) {
        val isPatientNetwork = inboxViewModel.isPatientNetworkLiveData.value == true

        binding.messagesPill.visibility = (!isPatientNetwork).toVisibility()
        binding.careTeamsPill.visibility =
            (organization != null && InboxContactsPillsLogic.showCareTeams(organization, isPatientNetwork)).toVisibility()
        binding.nurseCallAlertsPill.visibility =
            (organization != null && InboxContactsPillsLogic.showNurseAlerts(organization, isPatientNetwork)).toVisibility()
        binding.callsPill.visibility =
            (organization != null && InboxContactsPillsLogic.showCalls(organization, isPatientNetwork, requireContext())).toVisibility()
        binding.vwrPill.visibility =
            (organization != null && InboxContactsPillsLogic.showWaitingRoom(organization, isPatientNetwork)).toVisibility()
        binding.patientMessagesPill.visibility = isPatientNetwork.toVisibility()
        binding.patientCallsPill.visibility =
            (organization != null && InboxContactsPillsLogic.showPatientCalls(organization, isPatientNetwork, requireContext())).toVisibility()

        binding.pillsArea.visibility =
            InboxUtil.shouldPillAreaBeVisible(binding.pillsArea).toVisibility()

        updateRecyclerPadding()

        // Don't let a disabled pill be selected
        if (selectedPill >= 0 &&
            binding.pillsArea[selectedPill].visibility != View.VISIBLE
        ) {
            selectPill(if (isPatientNetwork) PillOption.PATIENT_MESSAGES else PillOption.MESSAGES)
        }
    }

    /**
     * The floating badge appears only in patient network mode, with at least one unread message,
     * and while the patient messages pill is GONE. Every other path hides it. Padding is
     * recomputed on both paths because the badge's visibility changes it.
     */
    private fun updatePatientNetworkBadge() {
        // Don't show in regular org mode
        val isPatientNetwork = inboxViewModel.isPatientNetworkLiveData.value == true

        if (isPatientNetwork) {
            // Don't show if the pill is visible
            val unreadCount = contactsViewModel.patientNetworkAdapter.unreadCount.value ?: 0
            if (unreadCount > 0 && binding.patientMessagesPill.visibility == View.GONE) {
                binding.patientNetworkUnreadBadge.setUnreadCount(unreadCount)
                binding.patientNetworkBadgeArea.visibility = View.VISIBLE
                updateRecyclerPadding()
                return
            }
        } else {
            // Independent of the messages count, when in regular mode, make sure the Patient Network badge is hidden
            binding.patientNetworkBadgeArea.visibility = View.GONE
        }

        // Hide the badge and recompute the spacing above the list
        binding.patientNetworkBadgeArea.visibility = View.GONE
        updateRecyclerPadding()
    }

    private fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

    /**
     * Top padding is inboxPadding only when both the pills area and the patient network badge are
     * GONE. Either one being present puts the padding at 0.
     */
    private fun updateRecyclerPadding() {
        binding.recyclerView.updatePadding(
            top = when {
                // If the pills area is visible, then there's no top padding
                binding.pillsArea.visibility != View.GONE -> 0
                // When the pills are hidden, the top padding is only used if the
                // patient network badge is hidden as well
                binding.patientNetworkBadgeArea.visibility != View.GONE -> 0
                else -> inboxPadding
            },
        )
    }

    /**
     * Empty views are inflated from ViewStubs on first show only. Hiding a view that was never
     * inflated does nothing. VWR has no empty view.
     */
    private fun updateEmptyState(adapterId: Int, visible: Boolean) {
        if (adapterId != selectedPill) return // Ignore updates not for the selected tab

        // Show/hide the empty state that corresponds to the current tab
        when (adapterId) {
            PillOption.MESSAGES -> {
                if (visible) {
                    showEmptyInboxCard()
                } else {
                    emptyInboxCardBinding?.apply {
                        root.visibility = View.GONE
                    }
                }
            }

            PillOption.CARE_TEAMS,
            PillOption.CLINICAL_ALERTS,
            -> {
                // Care teams and alerts share one layout with a different title and icon
                if (visible) {
                    ensureAlertEmptyInflated()
                    alertEmptyBinding!!.root.visibility = View.VISIBLE

                    // Care teams and clinical alerts share one inflated layout. The title, icon
                    // and history button are rewritten on every show so the other pill's content
                    // doesn't carry over.
                    val emptyMessage = if (selectedPill == PillOption.CARE_TEAMS) {
                        R.string.no_care_team_conversations
                    } else {
                        R.string.you_re_all_caught_up
                    }
                    alertEmptyBinding!!.emptyAlertsTitle.setText(emptyMessage)

                    // Care Teams get their own icon
                    val drawableRes = if (selectedPill == PillOption.CARE_TEAMS) {
                        R.drawable.ic_patients
                    } else {
                        R.drawable.ic_alert
                    }
                    alertEmptyBinding!!.emptyAlertsIcon.setImageResource(drawableRes)

                    // The history button is not shown in Care Teams
                    alertEmptyBinding!!.emptyAlertsViewHistory.visibility =
                        if (selectedPill == PillOption.CARE_TEAMS) View.INVISIBLE else View.VISIBLE
                } else {
                    alertEmptyBinding?.root?.visibility = View.GONE
                }
            }

            PillOption.PATIENT_MESSAGES -> {
                if (visible) {
                    // ViewStub.inflate may be called only once. The cached binding guards every
                    // later show.
                    if (patientsEmptyBinding == null) {
                        patientsEmptyBinding =
                            LayoutPatientsEmptyBinding.bind(binding.emptyPatientsViewStub.inflate())

                        // Patient icon in text
                        patientsEmptyBinding!!.patientNetworkSubtitle.apply {
                            // The subtitle text is expected to contain "[+]". The image span
                            // covers exactly those three characters: with "[+]" at index 10, the
                            // span is 10 to 13.
                            val imageStart: Int = this.text.toString().indexOf("[+]")
                            val spannable = SpannableString.valueOf(this.text).apply {
                                setSpan(
                                    ImageSpan(requireContext(), R.drawable.inbox_patient_add),
                                    imageStart,
                                    imageStart + 3,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }
                            this.text = spannable
                        }
                    }
                    patientsEmptyBinding!!.root.visibility = View.VISIBLE
                } else {
                    patientsEmptyBinding?.root?.visibility = View.GONE
                }
            }

            PillOption.CALLS,
            PillOption.PATIENT_CALLS,
            -> {
                if (visible) {
                    if (callEmptyBinding == null) {
                        callEmptyBinding =
                            LayoutCallEmptyBinding.bind(binding.emptyCallsViewStub.inflate())
                    }
                    callEmptyBinding!!.root.visibility = View.VISIBLE
                } else {
                    callEmptyBinding?.root?.visibility = View.GONE
                }
            }
            PillOption.VWR -> {
                // No empty state view for the waiting room
            }
        }
    }

    private fun updateErrorState(adapterId: Int, errorThrowable: Throwable?) {
        if (adapterId != selectedPill) return // Ignore updates not for the selected tab

        when (adapterId) {
            PillOption.CALLS,
            PillOption.PATIENT_CALLS,
            -> {
                // The error layout is inflated only when the first non-null error arrives. After
                // that, a null error is still passed to bindError, which lets a cleared error
                // update the already-inflated view.
                if (networkErrorBinding == null) {
                    // Inflate the error if an error has been provided
                    // Otherwise if the error is null and the error binding hasn't
                    // been inflated, then there's nothing to do
                    if (errorThrowable == null) return

                    networkErrorBinding =
                        NetworkErrorTapToRetryLayoutBinding.bind(binding.rlNoNetworkError.inflate())

                    // The retry target is read from selectedPill at click time, so one inflated
                    // error view serves both CALLS and PATIENT_CALLS.
                    networkErrorBinding!!.tvRetry.setOnClickListener {
                        when (selectedPill) {
                            PillOption.CALLS -> contactsViewModel.callLogAdapterSubViewModel.refresh()
                            PillOption.PATIENT_CALLS -> contactsViewModel.patientCallLogAdapterSubViewModel.refresh()
                        }
                    }
                }

                // Finally, push the update into the binding
                networkErrorBinding?.run {
                    with(NetworkErrorViewBinder) { bindError(errorThrowable) }
                }
            }

            // There's no error state for any of the non-call log adapters
        }
    }

    /**
     * The call log pills show loading through the SwipeRefresh spinner. All other pills use the
     * shared progress view.
     */
    private fun updateLoadingState(adapterId: Int, loading: Boolean) {
        // Ignore updates not for the selected tab
        if (adapterId != selectedPill) return

        when (adapterId) {
            PillOption.CALLS,
            PillOption.PATIENT_CALLS,
            -> {
                binding.listRefresh.isRefreshing = loading
            }
            else -> {
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Pulls the current LiveData values, because observers dropped any updates that arrived while
     * this pill wasn't selected.
     */
    private fun updateAdapterStates(adapterId: Int, adapterViewModel: AdapterSubViewModel) {
        updateEmptyState(adapterId, (adapterViewModel.emptyState.value == true))
        updateLoadingState(adapterId, (adapterViewModel.isLoading.value == true))
        updateErrorState(adapterId, adapterViewModel.error.value)
    }

    // The pill's index in the pills area is its @PillOption value
    private fun setPillBadgeCount(adapterId: Int, unreadCount: Int) {
        require(adapterId >= 0) { "Unknown adapterId: $adapterId" }

        // Update UI
        binding.pillsArea.run {
            (this[adapterId] as UnreadBadgePill).setBadgeCount(unreadCount)
        }

        when (adapterId) {
            // Publishing this count fires the patientNetworkUnreadCountLiveData observer, which
            // recomputes the patient network badge.
            PillOption.PATIENT_MESSAGES -> {
                // Share the patient network unread count with the inbox view model
                inboxViewModel.patientNetworkUnreadCountLiveData.value = unreadCount
            }
        }
    }

    /**
     * Switches the list to another tab. Re-selecting the current pill only scrolls the list back
     * to the top. The previous pill's empty, error and loading states are cleared while
     * selectedPill still holds the old value. The update methods drop any adapterId that isn't the
     * selected pill, so running these clears after the assignment would skip them and leave the
     * old overlays showing.
     */
    private fun selectPill(@PillOption pillToSelectId: Int) {
        // Nothing changed if re-selecting the same pill
        if (selectedPill == pillToSelectId) {
            binding.recyclerView.smoothScrollToPosition(0)
            return
        }

        // Un-select earlier pill
        if (selectedPill >= 0) {
            (binding.pillsArea[selectedPill] as UnreadBadgePill).isPillSelected = false
        }

        // Clear out any error, loading, or empty states from the previous pill
        updateEmptyState(selectedPill, false)
        updateErrorState(selectedPill, null)
        updateLoadingState(selectedPill, false)

        // Select pill
        selectedPill = pillToSelectId
        if (selectedPill >= 0) {
            (binding.pillsArea[selectedPill] as UnreadBadgePill).isPillSelected = true
        }

        when (selectedPill) {
            PillOption.MESSAGES -> {
                // swapAdapter with true removes and recycles the views of the previous adapter
                // rather than reusing them.
                binding.recyclerView.swapAdapter(contactsViewModel.rosterAdapter, true)

                // Show the current empty/loading states
                updateEmptyState(PillOption.MESSAGES, contactsViewModel.isInboxEmptyLiveData.value == true)
                updateLoadingState(PillOption.MESSAGES, (contactsViewModel.isLoadingRosterLiveData.value == true))
            }

            PillOption.CARE_TEAMS -> {
                binding.recyclerView.swapAdapter(contactsViewModel.careTeamsAdapter, true)

                // Show the current empty/loading states
                updateEmptyState(PillOption.CARE_TEAMS, contactsViewModel.isCareTeamsEmptyLiveData.value == true)
                updateLoadingState(PillOption.CARE_TEAMS, (contactsViewModel.isLoadingRosterLiveData.value == true))
            }

            // startUp runs before the adapter is attached, so the states read just after reflect
            // the fresh start.
            PillOption.CLINICAL_ALERTS -> {
                val selectedAdapter = contactsViewModel.clinicalAlertsAdapterPresenter

                // Make sure that the adapter is in a fresh state before showing
                selectedAdapter.startUp()

                // Attach the adapter
                binding.recyclerView.swapAdapter(selectedAdapter.adapter, true)

                // Show the latest empty/loading states which may have been updated post start up
                updateEmptyState(PillOption.CLINICAL_ALERTS, selectedAdapter.emptyState.value == true)
                updateLoadingState(PillOption.CLINICAL_ALERTS, (selectedAdapter.isLoading.value == true))
            }

            PillOption.CALLS -> {
                val selectedAdapter = contactsViewModel.callLogAdapterSubViewModel

                // Make sure that the adapter is in a fresh state before showing
                selectedAdapter.startUp()

                // Attach the adapter
                binding.recyclerView.swapAdapter(selectedAdapter.adapter, true)

                // Show the latest empty/loading/error states which may have been updated post start up
                updateAdapterStates(PillOption.CALLS, selectedAdapter)
            }

            PillOption.VWR -> {
                // When the VWR pill is selected, any local vwr notification should be dismissed
                val orgId = inboxViewModel.selectedOrganizationId.value!!
                TTNotificationManager.clearVwrNotificationsByOrgId(orgId)

                // Attach the adapter
                binding.recyclerView.swapAdapter(contactsViewModel.waitingRoomConcatAdapter, true)

                // Show the current empty/loading states
                updateEmptyState(PillOption.VWR, contactsViewModel.isWaitingRoomEmptyLiveData.value == true)
                updateLoadingState(PillOption.VWR, contactsViewModel.isLoadingRosterLiveData.value == true)
            }

            PillOption.PATIENT_MESSAGES -> {
                binding.recyclerView.swapAdapter(contactsViewModel.patientNetworkAdapter, true)

                updateEmptyState(PillOption.PATIENT_MESSAGES, contactsViewModel.isPatientsEmptyLiveData.value == true)
                updateLoadingState(PillOption.PATIENT_MESSAGES, (contactsViewModel.isLoadingRosterLiveData.value == true))
            }

            PillOption.PATIENT_CALLS -> {
                val selectedAdapter = contactsViewModel.patientCallLogAdapterSubViewModel

                // Make sure that the adapter is in a fresh state before showing
                selectedAdapter.startUp()

                // Attach the adapter
                binding.recyclerView.swapAdapter(selectedAdapter.adapter, true)

                // Show the latest empty/loading/error states which may have been updated post start up
                updateAdapterStates(PillOption.PATIENT_CALLS, selectedAdapter)
            }
        }

        // Only Call Logs & Patient Call Logs support SwipeRefresh
        binding.listRefresh.isEnabled =
            selectedPill == PillOption.CALLS || selectedPill == PillOption.PATIENT_CALLS

        // Recomputed after every selection, because which pill is selected decides whether back is
        // handled here.
        backPressedCallback.isEnabled =
            shouldBackCallbackBeEnabled(viewLifecycleOwner.lifecycle.currentState)
        // Requires an adapter to be attached. Every PillOption except NONE swaps one in above.
        stickyTopScrollBehavior.bind(binding.recyclerView, binding.recyclerView.adapter!!)
    }

    /**
     * Back returns to the default pill only from a non-default pill, and only while resumed. On
     * MESSAGES or PATIENT_MESSAGES the press goes to the next callback or the activity.
     */
    private fun shouldBackCallbackBeEnabled(state: Lifecycle.State): Boolean {
        return selectedPill != PillOption.MESSAGES &&
            selectedPill != PillOption.PATIENT_MESSAGES &&
            state.isAtLeast(Lifecycle.State.RESUMED)
    }

    private fun refreshCallLogs() {
        when (selectedPill) {
            PillOption.CALLS -> {
                contactsViewModel.callLogAdapterSubViewModel.refresh()
            }

            PillOption.PATIENT_CALLS -> {
                contactsViewModel.patientCallLogAdapterSubViewModel.refresh()
            }
        }
    }

    private fun onItemLongClick(entry: RosterEntry) {
        val menu = EntryLongPressPopup(requireActivity())

        menu.show(entry, false)
        DYKInboxRelatedManager.doNotShowLongPress(false)
    }

    private fun openConversation(entry: RosterEntry) {
        val conversationArgs = ConversationFragment.getArgs(
            entry.id,
            entry.orgId,
            entry.type,
            entry.featureService,
        )

        // Make sure analytic events know the previous section
        MessageSentEvent.setConversationPossibleOrigin("Roster")
        // The conversation origin is set before the selection is published, so events raised on
        // opening already see it.
        inboxViewModel.selectedConversation.value = conversationArgs
    }

    private fun onSendMessageClicked(v: View) {
        openNewMessageSearch()
    }

    private fun showEmptyInboxCard() {
        if (emptyInboxCardBinding != null) {
            emptyInboxCardBinding!!.root.visibility = View.VISIBLE
        } else {
            emptyInboxCardBinding =
                NewEmptyInboxCardBinding.bind(binding.emptyRosterViewStub.inflate())
            emptyInboxCardBinding!!.run {
                // The greeting uses the hour (0–23) at the moment of first inflation. Later shows
                // reuse it without refreshing.
                val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                greetingsTitle.text =
                    TTUtilsForTimes.getGreetingsByCurrentTime(requireContext(), currentHour)
                sendMessageBtn.setOnClickListener { onSendMessageClicked(it) }
            }
        }
    }

    private fun showDykCardIfNeeded() {
        // Null counts as not empty here, so the card is also requested before the emptiness value
        // exists.
        if (contactsViewModel.isInboxEmptyLiveData.value != true) {
            inboxViewModel.showDykCardLiveData.value = SingleEvent(true)
        }
    }

    private fun ensureAlertEmptyInflated() {
        if (alertEmptyBinding == null) {
            alertEmptyBinding =
                LayoutAlertEmptyBinding.bind(binding.emptyAlertsViewStub.inflate())

            // Wire up history navigation when the button is inflated
            alertEmptyBinding!!.emptyAlertsViewHistory.setOnClickListener {
                startActivity(
                    Intent(it.context, ClinicalAlertHistoryActivity::class.java),
                )
            }
        }
    }

    private fun openNewMessageSearch() {
        // Clear the last selected role
        RolesDataSaver.INSTANCE.putLastSelectedRole(null)

        val intent = Intent(requireContext(), MultiSearchActivity::class.java)
        // The current org id is passed so the search starts on that organization.
        intent.putExtra("orgId", contactsViewModel.orgId) // Automatically select the current org
        intent.putExtra("state", MultiSearchActivity.State.NEW_MESSAGE)
        intent.putExtra("launchedFromKey", 1)
        startActivity(intent)
    }

    companion object {
        private const val SAVE_SELECTED_PILL = "selected_pill"
    }
}
