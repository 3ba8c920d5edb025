/*
 * Opens a direct conversation with the user named by the first path segment of a user link, or
 * falls back to the search screen. performAction starts a worker thread only when both the user id
 * and an organization token are present. The worker loads the user synchronously: a found user
 * opens the conversation, and a missing one falls back to search. The fallback saves any token as
 * the last selected organization and launches single search for a result. A "detail" segment sets
 * the show_details extra on the conversation.
 */
package com.solmero.deeplinking.PendingActions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.solmero.deeplinking.PendingAction;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.search.view.SingleSearchActivity;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtilsForIntents;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

class UserPendingAction extends PendingAction {

    private String userId;
    private boolean showDetails = false;
    private String organizationToken;


    UserPendingAction(Uri uri) {
        final List<String> paths = uri.getPathSegments();
        if (!isEmptyPath(paths)) {
            userId = paths.get(0);
            // Example: user/u1/detail gives id u1 with details on, and user/u1 gives details off.
            showDetails = containsDetailSegment(paths);
        }

        organizationToken = getOrganizationToken(uri);
    }

    private String getOrganizationToken(Uri uri) {
        String organizationToken = null;
        try {
            organizationToken = uri.getQueryParameter("organization_token");
        } catch (UnsupportedOperationException e) {
            Timber.e(e, "getOrganizationTokenFromQuery");
        }
        return organizationToken;
    }

    private boolean containsDetailSegment(List<String> paths) {
        return (paths != null && paths.contains("detail"));
    }

    private static void openSearchFallback(FragmentActivity activity, String organizationToken, UserPendingAction pendingAction) {
        if (activity == null) {
            return;
        }
        if (organizationToken != null) {
            TTDataSaverUtil.getInstance().setLastOrganizationSelected(organizationToken);
        }
        launchSingleSearch(activity, organizationToken);
        pendingAction.setComplete();

    }

    private static void launchSingleSearch(FragmentActivity activity, String organizationToken) {
        //go to search fallback
        Intent intent = new Intent(activity, SingleSearchActivity.class);
        intent.putExtra("orgId", organizationToken);
        intent.putExtra("state", SingleSearchActivity.State.SEARCH);
        int key = 1;
        // The launch key is 1 unless the token equals this fixed constant, which gives 4.
        if ("UpM28mnfW65vJkbqEATtKvxm".equals(organizationToken)) {
            key = 4;
        }
        intent.putExtra("launchedFromKey", key);
        // Started for a result with the inbox's search request code, so the calling activity can
        // receive what search returns.
        activity.startActivityForResult(intent, InboxActivity.SEARCH_REQUEST_CODE);
    }

    @Override
    public void performAction(final FragmentActivity activity) {
        // A token is required because getUserSync takes it. Without one, even a known id goes to
        // search.
        if (userId != null && organizationToken != null) {
            if (activity != null) {
                UserWorkerThread thread = new UserWorkerThread(activity, this);
                thread.start();
            }
        } else {
            // With a null activity the fallback returns before completing, so the action stays
            // pending.
            openSearchFallback(activity, organizationToken, this);
        }
    }

    private static class UserWorkerThread extends Thread {
        private WeakReference<FragmentActivity> activityRef = null;
        private UserPendingAction pendingAction = null;

        UserWorkerThread(FragmentActivity activity, UserPendingAction pendingAction) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingAction = pendingAction;
        }

        private void openConversation(User user) {
            FragmentActivity activity = activityRef.get();
            // If the activity is gone, the conversation is not opened and the action is not
            // completed.
            if (activity != null) {
                TTDataSaverUtil.getInstance().setLastOrganizationSelected(pendingAction.organizationToken);
                Intent intent = TTUtilsForIntents.getConversationIntent(activity, user);
                intent.putExtra("show_details", pendingAction.showDetails);
                activity.startActivity(intent);
                pendingAction.setComplete();

            }

        }

        public void run() {
            User user;

            // The lookup runs on this worker thread, and its result chooses between the
            // conversation and search.
            user = TT.getInstance().getUserManager().getUserSync(pendingAction.userId, pendingAction.organizationToken);
            if (user == null) {
                Timber.e("ERROR - onUserEntityRetrieved returned a null user");
                // The fallback keeps the token from the link, so search opens in that
                // organization.
                openSearchFallback(activityRef.get(), pendingAction.organizationToken, pendingAction);
            } else {
                openConversation(user);
            }
        }
    }

}
