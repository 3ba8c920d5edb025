/*
 * Binds a group read-status member row: a ConstraintLayout with an AvatarView and five TextViews
 * for details, name, read status, its timestamp and a role tag. inflate creates the row and passes
 * it to bind, which resolves all six children and returns a binding only when each is present.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Fields are public final, so code holding a binding reads the children directly without further
 * lookups.
 */
public final class ViewConversationGroupReadStatusMemberRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView groupMemberAvatar;

  @NonNull
  public final TextView groupMemberDetails;

  @NonNull
  public final TextView groupMemberName;

  @NonNull
  public final TextView groupMemberReadStatus;

  @NonNull
  public final TextView groupMemberReadStatusTimestamp;

  @NonNull
  public final TextView groupMemberRoleTag;

  /**
   * Private; only bind calls this, after every child has been checked non-null.
   */
  private ViewConversationGroupReadStatusMemberRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView groupMemberAvatar, @NonNull TextView groupMemberDetails,
      @NonNull TextView groupMemberName, @NonNull TextView groupMemberReadStatus,
      @NonNull TextView groupMemberReadStatusTimestamp, @NonNull TextView groupMemberRoleTag) {
    this.rootView = rootView;
    this.groupMemberAvatar = groupMemberAvatar;
    this.groupMemberDetails = groupMemberDetails;
    this.groupMemberName = groupMemberName;
    this.groupMemberReadStatus = groupMemberReadStatus;
    this.groupMemberReadStatusTimestamp = groupMemberReadStatusTimestamp;
    this.groupMemberRoleTag = groupMemberRoleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload, equivalent to passing a null parent and false.
   */
  @NonNull
  public static ViewConversationGroupReadStatusMemberRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationGroupReadStatusMemberRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the row root rather than the parent, which is
    // the root bind expects.
    View root = inflater.inflate(R.layout.view_conversation_group_read_status_member_row, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationGroupReadStatusMemberRowBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by return on success or by break at the first null lookup; e.g. if only
    // group_member_read_status_timestamp is absent, the four lookups before it succeed, id ends as
    // that id, and the exception names it.
    missingId: {
      id = R.id.group_member_avatar;
      AvatarView groupMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberAvatar == null) {
        break missingId;
      }

      id = R.id.group_member_details;
      TextView groupMemberDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberDetails == null) {
        break missingId;
      }

      id = R.id.group_member_name;
      TextView groupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberName == null) {
        break missingId;
      }

      id = R.id.group_member_read_status;
      TextView groupMemberReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberReadStatus == null) {
        break missingId;
      }

      id = R.id.group_member_read_status_timestamp;
      TextView groupMemberReadStatusTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberReadStatusTimestamp == null) {
        break missingId;
      }

      id = R.id.group_member_role_tag;
      TextView groupMemberRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberRoleTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ViewConversationGroupReadStatusMemberRowBinding((ConstraintLayout) rootView,
          groupMemberAvatar, groupMemberDetails, groupMemberName, groupMemberReadStatus,
          groupMemberReadStatusTimestamp, groupMemberRoleTag);
    }
    // The name is resolved through rootView's resources, so getResourceName throws
    // Resources.NotFoundException if the id is not found there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
