/*
 * Binds the view_conversation_group_read_status_message layout to typed fields. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up six required children by ID
 * and hands them, with the root, to the private constructor. Every field is final and set once, so
 * callers read views through the binding instead of repeating ID lookups. Both inflate paths end
 * in bind, so a tree lacking any of the six IDs fails the same way whether it was inflated here or
 * built elsewhere and passed to bind directly.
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

public final class ViewConversationGroupReadStatusMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View conversationGroupReadStatusMessageShadow;

  @NonNull
  public final AvatarView groupReadStatusMessageAvatar;

  @NonNull
  public final TextView groupReadStatusMessageBody;

  @NonNull
  public final TextView groupReadStatusMessageStatus;

  @NonNull
  public final TextView groupReadStatusMessageTimestamp;

  @NonNull
  public final TextView groupReadStatusMessageUser;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ViewConversationGroupReadStatusMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View conversationGroupReadStatusMessageShadow,
      @NonNull AvatarView groupReadStatusMessageAvatar, @NonNull TextView groupReadStatusMessageBody,
      @NonNull TextView groupReadStatusMessageStatus,
      @NonNull TextView groupReadStatusMessageTimestamp, @NonNull TextView groupReadStatusMessageUser) {
    this.rootView = rootView;
    this.conversationGroupReadStatusMessageShadow = conversationGroupReadStatusMessageShadow;
    this.groupReadStatusMessageAvatar = groupReadStatusMessageAvatar;
    this.groupReadStatusMessageBody = groupReadStatusMessageBody;
    this.groupReadStatusMessageStatus = groupReadStatusMessageStatus;
    this.groupReadStatusMessageTimestamp = groupReadStatusMessageTimestamp;
    this.groupReadStatusMessageUser = groupReadStatusMessageUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationGroupReadStatusMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attaching forced off, and the root is added afterwards only when
   * attachToParent is true. A non-null parent passed with attachToParent false still gives the
   * root its layout params without adding it. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ViewConversationGroupReadStatusMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conversation_group_read_status_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationGroupReadStatusMessageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a check breaks out of the block, it still names
    // the view that was not found.
    int id;
    // Lookups run in field order and stop at the first absent view. If the avatar is absent, the
    // shadow has been found, id is left at group_read_status_message_avatar, and the body, status,
    // timestamp and user are never searched.
    missingId: {
      id = R.id.conversation_group_read_status_message_shadow;
      View conversationGroupReadStatusMessageShadow = ViewBindings.findChildViewById(rootView, id);
      if (conversationGroupReadStatusMessageShadow == null) {
        break missingId;
      }

      id = R.id.group_read_status_message_avatar;
      AvatarView groupReadStatusMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusMessageAvatar == null) {
        break missingId;
      }

      id = R.id.group_read_status_message_body;
      TextView groupReadStatusMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusMessageBody == null) {
        break missingId;
      }

      id = R.id.group_read_status_message_status;
      TextView groupReadStatusMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusMessageStatus == null) {
        break missingId;
      }

      id = R.id.group_read_status_message_timestamp;
      TextView groupReadStatusMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusMessageTimestamp == null) {
        break missingId;
      }

      id = R.id.group_read_status_message_user;
      TextView groupReadStatusMessageUser = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatusMessageUser == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ViewConversationGroupReadStatusMessageBinding((ConstraintLayout) rootView,
          conversationGroupReadStatusMessageShadow, groupReadStatusMessageAvatar,
          groupReadStatusMessageBody, groupReadStatusMessageStatus, groupReadStatusMessageTimestamp,
          groupReadStatusMessageUser);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
