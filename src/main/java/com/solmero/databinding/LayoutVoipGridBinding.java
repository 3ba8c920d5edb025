/*
 * Wraps layout_voip_grid, whose root is an androidx GridLayout and which has no child views bound
 * by ID. inflate creates the root and attaches it only if asked. bind only checks for null and
 * casts, so getRoot is the only way to reach the grid.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class LayoutVoipGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private LayoutVoipGridBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoipGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoipGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voip_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoipGridBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence the explicit check. A root that is not a
    // GridLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVoipGridBinding((GridLayout) rootView);
  }
}
