/*
 * Switches the inbox screen to a tab from an inbox or groups link: host "groups" selects position
 * 1, and any other host selects position 0. If the link carries an organization token, it is saved
 * as the last selected organization and the inbox is refreshed before the tab is set. The action
 * runs only on an InboxActivity; on any other activity, or null, it stays pending.
 */
package com.solmero.deeplinking.PendingActions;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.solmero.deeplinking.PendingAction;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.utils.TTDataSaverUtil;

import timber.log.Timber;

class InboxPendingAction extends PendingAction {
    private boolean groupsTab = false;
    private String organizationToken = null;

    InboxPendingAction(Uri uri) {
        String uriHost = uri.getHost();
        if ("groups".equals(uriHost)) {
            groupsTab = true;
        }

        organizationToken = getOrganizationToken(uri);
    }

    private String getOrganizationToken(Uri uri) {
        String organizationToken = null;
        try {
            organizationToken = uri.getQueryParameter("organization_token");
        } catch (UnsupportedOperationException uoe) {
            Timber.e(uoe, "getOrganizationTokenFromQuery");
        }
        return organizationToken;
    }

    @Override
    public void performAction(final FragmentActivity activity) {
        if (!(activity instanceof InboxActivity))  {
                Timber.e("ERROR unable to checkForPendingActionsForSpinnerSetup because activity is null or inboxViewPager is null");
            return;
        }

        InboxActivity inboxActivity = (InboxActivity) activity;
        if (organizationToken != null) {
            TTDataSaverUtil.getInstance().setLastOrganizationSelected(organizationToken);
            inboxActivity.refreshSelectedOrganization();
        }
        // After the organization, whose change opens its Inbox tab.
        inboxActivity.setViewPagerPosition(groupsTab ? 1 : 0);

        setComplete();
    }
}
