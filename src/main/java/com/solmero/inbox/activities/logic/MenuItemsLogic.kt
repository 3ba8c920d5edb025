/*
 * Applies the search icon's visibility and enables or disables both the search and settings menu
 * items together.
 */
package com.solmero.inbox.activities.logic

import android.view.MenuItem

object MenuItemsLogic {
    fun updateMenuItems(
        inboxSearch: MenuItem,
        inboxSettings: MenuItem,
        showSearchIcon: Boolean,
        itemsEnabled: Boolean
    ) {
        inboxSearch.isVisible = showSearchIcon
        inboxSearch.isEnabled = itemsEnabled
        inboxSettings.isEnabled = itemsEnabled
    }

}
