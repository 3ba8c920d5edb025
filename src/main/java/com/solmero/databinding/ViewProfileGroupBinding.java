/*
 * Binds a profile group view made of a ConstraintLayout root, an AvatarView and a display name
 * text view. The inflate overloads build the view tree and delegate to bind. bind resolves the
 * avatar before the name, so a layout missing both reports avatar_view.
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

public final class ViewProfileGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the found view to this AvatarView type, so an avatar_view element of another
   * class throws ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView displayName;

  /**
   * Private; bind is the only path to an instance, and it checks both children for null first.
   */
  private ViewProfileGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView displayName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.displayName = displayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached and makes inflate return its own root; the caller's
    // attachToParent is handled separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so it still works when the view has been added
    // to a larger container.
    return bind(root);
  }

  @NonNull
  public static ViewProfileGroupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ViewProfileGroupBinding((ConstraintLayout) rootView, avatarView, displayName);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/display_name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
