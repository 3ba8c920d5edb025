/*
 * Wraps one inflated group-row layout so callers reach its avatar, two text views and divider
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * checks each required child and either builds the holder or throws, so any holder that exists has
 * every field set. The root ConstraintLayout is stored twice: privately for getRoot and publicly
 * as inboxRowContainer, both the same object.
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

public final class ViewInboxGroupRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarHolder;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final View inboxGroupRowDivider;

  @NonNull
  public final ConstraintLayout inboxRowContainer;

  @NonNull
  public final TextView subtext;

  private ViewInboxGroupRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarHolder, @NonNull TextView displayName,
      @NonNull View inboxGroupRowDivider, @NonNull ConstraintLayout inboxRowContainer,
      @NonNull TextView subtext) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.displayName = displayName;
    this.inboxGroupRowDivider = inboxGroupRowDivider;
    this.inboxRowContainer = inboxRowContainer;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_inbox_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxGroupRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatarHolder;
      AvatarView avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.inbox_group_row_divider;
      View inboxGroupRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (inboxGroupRowDivider == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child; this cast throws
      // ClassCastException for a root that is not a ConstraintLayout, before subtext is even
      // checked.
      ConstraintLayout inboxRowContainer = (ConstraintLayout) rootView;

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      return new ViewInboxGroupRowBinding((ConstraintLayout) rootView, avatarHolder, displayName,
          inboxGroupRowDivider, inboxRowContainer, subtext);
    }
    // Reached only through a break, when id still holds the lookup that failed, so the message
    // names that one view, for example the full resource name of R.id.subtext when only subtext is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
