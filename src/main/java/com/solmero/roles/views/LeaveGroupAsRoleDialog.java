/*
 * Variant of the sending-as role dialog used when leaving a group. It retitles the header, handles
 * the Next button itself and fills the list through its own group listener. That listener turns
 * each loaded group into a role, keeps only white-listed roles when a white list is set, checks
 * the last selected role, hides the progress bar and lets the list wrap its content when it has
 * fewer than four rows. On Next, the checked item, or the lack of one, is reported to the
 * listener, and the dialog then closes.
 */
package com.solmero.roles.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.roles.RolesDataSaver;
import com.solmero.roles.views.adapters.SendingAsAdapter;
import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.http.GenericActionListener;

import java.util.List;

public class LeaveGroupAsRoleDialog extends SendingAsRoleDialog {
  public LeaveGroupAsRoleDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final TextView header = findViewById(R.id.select_from_header);
    header.setText(R.string.leave_as);
    // Takes over the Next click so the selection is reported before the dialog is dismissed.
    nextButton.setOnClickListener(v -> onNextClicked(v));
  }

  private void onNextClicked(View view) {
    final SendingAsAdapter.SendingAsData selected = adapter.getCheckedItem();
    // With no listener set, Next only dismisses; otherwise exactly one of the two callbacks fires,
    // depending on whether an item is checked.
    if (nextListener != null) {
      if (selected != null) {
        nextListener.onCheckedItemNext(selected);
      } else {
        nextListener.onNextWithoutCheckedItem();
      }
    }

    // The dialog is dismissed whether or not a listener received the result.
    dismiss();
  }

  @Override
  GenericActionListener<List<Group>, Throwable> createGroupsListener(SendingAsRoleDialog dialog) {
    return new GroupsLoadListener(dialog);
  }

  private static class GroupsLoadListener extends GroupsListener {
    public GroupsLoadListener(SendingAsRoleDialog dialog) {
      super(dialog);
    }

    @Override
    public void onResult(List<Group> result) {
      // If the dialog can no longer be reached through dialogRef, the loaded groups are dropped.
      final SendingAsRoleDialog dialog = dialogRef.get();
      if (dialog == null) {
        return;
      }

      // Rows are appended to the adapter's existing list, not swapped in as a new one.
      List<SendingAsAdapter.SendingAsData> list = dialog.adapter.getList();
      // An empty white list means no filtering. Example: a white list of {r1} with groups for r1
      // and r2 adds only r1's row, while an empty list adds both.
      boolean whiteListAware = !dialog.rolesWhiteList.isEmpty();
      for (Group group : result) {
        RoleAssignmentGroup group1 = new RoleAssignmentGroup(group);
        final Role role =
            new Role(group1.getRoleId(), group1.getDisplayName(), group1.getOrganizationId(),
                group1.getRoleTag(), null);

        if (whiteListAware) {
          if (dialog.rolesWhiteList.contains(role.getId())) {
            list.add(SendingAsAdapter.SendingAsData.fromRole(role));
          }
        } else {
          list.add(SendingAsAdapter.SendingAsData.fromRole(role));
        }
      }
      // Checks the row whose id matches the saved last role, so the previous choice appears
      // preselected.
      final String lastSelectedRoleId = RolesDataSaver.INSTANCE.getLastSelectedRole();
      dialog.adapter.setCheckedItem(lastSelectedRoleId);

      dialog.progressBar.setVisibility(View.GONE);

      // With fewer than four rows the list fills the width and wraps its height instead of keeping
      // its layout size; three roles, for example, give a short list.
      if (dialog.adapter.getList().size() < 4) {
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) dialog.recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.recyclerView.setLayoutParams(layoutParams);
      }
    }

    /**
     * Failure handling is left exactly as the parent defines it.
     */
    @Override
    public void onFail(Throwable throwable) {
      super.onFail(throwable);
    }
  }
}
