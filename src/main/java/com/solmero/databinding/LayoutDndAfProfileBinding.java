/*
 * Wraps the layout_dnd_af_profile view tree in typed fields. inflate builds the tree detached,
 * adds it to a parent only if asked, and then hands the root to bind. bind looks up each required
 * child by ID and builds the holder only when all of them are found; otherwise it throws, naming
 * the resource of the missing ID. The root itself also serves as dndAutoForwardArea, so that field
 * and getRoot return the same RelativeLayout.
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

public final class LayoutDndAfProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dndAutoForwardArea;

  @NonNull
  public final ImageView dndOrAfIndicator;

  @NonNull
  public final TextView userOnDndAfSubtitle;

  @NonNull
  public final TextView userOnDndTitle;

  private LayoutDndAfProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dndAutoForwardArea, @NonNull ImageView dndOrAfIndicator,
      @NonNull TextView userOnDndAfSubtitle, @NonNull TextView userOnDndTitle) {
    this.rootView = rootView;
    this.dndAutoForwardArea = dndAutoForwardArea;
    this.dndOrAfIndicator = dndOrAfIndicator;
    this.userOnDndAfSubtitle = userOnDndAfSubtitle;
    this.userOnDndTitle = userOnDndTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDndAfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters, and the caller must
    // add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDndAfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is what bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dnd_af_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDndAfProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // This cast is only checked by Java, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout dndAutoForwardArea = (RelativeLayout) rootView;

      id = R.id.dnd_or_af_indicator;
      ImageView dndOrAfIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dndOrAfIndicator == null) {
        break missingId;
      }

      id = R.id.user_on_dnd_af_subtitle;
      TextView userOnDndAfSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userOnDndAfSubtitle == null) {
        break missingId;
      }

      id = R.id.user_on_dnd_title;
      TextView userOnDndTitle = ViewBindings.findChildViewById(rootView, id);
      if (userOnDndTitle == null) {
        break missingId;
      }

      return new LayoutDndAfProfileBinding((RelativeLayout) rootView, dndAutoForwardArea,
          dndOrAfIndicator, userOnDndAfSubtitle, userOnDndTitle);
    }
    // For example, if user_on_dnd_af_subtitle is absent, id still holds that ID when the block is
    // left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
