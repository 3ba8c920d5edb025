package com.solmero.inbox.adapters

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmero.inbox.activities.logic.InboxTabsLogic
import com.solmero.inbox.fragments.InboxContactsFragment
import com.solmero.inbox.fragments.InboxGroupsFragment
import com.solmero.inbox.fragments.InboxRolesFragment
import com.solmero.inbox.fragments.InboxScheduleFragment
import com.solmero.inbox.fragments.InboxTeamsFragment

class InboxFragmentPagerAdapter(fragmentActivity: FragmentActivity):
    FragmentStateAdapter(fragmentActivity) {
    private val fragments = SparseArray<Fragment>()
    private val fragmentManager: FragmentManager = fragmentActivity.supportFragmentManager

    companion object {
        const val KEY_INBOX_CONTACTS = 0
        const val KEY_INBOX_GROUPS = 1
        const val KEY_INBOX_TEAMS = 2
        const val KEY_INBOX_ROLES = 3
        const val KEY_INBOX_SCHEDULE = 4
    }

    init {
        restoreFragments()
    }

    private fun restoreFragments() {
        val existingFragments = fragmentManager.fragments
        if (existingFragments.isNotEmpty()) {
            existingFragments.forEach { fragment ->
                when (fragment) {
                    is InboxContactsFragment -> fragments.put(KEY_INBOX_CONTACTS, fragment)
                    is InboxGroupsFragment -> fragments.put(KEY_INBOX_GROUPS, fragment)
                    is InboxTeamsFragment -> fragments.put(KEY_INBOX_TEAMS, fragment)
                    is InboxRolesFragment -> fragments.put(KEY_INBOX_ROLES, fragment)
                    is InboxScheduleFragment -> fragments.put(KEY_INBOX_SCHEDULE, fragment)
                }
            }
        } else {
            // Default initial state
            fragments.put(KEY_INBOX_CONTACTS, null)
        }
    }

    // Adds or removes the tab for the given key
    private fun setKeyEnabled(key: Int, enabled: Boolean) {
        val index = fragments.indexOfKey(key)
        val exists = index >= 0
        if (exists == enabled) return

        if (enabled) {
            // Just add the key, the fragment will be created lazily by createFragment().
            fragments.put(key, null)
            notifyItemInserted(index.inv())
        } else {
            fragments.remove(key)
            notifyItemRemoved(index)
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.indexOfKey(itemId.toInt()) >= 0
    }

    override fun createFragment(position: Int): Fragment {
        val key = fragments.keyAt(position)
        val fragment: Fragment = when (key) {
            KEY_INBOX_CONTACTS -> InboxContactsFragment()
            KEY_INBOX_GROUPS -> InboxGroupsFragment()
            KEY_INBOX_TEAMS -> InboxTeamsFragment()
            KEY_INBOX_ROLES -> InboxRolesFragment()
            KEY_INBOX_SCHEDULE -> InboxScheduleFragment()
            else -> throw IllegalArgumentException("Got position: $position")
        }
        fragments.put(key, fragment)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size()

    override fun getItemId(position: Int): Long {
        return getKeyAt(position).toLong()
    }

    fun getKeyAt(position: Int): Int = fragments.keyAt(position)

    fun indexOfKey(key: Int): Int = fragments.indexOfKey(key)

    fun updateState(state: InboxTabsLogic.State) {
        updateState(state.showGroups, state.showRoles, state.showTeams, state.showSchedule)
    }

    fun updateState(showGroups: Boolean,
                    showRoles: Boolean,
                    showTeams: Boolean,
                    showSchedule: Boolean) {
        if (fragmentManager.isDestroyed) {
            return
        }
        setKeyEnabled(KEY_INBOX_GROUPS, showGroups)
        setKeyEnabled(KEY_INBOX_ROLES, showRoles)
        setKeyEnabled(KEY_INBOX_TEAMS, showTeams)
        setKeyEnabled(KEY_INBOX_SCHEDULE, showSchedule)
    }
}
