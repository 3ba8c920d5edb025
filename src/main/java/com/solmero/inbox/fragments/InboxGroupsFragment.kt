/*
 * Shows the inbox groups tab, in which a row of pills switches one RecyclerView between the
 * adapters of four sub view models held by a fragment-scoped InboxGroupsViewModel. Selection and
 * visible pills follow the activity-scoped InboxViewModel: each organization id change
 * force-selects ALL, and each loaded organization hides the pills it does not support. The
 * emptyState, isLoading and error LiveData of every sub view model drive the same list, progress
 * bar, empty view and error view. Picking an entry either publishes conversation arguments to
 * InboxViewModel.selectedConversation or starts another activity. pillViews must be filled in
 * onCreateView before any observer callback indexes it.
 */
package com.solmero.inbox.fragments

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.R
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.conversation.activity.CreateRoomActivity
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.databinding.EmptyRosterViewBinding
import com.solmero.databinding.FragmentInboxGroupsBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.longpress.EntryLongPressPopup
import com.solmero.inbox.viewmodel.InboxGroupsViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.UnreadBadgePill
import com.solmero.views.NetworkErrorViewBinder
import timber.log.Timber

/**
 * Acts as the click listener for every pill and as the item click listener from InboxAdapterUtils.
 */
class InboxGroupsFragment : Fragment(), View.OnClickListener,
    InboxAdapterUtils.ItemClickListener {
    /**
     * Assigned in onCreateView and replaced each time the view is recreated, so no method that
     * touches views may run before onCreateView.
     */
    private lateinit var binding: FragmentInboxGroupsBinding

    /**
     * Keyed by pill view id, and those ids are the PillOptions values, so a PillOptions constant
     * or a clicked view's id indexes it directly. A key that was never put reads back as null.
     */
    private val pillViews = SparseArray<UnreadBadgePill>()

    /**
     * Shared with the host activity, which carries the organization id, the loaded Organization
     * and the selectedConversation this fragment writes to.
     */
    private val inboxViewModel: InboxViewModel by activityViewModels()

    private val groupsViewModel: InboxGroupsViewModel by viewModels()

    /**
     * Starts at ALL, which matches allPill being the only pill marked selected in setupPillViews.
     */
    private var selectedPill = PillOptions.ALL

    /**
     * Inflated lazily from a ViewStub the first time an empty state is shown. It stays null until
     * then, so callers use safe calls.
     */
    private var emptyRosterBinding: EmptyRosterViewBinding? = null

    /**
     * Inflated lazily from a ViewStub on the first non-null error. It stays null until then.
     */
    private var networkErrorBinding: NetworkErrorTapToRetryLayoutBinding? = null

    // region Empty State
    private val createRoomLauncher =
        registerForActivityResult(CreateRoomActivity.CreateForumContract()) { result -> onCreateForumResult(result) }

    /**
     * Builds the arguments from ConversationFragment.getArgs. For a DistList the entry is also
     * stored under "rosterEntry".
     */
    private fun createConversationArgs(entry: RosterEntry): Bundle {
        val args: Bundle = ConversationFragment.getArgs(entry)
        if (entry is DistList) {
            args.putParcelable("rosterEntry", entry)
        }

        return args
    }

    /**
     * Rebuilds the text, icon and action of the empty view for the selected pill. It does nothing
     * if the empty view has not been inflated.
     */
    private fun updateEmptyState() {
        var userDisplayName: String? = null
        try {
            // A missing setting makes the cast to String throw, so the exception is logged,
            // userDisplayName stays null, and the title falls back to the plain greeting.
            userDisplayName = TT.getInstance().settingsManager.get(UserSetting.DISPLAY_NAME) as String
        } catch (ex: Exception) {
            Timber.e(ex, "Setting error inbox view display name")
        }
        emptyRosterBinding?.apply {
            emptyInboxTitle.text = if (TextUtils.isEmpty(userDisplayName)) {
                getString(R.string.hello)
            } else {
                getString(R.string.hi_displayname, userDisplayName)
            }

            // Broadcasts show no action. Both forum pills offer room creation. ALL and PRIVATE
            // offer a group flow.
            when (selectedPill) {
                PillOptions.BROADCASTS -> {
                    emptyGroupIcon.setImageResource(R.drawable.broadcast_img)
                    emptyInboxSubtitle.setText(R.string.inbox_broadcast_empty)
                    // INVISIBLE rather than GONE, so the action still takes up its space in the
                    // layout.
                    emptyInboxAction.visibility = View.INVISIBLE
                }

                PillOptions.MY_FORUMS, PillOptions.EXPLORE_FORUMS -> {
                    val emptySubtitleText = getString(R.string.inbox_room_empty)
                    val emptyActionText = getString(R.string.create_a_room)
                    emptyGroupIcon.setImageResource(R.drawable.rooms_img)
                    emptyInboxSubtitle.text = emptySubtitleText
                    emptyInboxAction.text = emptyActionText
                    emptyInboxAction.apply {
                        setOnClickListener { view -> onCreateRoomClicked(view) }
                        visibility = View.VISIBLE
                    }
                }

                else -> {
                    // The else branch serves ALL and PRIVATE. Both open the new-group search, and
                    // only the image and texts differ: PRIVATE gets group_img and the
                    // create-private-group text, while ALL gets ic_group and the send-message
                    // text.
                    val isPrivate = PillOptions.PRIVATE == selectedPill
                    val emptyResourceId = if (isPrivate) R.drawable.group_img else R.drawable.ic_group
                    val emptySubtitleText = if (isPrivate) getString(R.string.inbox_group_empty) else getString(R.string.welcome_to_tt_group_subtitle)
                    val emptyActionText = if (isPrivate) getString(R.string.create_a_private_group) else getString(R.string.send_message)
                    emptyGroupIcon.setImageResource(emptyResourceId)
                    emptyInboxSubtitle.text = emptySubtitleText
                    emptyInboxAction.text = emptyActionText
                    emptyInboxAction.apply {
                        setOnClickListener { view -> onNewGroupClicked(view) }
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // Function to handle create room click
    private fun onCreateRoomClicked(view: View) {
        // true routes to the create-room contract rather than to search.
        openCreateOrSearch(true)
    }
    /**
     * Opens MultiSearchActivity in NEW_GROUP state for the current organization.
     */
    private fun onNewGroupClicked(@Suppress("UNUSED_PARAMETER") view: View) = openCreateOrSearch(false)
    // endregion

    private fun observeOrganization() {
        // LiveData also delivers the current value when observing starts, so this fires once right
        // after onViewCreated as well as on every later change.
        inboxViewModel.selectedOrganizationId.observe(viewLifecycleOwner) { orgId: String? ->
            onOrgIdChanged(orgId)
        }
        // A null organization is skipped, which leaves pill visibility as it was.
        inboxViewModel.organizationLiveData.observe(viewLifecycleOwner) { organization: Organization? ->
            organization?.let {
                onOrganizationLoaded(it)
            }
        }
    }

    private fun onOrgIdChanged(orgId: String?) {
        // Forced, so ALL is deselected and selected again even when it is already selected, and
        // the presenter is set up again for the new organization.
        onPillSelected(PillOptions.ALL, true)
    }

    private fun onOrganizationLoaded(organization: Organization) {
        onOrganizationChanged(organization)
    }

    /**
     * Marks the pill selected and prepares the view model before swapping the list adapter. orgId
     * is copied from InboxViewModel before setupPresenter is called.
     */
    private fun showPillContent(@PillOptions pill: Int) {
        selectedPill = pill
        pillViews[pill].isPillSelected = true

        groupsViewModel.orgId = inboxViewModel.selectedOrganizationId.value
        groupsViewModel.setupPresenter(pill)

        // PRIVATE and ALL share the groups adapter. Any other value matches none of the branches
        // and leaves the current adapter in place.
        val showGroups = pill == PillOptions.ALL || pill == PillOptions.PRIVATE
        when {
            showGroups -> binding.rvGroupsList.adapter = groupsViewModel.groupsAdapterSubViewModel.adapter
            pill == PillOptions.BROADCASTS -> binding.rvGroupsList.adapter = groupsViewModel.broadcastsAdapterSubViewModel.adapter
            pill == PillOptions.MY_FORUMS -> binding.rvGroupsList.adapter = groupsViewModel.myForumsAdapterSubViewModel.adapter
            pill == PillOptions.EXPLORE_FORUMS -> binding.rvGroupsList.adapter = groupsViewModel.exploreForumsAdapterSubViewModel.adapter
        }
    }

    /**
     * Registers each pill under its own view id and routes its clicks to onClick. Only ALL starts
     * selected.
     */
    private fun setupPillViews() {
        binding.apply {
            // Set up all pill views
            pillViews.put(R.id.all_pill, allPill.apply {
                setOnClickListener(this@InboxGroupsFragment)
                isPillSelected = true
            })

            pillViews.put(R.id.my_forums_pill, myForumsPill.apply {
                setOnClickListener(this@InboxGroupsFragment)
            })

            pillViews.put(R.id.explore_forums_pill, exploreForumsPill.apply {
                setOnClickListener(this@InboxGroupsFragment)
            })

            pillViews.put(R.id.groups_pill, groupsPill.apply {
                setOnClickListener(this@InboxGroupsFragment)
            })

            pillViews.put(R.id.broadcast_pill, broadcastPill.apply {
                setOnClickListener(this@InboxGroupsFragment)
            })
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and are registered again when it is recreated.
     */
    private fun observeViewModels() {
        groupsViewModel.startConversation.observe(viewLifecycleOwner) { startConversationEvent ->
            onStartConversation(startConversationEvent)
        }
        groupsViewModel.showLongPressDialog.observe(viewLifecycleOwner) { showLongPressDialogEvent ->
            onShowLongPress(showLongPressDialogEvent)
        }
        groupsViewModel.broadcastsAdapterSubViewModel.emptyState.observe(viewLifecycleOwner) { broadcastsEmptyState ->
            onBroadcastsEmptyState(broadcastsEmptyState)
        }
        groupsViewModel.broadcastsAdapterSubViewModel.isLoading.observe(viewLifecycleOwner) { broadcastsIsLoading ->
            onBroadcastsLoading(broadcastsIsLoading)
        }
        groupsViewModel.broadcastsAdapterSubViewModel.error.observe(viewLifecycleOwner) { broadcastError ->
            onBroadcastsError(broadcastError)
        }
        groupsViewModel.groupsAdapterSubViewModel.emptyState.observe(viewLifecycleOwner) { groupsEmptyState ->
            onGroupsEmptyState(groupsEmptyState)
        }
        groupsViewModel.groupsAdapterSubViewModel.isLoading.observe(viewLifecycleOwner) { groupsViewIsLoading ->
            onGroupsLoading(groupsViewIsLoading)
        }
        groupsViewModel.groupsAdapterSubViewModel.error.observe(viewLifecycleOwner) { groupsError ->
            onGroupsError(groupsError)
        }
        groupsViewModel.myForumsAdapterSubViewModel.emptyState.observe(viewLifecycleOwner) { myForumsEmptyState ->
            onMyForumsEmptyState(myForumsEmptyState)
        }
        groupsViewModel.myForumsAdapterSubViewModel.isLoading.observe(viewLifecycleOwner) { myForumsIsLoading ->
            onMyForumsLoading(myForumsIsLoading)
        }
        groupsViewModel.myForumsAdapterSubViewModel.error.observe(viewLifecycleOwner) { myForumsError ->
            onMyForumsError(myForumsError)
        }
        groupsViewModel.exploreForumsAdapterSubViewModel.emptyState.observe(viewLifecycleOwner) { exploreEmptyState ->
            onExploreEmptyState(exploreEmptyState)
        }
        groupsViewModel.exploreForumsAdapterSubViewModel.isLoading.observe(viewLifecycleOwner) { exploreIsLoading ->
            onExploreLoading(exploreIsLoading)
        }
        groupsViewModel.exploreForumsAdapterSubViewModel.error.observe(viewLifecycleOwner) { exploreError ->
            onExploreError(exploreError)
        }
    }

    /**
     * For Explore Forums the conversation opens directly through TTUtilsForIntents. For every
     * other pill the built args go to the shared selectedConversation.
     */
    private fun onStartConversation(event: SingleEvent<RosterEntry?>?) {
        event?.unhandledContent?.let { rosterEntry ->
            MessageSentEvent.setConversationPossibleOrigin("Groups Tab")
            if (selectedPill == PillOptions.EXPLORE_FORUMS) {
                TTUtilsForIntents.startConversation(requireContext(), rosterEntry)
            } else {
                inboxViewModel.selectedConversation.value = createConversationArgs(rosterEntry)
            }
        }
    }

    private fun onMyForumsLoading(isLoading: Boolean?) {
        // A null loading flag counts as not loading.
        setProgressVisible(PillOptions.MY_FORUMS, isLoading == true)
    }

    private fun onMyForumsError(error: Throwable?) {
        showError(PillOptions.MY_FORUMS, error)
    }

    private fun onExploreEmptyState(isEmpty: Boolean?) {
        // A null flag counts as not empty, which shows the list.
        setEmptyState(PillOptions.EXPLORE_FORUMS, isEmpty == true)
    }

    private fun onExploreLoading(isLoading: Boolean?) {
        setProgressVisible(PillOptions.EXPLORE_FORUMS, isLoading == true)
    }

    private fun onExploreError(error: Throwable?) {
        showError(PillOptions.EXPLORE_FORUMS, error)
    }

    /**
     * The popup is shown for the entry with false as its second argument, the same call
     * onItemLongClick makes.
     */
    private fun onShowLongPress(event: SingleEvent<RosterEntry?>?) {
        event?.unhandledContent?.let { rosterEntry ->
            EntryLongPressPopup(requireActivity()).show(rosterEntry, false)
        }
    }

    private fun onBroadcastsEmptyState(isEmpty: Boolean?) {
        setEmptyState(PillOptions.BROADCASTS, isEmpty == true)
    }

    private fun onBroadcastsLoading(isLoading: Boolean?) {
        setProgressVisible(PillOptions.BROADCASTS, isLoading == true)
    }

    private fun onBroadcastsError(error: Throwable?) {
        showError(PillOptions.BROADCASTS, error)
    }

    private fun onGroupsEmptyState(isEmpty: Boolean?) {
        // The groups sub view model reports under ALL, even though PRIVATE shares its adapter.
        setEmptyState(PillOptions.ALL, isEmpty == true)
    }

    private fun onGroupsLoading(isLoading: Boolean?) {
        setProgressVisible(PillOptions.ALL, isLoading == true)
    }

    private fun onGroupsError(error: Throwable?) {
        showError(PillOptions.ALL, error)
    }

    private fun onMyForumsEmptyState(isEmpty: Boolean?) {
        setEmptyState(PillOptions.MY_FORUMS, isEmpty == true)
    }

    /**
     * Only isEmpty chooses between the empty view and the list. Every pill toggles the same views.
     */
    private fun setEmptyState(pill: Int, isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyView()
        } else {
            showListView()
        }
    }

    /**
     * With no error view inflated and no error, there is nothing to show or clear, so it returns
     * without inflating. Otherwise the stub is inflated once, the retry click is wired, and the
     * error is bound, including null when deselectPill clears it.
     */
    private fun showError(pill: Int, error: Throwable?) {
        if (networkErrorBinding == null) {
            if (error == null) {
                return
            }

            networkErrorBinding = binding.rlNoNetworkError.inflate().let { NetworkErrorTapToRetryLayoutBinding.bind(it) }
            networkErrorBinding!!.tvRetry.setOnClickListener { view -> onRetryClicked(view) }
        }

        with(NetworkErrorViewBinder) { networkErrorBinding!!.bindError(error) }
    }

    /**
     * Broadcasts and Explore Forums reload through their own view model calls. Any other pill is
     * force-reselected, which runs setupPresenter again.
     */
    private fun onRetryClicked(view: View) {
        if (selectedPill == PillOptions.BROADCASTS) {
            groupsViewModel.loadBroadcasts()
        } else if (selectedPill == PillOptions.EXPLORE_FORUMS) {
            groupsViewModel.loadRooms()
        } else {
            onPillSelected(selectedPill, true)
        }
    }

    private fun setProgressVisible(pill: Int, isVisible: Boolean) {
        binding.apply {
            // One progress bar serves all pills. GONE removes it from the layout while it is
            // hidden.
            progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * A ViewStub can be inflated only once, so the binding is cached and reused. The empty view
     * hides the list and any error view, then refreshes its texts for the current pill.
     */
    private fun showEmptyView() {
        if (emptyRosterBinding == null) {
            emptyRosterBinding = binding.emptyGroupsViewStub.inflate()?.let { EmptyRosterViewBinding.bind(it) }
        }

        binding.rvGroupsList.visibility = View.GONE
        networkErrorBinding?.root?.visibility = View.GONE
        emptyRosterBinding?.root?.visibility = View.VISIBLE
        updateEmptyState()
    }

    private fun openCreateOrSearch(createForum: Boolean) {
        if (createForum) {
            // The organization id may be null, and it is passed to the contract as it is.
            createRoomLauncher.launch(inboxViewModel.selectedOrganizationId.value)
        } else {
            startActivity(Intent(requireActivity(), MultiSearchActivity::class.java).apply {
                // Both extras are put on the intent, and the organization id may be null.
                putExtra("orgId", inboxViewModel.selectedOrganizationId.value)
                putExtra("state", MultiSearchActivity.State.NEW_GROUP)
            })
        }
    }

    /**
     * Example: with ALL selected, tapping ALL again does nothing because old equals pill and force
     * is false. An organization id change passes force=true, so ALL is cleared and shown again.
     */
    private fun onPillSelected(@PillOptions pill: Int, force: Boolean) {
        val old = selectedPill
        if (old != pill || force) {
            deselectPill(old)
            showPillContent(pill)
        }
    }

    private fun onOrganizationChanged(org: Organization) {
        // Visibility is updated first so that the check below reads the new state. For example, a
        // selected MY_FORUMS pill in an organization with rooms disabled is GONE, so the selection
        // moves to ALL.
        updatePillVisibility(org)
        val showPills = !org.isConsumerOrganization
        binding.hsvTabs.visibility = if (showPills) View.VISIBLE else View.GONE

        // A consumer organization hides the whole pill bar, so the selection also falls back to
        // ALL.
        if (!showPills || pillViews[selectedPill].visibility == View.GONE) {
            // gotta pick another
            onPillSelected(PillOptions.ALL, false)
        }
    }

    /**
     * Clears the old pill's visual state before the new pill is shown: it shows the list, hides
     * the error view and hides the progress bar.
     */
    private fun deselectPill(@PillOptions pill: Int) {
        pillViews[pill].isPillSelected = false
        setEmptyState(pill, false)
        showError(pill, null)
        setProgressVisible(pill, false)
    }

    private fun onCreateForumResult(result: Bundle?) {
        // A null result, such as from a cancelled creation, leaves the selected conversation
        // unchanged.
        result?.let {
            inboxViewModel.selectedConversation.value = it
        }
    }

    /**
     * A pill's view id doubles as its PillOptions value. A tap on the selected pill is ignored
     * because force is false.
     */
    override fun onClick(v: View) = onPillSelected(v.id, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxGroupsBinding.inflate(inflater, container, false)
        // The new layout brings fresh ViewStubs, so the old stub bindings are dropped and inflated
        // again when needed.
        emptyRosterBinding = null
        networkErrorBinding = null
        setupPillViews()

        // Animate layout changes of the pills area without animating its parents
        binding.pillsArea.layoutTransition?.apply {
            // Animates size and position changes of the pills area, for example when
            // updatePillVisibility hides a pill.
            enableTransitionType(LayoutTransition.CHANGING)
            setAnimateParentHierarchy(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.rvGroupsList.itemAnimator as SimpleItemAnimator).apply {
            // Turns off the cross-fade on changed items. The cast throws if the list uses an
            // animator that is not a SimpleItemAnimator.
            supportsChangeAnimations = false
        }
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        binding.rvGroupsList.setHasFixedSize(true)

        // Registered after setupPillViews has filled pillViews, because the first delivered
        // organization id immediately indexes pillViews through onPillSelected.
        observeOrganization()
        observeViewModels()
    }

    override fun onItemClick(rosterEntry: RosterEntry) {
        MessageSentEvent.setConversationPossibleOrigin("Groups Tab")
        // Always publishes the conversation args, whichever pill is selected. Only
        // onStartConversation sends Explore Forums to TTUtilsForIntents.
        inboxViewModel.selectedConversation.value = createConversationArgs(rosterEntry)
    }

    override fun onItemLongClick(rosterEntry: RosterEntry) {
        EntryLongPressPopup(requireActivity()).show(rosterEntry, false)
    }

    /**
     * Broadcasts are hidden for consumer organizations, and both forum pills follow
     * isRoomsEnabled. The ALL and PRIVATE pills are never hidden here.
     */
    private fun updatePillVisibility(organization: Organization) {
        pillViews[PillOptions.BROADCASTS].visibility = if (organization.isConsumerOrganization) {
            View.GONE
        } else {
            View.VISIBLE
        }

        pillViews[PillOptions.MY_FORUMS].visibility = if (organization.isRoomsEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        pillViews[PillOptions.EXPLORE_FORUMS].visibility = if (organization.isRoomsEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showListView() {
        // Hides the empty and error views if they were ever inflated. Views that were never
        // inflated need no change.
        emptyRosterBinding?.root?.visibility = View.GONE
        networkErrorBinding?.root?.visibility = View.GONE
        binding.rvGroupsList.visibility = View.VISIBLE
    }

    /**
     * The annotation marks Int parameters that hold pill ids. The companion's values are the pill
     * view ids, so they match both pillViews keys and clicked view ids.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PillOptions {
        companion object {
            var ALL = R.id.all_pill
            var PRIVATE = R.id.groups_pill
            var BROADCASTS = R.id.broadcast_pill
            var MY_FORUMS = R.id.my_forums_pill
            var EXPLORE_FORUMS = R.id.explore_forums_pill
        }
    }
}
