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
 * Holds the views of R.layout.view_search_row. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class ViewSearchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarHolder;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView rightIconHolder;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView tagsSubheader;

  private ViewSearchRowBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarHolder, @NonNull TextView displayName, @NonNull ImageView rightIconHolder, @NonNull TextView subtext, @NonNull TextView tagsSubheader) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.displayName = displayName;
    this.rightIconHolder = rightIconHolder;
    this.subtext = subtext;
    this.tagsSubheader = tagsSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRowBinding bind(@NonNull View rootView) {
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

      id = R.id.right_icon_holder;
      ImageView rightIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightIconHolder == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tags_subheader;
      TextView tagsSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tagsSubheader == null) {
        break missingId;
      }

      return new ViewSearchRowBinding((ConstraintLayout) rootView, avatarHolder, displayName, rightIconHolder, subtext, tagsSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
