/*
 * Opens the conversation for a distribution list named by the first path segment of the link,
 * scoped by an optional organization token. performAction starts a background thread that looks
 * the list up in the local database. If the list is not there, the thread asks the roster manager
 * to get or fetch it asynchronously. On success the conversation starts; on a missing result or a
 * failure, an error toast is shown on the UI thread. Both outcomes complete the action.
 */
package com.solmero.deeplinking.PendingActions;

import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.R;
import com.solmero.deeplinking.PendingAction;
import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtilsForIntents;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

class DistListPendingAction extends PendingAction {

    private String distListId;
    private String organizationToken;

    DistListPendingAction(Uri uri) {
        final List<String> paths = uri.getPathSegments();
        if (!isEmptyPath(paths)) {
            distListId = paths.get(0);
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

    @Override
    public void performAction(final FragmentActivity activity) {
        if (activity != null) {
            FetchDistListThread thread = new FetchDistListThread(this, activity);
            thread.start();
        }

    }

    private static class FetchDistListThread extends Thread {

        /**
         * Held weakly so the thread does not keep a finished activity alive; each step reads it
         * again and stops if it is gone.
         */
        private WeakReference<FragmentActivity> activityRef;
        private DistListPendingAction pendingAction;

        FetchDistListThread(DistListPendingAction pendingAction, FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.pendingAction = pendingAction;
        }

        private void showErrorToast(FragmentActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show();
            // Completing after the toast lets the manager drop the action even though it failed.
            pendingAction.setComplete();
        }

        private void notifyFailure(FragmentActivity activity) {
            if (activity != null) {
                // The toast must be shown on the main thread, and the caller may be the worker
                // thread.
                activity.runOnUiThread(() -> showErrorToast(activity));
            }
        }

        private void openConversation(DistList distList, FragmentActivity activity) {
            // Only a token given in the link changes the last selected organization.
            if (pendingAction.organizationToken != null) {
                TTDataSaverUtil.getInstance().setLastOrganizationSelected(pendingAction.organizationToken);
            }
            TTUtilsForIntents.startConversation(activity, distList);
            pendingAction.setComplete();
        }

        private void fetchDistList() {
            // The type string tells the roster manager which kind of entry to get; the result is
            // then cast to DistList.
            TT.getInstance().getRosterManager().getOrFetchRosterEntry(pendingAction.distListId,
                    pendingAction.organizationToken,
                    "solmero:entity:list",
                    new GenericActionListener<RosterEntry, Throwable>() {
                        @Override
                        public void onResult(RosterEntry rosterEntry) {
                            final DistList distList = (DistList) rosterEntry;
                            FragmentActivity activity = activityRef.get();
                            // A null entry counts as a failure. A non-null entry does nothing if
                            // the activity is already gone.
                            if (distList == null) {
                                notifyFailure(activity);
                            } else if (activity != null) {
                                openConversation(distList, activity);
                            }

                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            FragmentActivity activity = activityRef.get();
                            notifyFailure(activity);
                        }
                    });
        }

        @Override
        public void run() {
            // The local lookup comes first, off the main thread. The remote fetch is used only
            // when the list is not stored.
            SupportSQLiteDatabase database = TT.getInstance().getDatabaseHelper().getReadableDatabase();
            if (database == null) {
                return;
            }

            DistList distList = DB.getDistList(database, pendingAction.distListId, pendingAction.organizationToken);
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (distList == null) {
                fetchDistList();
            } else {
                openConversation(distList, activity);
            }
        }
    }

}
