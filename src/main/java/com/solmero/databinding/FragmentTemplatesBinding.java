/*
 * Gives typed access to the children of the fragment_templates layout, so callers need not search
 * by id each time. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up seven required children and stops with an exception at the first one it cannot find. A
 * successful bind yields an object whose fields never change, with the inflated root returned by
 * getRoot.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.solmero.R;

public final class FragmentTemplatesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with a
   * root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip generalChip;

  @NonNull
  public final Chip personalChip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView templateRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has checked that none of these arguments is
   * null.
   */
  private FragmentTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChipGroup chipGroup,
      @NonNull Chip generalChip, @NonNull Chip personalChip, @NonNull ProgressBar progress,
      @NonNull RecyclerView templateRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chipGroup = chipGroup;
    this.generalChip = generalChip;
    this.personalChip = personalChip;
    this.progress = progress;
    this.templateRecyclerView = templateRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below so that root is always the layout's own root, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A failed lookup breaks out of this block with id
    // still naming the missing view, so one throw site serves all seven checks. Checks run in this
    // order: if chip_group and toolbar are both missing, the message names chip_group.
    missingId: {
      id = R.id.app_bar_layout;
      // The declared type of the local casts the found view. A view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.general_chip;
      Chip generalChip = ViewBindings.findChildViewById(rootView, id);
      if (generalChip == null) {
        break missingId;
      }

      id = R.id.personal_chip;
      Chip personalChip = ViewBindings.findChildViewById(rootView, id);
      if (personalChip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.template_recycler_view;
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTemplatesBinding((ConstraintLayout) rootView, appBarLayout, chipGroup,
          generalChip, personalChip, progress, templateRecyclerView, toolbar);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
