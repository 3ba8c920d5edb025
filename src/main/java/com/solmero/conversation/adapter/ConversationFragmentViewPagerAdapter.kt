/*
 * Supplies the conversation screen's pager pages: the conversation page always, plus a details
 * page unless detailsState is DETAILS_STATE_NONE. The details page is an escalation details
 * fragment when the state is DETAILS_STATE_ESCALATION and triggeringMessageId is non-empty,
 * otherwise the regular details fragment. setDetailsState calls notifyDataSetChanged, and
 * getItemPosition then reports every page except the main one as gone, so the pager rebuilds the
 * details page from the current state and message id.
 */
package com.solmero.conversation.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solmero.conversation.fragment.ConversationMainFragment
import com.solmero.conversation.fragment.details.ConversationDetailFragment
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.escalation.EscalationDetailsFragment

class ConversationFragmentViewPagerAdapter(
    fragmentManager: FragmentManager,
    detailsState: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val DETAILS_STATE_NONE = 0
        const val DETAILS_STATE_REGULAR = 1
        const val DETAILS_STATE_ESCALATION = 2
    }

    /**
     * Drives both the page count and which details fragment getItem builds.
     */
    private var detailsState: Int

    /**
     * Read only when the details fragment is built, so it should be set before a data change
     * triggers that rebuild.
     */
    var triggeringMessageId: String? = null

    init {
        this.detailsState = detailsState
    }

    override fun getCount(): Int {
        return when (detailsState) {
            DETAILS_STATE_NONE -> 1
            else -> 2
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // With DETAILS_STATE_NONE getCount is 1, so only this position is requested.
            ConversationViewModel.CONVERSATION_PAGE -> {
                ConversationMainFragment()
            }
            ConversationViewModel.DETAILS_PAGE -> {
                return when (detailsState) {
                    DETAILS_STATE_ESCALATION -> {
                        if (!triggeringMessageId.isNullOrEmpty()) {
                            EscalationDetailsFragment().apply {
                                arguments = bundleOf(
                                    "triggered_message_id" to triggeringMessageId
                                )
                            }
                        } else {
                            ConversationDetailFragment()
                        }
                    }
                    else -> {
                        ConversationDetailFragment()
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown position: $position")
            }
        }
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager destroy and re-create the details page on each
        // notifyDataSetChanged, while the conversation page is kept.
        return if (obj is ConversationMainFragment) POSITION_UNCHANGED else POSITION_NONE
    }

    fun setDetailsState(value: Int) {
        // An unchanged value skips the refresh, so the details page is not rebuilt needlessly.
        if (this.detailsState != value) {
            this.detailsState = value
            notifyDataSetChanged()
        }
    }
}
