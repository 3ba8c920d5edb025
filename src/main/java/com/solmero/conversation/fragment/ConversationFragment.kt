/*
 * Hosts a conversation as a ViewPager with a conversation page and a details page, driven by a
 * ConversationViewModel. The view model's rosterEntry LiveData is the main input: each value is
 * cached, sets the adapter's details state and tells TTNotificationManager whether this
 * conversation is on screen, while a null value leads to an alert or a close. The parent hears
 * about close requests and whether swipe-to-dismiss is allowed through fragment results on
 * parentFragmentManager. setupViewPager runs inside onViewCreated, before any rosterEntry value is
 * delivered, because updateDetailsState writes to pagerAdapter.
 */
package com.solmero.conversation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.solmero.R
import com.solmero.analytics.events.RolesSendAsLaunchedEvent
import com.solmero.conversation.adapter.ConversationFragmentViewPagerAdapter
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.FragmentConversationBinding
import com.solmero.notification.TTNotificationManager
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.share.ShareManager
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.views.TTViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationFragment : Hilt_ConversationFragment() {

    private lateinit var binding: FragmentConversationBinding
    private val viewModel by viewModels<ConversationViewModel>()
    private lateinit var pagerAdapter: ConversationFragmentViewPagerAdapter

    /**
     * Last entry received from the view model, compared with each new value to detect removal and
     * to clear the old entry's visible mark; null before the first value and after a null value.
     */
    private var rosterEntry: RosterEntry? = null

    /**
     * Starts disabled; onResume, onPause and onPageSelected switch it, so back returns to the
     * conversation page only while another page is showing, and the dispatcher's other handlers
     * get the press otherwise.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.conversationViewPager.currentItem = ConversationViewModel.CONVERSATION_PAGE
        }
    }

    companion object {
        @Deprecated("Only IDs should be passed, RosterEntry should be loaded instead of parcelized")
        const val ROSTER_ENTRY = "rosterEntry"
        const val ROSTER_ID = "rosterId"
        const val ORG_ID = "orgId"
        const val ROSTER_TYPE = "rosterType"
        const val FEATURE_SERVICE = "feature_service"

        const val EXTRA_SHOW_DETAILS = "show_details"

        const val ENABLE_PRIORITY_MESSAGE = "enable_priority_message"
        const val FORCE_USER_UPDATE = "force_user_update"

        const val RESULT_ENABLE_SWIPE_DISMISS = "enable_swipe_to_dismiss"
        const val RESULT_CLOSE_FRAGMENT = "close_fragment"

        /**
         * Stores ids only; a null featureService is put in the bundle as a null value under
         * FEATURE_SERVICE.
         */
        fun getArgs(
            rosterId: String,
            orgId: String,
            rosterType: String,
            featureService: String?
        ): Bundle {
            return bundleOf(
                ROSTER_ID to rosterId,
                ORG_ID to orgId,
                ROSTER_TYPE to rosterType,
                FEATURE_SERVICE to featureService
            )
        }

        /**
         * Copies four fields out of the entry so the entry itself is never put in the bundle,
         * unlike the deprecated ROSTER_ENTRY key.
         */
        fun getArgs(rosterEntry: RosterEntry): Bundle {
            return getArgs(
                rosterEntry.id,
                rosterEntry.orgId,
                rosterEntry.type,
                rosterEntry.featureService
            )
        }
    }

    /**
     * Needs binding, so calling it before onCreateView throws for the uninitialized lateinit
     * property.
     */
    fun goToPage(page: Int) {
        binding.conversationViewPager.currentItem = page
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passing false always clears the visible mark, because updateVisibleConversation adds it only
     * when its argument is true.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        if(rosterEntry == null) return
        updateVisibleConversation(false)
    }

    /**
     * Re-marks the conversation as visible if the conversation page is current, and arms the back
     * callback when the pager is on any index other than 0.
     */
    override fun onResume() {
        super.onResume()
        updateVisibleConversation(true)
        backPressedCallback.isEnabled = binding.conversationViewPager.currentItem != 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Cases by previous and new value: null then null shows the linked-by-mistake dialog; A
        // then null runs removal handling and also clears A's visible mark, since A differs from
        // null; A then B clears A's mark before B is cached; A then an equal A skips both
        // branches.
        viewModel.rosterEntry.observe(viewLifecycleOwner) {
            if(rosterEntry == null && null == it) {
                showLinkedByMistakeDialog()
            }

            if (rosterEntry != null && it == null) {
                //If the conversation is being deleted, leaving the group, or roster was removed.
                handleRosterEntryRemoved(rosterEntry!!)
            }

            if(rosterEntry != null && rosterEntry != it) {
                rosterEntry?.let { rosterEntry ->
                    TTNotificationManager.removeCurrentVisibleConversation(rosterEntry.id, rosterEntry.orgId)
                }
            }

            // Cached before updateDetailsState and updateVisibleConversation, which both read the
            // field.
            rosterEntry = it

            updateDetailsState()
            // Uses the Fragment's isResumed, so a value arriving while paused clears the mark
            // instead of adding it.
            updateVisibleConversation(isResumed)
        }

        // Only events with non-null unhandledContent move the pager.
        viewModel.navigateToPageLiveData.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let { page ->
                binding.conversationViewPager.currentItem = page
            }
        }

        viewModel.multiSelect.observe(viewLifecycleOwner) {
            // Paging is blocked only while the value is NOT_IN_MULTI_SELECT_MODE. Null or any other
            // value enables it.
            binding.conversationViewPager.setUserInputEnabled(it == null || it != ConversationViewModel.NOT_IN_MULTI_SELECT_MODE)
        }

        // The observers above are registered with the view lifecycle as owner and fire only once it
        // is started, after this call, so updateDetailsState finds pagerAdapter initialized.
        trackLaunchOrigin()
    }

    /**
     * Also creates the pager adapter; the launch origin is "Share" while ShareManager reports a
     * share in progress, otherwise "Conversation".
     */
    private fun trackLaunchOrigin() {
        setupViewPager()
        if (ShareManager.INSTANCE.isTryingToShare()) {
            RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Share")
        } else {
            RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Conversation")
        }
    }

    /**
     * Groups that are not roles get a message naming the group; every other entry gets the generic
     * deleted message. In both cases, if the view model's userInitiatedLeaveDelete is set, the
     * parent is told to close at once with no alert.
     */
    private fun handleRosterEntryRemoved(rosterEntry: RosterEntry) {
        if (rosterEntry is Group && !rosterEntry.isTypeRole) {
            if (!viewModel.userInitiatedLeaveDelete) {
                val message = getString(
                    R.string.removed_from_roster_message,
                    rosterEntry.displayName
                )
                val positiveMessage = getString(R.string.ok)
                showBlockingAlert(message, positiveMessage)
            } else {
                parentFragmentManager.setFragmentResult(
                    RESULT_CLOSE_FRAGMENT,
                    bundleOf()
                )
            }
        } else {
            if (!viewModel.userInitiatedLeaveDelete) {
                val message = getString(R.string.conversation_deleted)
                val positiveMessage = getString(R.string.ok)
                showBlockingAlert(message, positiveMessage)
            } else {
                parentFragmentManager.setFragmentResult(
                    RESULT_CLOSE_FRAGMENT,
                    bundleOf()
                )
            }
        }
    }

    private fun updateVisibleConversation(isResumed: Boolean) {
        rosterEntry?.let {
            if (binding.conversationViewPager.currentItem == ConversationViewModel.CONVERSATION_PAGE && isResumed) {
                TTNotificationManager.addCurrentVisibleConversation(it.id, it.orgId)
            } else {
                TTNotificationManager.removeCurrentVisibleConversation(it.id, it.orgId)
            }
        }
    }

    /**
     * Not cancelable, so RESULT_CLOSE_FRAGMENT is sent only when the user taps the positive
     * button.
     */
    private fun showBlockingAlert(message: String, positiveMessage: String) {
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(positiveMessage) { _, _ -> parentFragmentManager.setFragmentResult(RESULT_CLOSE_FRAGMENT, bundleOf()) }
            .setCancelable(false)
            .show()
    }

    private fun updateDetailsState() {
        // Details state: none without a roster entry, for distribution lists and TigerPages;
        // escalation for escalations with an execution; otherwise regular.
        val detailsState = rosterEntry?.run {
            if (this is DistList || TTUtilsForEntity.isTigerPage(this)) {
                ConversationFragmentViewPagerAdapter.DETAILS_STATE_NONE
            } else if ("escalation" == this.featureService) {
                // The as? cast sends an escalation entry that is not a Group, or a Group without
                // an execution, to the regular state.
                if ((this as? Group)?.escalationExecution != null) {
                    // The triggering message id is set on the adapter before the escalation state
                    // is applied.
                    pagerAdapter.triggeringMessageId = this.escalationExecution!!.triggeredMessageId
                    ConversationFragmentViewPagerAdapter.DETAILS_STATE_ESCALATION
                } else {
                    ConversationFragmentViewPagerAdapter.DETAILS_STATE_REGULAR
                }
            } else {
                ConversationFragmentViewPagerAdapter.DETAILS_STATE_REGULAR
            }
        } ?: ConversationFragmentViewPagerAdapter.DETAILS_STATE_NONE
        // Runs on every value, repeats included, so the adapter is given the state each time.
        pagerAdapter.setDetailsState(detailsState)
    }

    private fun setupViewPager() {
        // The adapter starts with no details state; the real one comes from the first rosterEntry
        // value through updateDetailsState.
        pagerAdapter = ConversationFragmentViewPagerAdapter(childFragmentManager, ConversationFragmentViewPagerAdapter.DETAILS_STATE_NONE)
        binding.conversationViewPager.adapter = pagerAdapter

        // Opens on details only when the arguments hold EXTRA_SHOW_DETAILS as true; missing
        // arguments or false open the conversation page.
        if (arguments?.getBoolean(EXTRA_SHOW_DETAILS, false) == true) {
            binding.conversationViewPager.currentItem = ConversationViewModel.DETAILS_PAGE
        } else {
            binding.conversationViewPager.currentItem = ConversationViewModel.CONVERSATION_PAGE
        }

        binding.conversationViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == ConversationViewModel.DETAILS_PAGE) {
                    TTViewUtils.hideKeyboard(binding.root)
                }

                // Checked on every page switch, so moving to details clears the visible mark and
                // coming back re-adds it while resumed.
                updateVisibleConversation(isResumed)

                // Depends on isResumed, so a page change while paused leaves back handling off
                // until onResume sets it again.
                backPressedCallback.isEnabled = isResumed && position != ConversationViewModel.CONVERSATION_PAGE


                // The parent gets true only on the conversation page, so swipe-to-dismiss is
                // offered only there.
                parentFragmentManager.setFragmentResult(RESULT_ENABLE_SWIPE_DISMISS, bundleOf(
                    RESULT_ENABLE_SWIPE_DISMISS to (position == ConversationViewModel.CONVERSATION_PAGE)
                ))
            }
        })
    }

    /**
     * Shown when the view model's first value is null and no entry was cached; as with
     * showBlockingAlert, the close happens only through OK.
     */
    private fun showLinkedByMistakeDialog() {
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
            .setMessage(R.string.you_were_linked_by_mistake)
            .setPositiveButton(R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult(RESULT_CLOSE_FRAGMENT, bundleOf())
            }
            .setCancelable(false)
            .show()
    }
}
