/*
 * Shows a dialog listing the roles the user can send as, optionally with the user's own identity,
 * and reports the choice to an OnNextListener. onCreate builds the list and starts an asynchronous
 * load of role assignment groups for the last selected organization. GroupsListener fills the
 * adapter when the result arrives: it applies the whitelist, appends the current user and
 * re-checks the last saved role. While attached to a window the dialog listens for role update
 * events and passes each Role to the adapter. The next button saves the checked item's token,
 * notifies the listener and dismisses.
 */
package com.solmero.roles.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.roles.RolesDataSaver;
import com.solmero.roles.views.adapters.SendingAsAdapter;
import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.settings.SettingsManager;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.utils.TTDataSaverUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SendingAsRoleDialog extends AlertDialog implements SendingAsAdapter.OnItemSelected, TTPubSub.Listener {

    /**
     * Event names registered in onAttachedToWindow and removed in onDetachedFromWindow;
     * onEventReceived acts only on these.
     */
    private static final String[] ROLE_EVENTS = {"role_updated"};

    SendingAsAdapter adapter;
    RecyclerView recyclerView;
    View nextButton;
    ProgressBar progressBar;
    /**
     * Role ids to show. When empty, every loaded role is shown. It is read only when the groups
     * result arrives, so ids added after that do not change the list.
     */
    Set<String> rolesWhiteList = new HashSet<>();
    OnNextListener nextListener;
    private Animation shakeAnimation;
    /**
     * When true, the current user's own entry is appended after all roles.
     */
    private boolean includeCurrentUser = true;

    public SendingAsRoleDialog(Context context) {
        super(context);
        this.shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    /**
     * Builds the list entry for the signed-in user from settings. Each setting is read in its own
     * try block, so a failed avatar read still lets the display name load. A failed read leaves
     * that value null.
     */
    private SendingAsAdapter.SendingAsData currentUserData() {
        SettingsManager manager = TT.getInstance().getSettingsManager();
        String avatarUrl = null;
        String displayName = null;

        try {
            avatarUrl = (String) manager.get(UserSetting.AVATAR_URL);
        } catch (Exception e) {
            Timber.e(e, "Error parsing user setting");
        }

        try {
            displayName = (String) manager.get(UserSetting.DISPLAY_NAME);
        } catch (Exception e) {
            Timber.e(e, "Error parsing user setting");
        }

        String userId = TT.getInstance().getAccountManager().getUserId();
        String bgColor = SolmeRoApplication.getApp().getString(R.string.default_role_background_color);

        return new SendingAsAdapter.SendingAsData(userId, avatarUrl, displayName, bgColor, null);
    }

    /**
     * The checked token is stored before the listener runs. With nothing checked, no token is
     * saved and onNextWithoutCheckedItem is called instead. The dialog dismisses in every case,
     * even with no listener set.
     */
    private void onNextClicked(String organizationId, View view) {
        AnalyticsWrapper.trackRoleSendAsLaunchedEvent(adapter.getItemCount() - 1, organizationId);

        SendingAsAdapter.SendingAsData data = adapter.getCheckedItem();
        if (data != null) {
            RolesDataSaver.INSTANCE.putLastSelectedRole(data.mToken);
        }

        if (nextListener != null) {
            if (data != null) {
                nextListener.onCheckedItemNext(data);
            } else {
                nextListener.onNextWithoutCheckedItem();
            }
        }

        dismiss();
    }

    private void updateRole(Role role) {
        adapter.updateRoleChange(role);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The listener holds the dialog only weakly, so a request still pending after the dialog is
     * collected does not keep it alive; its callbacks then return early.
     */
    GenericActionListener<List<Group>, Throwable> createGroupsListener(SendingAsRoleDialog dialog) {
        return new GroupsListener(dialog);
    }

    /**
     * Takes effect only if set before the groups result arrives, since only
     * GroupsListener.onResult reads it.
     */
    void setIncludeCurrentUser(boolean yesOrNo) {
        this.includeCurrentUser = yesOrNo;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TT.getInstance().getTTPubSub().addListeners(this, ROLE_EVENTS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_from_role);
        nextButton = findViewById(R.id.selected_from_next);
        progressBar = (ProgressBar) findViewById(R.id.select_from_loader);
        recyclerView = (RecyclerView) findViewById(R.id.roles_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SendingAsAdapter(this);
        recyclerView.setAdapter(adapter);
        // The organization id is read once and shared by the load request and the click handler,
        // so the analytics event names the same organization the list was loaded for.
        String organizationId = TTDataSaverUtil.getInstance().getLastOrganizationSelected();

        TT.getInstance().getRoleManager().getRoleAssignmentGroupsByOrgId(organizationId, createGroupsListener(this));

        nextButton.setOnClickListener(view -> onNextClicked(organizationId, view));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TT.getInstance().getTTPubSub().removeListeners(this, ROLE_EVENTS);
    }

    @Override
    public void onEventReceived(@NonNull String event, @Nullable Object data) {
        switch (event) {
            case "role_updated":
                Role role = (Role) data;
                recyclerView.post(() -> updateRole(role));
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        nextButton.startAnimation(shakeAnimation);
    }

    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * Adds to the existing set rather than replacing it, so repeated calls accumulate ids.
     */
    public void setRolesWhiteList(Set<String> rolesWhiteList) {
        this.rolesWhiteList.addAll(rolesWhiteList);
    }

    public interface OnNextListener {
        void onCheckedItemNext(SendingAsAdapter.SendingAsData data);

        void onNextWithoutCheckedItem();
    }

    static class GroupsListener implements GenericActionListener<List<Group>, Throwable> {

        WeakReference<SendingAsRoleDialog> dialogRef;

        GroupsListener(SendingAsRoleDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onFail(Throwable e) {
            Timber.e(e, "Error loading role assignment groups");
            SendingAsRoleDialog dialog = dialogRef.get();

            if (dialog == null) {
                return;
            }

            dialog.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onResult(List<Group> data) {
            SendingAsRoleDialog dialog = dialogRef.get();

            if (dialog == null) {
                return;
            }

            // Entries are added to the list the adapter returns, in the order the groups arrive.
            List<SendingAsAdapter.SendingAsData> adapterList = dialog.adapter.getList();

            boolean whiteListsExist = !dialog.rolesWhiteList.isEmpty();
            for (Group datum : data) {
                RoleAssignmentGroup group = new RoleAssignmentGroup(datum);
                Role role = new Role(group.getRoleId(), group.getDisplayName(),
                        group.getOrganizationId(), group.getRoleTag(), null);

                // The whitelist filter matches on role id; with an empty whitelist every group
                // passes.
                if (whiteListsExist) {
                    if (dialog.rolesWhiteList.contains(role.getId())) {
                        adapterList.add(SendingAsAdapter.SendingAsData.fromRole(role));
                    }
                } else {
                    adapterList.add(SendingAsAdapter.SendingAsData.fromRole(role));
                }
            }

            if (dialog.includeCurrentUser) {
                adapterList.add(dialog.currentUserData());
            }

            // Re-checks the token saved by the last next click.
            String lastSelectedRole = RolesDataSaver.INSTANCE.getLastSelectedRole();
            dialog.adapter.setCheckedItem(lastSelectedRole);

            dialog.progressBar.setVisibility(View.GONE);

            // With fewer than four entries the list is set to full width and content height. For
            // example, two roles plus the current user give three entries and a wrap-content list.
            // Four or more keep the layout's own size.
            if (dialog.adapter.getList().size() < 4) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dialog.recyclerView.getLayoutParams();
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                dialog.recyclerView.setLayoutParams(lp);
            }
        }
    }
}
