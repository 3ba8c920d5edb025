/*
 * Maps a deep-link URI to its action by host alone. Compose and directory share one action, inbox
 * and groups share another, and user, group, distribution, settings, magic_login and login each
 * have their own. A null URI, a null host or any other host returns null, which the manager treats
 * as an unknown link. Matching is exact and case-sensitive, so "Inbox" is not recognised.
 */
package com.solmero.deeplinking.PendingActions;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.solmero.deeplinking.PendingAction;

public class PendingActionCreatorFactory {

    public PendingAction createPendingActionCreator(@Nullable Uri uri) {

        if (uri == null) {
            return null;
        }

        final String host = uri.getHost();
        if (host == null) {
            return null;
        }

        switch (host) {
            case "compose":
            case "directory":
                return new DirectoryPendingAction(uri);
            case "user":
                return new UserPendingAction(uri);
            case "group":
                return new GroupPendingAction(uri);
            case "inbox":
            case "groups":
                return new InboxPendingAction(uri);
            case "distribution":
                return new DistListPendingAction(uri);
            case "settings":
                return new SettingsPendingAction(uri);
            case "magic_login":
                return new MagicLoginPendingAction(uri);
            case "login":
                return new LoginPendingAction(uri);
            default:
                return null;
        }
    }
}
