/*
 * Feeds a ViewPager2 a changing set of profile tabs, stored as keys of a sparse array that stays
 * sorted by key. A page's position is its key's index, and its item id is the key itself, so a tab
 * keeps its id while others come and go. updateAdapter toggles the optional tabs, and
 * setTabVisible posts the matching insert or remove event.
 */
package com.solmero.profile.adapters

import android.util.SparseBooleanArray
import androidx.core.util.remove
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmero.profile.fragments.AttachmentsProfileFragment
import com.solmero.profile.fragments.GroupsProfileFragment
import com.solmero.profile.fragments.InfoProfileFragment

class ProfilePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    // Maintain the visible pages state
    private val tabStates = SparseBooleanArray()

    /**
     * Key 0 is never removed later, so the pager always has at least one page.
     */
    init {
        tabStates.put(FRAGMENT_INDEX_INFO, true) // Fragment 0
    }

    private fun setTabVisible(position: Int, visible: Boolean) {
        val index = tabStates.indexOfKey(position)
        if ((index >= 0) != visible) {
            if (visible) {
                tabStates.put(position, true)
                // For a missing key the index is the complement of its insertion point: with keys
                // {0, 2}, key 1 gives -2, which inverts to 1, so the page is inserted at position
                // 1.
                notifyItemInserted(index.inv())
            } else {
                tabStates.remove(position, true)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Lets the pager drop saved fragments whose tab key is no longer present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabStates.indexOfKey(itemId.toInt()) >= 0
    }

    override fun createFragment(position: Int): Fragment {
        return when (tabStates.keyAt(position)) {
            FRAGMENT_INDEX_INFO -> InfoProfileFragment()
            FRAGMENT_INDEX_GROUPS -> GroupsProfileFragment()
            FRAGMENT_INDEX_ATTACHMENTS -> AttachmentsProfileFragment()
            else -> throw IllegalArgumentException("getItem: Unexpected position $position")
        }
    }

    override fun getItemCount(): Int = tabStates.size()

    override fun getItemId(position: Int): Long = tabStates.keyAt(position).toLong()

    fun updateAdapter(
        showGroupsTab: Boolean,
        showAttachmentsTab: Boolean
    ) {
        // Note: fragment at position 0 is always shown
        setTabVisible(FRAGMENT_INDEX_GROUPS, showGroupsTab)
        setTabVisible(FRAGMENT_INDEX_ATTACHMENTS, showAttachmentsTab)
    }

    private companion object {
        const val FRAGMENT_INDEX_INFO = 0
        const val FRAGMENT_INDEX_GROUPS = 1
        const val FRAGMENT_INDEX_ATTACHMENTS = 2
    }
}
