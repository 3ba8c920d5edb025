/*
 * Applies an inbox deep link by switching the inbox pager to the groups tab or the contacts tab,
 * and first stores the link's organization token if the link has one. It acts only when the
 * current activity is the inbox; otherwise it logs an error and returns without calling
 * setComplete.
 */
package com.solmero.deeplinking.pendingactions

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.inbox.activities.InboxActivity
import com.solmero.inbox.activities.logic.InboxTabsLogic
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import timber.log.Timber

class ChangeInboxPendingAction(uri: Uri) : PendingAction() {

    /**
     * True only for a host of exactly "groups"; any other host, including null, selects the
     * contacts tab.
     */
    val showGroups = uri.host == "groups"
    val orgId = uri.getQueryParameter("organization_token")

    override fun performAction(fragmentActivity: FragmentActivity) {
        if (fragmentActivity !is InboxActivity) {
            Timber.e("ERROR unable to checkForPendingActionsForSpinnerSetup because activity is null or inboxViewPager is null")
            return
        }
        // Stored before the tab switch; if the query parameter is missing, the stored token stays
        // as it was.
        orgId?.let { SharedDataSaver.getInstance().set(SharedStringKey.LAST_ORGANIZATION_TOKEN, it) }
        val tab = if (showGroups) InboxTabsLogic.Tab.GROUPS else InboxTabsLogic.Tab.CONTACTS
        fragmentActivity.setViewPagerPosition(tab)
        setComplete()
    }

    companion object
}
