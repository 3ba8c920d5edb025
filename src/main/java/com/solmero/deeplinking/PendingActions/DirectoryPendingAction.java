/*
 * Opens the inbox screen from a compose or directory link and passes any organization token from
 * the query as an org_id extra. The host chooses the intent action: exactly "directory" gives the
 * directory action, and every other host (from the factory, "compose") gives the message shortcut
 * action. The action completes right after the activity is started.
 */
package com.solmero.deeplinking.PendingActions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.solmero.deeplinking.PendingAction;
import com.solmero.inbox.activities.InboxActivity;

import timber.log.Timber;

class DirectoryPendingAction extends PendingAction {

    private String organizationToken = null;
    private String host = null;

    DirectoryPendingAction(Uri uri) {
        organizationToken = getOrganizationToken(uri);
        host = uri.getHost();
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
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, InboxActivity.class);

        if (organizationToken != null) {
            intent.putExtra("org_id", organizationToken);
        }

        if ("directory".equals(host)) {
            intent.setAction("intent_action_directory");
        } else {
            intent.setAction("message_shortcut");
        }

        activity.startActivity(intent);
        setComplete();
    }
}
