/*
 * Feeds a ViewPager2 with up to three settings pages, each keyed by a tab constant in a sparse
 * array. SparseBooleanArray keeps its keys sorted, so a page's position, item id and key line up:
 * position 1 maps to ACCOUNT_TAB and item id 1. The constructor fills the keys before the pager
 * asks for a count. createFragment then builds pages on demand and passes the shortcut flag only
 * to the settings page.
 */
package com.solmero.settings.adapter

import android.os.Bundle
import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmero.settings.fragments.AccountFragment
import com.solmero.settings.fragments.SettingsTabFragment
import com.solmero.settings.fragments.SupportFragment

class SettingsFragmentPagerAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val dndShortcut : Boolean
): FragmentStateAdapter(childFragmentManager, lifecycle) {
    companion object {
        const val SETTINGS_TAB = 0 // SettingsTabFragment
        const val ACCOUNT_TAB = 1 // AccountFragment
        const val SUPPORT_TAB = 2 // SupportFragment
    }

    // Tabs shown in the pager, keyed by tab constant; the item count
    // is the number of keys.
    private val tabKeys = SparseBooleanArray()

    private val fragmentManager: FragmentManager

    /**
     * addTabs runs first and puts all three keys. initTabsFromFragments only adds keys, so it
     * cannot shrink that set.
     */
    init {
        fragmentManager = childFragmentManager
        addTabs()
        initTabsFromFragments()
    }

    /**
     * Adds keys for pages the fragment manager still holds. With none held, it ensures at least
     * the settings tab.
     */
    private fun initTabsFromFragments() {
        val fragments = fragmentManager.fragments

        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                when {
                    fragment is SettingsTabFragment -> tabKeys.put(SETTINGS_TAB, true)
                    fragment is AccountFragment -> tabKeys.put(ACCOUNT_TAB, true)
                    fragment is SupportFragment -> tabKeys.put(SUPPORT_TAB, true)
                }
            }
        } else {
            tabKeys.put(SETTINGS_TAB, true)
        }
    }

    fun addTabs() {
        tabKeys.put(SETTINGS_TAB, true)
        tabKeys.put(ACCOUNT_TAB, true)
        tabKeys.put(SUPPORT_TAB, true)
        notifyDataSetChanged()
    }

    /**
     * Ids are the tab constants, so an id of 2 passes this check while an id of 5 does not.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabKeys.indexOfKey(itemId.toInt()) >= 0
    }

    override fun createFragment(position: Int): Fragment {
        val tabNumber = getKeyAt(position)
        val fragment = when (tabNumber) {
            SETTINGS_TAB -> SettingsTabFragment()
            ACCOUNT_TAB -> AccountFragment()
            SUPPORT_TAB -> SupportFragment()
            else -> throw IllegalArgumentException("Got position: $position")
        }

        // Only the settings page gets arguments. The bundle is attached even when empty and
        // carries dnd.shortcut=true only when the adapter was built with dndShortcut.
        if (tabNumber == SETTINGS_TAB) {
            val bundle = Bundle()
            if (dndShortcut) {
                bundle.putBoolean("dnd.shortcut", true)
            }
            fragment.arguments = bundle
        }

        tabKeys.put(tabNumber, true)
        return fragment
    }

    override fun getItemCount(): Int {
        return tabKeys.size()
    }

    override fun getItemId(position: Int): Long {
        return getKeyAt(position).toLong()
    }

    /**
     * keyAt expects a position from 0 to getItemCount() - 1. With keys 0, 1 and 2 present, the
     * position equals the key.
     */
    fun getKeyAt(position: Int): Int {
        return tabKeys.keyAt(position)
    }
}
