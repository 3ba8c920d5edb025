/*
 * Shows a roles tab whose pills switch between an all-roles list, on-duty roles, saved roles and a
 * calendar. A RecyclerView is bound to the roles view model's concat adapter. selectPill shuts
 * down the previous pill's adapter and starts the chosen one; for the calendar pill it puts a
 * child fragment into a holder view instead. Observers on the activity-scoped inbox and
 * selected-tags view models, and on each pill's sub view model, send loading, empty, error,
 * snackbar and navigation events to the screen, and any loading, empty or error update for a pill
 * that is not selected is dropped. Tag filtering goes out through an activity result launcher, and
 * the returned tags flow through the selected-tags view model back into the roles view model.
 */
package com.solmero.inbox.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.FragmentInboxRolesBinding
import com.solmero.databinding.LayoutEmptyRolesViewBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.inbox.viewmodel.InboxRolesViewModel
import com.solmero.inbox.viewmodel.InboxSelectedTagsViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.roles.autoresponse.RoleAutoResponseBottomSheet
import com.solmero.roles.fragments.RolesCalendarFragment
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.StickyTopScrollBehavior
import com.solmero.utils.ui.views.UnreadBadgePill
import com.solmero.views.NetworkErrorViewBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.annotation.AnnotationRetention

/**
 * The fragment is itself the click listener for all four pills, so onClick tells them apart only
 * by view id.
 */
@AndroidEntryPoint
class InboxRolesFragment : Hilt_InboxRolesFragment(), View.OnClickListener {

    /**
     * The pill constants are the pill views' own ids, so one value serves as the selected pill,
     * the key into pillViews and pillViewsText, and the view model's pillOption.
     */
    @IntDef(PillOptions.ON_DUTY, PillOptions.SAVED, PillOptions.CALENDAR, PillOptions.ALL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PillOptions {
        companion object {

            const val ALL = R.id.all_roles_pill
            const val ON_DUTY = R.id.on_duty_pill
            const val SAVED = R.id.saved_pill
            const val CALENDAR = R.id.calendar_pill
        }
    }


    /**
     * Set in onCreateView and not cleared in onDestroyView, so it may still point at the old
     * hierarchy until the view is inflated again.
     */
    private lateinit var binding: FragmentInboxRolesBinding

    private var lastClickTime: Long = 0
    /**
     * Reading this getter has a side effect: an accepted read stores the time. With an accepted
     * click at 1000 ms, a click at 1150 fails the strict comparison and is debounced, leaving
     * lastClickTime at 1000. A click at 1151 is accepted.
     */
    private val isDebounced: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val canClick = currentTime > lastClickTime + 150
            if (canClick) {
                lastClickTime = currentTime
            }
            return !canClick
        }

    /**
     * Bound to the RecyclerView in setupRecyclerView and unbound in onDestroyView, so it never
     * outlives the view it watches.
     */
    private val stickyBehavior = StickyTopScrollBehavior()

    private val inboxViewModel: InboxViewModel by activityViewModels()

    private val selectedTagsViewModel: InboxSelectedTagsViewModel by activityViewModels()

    /**
     * Scoped to the fragment rather than its view, so the adapters it owns outlive a view
     * teardown; that is why onDestroyView shuts the current one down explicitly.
     */
    private val rolesViewModel: InboxRolesViewModel by viewModels()

    /**
     * 0 means no pill is selected. No pill branch matches it, and the pillViews lookups for it
     * return null, which the safe calls in selectPill absorb.
     */
    @PillOptions
    private var pillId: Int = 0

    /**
     * Inflated from a ViewStub on the first empty-state update for the selected pill. A stub
     * inflates only once, so this cached binding is reused and is nulled with the view.
     */
    private var emptyViewBinding: LayoutEmptyRolesViewBinding? = null

    /**
     * Filled by setupPills. Code that indexes it without a null check depends on setupRecyclerView
     * having run first.
     */
    private val pillViews = SparseArray<UnreadBadgePill>()
    private val pillViewsText = SparseArray<String>()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val filterTagLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilterTagsResult(result)
        }
    /**
     * Created only once a non-null error reaches the selected pill, from the rlNoNetworkError
     * stub.
     */
    private var errorBinding: NetworkErrorTapToRetryLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentInboxRolesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is shut down for the pill still recorded, and pillId is then reset to 0. If it
     * stayed on the all-roles id, the selectPill(all_roles_pill) call in the next
     * observeViewModels would hit the same-pill check and never restart the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mRecyclerView.clearOnScrollListeners()
        stickyBehavior.unbind()
        rolesViewModel.shutdownAdapter(pillId)
        pillId = 0
        // Both bindings point into the destroyed hierarchy. Nulling them makes the next updates
        // inflate the stubs of the new view.
        emptyViewBinding = null
        errorBinding = null
    }

    /**
     * setupRecyclerView must run before observeViewModels, because observers index pillViews
     * without null checks and call selectPill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModels()
    }

    private fun setupRecyclerView() {
        binding.swipeRefresh.apply {
            setOnRefreshListener(refreshListener)
            setColorSchemeResources(
                R.color.tc_clover_1,
                R.color.tc_clover_2,
                R.color.tc_clover_3,
                R.color.tc_clover_4,
            )
        }

        binding.mRecyclerView.apply {
            val layoutManager = LinearLayoutManager(activity)
            this.layoutManager = layoutManager
            (this.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
            adapter = rolesViewModel.concatAdapter
            // The adapter was assigned just above, so the non-null assertion holds.
            stickyBehavior.bind(this, adapter!!)
            setupPills()
            // Only when the layout declares a LayoutTransition, the CHANGING type animates the
            // pill row as pills are shown or hidden. Turning off parent-hierarchy animation keeps
            // that motion inside the pill area.
            if (binding.pillsArea.layoutTransition != null) {
                binding.pillsArea.layoutTransition.let {
                    it.enableTransitionType(LayoutTransition.CHANGING)
                    it.setAnimateParentHierarchy(false)
                }
            }
        }
    }

    private fun observeViewModels() {
        // A null organization is ignored. Each non-null value resets the tab to the all-roles pill
        // through selectOrganization.
        inboxViewModel.selectedOrganizationId.observe(viewLifecycleOwner) { orgId ->
            orgId?.let { selectOrganization(it) }
        }
        inboxViewModel.rolePillSelectLiveData.observe(viewLifecycleOwner) { selectPillEvent ->
            selectPillEvent.unhandledContent?.let {
                selectPill(selectPillId = it)
            }
        }
        // Hides the on-duty pill when there are no on-duty roles. If that pill is selected and the
        // list becomes empty, the tab falls back to all roles. The non-empty branch calls
        // selectPill with the pill already selected, which returns at once.
        inboxViewModel.onDutyRolesLiveData.observe(viewLifecycleOwner) { onDutyRoles ->
            if (onDutyRoles == null) {
                return@observe
            }
            pillViews[R.id.on_duty_pill].visibility =
                if (onDutyRoles.isEmpty()) View.GONE else View.VISIBLE
            if (pillId == R.id.on_duty_pill) {
                val pillToSelect = if (onDutyRoles.isEmpty()) {
                    R.id.all_roles_pill
                } else {
                    R.id.on_duty_pill
                }
                selectPill(pillToSelect)
            }
        }

        observeSavedRoles()
        observeAllRoles()
        observeFilterEvents()
        observeSelectedTags()
        // Runs after every observer is registered. If all roles is already selected, the same-pill
        // check makes this a no-op.
        selectPill(R.id.all_roles_pill)
    }

    private fun observeSavedRoles() {
        rolesViewModel.savedRolesAdapterSubViewModel.contextRunnableLiveData.observe(
            viewLifecycleOwner,
        ) {
            it.unhandledContent?.run(requireContext())
        }
        rolesViewModel
            .savedRolesAdapterSubViewModel
            .openConversation
            .observe(viewLifecycleOwner) { singleEvent ->
                singleEvent?.unhandledContent?.let { rosterEntry ->
                    TTUtilsForIntents.startConversation(
                        requireContext(),
                        rosterEntry,
                    )
                }
            }

        // The all-roles, saved and on-duty sub view models all feed the same result count, with no
        // check of which pill is selected.
        rolesViewModel.savedRolesAdapterSubViewModel.resultsCount.observe(
            viewLifecycleOwner,
        ) {
            rolesViewModel.setResultCount(it)
        }

        rolesViewModel.savedRolesAdapterSubViewModel.snackBarLiveData.observe(
            viewLifecycleOwner,
        ) {
            // A missing or already handled event ends the observer here, and an empty message
            // shows nothing. Otherwise the Boolean picks an error or a plain snackbar.
            val (message, isError) = it?.unhandledContent ?: return@observe
            when {
                message.isEmpty() -> return@observe
                isError -> TTSnackbarUtil.makeErrorSnackbar(
                    message,
                    binding.root,
                ).show()

                else -> TTSnackbarUtil.makeSnackbar(message, binding.root).show()
            }
        }

        rolesViewModel.savedRolesAdapterSubViewModel.error.observe(viewLifecycleOwner) {
            updateErrorState(R.id.saved_pill, it)
        }

        rolesViewModel.onDutyAdapterSubViewModel.startSetStatusBottomSheet.observe(
            viewLifecycleOwner,
        ) { singleEvent ->
            singleEvent.unhandledContent?.let {
                showAutoResponseSheet(it)
            }
        }

        // Profiles opened from both the on-duty list and the saved list are reported with the
        // MY_ROLES source; the all-roles list uses ROLES_TAB_ALL.
        rolesViewModel.onDutyAdapterSubViewModel.launchRoleProfile.observe(
            viewLifecycleOwner,
        ) { singleEvent ->
            singleEvent.unhandledContent?.let {
                TTUtilsForIntents.launchRoleProfileScreen(
                    requireContext(),
                    it.id,
                    it.orgId,
                    it.displayName,
                    ProfileLaunched.From.MY_ROLES,
                )
            }
        }

        rolesViewModel.savedRolesAdapterSubViewModel.launchRoleProfile.observe(
            viewLifecycleOwner,
        ) { singleEvent ->
            singleEvent.unhandledContent?.let {
                TTUtilsForIntents.launchRoleProfileScreen(
                    requireContext(),
                    it.id,
                    it.orgId,
                    it.displayName,
                    ProfileLaunched.From.MY_ROLES,
                )
            }
        }

        rolesViewModel.savedRolesAdapterSubViewModel.isLoading.observe(
            viewLifecycleOwner,
        ) { updateLoadingState(R.id.saved_pill, it) }

        rolesViewModel.onDutyAdapterSubViewModel.emptyState.observe(
            viewLifecycleOwner,
        ) { updateEmptyState(R.id.on_duty_pill, it) }

        rolesViewModel.savedRolesAdapterSubViewModel.emptyState.observe(
            viewLifecycleOwner,
        ) { updateEmptyState(R.id.saved_pill, it) }
    }

    private fun observeAllRoles() {
        rolesViewModel.allRolesAdapterSubViewModel.contextRunnableLiveData.observe(
            viewLifecycleOwner,
        ) { it.unhandledContent?.run(requireContext()) }
        rolesViewModel.allRolesAdapterSubViewModel.resultsCount.observe(viewLifecycleOwner) {
            rolesViewModel.setResultCount(it)
        }
        // The on-duty result count and loading observers are registered here alongside the
        // all-roles ones.
        rolesViewModel.onDutyAdapterSubViewModel.resultsCount.observe(
            viewLifecycleOwner,
        ) { rolesViewModel.setResultCount(it) }

        rolesViewModel.allRolesAdapterSubViewModel.emptyState.observe(viewLifecycleOwner) {
            updateEmptyState(R.id.all_roles_pill, it)
        }

        rolesViewModel.onDutyAdapterSubViewModel.isLoading.observe(
            viewLifecycleOwner,
        ) { updateLoadingState(R.id.on_duty_pill, it) }

        rolesViewModel
            .allRolesAdapterSubViewModel
            .isLoading
            .observe(viewLifecycleOwner) {
                updateLoadingState(R.id.all_roles_pill, it)
            }

        rolesViewModel.allRolesAdapterSubViewModel.error.observe(viewLifecycleOwner) {
            updateErrorState(R.id.all_roles_pill, it)
        }

        rolesViewModel.allRolesAdapterSubViewModel.launchProfileScreen.observe(
            viewLifecycleOwner,
        ) {
            it.unhandledContent?.let {
                TTUtilsForIntents.launchRoleProfileScreen(
                    requireContext(),
                    it.id,
                    it.orgId,
                    it.displayName,
                    ProfileLaunched.From.ROLES_TAB_ALL,
                )
            }
        }

        rolesViewModel.allRolesAdapterSubViewModel.snackBarLiveData.observe(viewLifecycleOwner) {
            val (message, isError) = it?.unhandledContent ?: return@observe
            when {
                message.isEmpty() -> return@observe
                isError -> TTSnackbarUtil.makeErrorSnackbar(
                    message,
                    binding.root,
                ).show()

                else -> TTSnackbarUtil.makeSnackbar(message, binding.root).show()
            }
        }

        rolesViewModel.allRolesAdapterSubViewModel.openConversation.observe(
            viewLifecycleOwner,
        ) { singleEvent ->
            singleEvent?.unhandledContent?.let { rosterEntry ->
                TTUtilsForIntents.startConversation(
                    requireContext(),
                    rosterEntry,
                )
            }
        }
    }

    private fun observeFilterEvents() {
        rolesViewModel.openFilterTags.observe(viewLifecycleOwner) { singleEvent ->
            onOpenFilterTags(singleEvent)
        }
        rolesViewModel.removeFilterTag.observe(viewLifecycleOwner) { singleEvent ->
            onRemoveFilterTag(singleEvent)
        }
        rolesViewModel.hideSaved.observe(viewLifecycleOwner) { hideSaved ->
            onHideSavedChanged(hideSaved)
        }
    }

    private fun observeSelectedTags() {
        selectedTagsViewModel.selectedTags.observe(viewLifecycleOwner) {
            onSelectedTagsChanged(it)
        }
    }

    /**
     * The organization id is stored on the view model before the tabs update and the all-roles
     * pill is chosen. If all roles is already selected, selectPill returns without restarting its
     * adapter.
     */
    private fun selectOrganization(orgId: String) {
        rolesViewModel.orgId = orgId
        updateTabVisibility(orgId)
        selectPill(R.id.all_roles_pill)
    }

    /**
     * The whole pill row is hidden when the organization manager does not know this organization
     * id.
     */
    private fun updateTabVisibility(orgId: String) {
        updateCalendarPill()
        val hasOrgs = TT.getInstance().organizationManager.organizations[orgId] != null
        binding.hsvTabs.visibility = if (hasOrgs) View.VISIBLE else View.GONE
    }

    /**
     * Reads the organization from the inbox view model instead of a parameter. When that id is
     * null or unknown it returns early and leaves the calendar pill's visibility unchanged.
     */
    private fun updateCalendarPill() {
        val orgId = inboxViewModel.selectedOrganizationId.value ?: return
        val organization = TT.getInstance().organizationManager.organizations[orgId] ?: return
        pillViews[R.id.calendar_pill].isVisible = (organization.isCalendarEnabled)
    }

    /**
     * Loading and error updates for unselected pills are dropped, so each show method replays the
     * sub view model's current loading and error values before starting its adapter.
     */
    private fun showAllRoles() {
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isVisible = true
        updateLoadingState(
            R.id.all_roles_pill,
            rolesViewModel.allRolesAdapterSubViewModel.isLoading.value ?: false,
        )
        updateErrorState(
            R.id.all_roles_pill,
            rolesViewModel.allRolesAdapterSubViewModel.error.value,
        )
        rolesViewModel.startupAdapter(R.id.all_roles_pill)
    }

    private fun showSaved() {
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isVisible = true
        updateLoadingState(
            R.id.saved_pill,
            rolesViewModel.savedRolesAdapterSubViewModel.isLoading.value ?: false,
        )
        updateErrorState(
            R.id.saved_pill,
            rolesViewModel.savedRolesAdapterSubViewModel.error.value,
        )
        rolesViewModel.startupAdapter(R.id.saved_pill)
    }

    private fun showOnDuty() {
        // Pull-to-refresh starts disabled on the on-duty pill but stays visible. A later
        // updateEmptyState for this pill sets it enabled again.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isVisible = true
        updateLoadingState(
            R.id.on_duty_pill,
            rolesViewModel.onDutyAdapterSubViewModel.isLoading.value ?: false,
        )
        updateErrorState(
            R.id.on_duty_pill,
            rolesViewModel.onDutyAdapterSubViewModel.error.value,
        )
        rolesViewModel.startupAdapter(R.id.on_duty_pill)
    }

    /**
     * Hides the list area and clears any loading or error indicator. It reuses a calendar fragment
     * already registered under its tag and only builds a new one, with organization, type and user
     * id arguments, when none is found.
     */
    private fun showCalendar() {
        binding.mRecyclerView.clearOnScrollListeners()
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isVisible = false
        updateLoadingState(R.id.calendar_pill, false)
        updateErrorState(R.id.calendar_pill, null)
        var fragment: Fragment? =
            childFragmentManager.findFragmentByTag("RolesCalendarFragment")
        if (fragment == null) {
            val args = bundleOf(
                "org_id" to inboxViewModel.selectedOrganizationId.value,
                "calendar_type" to 1,
                "entity_id" to TT.getInstance().accountManager.userId,
            )
            fragment = RolesCalendarFragment()
            fragment.arguments = args
        }
        childFragmentManager.beginTransaction().replace(
            R.id.rolesTabFragmentHolder,
            fragment,
            "RolesCalendarFragment",
        ).commit()
        binding.rolesTabFragmentHolder.isVisible = true
        updateLoadingState(R.id.calendar_pill, false)
    }

    private fun removeCalendarFragment() {
        // Committing after the state is saved throws an IllegalStateException, so the removal is
        // skipped in that case.
        if (childFragmentManager.isStateSaved) return

        val fragmentTransaction = childFragmentManager.beginTransaction()
        val calendarFragment: RolesCalendarFragment? =
            childFragmentManager.findFragmentByTag("RolesCalendarFragment")
                as RolesCalendarFragment?
        calendarFragment?.let {
            fragmentTransaction.remove(it).commit()
        }
    }

    /**
     * A debounced tap is dropped before analytics, so rapid taps record and switch only once.
     */
    override fun onClick(v: View) {
        if (isDebounced) {
            return
        }
        AnalyticsWrapper.trackRoleTabInteraction(pillViewsText[v.id])
        selectPill(v.id)
    }

    /**
     * Selecting the current pill is a no-op. Otherwise the previous adapter is shut down while
     * pillId still holds the old id, the new id is stored locally and on the view model, and any
     * calendar fragment is removed before the matching show method runs. An id with no branch is
     * still stored but shows nothing.
     */
    private fun selectPill(selectPillId: Int) {
        val prevPillId = pillId
        if (prevPillId == selectPillId) {
            return
        }
        pillViews[prevPillId]?.setPillSelected(false)
        rolesViewModel.shutdownAdapter(pillId)
        pillViews[selectPillId]?.setPillSelected(true)
        pillId = selectPillId
        rolesViewModel.pillOption = pillId
        removeCalendarFragment()
        when (pillId) {
            R.id.all_roles_pill -> showAllRoles()
            R.id.on_duty_pill -> showOnDuty()
            R.id.saved_pill -> showSaved()
            R.id.calendar_pill -> showCalendar()
        }
    }

    private val refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            refreshCurrentPill()
        }
    }

    /**
     * The calendar pill has no branch, so a refresh there does nothing. The on-duty branch asserts
     * that an organization is selected.
     */
    private fun refreshCurrentPill() {
        when (pillId) {
            R.id.all_roles_pill -> {
                rolesViewModel.allRolesAdapterSubViewModel.refresh()
                AnalyticsWrapper.trackRoleListRefreshed("Roles Tab - All")
            }
            R.id.on_duty_pill -> {
                rolesViewModel.onDutyAdapterSubViewModel.handleReload(
                    inboxViewModel.selectedOrganizationId.value!!,
                )
                AnalyticsWrapper.trackRoleListRefreshed("Roles Tab - On Duty")
            }
            R.id.saved_pill -> {
                rolesViewModel.savedRolesAdapterSubViewModel.refresh()
                AnalyticsWrapper.trackRoleListRefreshed("Roles Tab - My Roles")
            }
        }
    }

    /**
     * Registers each pill view under its own id and points every click at onClick. The labels
     * below are the names sent to analytics when a pill is tapped.
     */
    private fun setupPills() {
        pillViews.put(R.id.all_roles_pill, binding.allRolesPill)
        pillViews[R.id.all_roles_pill].setOnClickListener(this)

        pillViews.put(R.id.on_duty_pill, binding.onDutyPill)
        pillViews[R.id.on_duty_pill].setOnClickListener(this)

        pillViews.put(R.id.saved_pill, binding.savedPill)
        pillViews[R.id.saved_pill].setOnClickListener(this)

        pillViews.put(R.id.calendar_pill, binding.calendarPill)
        pillViews[R.id.calendar_pill].setOnClickListener(this)

        pillViewsText.put(R.id.all_roles_pill, "Roles List")
        pillViewsText.put(R.id.on_duty_pill, "On Duty")
        pillViewsText.put(R.id.saved_pill, "My Roles")
        pillViewsText.put(R.id.calendar_pill, "My Calendar")
    }

    /**
     * Only a true, unhandled event opens the tag picker. The current tags, or an empty list, are
     * passed along so the picker starts from the present selection.
     */
    private fun onOpenFilterTags(singleEvent: SingleEvent<Boolean>?) {
        val open = singleEvent?.unhandledContent ?: return
        if (!open) {
            return
        }
        val selectedTags = selectedTagsViewModel.selectedTags.value ?: arrayListOf()
        val orgId = rolesViewModel.orgId
        val intent = orgId?.let {
            InboxSelectedTagsViewModel.getFilterTagsActivityIntent(requireContext(), it, selectedTags)
        }
        filterTagLauncher.launch(intent)
    }

    private fun onRemoveFilterTag(singleEvent: SingleEvent<RoleTag>?) {
        val removeTag = singleEvent?.unhandledContent ?: return
        selectedTagsViewModel.removeFilterTag(removeTag)
    }

    /**
     * A result with no data or no tags extra, such as a cancelled picker, leaves the selection
     * unchanged. Otherwise the tags go to the selected-tags view model, whose observer passes them
     * on to the roles view model.
     */
    private fun onFilterTagsResult(result: ActivityResult) {
        val selectedTags = result.data?.getParcelableArrayListExtra<RoleTag>(
            "tags",
        )
            ?: return
        selectedTagsViewModel.setFilterTags(selectedTags)
    }

    private fun onSelectedTagsChanged(selectedTags: ArrayList<RoleTag>) {
        rolesViewModel.setSelectedTags(selectedTags)
    }

    /**
     * Hides or shows the saved pill. Only when the saved pill is being hidden while selected does
     * the tab fall back to all roles.
     */
    private fun onHideSavedChanged(hideSaved: Boolean) {
        pillViews[R.id.saved_pill].isGone = hideSaved
        if (!(hideSaved && pillId == R.id.saved_pill)) {
            return
        }
        // reset view if saved is selected
        selectPill(R.id.all_roles_pill)
    }

    /**
     * Updates for a pill other than the selected one are ignored. Example: with saved selected, an
     * all-roles loading signal leaves the spinner as it is.
     */
    private fun updateLoadingState(selectPillId: Int, isLoading: Boolean) {
        if (pillId != selectPillId) {
            return
        }
        binding.swipeRefresh.isRefreshing = isLoading
    }

    /**
     * Enables pull-to-refresh for whichever pill is selected, including on-duty, which showOnDuty
     * disabled. The stub is inflated at most once.
     */
    private fun updateEmptyState(selectPillId: Int, isEmpty: Boolean) {
        if (pillId != selectPillId) {
            return
        }
        binding.swipeRefresh.isEnabled = true
        if (this.emptyViewBinding == null) {
            emptyViewBinding =
                LayoutEmptyRolesViewBinding.bind(binding.emptyStateViewStub.inflate())
        }
        bindEmptyState(emptyViewBinding!!, selectPillId, isEmpty)
    }

    /**
     * The error view is not inflated until a real error arrives. Once it exists, a null value is
     * still passed to bindError, so NetworkErrorViewBinder decides how to clear it.
     */
    private fun updateErrorState(selectPillId: Int, throwable: Throwable?) {
        if (pillId != selectPillId) {
            return
        }
        if (errorBinding == null) {
            if (throwable == null) {
                return
            }
            val stubErrorBinding =
                NetworkErrorTapToRetryLayoutBinding.bind(binding.rlNoNetworkError.inflate())
            // The pill id is captured when the view is inflated, but onRetryClicked dispatches on
            // the pill selected at tap time. The captured id only appears in the exception
            // message.
            stubErrorBinding.tvRetry.setOnClickListener {
                onRetryClicked(selectPillId, it)
            }
            errorBinding = stubErrorBinding
        }

        with(NetworkErrorViewBinder) { errorBinding!!.bindError(throwable) }
    }

    /**
     * Retry reloads whichever pill is selected when tapped. For on-duty it reloads only when an
     * organization id is present.
     */
    private fun onRetryClicked(selectPillId: Int, view: View) {
        when (pillId) {
            R.id.all_roles_pill -> {
                rolesViewModel.allRolesAdapterSubViewModel.refresh()
            }
            R.id.saved_pill -> {
                rolesViewModel.savedRolesAdapterSubViewModel.refresh()
            }
            R.id.on_duty_pill -> {
                inboxViewModel.selectedOrganizationId.value?.let {
                    rolesViewModel.onDutyAdapterSubViewModel.handleReload(it)
                }
            }
            else -> {
                // Only the all-roles, saved and on-duty pills have a refresh here. Retry on any
                // other pill throws.
                throw UnsupportedOperationException("No case to refresh adapter $selectPillId")
            }
        }
    }

    private fun bindEmptyState(
        emptyStateBinding: LayoutEmptyRolesViewBinding,
        selectPillId: Int,
        isEmpty: Boolean,
    ) {
        // The all-roles pill never shows the empty view, and any pill with results hides it.
        if (!isEmpty || selectPillId == R.id.all_roles_pill) {
            emptyStateBinding.root.visibility = View.GONE
            return
        }

        emptyStateBinding.root.visibility = View.VISIBLE
        val context = emptyStateBinding.root.context
        when (selectPillId) {
            // Both the on-duty and saved branches hide the view's own all-roles pill and use the
            // same saved-roles image; only the description text differs.
            R.id.on_duty_pill -> {
                emptyStateBinding.tvRolesDesc.text =
                    context.getText(R.string.roles_you_opted_into_will_appear_here)
                emptyStateBinding.allRolesPill.visibility = View.GONE
                emptyStateBinding.ivEmptyRolesImg.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.img_savedroles),
                )
            }
            R.id.saved_pill -> {
                emptyStateBinding
                    .tvRolesDesc.text = context.getText(R.string.roles_you_saved_will_appear_here)
                emptyStateBinding.allRolesPill.visibility = View.GONE
                emptyStateBinding.ivEmptyRolesImg.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.img_savedroles),
                )
            }
        }
    }

    /**
     * Passes the role id, organization id and away status of the group to the auto-response sheet.
     * The sheet is shown on the parent fragment manager, not this fragment's child manager.
     */
    private fun showAutoResponseSheet(roleAssignmentGroup: RoleAssignmentGroup) {
        val bundle = Bundle()
        bundle.putString(
            "role.id.extra",
            roleAssignmentGroup.roleId,
        )
        bundle.putString(
            "org.id.extra",
            roleAssignmentGroup.organizationId,
        )
        bundle.putString(
            "role.status.message",
            roleAssignmentGroup.statusAway,
        )
        val roleAutoResponseBottomSheet = RoleAutoResponseBottomSheet()
        roleAutoResponseBottomSheet.arguments = bundle
        roleAutoResponseBottomSheet.show(
            parentFragmentManager,
            "RoleAutoResponseBottomSheet",
        )
    }

    companion object
}
