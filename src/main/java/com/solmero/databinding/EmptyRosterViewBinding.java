/*
 * Binds empty_roster_view, a RelativeLayout holding an icon, a title, a subtitle, a divider and an
 * action text. inflate creates the tree and passes its root to bind, which finds those five
 * children in order and throws naming the first id it cannot find. The finished binding exposes
 * each child as a final non-null field alongside the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class EmptyRosterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyGroupIcon;

  @NonNull
  public final TextView emptyInboxAction;

  /**
   * Typed as a plain View, so any view type under this id satisfies the lookup, while the other
   * fields need their exact widget type.
   */
  @NonNull
  public final View emptyInboxDivider;

  @NonNull
  public final TextView emptyInboxSubtitle;

  @NonNull
  public final TextView emptyInboxTitle;

  private EmptyRosterViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyGroupIcon,
      @NonNull TextView emptyInboxAction, @NonNull View emptyInboxDivider,
      @NonNull TextView emptyInboxSubtitle, @NonNull TextView emptyInboxTitle) {
    this.rootView = rootView;
    this.emptyGroupIcon = emptyGroupIcon;
    this.emptyInboxAction = emptyInboxAction;
    this.emptyInboxDivider = emptyInboxDivider;
    this.emptyInboxSubtitle = emptyInboxSubtitle;
    this.emptyInboxTitle = emptyInboxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent lends layout params only; a true attachToParent adds
    // root on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_roster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRosterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The icon's id is camelCase while the other four use underscores; both forms map to R.id
      // constants the same way.
      id = R.id.emptyGroupIcon;
      ImageView emptyGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupIcon == null) {
        break missingId;
      }

      id = R.id.empty_inbox_action;
      TextView emptyInboxAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyInboxAction == null) {
        break missingId;
      }

      id = R.id.empty_inbox_divider;
      View emptyInboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyInboxDivider == null) {
        break missingId;
      }

      id = R.id.empty_inbox_subtitle;
      TextView emptyInboxSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyInboxSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_inbox_title;
      TextView emptyInboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyInboxTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new EmptyRosterViewBinding((RelativeLayout) rootView, emptyGroupIcon, emptyInboxAction,
          emptyInboxDivider, emptyInboxSubtitle, emptyInboxTitle);
    }
    // If only the divider is absent, id holds R.id.empty_inbox_divider here, and the subtitle and
    // title were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
