/*
 * Binds an inbox team row layout, giving typed access to its activate button, avatar, three text
 * views, divider, saved icon and two guidelines. Both inflate overloads pass the inflated root to
 * bind, which looks up nine children by id in a fixed order and throws on the first that is
 * absent. The root ConstraintLayout is cast only while building the holder, after every lookup has
 * passed, and is reached only through getRoot since no public field refers to it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewInboxTeamRowBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final ImageView savedIcon;

  @NonNull
  public final TextView tagName;

  private ViewInboxTeamRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateButton, @NonNull AvatarView avatarView,
      @NonNull TextView displayName, @NonNull View divider, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineRight, @NonNull TextView membersCount,
      @NonNull ImageView savedIcon, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.avatarView = avatarView;
    this.displayName = displayName;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineRight = guidelineRight;
    this.membersCount = membersCount;
    this.savedIcon = savedIcon;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row starts detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done below by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_inbox_team_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxTeamRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activate_button;
      // findChildViewById is generic, so the view under this id must be a Button; another type
      // fails this assignment with ClassCastException instead of the missing-view error.
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guidelines are invisible ConstraintLayout helpers, but absence still aborts binding with
      // this id in the message.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.members_count;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.savedIcon;
      ImageView savedIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedIcon == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The root cast happens only here, so a missing child is always reported before a wrong root
      // type.
      return new ViewInboxTeamRowBinding((ConstraintLayout) rootView, activateButton, avatarView,
          displayName, divider, guidelineBottom, guidelineRight, membersCount, savedIcon, tagName);
    }
    // id still holds the failed lookup; its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
