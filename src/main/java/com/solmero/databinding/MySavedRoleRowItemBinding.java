/*
 * Wraps the my_saved_role_row_item layout, which exposes no child views, so the binding holds only
 * its ConstraintLayout root. inflate builds the layout, optionally adds it to parent, and bind
 * wraps the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class MySavedRoleRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MySavedRoleRowItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySavedRoleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySavedRoleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_saved_role_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySavedRoleRowItemBinding bind(@NonNull View rootView) {
    // Explicit check because there is no child lookup to fail first; without it, the cast below
    // would let null through and getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new MySavedRoleRowItemBinding((ConstraintLayout) rootView);
  }
}
