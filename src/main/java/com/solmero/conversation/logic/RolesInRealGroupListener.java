/*
 * Takes the role-assignment groups returned for the user and uses them to configure the "sending
 * as" pill and on-duty banner for one group. A role counts only if its id is in the group's
 * proxy-map entry for the user. The user's own id is added to the white list, and the displayed
 * count subtracts it. Two or more roles show a numeric count, exactly one shows that role's
 * display name, and none resets the pill and hides the banner. The result is dropped if either
 * weakly held view is gone.
 */
package com.solmero.conversation.logic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.roles.views.SendingAsPill;
import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class RolesInRealGroupListener implements GenericActionListener<List<Group>, Throwable> {

    private WeakReference<SendingAsPill> pillRef;
    private WeakReference<View> viewRef;
    private Group group;
    private boolean showBanner;

    public RolesInRealGroupListener(SendingAsPill pill, View bannerView, Group group,
            boolean showBanner) {
        this.pillRef = new WeakReference<>(pill);
        this.viewRef = new WeakReference<>(bannerView);
        this.group = group;
        this.showBanner = showBanner;
    }

    @Override
    public void onFail(Throwable error) {
        Timber.e(error, "Error getting role assignment groups");
    }

    @Override
    public void onResult(List<Group> roleAssignedGroups) {
        SendingAsPill pill = pillRef.get();
        View banner = viewRef.get();

        if (pill == null || banner == null) {
            return;
        }

        String myId = TT.getInstance().getAccountManager().getUserId();
        boolean canSendMessages = true;
        // The user's proxy-map entry lists the ids they act for. Sending is blocked when that
        // entry exists but lacks the user's own id; with no entry, no role qualifies and sending
        // stays allowed.
        Set<String> teamOwnedRoles = group.getUserToProxyMap().get(myId);
        if (teamOwnedRoles != null && !teamOwnedRoles.contains(myId) ) {
            canSendMessages = false;
        }

        Set<String> roleIds = new HashSet<>();
        List<Group> groups = new ArrayList<>();
        // Null groups are skipped; each kept role id is added together with its group, so groups
        // holds the matching role groups in list order.
        for (Group roleGroup : roleAssignedGroups) {
            if (roleGroup != null) {
                RoleAssignmentGroup roleGroupWrapper = new RoleAssignmentGroup(roleGroup);
                String roleId = roleGroupWrapper.getRoleId();
                if (teamOwnedRoles != null && teamOwnedRoles.contains(roleId)) {
                    roleIds.add(roleId);
                    groups.add(roleGroup);
                }
            }
        }
        roleIds.add(TT.getInstance().getAccountManager().getUserId());
        // Subtracts the user's own id added above. For example, kept roles r1 and r2 give {r1, r2,
        // userId} and a count of 2.
        int count = roleIds.size() - 1;
        Context context = banner.getContext();
        // showBanner only controls whether the banner is made visible; its text is set either way.
        if (count > 1) {
            pill.setRolesWhiteList(roleIds);
            pill.setupWithRolesList(groups, false, canSendMessages);
            String bannerText = context.getString(R.string.you_are_on_duty_roles,
                    context.getString(R.string.number_of_roles, Integer.toString(count)));
            TextView bannerTextView = banner.findViewById(R.id.on_duty_banner_text);
            bannerTextView.setText(bannerText);
            if (showBanner) {
                banner.setVisibility(View.VISIBLE);
            }
        } else if (count == 1) {
            pill.setRolesWhiteList(roleIds);
            pill.setupWithRolesList(groups, false, canSendMessages);
            String bannerText = context.getString(R.string.you_are_on_duty_roles,
                    groups.get(0).getDisplayName());
            TextView bannerTextView = banner.findViewById(R.id.on_duty_banner_text);
            bannerTextView.setText(bannerText);
            if (showBanner) {
                banner.setVisibility(View.VISIBLE);
            }
        } else {
            // With no role, the pill is reset and the banner hidden whatever showBanner says.
            pill.reset();
            banner.setVisibility(View.GONE);
        }

    }
}
