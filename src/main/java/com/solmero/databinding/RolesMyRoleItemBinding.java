/*
 * Gives typed, non-null handles to the views of the roles_my_role_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine children by id in a fixed order and hands them to the private constructor. The
 * fields are final and set once, so every reference points into the same tree that getRoot
 * returns. A missing child stops construction with an exception rather than yielding a partial
 * binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Instances come only from bind, since the constructor is private, and bind has checked every
 * argument for null before calling it.
 */
public final class RolesMyRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView automatedResponseHeader;

  @NonNull
  public final TextView automatedResponseMessageOnOff;

  @NonNull
  public final View autoresponseClickArea;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView onDuty;

  @NonNull
  public final AvatarView roleAvatar;

  @NonNull
  public final TextView roleDisplayName;

  @NonNull
  public final ImageView savedRoleIcon;

  @NonNull
  public final TextView tagLabel;

  private RolesMyRoleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView automatedResponseHeader, @NonNull TextView automatedResponseMessageOnOff,
      @NonNull View autoresponseClickArea, @NonNull View firstDivider,
      @NonNull TextView onDuty, @NonNull AvatarView roleAvatar,
      @NonNull TextView roleDisplayName, @NonNull ImageView savedRoleIcon,
      @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.automatedResponseHeader = automatedResponseHeader;
    this.automatedResponseMessageOnOff = automatedResponseMessageOnOff;
    this.autoresponseClickArea = autoresponseClickArea;
    this.firstDivider = firstDivider;
    this.onDuty = onDuty;
    this.roleAvatar = roleAvatar;
    this.roleDisplayName = roleDisplayName;
    this.savedRoleIcon = savedRoleIcon;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolesMyRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolesMyRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // true would return parent instead. A given parent still lets the inflater create matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.roles_my_role_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolesMyRoleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id just searched. Falling through to the return means all nine lookups found a view.
    missingId: {
      id = R.id.automatedResponseHeader;
      TextView automatedResponseHeader = ViewBindings.findChildViewById(rootView, id);
      if (automatedResponseHeader == null) {
        break missingId;
      }

      id = R.id.automatedResponseMessageOnOff;
      TextView automatedResponseMessageOnOff = ViewBindings.findChildViewById(rootView, id);
      if (automatedResponseMessageOnOff == null) {
        break missingId;
      }

      id = R.id.autoresponseClickArea;
      View autoresponseClickArea = ViewBindings.findChildViewById(rootView, id);
      if (autoresponseClickArea == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.onDuty;
      TextView onDuty = ViewBindings.findChildViewById(rootView, id);
      if (onDuty == null) {
        break missingId;
      }

      id = R.id.roleAvatar;
      AvatarView roleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatar == null) {
        break missingId;
      }

      id = R.id.roleDisplayName;
      TextView roleDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (roleDisplayName == null) {
        break missingId;
      }

      id = R.id.savedRoleIcon;
      ImageView savedRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedRoleIcon == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new RolesMyRoleItemBinding((ConstraintLayout) rootView, automatedResponseHeader,
          automatedResponseMessageOnOff, autoresponseClickArea, firstDivider, onDuty, roleAvatar,
          roleDisplayName, savedRoleIcon, tagLabel);
    }
    // Example: if onDuty and tagLabel are both absent, the onDuty check breaks first. id then
    // equals R.id.onDuty, and the message carries that resource's name in the form
    // package:id/entry, not tagLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
