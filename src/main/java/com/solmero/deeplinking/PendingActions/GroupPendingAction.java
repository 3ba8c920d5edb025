/*
 * Handles group links in one of three ways, chosen in performAction. A group id in the path opens
 * that group's conversation through a worker thread. Recipients plus a group name plus an
 * organization token create a group through the roster manager. Anything else opens the new-group
 * search screen. A created group is opened by setting its id on the action and running the same
 * worker thread. The worker looks the group up locally, fetches it remotely if absent, and shows
 * an error toast when that fails.
 */
package com.solmero.deeplinking.PendingActions;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.deeplinking.PendingAction;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.roster.listener.CreateGroupListener;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtilsForIntents;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

class GroupPendingAction extends PendingAction {

    private String groupId = null;
    private String groupName = null;
    private String[] recipients = null;
    private boolean showDetails = false;
    private String organizationToken;

    GroupPendingAction(Uri uri) {
        organizationToken = getOrganizationToken(uri);
        Set<String> queryNames = uri.getQueryParameterNames();
        List<String> paths = uri.getPathSegments();
        if (!isEmptyPath(paths)) {
            // A "detail" segment anywhere turns on the details view. Examples: group/g1 gives id
            // g1; group/g1/detail and group/detail/g1 both give g1; group/detail alone gives no
            // id.
            showDetails = paths.contains("detail");
            if (showDetails) {
                if (paths.size() >= 2) {
                    if ("detail".equals(paths.get(0))) {
                        groupId = paths.get(1);
                    } else {
                        groupId = paths.get(0);
                    }
                }
            } else {
                groupId = paths.get(0);
            }

        }

        if (!isEmptyQuery(queryNames)) {
            try {
                String concatenatedIds = uri.getQueryParameter("recipients");
                // Blank or missing recipients leave the array null. Otherwise recipients=a,b gives
                // ["a", "b"], and the ids are not trimmed one by one.
                if (concatenatedIds != null && concatenatedIds.trim().length() != 0) {
                    recipients = concatenatedIds.split(",");
                }
                groupName = uri.getQueryParameter("group_name");
            } catch (UnsupportedOperationException uoe) {
                Timber.e(uoe, "Error : getting query parameters");
            }
        }
    }

    private boolean hasGroupCreationParams() {
        // All four values must be present for direct creation. An empty group name still passes,
        // since only null is checked.
        if (recipients != null && recipients.length != 0 && groupName != null && organizationToken != null) {
            return true;
        }
        return false;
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

    private void openCreateGroupScreen(FragmentActivity activity) {
        Timber.v("startCreateGroupActivity");
        // A link without a token falls back to the last selected organization. If neither exists,
        // no screen opens and the action stays incomplete.
        if (organizationToken == null) {
            organizationToken = TTDataSaverUtil.getInstance().getLastOrganizationSelected();
        }

        if (organizationToken != null) {
            Intent intent = new Intent(activity, MultiSearchActivity.class);
            intent.putExtra("orgId", organizationToken);
            intent.putExtra("state", MultiSearchActivity.State.NEW_GROUP);

            if (groupName != null) {
                intent.putExtra("create.group.name", groupName);
            }

            if (recipients != null) {
                intent.putExtra("create.group.entries.ids.key", recipients);
            }

            // The details flag is always passed; it is false unless the link had a detail segment.
            intent.putExtra("create.group.to.conversation.details.key", showDetails);
            activity.startActivity(intent);
            setComplete();
        }
    }

    @Override
    public void performAction(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // A group id wins over creation parameters, so a link that has both only opens the
        // existing group.
        if (groupId != null) {
            GroupWorkerThread thread = new GroupWorkerThread(this, activity);
            thread.start();
        } else if (hasGroupCreationParams()) {
            // Creation is asynchronous. CreateGroupCallback keeps a weak reference to the activity
            // and, on success, hands the new group to a worker thread.
            TT.getInstance().getRosterManager().createGroup(Arrays.asList(recipients), organizationToken, groupName, null, false, false, new CreateGroupCallback(this, activity));
        } else {
            openCreateGroupScreen(activity);
        }

    }

    private static class GroupWorkerThread extends Thread {
        /**
         * Held weakly so the thread does not keep a finished activity alive; each step reads it
         * again.
         */
        private WeakReference<FragmentActivity> activityRef;
        private GroupPendingAction pendingAction;

        GroupWorkerThread(GroupPendingAction pendingAction, FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingAction = pendingAction;
        }

        private void showErrorToast(FragmentActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show();
            // Completing after the toast lets the manager drop a failed action too.
            pendingAction.setComplete();
        }

        private void notifyFailure(FragmentActivity activity) {
            if (activity != null) {
                activity.runOnUiThread(() -> showErrorToast(activity));
            }
        }

        private void openConversation(FragmentActivity activity, Group group) {
            // The group's own organization becomes the last selected one, not the token from the
            // link.
            TTDataSaverUtil.getInstance().setLastOrganizationSelected(group.getOrgId());
            Intent intent = TTUtilsForIntents.getConversationIntent(activity, group);
            intent.putExtra("show_details", pendingAction.showDetails);
            activity.startActivity(intent);
            pendingAction.setComplete();
        }

        private void fetchGroup() {
            // The remote fetch needs the token. A group that is not found locally and has no token
            // is reported as a failure straight away.
            if (pendingAction.organizationToken == null) {
                notifyFailure(activityRef.get());
                return;
            }
            TT.getInstance().getRosterManager().getOrFetchRosterEntry(pendingAction.groupId,
                    pendingAction.organizationToken,
                    "solmero:entity:group",
                    new GenericActionListener<RosterEntry, Throwable>() {
                        @Override
                        public void onResult(RosterEntry rosterEntry) {
                            // The entry is cast to Group. A null result is treated as a failure,
                            // while a found group does nothing if the activity is gone.
                            final Group group = (Group) rosterEntry;
                            FragmentActivity activity = activityRef.get();
                            if (group == null) {
                                notifyFailure(activity);
                            } else if (activity != null) {
                                openConversation(activity, group);
                            }

                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            FragmentActivity activity = activityRef.get();
                            notifyFailure(activity);
                        }
                    });
        }

        public void run() {

            // The local roster lookup runs on this background thread, before the activity is
            // checked.
            Group group = TT.getInstance().getRosterManager().getGroupEntry(pendingAction.groupId);
            FragmentActivity activity = activityRef.get();
            // If the activity is gone, the action is still completed so the manager stops holding
            // it.
            if (activity == null) {
                Timber.e("GetGroupWorkerThread about to run activity is null");
                pendingAction.setComplete();
                return;
            }

            if (group == null) {
                fetchGroup();
            } else {
                openConversation(activity, group);
            }
        }
    }

    private static class CreateGroupCallback implements CreateGroupListener {
        private WeakReference<FragmentActivity> activityRef;
        private GroupPendingAction pendingAction;

        CreateGroupCallback(GroupPendingAction pendingAction, FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingAction = pendingAction;
        }

        private void showErrorToast(FragmentActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show();
            pendingAction.setComplete();
        }

        @Override
        public void onFailed(Throwable throwable) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(() -> showErrorToast(activity));
            }
        }

        @Override
        public void onGroupCreated(Group group) {
            // pendingAction is set only in the constructor; this check guards against a null
            // passed there.
            if (pendingAction == null) {
                Timber.v("onGroupCreated mGroupCnvoPa is null");
                return;
            }

            // The worker opens the group the action names: the one just created.
            pendingAction.groupId = group.getId();
            // activityRef.get() may already return null here; the worker then completes the action
            // without opening anything.
            GroupWorkerThread thread = new GroupWorkerThread(pendingAction, activityRef.get());
            thread.start();
        }
    }
}
