/*
 * Backs a two-page details pager: position 0 builds the members fragment and position 1 the
 * attachments fragment.
 */
package com.solmero.conversation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmero.conversation.fragment.details.ConversationDetailsAttachmentPageFragment
import com.solmero.conversation.fragment.details.ConversationDetailsMembersFragment

/**
 * Provides a new page fragment when swiping in the details pager of the conversation screen.
 */
class ConversationDetailsPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    /**
     * A fresh fragment is built per call, and any position other than 0 or 1 throws
     * IllegalArgumentException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ConversationDetailsMembersFragment()
            1 -> ConversationDetailsAttachmentPageFragment()
            else -> throw IllegalArgumentException("Unexpected position: $position")
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
