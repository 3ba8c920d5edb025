/*
 * Gives typed, non-null handles to the views of the rooms_row_item layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and delegate to bind. bind searches for
 * seven children by id in order and stops at the first one absent. One field, inboxRowContainer,
 * is not searched for: bind fills it with the root itself, so it and getRoot return the same
 * object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class RoomsRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarHolder;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout inboxRowContainer;

  @NonNull
  public final ProgressBar pbJoinRoom;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvRoomsDesc;

  @NonNull
  public final TextView tvSubText;

  private RoomsRowItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarHolder,
      @NonNull TextView displayName, @NonNull View divider,
      @NonNull RelativeLayout inboxRowContainer, @NonNull ProgressBar pbJoinRoom,
      @NonNull TextView tvJoin, @NonNull TextView tvRoomsDesc, @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.displayName = displayName;
    this.divider = divider;
    this.inboxRowContainer = inboxRowContainer;
    this.pbJoinRoom = pbJoinRoom;
    this.tvJoin = tvJoin;
    this.tvRoomsDesc = tvRoomsDesc;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.rooms_row_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarHolder;
      AvatarView avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      // The resource id is display_name while the field is displayName; if this view is missing,
      // the error message reports display_name.
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check. If the root is not a
      // RelativeLayout the cast throws here, before the lookups for pbJoinRoom and the three views
      // after it run.
      RelativeLayout inboxRowContainer = (RelativeLayout) rootView;

      id = R.id.pbJoinRoom;
      ProgressBar pbJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (pbJoinRoom == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvRoomsDesc;
      TextView tvRoomsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsDesc == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      return new RoomsRowItemBinding((RelativeLayout) rootView, avatarHolder, displayName, divider,
          inboxRowContainer, pbJoinRoom, tvJoin, tvRoomsDesc, tvSubText);
    }
    // Example: with divider and tvJoin both absent, the divider check breaks first. The message
    // names divider, and the cast of the root is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
